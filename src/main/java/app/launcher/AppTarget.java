/*
 * Names an app by its package and its user profile, compared by value so it can key maps and sets;
 * the same package in two profiles gives two unequal targets.
 */
package app.launcher;

import android.os.UserHandle;

/**
 * An app as the launcher addresses it: its package in one user profile.
 */
public final class AppTarget {
    public final String packageName;
    public final UserHandle user;

    public AppTarget(String packageName, UserHandle user) {
        this.packageName = packageName;
        this.user = user;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppTarget)) {
            return false;
        }
        AppTarget target = (AppTarget) other;
        // packageName must not be null, because both this comparison and hashCode call methods on
        // it. user may be null, and Objects.equals matches a null user only with another null
        // user.
        return this.packageName.equals(target.packageName) && java.util.Objects.equals(this.user, target.user);
    }

    @Override
    public int hashCode() {
        return this.packageName.hashCode() * 31 + (this.user == null ? 0 : this.user.hashCode());
    }

    @Override
    public String toString() {
        return "AppTarget(packageName=" + this.packageName + ", user=" + this.user + ")";
    }
}
