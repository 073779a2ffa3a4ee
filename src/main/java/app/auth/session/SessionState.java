/*
 * Holds the list of SessionConfig objects passed to its constructor, storing the caller's list
 * reference itself, so later changes made through that list are seen here.
 */
package app.auth.session;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import java.util.List;

import config.SessionConfig;

import options.ExecutionOptions;

public class SessionState {
    private final List<SessionConfig> sessions;
    public SessionState(@RecentlyNonNull Context context, @RecentlyNonNull List<SessionConfig> sessions,
                        @RecentlyNonNull Bundle bundle, ExecutionOptions executionOptions) {
        this.sessions = sessions;
    }
}
