package app.launcher;

import android.content.Context;

import dralalio.launcher.R;

/**
 * Label and icon of the launcher's own actions (AssistActionItem), by action type: each type takes
 * the resources the code already pairs with the screen or feature its action opens. Types whose
 * label or icon the code doesn't show throw, naming the type.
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
            // the Google app, named as the Google search engine
            case 6: return context.getString(R.string.pref_google);
            case 20: return context.getString(R.string.niagara_pro);
            case 21: return context.getString(R.string.pref_title);
            default: throw new IllegalStateException("No label written for action type " + actionType);
        }
    }

    /** The action's icon resource. */
    public final int iconResFor(int actionType) {
        switch (actionType) {
            case 1: return R.drawable.ic_ip_act_search;
            case 2: return R.drawable.ic_ip_act_calendar;
            case 6: return R.drawable.ic_ip_app_com_google_android_googlequicksearchbox;
            // pause and unpause the work profile
            case 16:
            case 17: return R.drawable.ic_ip_act_briefcase;
            case 20: return R.drawable.ic_ip_act_niagara_pro;
            case 21: return R.drawable.ic_ip_act_settings;
            // the recent items type 24 loads
            case 24: return R.drawable.ic_ip_act_recently_installed;
            default: throw new IllegalStateException("No icon written for action type " + actionType);
        }
    }
}
