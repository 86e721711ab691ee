/*
 * Implements a Kotlin one-argument function whose behavior is picked by an opcode fixed at
 * construction, with the captured target cast to a type that depends on that opcode. Opcode 0
 * passes a Context to the captured function and wraps the result in a one-element list. Opcodes 1,
 * 3 and 7 treat the input as a DialogBuilder and fill it in: a new-terms acceptance dialog, a
 * three-way color mode picker and a usage breaker setup dialog. Any other opcode runs the opcode 7
 * branch, so a target or input of the wrong type fails at its cast.
 */
package app.launcher;

import common.DialogUtils;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

import androidx.media3.common.MediaItem;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.ArraysKt;
import org.koin.java.KoinJavaComponent;

public final class ActionDispatcher7 implements Function1 {
    /**
     * Selects the switch branch in invoke and therefore how target and the input are cast.
     */
    public final int opcode;
    /**
     * Captured object whose type must match the opcode: a Function1 for 0, an ActionListener for
     * 1, a ColorModeSource for 3 and a UsageBreakerController otherwise.
     */
    public final Object target;

    public ActionDispatcher7(int opcode, Object target) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        int opcode = this.opcode;
        // Stays empty unless the usage breaker settings are enabled, so the app count and list
        // shown below start from zero.
        Collection apps = Collections.EMPTY_LIST;
        // The value returned by every dialog branch and by the help-link click action.
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        boolean changed = false;
        Object captured = target;
        switch (opcode) {
            case 0:
                // The captured function's result becomes the only element of the returned list.
                return Collections.singletonList(((Function1) captured).invoke((Context) input));
            case 1:
                {
                    ActionListener listener = (ActionListener) captured;
                    DialogBuilder dialog = (DialogBuilder) input;
                    // The terms dialog can be dismissed, so the user may put the decision off as
                    // well as accept.
                    dialog.headerVisible = true;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.accept_new_terms_dialog_title), null);
                    dialog.iconRes = R.drawable.ic_ip_act_file;
                    dialog.dismissible = true;
                    DialogUtils.addMessage(dialog,
                            context.getText(R.string.accept_new_terms_dialog_message), false, 14);
                    // Always adds the values hint item; the changes item below is added only when
                    // the listener has a url.
                    DialogUtils.addNegativeItem(dialog, new Object(),
                            context.getText(R.string.accept_new_terms_dialog_values_hint_title),
                            context.getText(R.string.accept_new_terms_dialog_values_hint_message_v2),
                            dialog.getDrawable(R.drawable.ic_ip_act_shield), null, false, 880);
                    String url = listener.url;
                    if (url != null) {
                        Object tag = new Object();
                        CharSequence changesTitle = context.getText(R.string.accept_new_terms_dialog_changes_hint_title);
                        CharSequence changesMessage = context.getText(R.string.accept_new_terms_dialog_changes_hint_message);
                        CharSequence helpLabel = context.getText(R.string.button_open_help_page);
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(changesMessage);
                        builder.append("\n");
                        // Placeholder for the launch icon, then a narrow no-break space and the link label
                        int length = builder.length();
                        builder.append("?");
                        builder.append('\u202f');
                        builder.append(helpLabel);
                        // The placeholder and the no-break space take two characters after length,
                        // so the label starts two past it; with a 20-character message plus the
                        // newline, length is 21 and the label starts at 23.
                        int linkStart = length + 2;
                        Function1 spanAction = view -> { ByteArrayFormatter.openUrl(context, url); return result; };
                        // Only the help label text is clickable, and a click opens the url from
                        // the listener.
                        builder.setSpan(new LinkClickSpan(spanAction), linkStart, helpLabel.length() + linkStart, 17);
                        Drawable drawable = context.getDrawable(R.drawable.ic_unthemed_launch);
                        // The image span covers just the one-character placeholder at length,
                        // drawing the launch icon in front of the link label.
                        builder.setSpan(new CenteredImageSpan(drawable, 1.2F, true), length, length + 1, 17);
                        DialogUtils.addNegativeItem(dialog, tag, changesTitle, builder,
                                dialog.getDrawable(R.drawable.ic_ip_app_com_google_android_apps_docs_editors_docs),
                                new OpenUrlAction(url, 1), false, 976);
                    }
                    // Turned off before the legal text and buttons are added, after the hint
                    // items.
                    dialog.dividerEnabled = false;
                    // The legal text is built with the accept button's label and a link opener
                    // fetched from Koin.
                    DialogUtils.addMessage(dialog,
                            LegalTextKt.buildLegalText(context, ((LegalLinks) KoinJavaComponent.get(LegalLinks.class)).getLinkOpener(),
                            context.getString(R.string.button_accept), (Function0) new ValueFactory(27)), false, 10);
                    DialogUtils.addTextAndButtons(dialog, context.getText(R.string.button_accept), null,
                            6);
                    // The negative button only carries the decide-later label; no action is
                    // attached here.
                    dialog.setNegativeButton(context.getText(R.string.button_decide_later), null);
                    return result;
                }
            case 3:
                {
                    ColorModeSource source = (ColorModeSource) captured;
                    DialogBuilder dialog = (DialogBuilder) input;
                    dialog.setTitle(dialog.context.getText(R.string.pref_on_wallpaper_color_mode), null);
                    // The three mode values 0, 1 and 2 each become a checkbox row labelled by the
                    // source.
                    Iterator iterator = ArraysKt.asList(new Integer[]{0, 1, 2}).iterator();
                    while (iterator.hasNext()) {
                        int intValue = ((Number) iterator.next()).intValue();
                        DialogUtils.addCheckboxItem(dialog, intValue, source.label(intValue),
                                null, null, null, null, false, false, null, null, 1020);
                    }
                    // Marks the row matching the theme's current text mode strategy as selected.
                    dialog.setSelected(((dralalio.launcher.theming.ThemeManager) source.theme)
                            .getTextThemeModeStrategy());
                    // On dismiss the callback receives the source, which is where the chosen mode
                    // is handled.
                    DialogUtils.setDismissListener(dialog, new SwitchFunction3(13, source));
                    return result;
                }
            default:
            // Unknown opcodes share this branch with 7.
            case 7:
                {
                    UsageBreakerController controller = (UsageBreakerController) captured;
                    DialogBuilder dialog = (DialogBuilder) input;
                    Context context = dialog.context;
                    Context dialogContext = dialog.context;
                    ColorSettings provider = controller.usageState;
                    // When the feature is off, the app snapshot is ignored and the summary reads
                    // as zero apps selected.
                    boolean optedIn = ((SettingsHolder) provider).getSettings().enabled;
                    if (optedIn) {
                        apps = controller.usageSnapshot;
                    }
                    int size = apps.size();
                    String quantityString = context.getResources()
                            .getQuantityString(R.plurals.select_apps, size, Integer.valueOf(size));
                    // With apps present, the plural count is joined with a list of the app names,
                    // built with a limit argument of 4.
                    if (!apps.isEmpty()) {
                        quantityString = ErrorLogger.joinStrings(dialogContext, R.string.concatenation_colon,
                                0, 0, quantityString,
                                SharedCallbacks.joinWithLimit(apps, 4, null, new SurveyActionHandler(18)), 6);
                    }
                    // The count text and the leisure apps description are joined into one summary
                    // for the select item.
                    String summary = ErrorLogger.joinStrings(dialogContext, R.string.concatenation_middot, 0, 0,
                            quantityString, dialogContext.getText(R.string.select_leisure_apps_description), 6);
                    dialog.headerVisible = true;
                    dialog.headerVisible = true;
                    dialog.setTitle(context.getText(R.string.usage_breaker), null);
                    DialogUtils.addVideo(dialog,
                            MediaItem.fromUri("https://media.sample.example/usage_breaker_preview.mpd"),
                            controller.logger);
                    dialog.setDescription(context.getText(R.string.usage_breaker_description),
                            "https://help.sample.example/article/181-usage-breaker");
                    DialogUtils.showPositiveDialog(dialog, new Object(),
                            context.getText(R.string.select_leisure_apps), summary,
                            dialog.getDrawable(R.drawable.ic_ip_act_check_circle),
                            new PositiveAction(optedIn, controller, 1), 464);
                    // Binds the settings provider and current status to the dialog, passing
                    // whether a breaker is currently active.
                    dialog.bindState(provider, controller.currentStatus, controller.activeBreaker != null, null,
                            new StateAction(controller, null, 1));
                    return result;
                }
        }
    }
}
