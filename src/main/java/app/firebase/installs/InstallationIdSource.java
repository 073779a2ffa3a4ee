package app.firebase.installs;

import com.google.firebase.installations.g_2;

import tasks.PendingTask;

public interface InstallationIdSource {
    /**
     * Both values arrive later through PendingTask; neither call returns them directly.
     */
    PendingTask<String> getId();

    PendingTask<g_2> getToken(boolean forceRefresh);
}
