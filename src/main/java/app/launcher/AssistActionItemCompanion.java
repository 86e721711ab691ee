package app.launcher;

import android.content.Context;

import dralalio.launcher.R;

/**
 * Label and icon of the launcher's own actions (AssistActionItem), by action type: each type takes
 * the resources the code already pairs with the screen or feature its action opens, or a plain
 * string naming what AssistActionItem.onLaunch does for it. Type 18, which onLaunch rejects,
 * throws, naming the type.
 */
public final class AssistActionItemCompanion {

    /**
     * The action's label. Which label the remote flag switches is not shown by the code, so the
     * flag is not read yet.
     */
    public final String buildLabel(int actionType, Context context, boolean remoteFlag) {
        switch (actionType) {
            // search: the drawer's search button shows the same hint
            case 1: return context.getString(R.string.search_apps_hint);
            // the upcoming events the clock tap shows: the agenda setting's title
            case 2: return context.getString(R.string.pref_calendar_agenda_title);
            // the system's voice command (assistant) activity
            case 3: return context.getString(R.string.action_voice_command);
            // the Google app's text entry to the Assistant
            case 4: return context.getString(R.string.action_type_to_assistant);
            // the Google app, named as the Google search engine
            case 6: return context.getString(R.string.pref_google);
            // the set-as-default flow (CallPermissionTask 0)
            case 7: return context.getString(R.string.onboarding_select_as_default_dialog_title);
            case 20: return context.getString(R.string.niagara_pro);
            case 21: return context.getString(R.string.pref_title);
            // quiet mode of the work profile on and off
            case 16: return context.getString(R.string.action_pause_work_apps);
            case 17: return context.getString(R.string.action_unpause_work_apps);
            // the recently installed apps type 24 loads
            case 24: return context.getString(R.string.action_recently_installed);
            // the launcher's apps, as ScopedActionJobLambda lists them
            case 25: return context.getString(R.string.anycons_category_apps);
            // quiet mode of the private space off and on, and its system settings
            case 30: return context.getString(R.string.action_unlock_private_space);
            case 31: return context.getString(R.string.action_lock_private_space);
            // hiding and showing the private space (CallPermissionTask 1)
            case 32: return context.getString(R.string.action_toggle_private_space);
            case 33: return context.getString(R.string.action_private_space_settings);
            // the action that does nothing
            case 90: return context.getString(R.string.disable_web_search_suggestions_option);
            default: throw new IllegalStateException("No label written for action type " + actionType);
        }
    }

    /** The action's icon resource. */
    public final int iconResFor(int actionType) {
        switch (actionType) {
            case 1: return R.drawable.ic_ip_act_search;
            case 2: return R.drawable.ic_ip_act_calendar;
            case 3: return R.drawable.ic_ip_act_message;
            case 4: return R.drawable.ic_ip_act_keyboard;
            case 6: return R.drawable.ic_ip_app_com_google_android_googlequicksearchbox;
            // the launcher as the home screen
            case 7: return R.drawable.ic_ip_act_home;
            // pause and unpause the work profile
            case 16:
            case 17: return R.drawable.ic_ip_act_briefcase;
            case 20: return R.drawable.ic_ip_act_niagara_pro;
            case 21: return R.drawable.ic_ip_act_settings;
            // the recent items type 24 loads
            case 24: return R.drawable.ic_ip_act_recently_installed;
            // the apps listed A to Z
            case 25: return R.drawable.ic_ip_act_alphabet;
            // lock, unlock and the settings of the private space
            case 30:
            case 31:
            case 33: return R.drawable.ic_ip_act_lock;
            // hidden, as the hidden apps' rows show it
            case 32: return R.drawable.ic_ip_act_eye_crossed;
            case 90: return R.drawable.ic_ip_act_slash;
            default: throw new IllegalStateException("No icon written for action type " + actionType);
        }
    }
}
