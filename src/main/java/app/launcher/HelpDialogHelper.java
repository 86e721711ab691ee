package app.launcher;

import common.DialogUtils;
import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * What the help dialog's sections (HelpSectionPopulator) are built with: suggestion rows that
 * open a help article, the community links, and the support mailer its "send email" button
 * writes with.
 */
public class HelpDialogHelper {
    public final SupportMailer mailer;

    public HelpDialogHelper(SupportMailer mailer) {
        this.mailer = mailer;
    }

    /**
     * A suggestion row: icon, title and, when given, a description; a tap logs tag (when given)
     * and opens url.
     */
    public final void addSuggestion(DialogBuilder dialog, CharSequence title, CharSequence description, int iconRes, String url, String tag) {
        addArticleItem(dialog, 5, title, description, iconRes, url, tag);
    }

    /** addSuggestion with defaults: bit 2 of mask leaves out the description, bit 16 the tag. */
    public static void addSuggestion(HelpDialogHelper helper, DialogBuilder dialog, CharSequence title, CharSequence description, int iconRes, String url, String tag, int mask) {
        helper.addSuggestion(dialog, title, (mask & 2) != 0 ? null : description, iconRes, url, (mask & 16) != 0 ? null : tag);
    }

    /**
     * A commonly reported or requested item with its explanation; a tap logs tag and opens the
     * article url.
     */
    public static void addSuggestionCard(DialogBuilder dialog, CharSequence title, CharSequence description, int iconRes, String url, String tag) {
        addArticleItem(dialog, 4, title, description, iconRes, url, tag);
    }

    /**
     * The community links as the sheet's buttons: Discord and the Telegram group, each with its
     * one-line summary when withSummaries.
     */
    public static void addActions(DialogBuilder dialog, boolean withSummaries) {
        dialog.addText(dialog.context.getText(R.string.pref_discord),
                withSummaries ? dialog.context.getText(R.string.pref_discord_summary_new) : null,
                new SocialLinkAction(dialog, 1));
        dialog.addText(dialog.context.getText(R.string.pref_telegram_group),
                withSummaries ? dialog.context.getText(R.string.pref_telegram_group_summary) : null,
                new SocialLinkAction(dialog, 0));
    }

    private static void addArticleItem(DialogBuilder dialog, int type, CharSequence title, CharSequence description, int iconRes, String url, String tag) {
        Function3<Object, Object, Object, Object> open = (sheet, view, checked) -> {
            if (tag != null) {
                Analytics.logEvent(tag);
            }
            ByteArrayFormatter.openUrl(((DialogBuilder) sheet).activity, url);
            return Unit.INSTANCE;
        };
        DialogUtils.addItem(dialog, type, url, title, description, new IconSpec(iconRes, null), ConfirmResult.NEUTRAL,
                open, null, false, true, false, null, null, 0);
    }
}
