package result;

import com.google.android.gms.common.api.Result;

/**
 * A result that reports its Status; getStatus comes from the Play services Result.
 */
public interface StatusResult extends Result {
}
