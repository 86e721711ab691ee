/*
 * Identifies a component within one user profile, for example as a key in hash maps and sets. Two
 * instances are equal when their component name and user match, and the user may be null. The
 * second constructor builds the component name from a target's package and a class name, then
 * delegates to the first.
 */
package app.launcher;

import android.content.ComponentName;
import android.os.UserHandle;

/**
 * A component (an activity, or a widget's provider) in one user profile.
 */
public final class ComponentInfo {
    public static final Companion Companion = new Companion();

    public final ComponentName componentName;
    public final UserHandle user;
    /**
     * For a widget the component is its provider.
     */
    public final ComponentName provider;
    public final String packageName;

    public ComponentInfo(ComponentName componentName, UserHandle user) {
        this.componentName = componentName;
        this.user = user;
        // Both constructors set the provider to the component name itself.
        this.provider = componentName;
        this.packageName = componentName.getPackageName();
    }

    public ComponentInfo(AppTarget target, String className) {
        this(new ComponentName(target.packageName, className), target.user);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ComponentInfo)) {
            return false;
        }
        ComponentInfo other = (ComponentInfo) o;
        return componentName.equals(other.componentName) && java.util.Objects.equals(user, other.user);
    }

    @Override
    public int hashCode() {
        // A null user hashes to 0, matching the null-tolerant user check in equals.
        return componentName.hashCode() * 31 + (user == null ? 0 : user.hashCode());
    }

    @Override
    public String toString() {
        return "ComponentInfo(" + componentName.flattenToShortString() + ", " + user + ")";
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
