/*
 * Acts as one Kotlin function object whose behaviour is picked by caseId, filling a dialog or
 * changing a stored item when invoked. invoke casts payload, extra and its argument to the types
 * each branch expects, so a wrong pairing of caseId and objects fails with ClassCastException. The
 * branches fill an error dialog, a font list dialog or a widget stack dialog, hand an intent to
 * ConfigHandler, or set one flag bit on a stored item. Within a branch, flag switches between its
 * variants.
 */
package app.launcher;

import common.DialogUtils;
import android.graphics.drawable.Drawable;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;

import dralalio.launcher.R;
import dralalio.launcher.text.FontListProvider;

import java.io.File;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class ConfigDialogAction implements Function1 {

    /**
     * Selects the branch in invoke: 0 to 3 pick the matching case, and any other value falls to
     * the widget stack dialog.
     */
    public final int caseId;
    public final Object payload;
    public final boolean flag;
    public final Object extra;

    /**
     * Both constructors store the same four fields and differ only in parameter order, so callers
     * can pass either flag or payload first.
     */
    public ConfigDialogAction(boolean flag,
                              Object payload,
                              Object extra,
                              int caseId) {
        this.caseId = caseId;
        this.flag = flag;
        this.payload = payload;
        this.extra = extra;
    }

    public ConfigDialogAction(Object payload,
                              boolean flag,
                              Object extra,
                              int caseId) {
        this.caseId = caseId;
        this.payload = payload;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object o) {
        return switch (this.caseId) {
            case 0 -> {
                // payload is an optional message; when it is null a string resource is shown
                // instead.
                String errorMessage = (String) this.payload;
                ErrorReporter handler = (ErrorReporter) this.extra;
                MessageItem dialog = (MessageItem) o;
                Context context = dialog.context;
                DialogUtils.showError(dialog, R.drawable.ic_ip_act_no_internet_connection, 2);
                // flag true shows a server connection error with a learn-more option; false shows
                // a no-network error with a reconnect option bound to the ErrorReporter from
                // extra.
                if (this.flag) {
                    if (errorMessage != null) {
                        dialog.setText(errorMessage);
                    } else {
                        dialog.setText(context.getText(R.string.error_something_went_wrong));
                    }
                    DialogUtils.setTitleAndOptions(dialog, MessageBuilder.setTextAndGet(context, R.string.error_no_server_connection, dialog, 6, R.string.button_learn_more), null, false, false, new HelpLinkAction(3, 0, null), 30);
                } else {
                    if (errorMessage != null) {
                        dialog.setText(errorMessage);
                        DialogUtils.setMessage(dialog, context.getText(R.string.error_no_network), 6);
                    } else {
                        DialogUtils.setMessage(dialog, MessageBuilder.setTextCheck(context, R.string.error_no_network_v2, dialog, R.string.error_no_network_description), 6);
                    }
                    DialogUtils.setTitleAndOptions(dialog, context.getText(R.string.error_no_network_button), null, false, false, new ReconnectAction(handler, null, 4), 30);
                    dialog.setAction(null);
                }
                yield Unit.INSTANCE;
            }
            case 1 -> {
                FontListProvider appContext = (FontListProvider) this.payload;
                List fontDirs = (List) this.extra;
                DialogBuilder dialog = (DialogBuilder) o;
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.dialog_font_header_your_fonts), null);
                dialog.tag = "FONT_CHOOSER";
                DialogUtils.addMessage(dialog, context.getText(R.string.font_remove_hint), false, 14);
                // The header must precede the font rows, so it is added before the loop and only
                // when flag is set.
                if (this.flag) {
                    appContext.addHeader(dialog);
                }
                // extra must hold File entries, and each adds one font row; an empty list leaves
                // only the title, the hint, the optional header and the add button.
                for (File fontDir : (Iterable<File>) fontDirs) {
                    appContext.addFont(dialog, fontDir);
                }
                Drawable addFontButton = dialog.getDrawable(R.drawable.ic_ip_act_add);
                DialogUtils.showPositiveDialog(dialog, FontDialogKind.ADD_FONT, context.getText(R.string.dialog_font_add_font), null, addFontButton, null, 500);
                // Dismissing the dialog passes the font provider to this callback.
                dialog.onDismiss = new SwitchFunction3(4, appContext);
                dialog.cancelable = true;
                yield Unit.INSTANCE;
            }
            case 2 -> {
                Intent config = (Intent) this.payload;
                ConfigHandler reqCheck = (ConfigHandler) this.extra;
                ResultCollector resultCollector = (ResultCollector) o;
                // This is the only branch that returns handleIntent's result instead of Unit.
                yield ConfigHandler.handleIntent(config, this.flag, reqCheck, resultCollector);
            }
            case 3 -> {
                CheckItem targetId = (CheckItem) this.payload;
                ConfigHandler commitMode = (ConfigHandler) this.extra;
                ResultCollector resultCollector = (ResultCollector) o;
                IconCache req = ((CheckItem)
                        resultCollector.source.getItem(targetId)).toData();
                // 0x200 equals 512, so this tests whether that bit is set.
                boolean hasExclude = (req.flags & 0x200) == 512;
                // The item changes only when the bit differs from flag. For example, flags 0x201
                // with flag false become 0x001 and are written, while 0x001 with flag false is
                // left as is and nothing is written.
                if (hasExclude != this.flag) {
                    commitMode.store.commit();
                    int flags = req.flags;
                    req.flags = this.flag ? (flags | 0x200) :
                            (flags & ~0x200);
                    try {
                        resultCollector.write(req);
                    } catch (SQLException e) {
                        ErrorLogger.log(e);
                    }
                }
                yield Unit.INSTANCE;
            }
            default -> {
                // payload supplies the video request sink and progress guard; extra is the shared
                // reference handed to both WidgetAction instances.
                WidgetRequester appCompatActivity = (WidgetRequester) this.payload;
                Ref.ObjectRef widgetType = (Ref.ObjectRef) this.extra;
                DialogBuilder dialog = (DialogBuilder) o;
                dialog.fullWidth = true;
                dialog.keepOpen = true;
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.widget_stack_create_dialog_title), null);
                DialogUtils.addVideo(dialog, MediaSources.fromUrl("https://videos.app.example/widget_stack_preview.mpd"), appCompatActivity.requestSink);
                DialogUtils.addNegativeItem(dialog, 0, context.getText(R.string.widget_stack_feature_small), null, dialog.getDrawable(R.drawable.ic_ip_act_widget_stack), null, false, 884);
                DialogUtils.addNegativeItem(dialog, 1, context.getText(R.string.widget_stack_feature_swipe), null, dialog.getDrawable(R.drawable.ic_ip_act_arrows_horizontal), null, false, 884);
                DialogUtils.addMessage(dialog, context.getText(R.string.no_widget_stack_replace_notice), false, 14);
                // flag true adds a create button bound to WidgetAction case 0; otherwise the
                // dialog gets the requester's progress guard instead.
                if (this.flag) {
                    DialogUtils.addTextAndButtons(dialog, context.getText(R.string.widget_stack_create_dialog_button), new WidgetAction(widgetType, null, 0), 2);
                } else {
                    dialog.setGuard(appCompatActivity.progressGuard);
                }
                // The replace button is added in both variants and uses WidgetAction case 1 on the
                // same widgetType reference.
                dialog.addPositiveButton(context.getText(R.string.dialog_widgets_favorites_replace_positive), new WidgetAction(widgetType, null, 1));
                yield Unit.INSTANCE;
            }
        };
    }
}
