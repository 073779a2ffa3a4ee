package tasks;

import com.google.android.gms.tasks.Task;

/**
 * The Play services Task under the name this project's interfaces use.
 */
public abstract class PendingTask<TResult> extends Task<TResult> {
}
