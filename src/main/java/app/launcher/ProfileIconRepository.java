package app.launcher;

import android.os.UserHandle;

/**
 * An icon store of one user profile: a notification's channel settings open only from the
 * profile the notification was posted in.
 */
public abstract class ProfileIconRepository implements IconRepository {
    public final UserHandle user;

    public ProfileIconRepository(UserHandle user) {
        this.user = user;
    }
}
