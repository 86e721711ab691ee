package app.launcher;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;

/**
 * Theme lookups shared by the views: colours named by a theme attribute and whether the context
 * runs in night mode. Also the base of a few state singletons.
 */
public class ThemeAttrs {

    /**
     * The features of the Identity sign-in service (SignInClient), as play-services-auth 18.0.0
     * names them: begin sign-in, sign-out, authorize, revoke access, save password, sign-in intent
     * and account-linking token.
     */
    public static final ApiFeature[] requiredFeatures = {
            new ApiFeature("auth_api_credentials_begin_sign_in", 2),
            new ApiFeature("auth_api_credentials_sign_out", 2),
            new ApiFeature("auth_api_credentials_authorize", 1),
            new ApiFeature("auth_api_credentials_revoke_access", 1),
            new ApiFeature("auth_api_credentials_save_password", 2),
            new ApiFeature("auth_api_credentials_get_sign_in_intent", 2),
            new ApiFeature("auth_api_credentials_save_account_linking_token", 1)};

    /**
     * Resolves a colour attribute of the context's theme. The third argument may hand in a
     * TypedValue to reuse; bit 2 of {@code defaults} (or a null value) takes a fresh one. An
     * attribute pointing at a colour resource or colour state list gives that colour (its default
     * colour for a state list).
     */
    public static int resolveColor(Context context, int attr, TypedValue typedValue, int defaults) {
        TypedValue value = (defaults & 2) != 0 || typedValue == null ? new TypedValue() : typedValue;
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("Theme attribute " + context.getResources().getResourceName(attr) + " is not set");
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return context.getColorStateList(value.resourceId).getDefaultColor();
    }

    public static int resolveColor(Context context, int attr) {
        return resolveColor(context, attr, null, 6);
    }

    /** A new unlocked coroutine lock. */
    public static CreationLock createLock() {
        return new CreationLock();
    }

    /**
     * True when the context's configuration is in night mode, the dark variant of the theme.
     */
    public static boolean isDarkTheme(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
