/*
 * A sealed family of unchecked exceptions describing why a widget could not be restored. Most
 * subclasses build a fixed message by joining a base text with an optional parenthesised detail,
 * while SystemFailure takes its message from the caller. The base class keeps message and cause in
 * its own public fields and overrides getMessage and getCause to return them, so both routes give
 * the same values. No-argument constructors forward fixed flag values to the flagged constructors.
 */
package dralalio.launcher.backup.widgets;

import app.launcher.AppUtils;
import app.launcher.CoreUtils;

import dralalio.launcher.widget.UserCanceledWidgetCreationException;

public abstract sealed class WidgetRestoreException extends RuntimeException {
    public final String message;
    public final Throwable cause;

    public WidgetRestoreException(String message, Throwable cause) {
        super(message, cause);
        this.message = message;
        this.cause = cause;
    }

    /**
     * Returns the stored field, which is null for subclasses that pass no cause.
     */
    @Override
    public final Throwable getCause() {
        return cause;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    public static final class AppDoesNotSupportWidget extends WidgetRestoreException {
        public AppDoesNotSupportWidget() {
            this(0);
        }

        public AppDoesNotSupportWidget(int flags) {
            super(AppUtils.concatTwo("App no longer supports this type of widget", ""), null);
        }
    }

    public static final class AppNotInstalled extends WidgetRestoreException {
        public AppNotInstalled() {
            this(0);
        }

        public AppNotInstalled(int flags) {
            super(AppUtils.concatTwo("App is not installed", ""), null);
        }
    }

    public static final class SystemComponentUnavailable extends WidgetRestoreException {
        public SystemComponentUnavailable() {
            // Flags 3 has bit 0 set, so the details are dropped and the message carries no
            // parenthesised suffix.
            this(null, 3);
        }

        public SystemComponentUnavailable(String details) {
            // Details are kept as given; null details also give an empty suffix.
            this(null, details);
        }

        // Bit 0 of the flags drops the given details
        public SystemComponentUnavailable(String details, int flags) {
            this(null, (flags & 1) != 0 ? null : details);
        }

        public SystemComponentUnavailable(Exception cause, String details) {
            // For example, details "x" yields "Parts of the system are not available (x)".
            super(AppUtils.concatTwo("Parts of the system are not available",
                    details != null ? CoreUtils.concat3(" (", details, ")") : ""), cause);
        }
    }

    public static final class SystemFailure extends WidgetRestoreException {
        public SystemFailure(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static final class WidgetCreationPermissionMissing extends WidgetRestoreException {
        public WidgetCreationPermissionMissing() {
            // The cause stays null here, so getCause returns null.
            this(null);
        }

        public WidgetCreationPermissionMissing(UserCanceledWidgetCreationException cause) {
            super(AppUtils.concatTwo("Permission to create widgets is missing", ""), cause);
        }
    }

    public static final class WidgetRequiresConfiguration extends WidgetRestoreException {
        public WidgetRequiresConfiguration() {
            // Flags 3 sets bit 0, so detailsSuffix returns "" and the message is just the base
            // text.
            this(3);
        }

        public WidgetRequiresConfiguration(int flags) {
            super(AppUtils.concatTwo("Widget requires user configuration", detailsSuffix(flags)), null);
        }

        // Bit 0 of the flags leaves the message without details
        private static String detailsSuffix(int flags) {
            String details;
            if ((flags & 1) != 0) {
                details = null;
            } else {
                details = "User canceled necessary initial widget configuration";
            }
            // With flags 0 this returns " (User canceled necessary initial widget configuration)".
            return details != null ? CoreUtils.concat3(" (", details, ")") : "";
        }
    }
}
