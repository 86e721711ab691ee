/*
 * Helpers for fragment strict-mode violations under the lax policy. reuseFragment wraps the
 * fragment and its previous ID in a FragmentReuseViolation and passes it to reportViolation. It
 * then walks the parent chain through completeFragments, which always returns the lax policy.
 */
package app.launcher;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.strictmode.FragmentReuseViolation;
import androidx.fragment.app.strictmode.Violation;

public abstract class FragmentStrictModeUtil {
    public static final FragmentStrictMode.Policy NONE = FragmentStrictMode.Policy.LAX;

    public static void reportViolation(Violation violation) {
        // 3 is Android's debug log level, so the fragment is only touched when FragmentManager
        // debug logging is on.
        if (FragmentManager.isLoggingEnabled(3)) {
            violation.getFragment().getClass();
        }
    }

    public static final void reuseFragment(Fragment fragment, String previousFragmentId) {
        reportViolation(new FragmentReuseViolation(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId));
        completeFragments(fragment).getClass();
    }

    public static FragmentStrictMode.Policy completeFragments(Fragment fragment) {
        // The walk stops at the root, whose parent is null; a null argument returns the lax policy
        // at once.
        while (fragment != null) {
            if (fragment.isAdded()) {
                fragment.getParentFragmentManager();
            }
            fragment = fragment.getParentFragment();
        }
        return NONE;
    }
}
