// Stand-in for Firebase Installations' token result type (not served by any registry here);
// InstallationIdSource names it and nothing builds one.
package com.google.firebase.installations;

public abstract class g_2 {
}
