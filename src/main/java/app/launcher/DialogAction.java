package app.launcher;

import common.DialogUtils;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import dralalio.launcher.R;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import org.koin.java.KoinJavaComponent;

/**
 * A row action of a settings dialog (run with the dialog and the tapped view), by kind. 19: the
 * notification summary's "choose apps" row opens a list of the launcher's apps, each checked when
 * its notifications are summarized; when it closes the checked apps become the summary's feed.
 * 3: a button that opens a page, picked by {@link #screen}: 3 the location settings (the "turn on
 * location" dialog's "change settings"), 6 the restricted-settings dialog's "read article"; with a
 * {@link #change}, a changelog sheet's "learn more" (its blog post).
 */
public final class DialogAction implements Function2<Object, Object, Object> {
    public final int kind;
    public final SurveyStepTwentyOne host;
    public final DialogBuilder dialog;
    public final int screen;
    public final SelectedValue change;
    public final Function1 onLearnMore;

    public DialogAction(int kind, SurveyStepTwentyOne host, DialogBuilder dialog) {
        this.kind = kind;
        this.host = host;
        this.dialog = dialog;
        this.screen = 0;
        this.change = null;
        this.onLearnMore = null;
    }

    public DialogAction(int kind, int screen, Object unused) {
        this.kind = kind;
        this.host = null;
        this.dialog = null;
        this.screen = screen;
        this.change = null;
        this.onLearnMore = null;
    }

    /** Kind 3 for a changelog sheet's "learn more": hands the change to onLearnMore, or opens its blog post when there is none. */
    public DialogAction(Object change, Object onLearnMore, Object unused, int kind) {
        this.kind = kind;
        this.host = null;
        this.dialog = null;
        this.screen = 0;
        this.change = (SelectedValue) change;
        this.onLearnMore = (Function1) onLearnMore;
    }

    @Override
    public final Object invoke(Object dialog, Object view) {
        if (this.kind == 3) {
            if (this.change != null) {
                if (this.onLearnMore != null) {
                    this.onLearnMore.invoke(this.change);
                } else {
                    ByteArrayFormatter.openUrl(((DialogBuilder) dialog).context, this.change.value);
                }
                return Unit.INSTANCE;
            }
            if (this.screen != 3) {
                // No article address stands in the code: the help centre's search (the "kb" search
                // shortcut's address) is opened for the dialog's title.
                Context context = ((DialogBuilder) dialog).context;
                ByteArrayFormatter.openUrl(context, String.format("https://help.appdocs.example/search?query=%s", Uri.encode(context.getString(R.string.restricted_settings_title))));
                return Unit.INSTANCE;
            }
            ((DialogBuilder) dialog).context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return Unit.INSTANCE;
        }
        // The feed BatchNotificationManager batches by.
        FeedList summarized = ((BatchStore) this.host.batchStore).group;
        this.host.scope.post(receiver -> {
            DialogBuilder d = (DialogBuilder) receiver;
            d.setTitle(d.context.getText(R.string.notification_summary_choose_apps), null);
            for (Object item : ((LauncherModel) KoinJavaComponent.get(MarkerInterface2.class)).getSortedItems()) {
                // Each app is named as the summary row names it.
                DialogUtils.addTextWithOptions(d, item, (CharSequence) new SurveyActionHandler(18).invoke(item), null, null, null, summarized.contains(item), 156);
            }
            d.onSelect = (Function3<Object, Object, Object, Object>) (sheet, answer, values) -> {
                summarized.replaceItems((List) values, false);
                // The summary page under the list names the chosen apps: its rows are built again in its sheet.
                this.dialog.items.clear();
                new SettingsPageBuilder(this.host, 2).invoke(this.dialog);
                this.dialog.show();
                return Unit.INSTANCE;
            };
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
