package app.firebase.installs;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public interface InstallationIdSource {
    /**
     * Both values arrive later through Task; neither call returns them directly.
     */
    Task<String> getId();

    Task<InstallationTokenResult> getToken(boolean forceRefresh);
}
