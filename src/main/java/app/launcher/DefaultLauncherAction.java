/*
 * Fills a DialogBuilder with one of two help dialogs and is passed around as a Kotlin Function1
 * callback. Type 0 builds an update-issue prompt, and any other type builds a prompt about the
 * launcher not staying the default home app. Each branch sets a title, a message and two buttons
 * in slots 0 and 1. Each button gets its own text, icon and click callback. The method then
 * returns Unit.
 */
package app.launcher;

import common.DialogUtils;
import android.graphics.drawable.Drawable;
import android.content.Context;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DefaultLauncherAction implements Function1 {
    /**
     * Chooses the dialog and is fixed at construction: 0 means the update prompt, and every other
     * value means the default-launcher troubleshooting prompt.
     */
    public final int type;
    /**
     * The second button's callback is built with this host in both branches. In the default branch
     * the host also supplies the remote config that picks between the two sets of strings.
     */
    public final ScreenHost launcher;

    public DefaultLauncherAction(ScreenHost screenHost, int type) {
        this.type = type;
        this.launcher = screenHost;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 0:
                // The argument must be a DialogBuilder; anything else throws ClassCastException at
                // this cast.
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                Context context = dialogBuilder.context;
                dialogBuilder.setTitle(
                        context.getText(R.string.update_prompt_issue_title), null);
                // The message text comes from ErrorLogger.joinStrings, given the double-newline
                // concatenation resource plus the issue-description and outdated-note resources.
                DialogUtils.setMessage(dialogBuilder,
                        ErrorLogger.joinStrings(
                                dialogBuilder.context,
                                R.string.concatenation_double_newline,
                                R.string.update_prompt_issue_description,
                                R.string.update_prompt_outdated_note, null, null, 24),
                        14);
                CharSequence text = context.getText(R.string.button_learn_more);
                Drawable dialogButton = dialogBuilder.getDrawable(R.drawable.ic_ip_act_launch);
                // The learn-more button takes slot 0. The update button below takes slot 1, and
                // its callback is built with the launcher host.
                DialogUtils.showPositiveDialog(
                        dialogBuilder, 0, text, null, dialogButton,
                        new DefinitionFactory(11), 468);
                CharSequence text2 = context.getText(R.string.update_prompt_positive);
                Drawable dialogButton2 = dialogBuilder.getDrawable(R.drawable.ic_ip_act_update);
                DialogUtils.showPositiveDialog(
                        dialogBuilder, 1, text2, null, dialogButton2,
                        new ViewActionCallback(launcher, 4), 468);
                return Unit.INSTANCE;
            default:
                DialogBuilder dialogBuilder2 = (DialogBuilder) obj;
                Context context2 = dialogBuilder2.context;
                ScreenHost screenHost = launcher;
                RemoteConfigStore remoteConfigStore = screenHost.remoteConfig;
                // Each of the three ScreenHostHelper.isEnabled checks reads the same remote
                // config. Each one chooses between the v2 and the original string for the title,
                // the message and the second button's label.
                dialogBuilder2.setTitle(
                        ScreenHostHelper.isEnabled(remoteConfigStore) ?
                                context2.getText(R.string.troubleshoot_launcher_not_staying_as_default_title_v2) :
                                context2.getText(R.string.troubleshoot_launcher_not_staying_as_default_title),
                        null);
                DialogUtils.setMessage(dialogBuilder2,
                        ScreenHostHelper.isEnabled(remoteConfigStore) ?
                                context2.getText(R.string.troubleshoot_launcher_not_staying_as_default_description_v2) :
                                context2.getText(R.string.troubleshoot_launcher_not_staying_as_default_description),
                        14);
                // The first button uses slot 0, as in the update branch, with a wrench icon and
                // its own DefinitionFactory callback.
                DialogUtils.showPositiveDialog(dialogBuilder2, 0,
                        context2.getText(R.string.dialog_notifications_broken_info_button), null,
                        dialogBuilder2.getDrawable(R.drawable.ic_ip_act_wrench),
                        new DefinitionFactory(10), 468);
                // The second button's callback is built with the same host, and the button shows a
                // home icon.
                DialogUtils.showPositiveDialog(dialogBuilder2, 1,
                        ScreenHostHelper.isEnabled(remoteConfigStore) ?
                                context2.getText(R.string.button_switch_home_screen) :
                                context2.getText(R.string.pref_switch_launcher),
                        null, dialogBuilder2.getDrawable(R.drawable.ic_ip_act_home),
                        new ViewActionCallback(screenHost, 1), 468);
                // Both branches return Unit.INSTANCE, because Function1 must produce a value.
                return Unit.INSTANCE;
        }
    }
}
