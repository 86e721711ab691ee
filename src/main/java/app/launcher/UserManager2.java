package app.launcher;

import android.os.Process;
import android.os.UserHandle;

/**
 * The user the launcher runs as, whose profile the home widgets are bound in.
 */
public final class UserManager2 {
    public final UserHandle userHandle;

    public UserManager2() {
        this.userHandle = Process.myUserHandle();
    }
}
