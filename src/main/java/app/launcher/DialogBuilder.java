package app.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

/**
 * Builds a dialog sheet: a header (icon, title, subtitle), a message, optional custom content, a
 * list of items and a row of buttons. The DialogUtils functions fill it; show() puts it on screen.
 * When it closes, onSelect gets (this, result, values of the checked items), and result completes
 * with the same ConfirmResult for callers that wait for it.
 */
public class DialogBuilder {
    public final Context context;
    public final Object session;
    /** The activity the dialog is shown in (its context), under the names its callers use. */
    public final Context host;
    public final Context activity;
    public final Resources resources;

    public CharSequence title;
    public CharSequence subtitle;
    public String tag;
    public int iconRes;
    public ErrorContent headerImage;
    public boolean hasIcon;
    /**
     * The header's second flag: set with iconRes and hasIcon (the voting results), and the second
     * argument of showDialog and runAsync. Nothing the sheet shows reads it yet.
     */
    public boolean hasFooter;
    public boolean loading;
    public boolean headerVisible = true;

    // The message set by DialogUtils.setMessage; it may be set once.
    public CharSequence text;
    public boolean linkify = true;
    public boolean roundTop = true;

    // The main button set by DialogUtils.setTitleAndOptions; it may be set once.
    public CharSequence positiveText;
    public CharSequence positiveMessage;
    public boolean requireFullScreenOnNarrowPortraitMode;
    public boolean addDefaultParams = true;
    public Object listener;
    public boolean shouldCloseDialogOnClick = true;
    public boolean hideCancelButton;
    public boolean hasTextInput;
    public boolean shouldInheritPadding;

    public final ArrayList<Object> items = new ArrayList<>();
    public final ArrayList<DialogButton> buttons = new ArrayList<>();
    // Items of one group share a FlagController; an enabled one lets a single item be checked.
    public final FlagController enabledDefault = new FlagController(true, 0);
    public final FlagController disabledDefault = new FlagController(false, 0);

    public DialogParams params;
    public int contentLayout;
    public Object contentBinder;
    public View contentView;
    public CharSequence description;
    public String descriptionLink;
    public CharSequence footerTitle;
    public CharSequence footerSummary;
    public boolean footerChecked;
    public Object footerListener;
    public Object footerAction;

    public boolean cancelable = true;
    /** The sheet can be closed by Back or a touch outside; false leaves its buttons the only way out. */
    public boolean closable = true;
    public boolean dismissible;
    public boolean autoDismiss = true;
    public boolean expanded;
    public boolean fullWidth;
    public boolean wideLayout;
    public boolean scrollable;
    public boolean dividerEnabled = true;
    public boolean enabled = true;

    /** Name of the dialog's main action (reported with its result). */
    public String actionId;
    /** A touch outside the sheet dismisses it. */
    public boolean dismissOnTouch;
    /** A click on an item, or on the main button (setOption's way to Pro), leaves the sheet open. */
    public boolean keepOpen;
    /** Items are shown as one group (rounded block). */
    public boolean grouped = true;
    /** The custom content holds text fields the user types into. */
    public boolean inputEnabled;
    /** The title is set large, above a media header (a video). */
    public boolean largeHeader;
    /** Tighter padding, for short dialogs of a message and a toggle. */
    public boolean compact;

    public Object onSelect;
    public Object onCancel;
    public Object onDismiss;

    public ConfirmResult state = ConfirmResult.NEUTRAL;
    // The button the dialog is closing with, if any.
    public DialogResult dialogResult = new DialogResult(false, null, null);
    public final CompletableDeferred<ConfirmResult> result = CompletableDeferredKt.CompletableDeferred((kotlinx.coroutines.Job) null);
    public BottomSheetDialog dialog;
    public CoroutineScope scope;
    private boolean finished;

    public DialogBuilder(Context context) {
        this(null, context);
    }

    public DialogBuilder(Object session, Context context) {
        this.session = session;
        this.context = context;
        this.host = context;
        this.activity = context;
        this.resources = context.getResources();
    }

    public final void setTitle(CharSequence title) {
        this.title = title;
    }

    public final void setTitle(CharSequence title, String tag) {
        this.title = title;
        if (tag != null) {
            this.tag = tag;
        }
    }

    public final void setSubtitle(CharSequence subtitle, String tag) {
        this.subtitle = subtitle;
        if (tag != null) {
            this.tag = tag;
        }
    }

    /** Puts a picture at the top of the sheet. */
    public final void showDialog(boolean hasIcon, boolean allowRedirect, ErrorContent content) {
        this.hasIcon = hasIcon;
        this.hasFooter = allowRedirect;
        this.headerImage = content;
        this.iconRes = content.iconRes;
    }

    public final void setParams(DialogParams params) {
        this.params = params;
    }

    public final void setText(CharSequence text) {
        this.text = text;
    }

    public final Drawable getDrawable(int resId) {
        Drawable drawable = this.context.getDrawable(resId);
        return drawable == null ? null : drawable.mutate();
    }

    public final void setContent(int layoutRes, Object binder) {
        this.contentLayout = layoutRes;
        this.contentBinder = binder;
    }

    public final void setDescription(CharSequence description, String link) {
        this.description = description;
        this.descriptionLink = link;
    }

    /** A line between the items above and below it. */
    public final void addDivider() {
        View divider = new View(this.context);
        divider.setMinimumHeight(dp(this.context.getResources(), 1));
        divider.setBackgroundColor(0x1f000000);
        this.items.add(divider);
    }

    /** Empty space between the items above and below it. */
    public final void addSpacing() {
        View space = new View(this.context);
        space.setMinimumHeight(dp(this.context.getResources(), 16));
        this.items.add(space);
    }

    /** A section title above the items that follow. */
    public final void addHeader(CharSequence text, String tag) {
        TextView header = new TextView(this.context);
        header.setText(text);
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        header.setPadding(0, dp(this.context.getResources(), 16), 0, dp(this.context.getResources(), 8));
        if (tag != null) {
            header.setTag(tag);
        }
        this.items.add(header);
    }

    /** The drawable of resId, tinted with the sheet's accent colour, for an item's icon. */
    public final Drawable tintedIcon(int resId) {
        Drawable icon = getDrawable(resId);
        TypedValue accent = new TypedValue();
        if (icon != null && this.context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)) {
            icon.setTint(accent.data);
        }
        return icon;
    }

    /** A note below the items; link, when given, is opened from it. */
    public final void setNote(CharSequence note, String link) {
        setDescription(note, link);
    }

    /** A text below the message with a link to open. */
    public final void addLink(CharSequence text, String link) {
        setDescription(text, link);
    }

    /** A text button at the foot of the sheet; listener runs when it is tapped. */
    public final void setFooter(CharSequence text, Object listener) {
        addButton(text, true, listener);
    }

    public final void setDismissListener(Object listener) {
        this.onDismiss = listener;
    }

    /** The sheet can't be cancelled by back or an outside touch; its owner closes it. */
    public final void setBlocking() {
        this.cancelable = false;
        this.closable = false;
        this.dismissOnTouch = false;
    }

    public final void setSwitchFooter(CharSequence title, CharSequence summary, boolean checked, Object listener, Object action) {
        this.footerTitle = title;
        this.footerSummary = summary;
        this.footerChecked = checked;
        this.footerListener = listener;
        this.footerAction = action;
    }

    public final void addButton(CharSequence text, boolean secondary, Object listener) {
        this.buttons.add(new DialogButton(text, null, secondary, listener));
    }

    public final void addButton(CharSequence text, Object listener) {
        addButton(text, true, listener);
    }

    public final void addText(CharSequence text, CharSequence summary, Object listener) {
        this.buttons.add(new DialogButton(text, summary, false, listener));
    }

    /**
     * The way to Pro as the sheet's main button: the Pro status's label with its trial or
     * promotion note; a tap opens the Pro screen (from the themes; uninstall as updateState takes it).
     */
    public final void setDoNotShowAgain(BreakerStatus status, boolean uninstall) {
        PromoText promo = status.updateState(ProOpenSource.THEMES, uninstall);
        addText(promo.title, promo.summary, promo.clickListener);
    }

    /**
     * The way to Pro for a feature the sheet previews, as the sheet's main button (what
     * DialogUtils.updateState shows without Pro); the caller adds the button that leaves it off.
     */
    public final void setOption(BreakerStatus status, boolean uninstall) {
        PromoText promo = status.updateState(ProOpenSource.FEATURE_PREVIEW, uninstall);
        addText(promo.title, promo.summary, promo.clickListener);
    }

    /**
     * A Pro feature's sheet: with Pro its switch, showing enabled, hands the new value to listener;
     * without, the way to Pro and the button that leaves it off (DialogUtils.updateState, no defaults).
     */
    public final void bindState(ColorSettings settings, BreakerStatus status, boolean enabled, Object anchor, Object listener) {
        common.DialogUtils.updateState(this, settings, status, enabled, anchor, listener, 0);
    }

    // The suspend block that loads the header picture once the sheet shows (runAsync).
    public Object iconLoader;

    /**
     * Like showDialog, a picture at the top of the sheet, but loaded by a suspend block (given the
     * sheet's context, it returns the Drawable) once the sheet shows, e.g. an app's icon.
     */
    public final void runAsync(boolean hasIcon, boolean allowRedirect, Object loader) {
        this.hasIcon = hasIcon;
        this.hasFooter = allowRedirect;
        this.iconLoader = loader;
    }

    // The two tasks runAsync(flag, first, second) runs once the sheet closes.
    public Object asyncTask;
    public Object resultTask;

    /**
     * The notification summary dialog's form (a flag, then two tasks: HostTask, ListenerTask): like
     * the form above, the flag is kept, but the work runs once the sheet closes; the first task, given
     * the sheet, runs off the main thread, then the second, given the sheet and the first's result,
     * on it.
     */
    public final void runAsync(boolean flag, Object first, Object second) {
        this.hasIcon = flag;
        this.asyncTask = first;
        this.resultTask = second;
    }

    /** Runs asyncTask on the IO dispatcher in the sheet's scope, then resultTask with its result. */
    @SuppressWarnings("unchecked")
    private void runTasks() {
        Object first = this.asyncTask;
        Object second = this.resultTask;
        // The sheet's own scope ends with it: the tasks run in one of their own.
        CoroutineScope tasks = CoroutineScopeKt.MainScope();
        Deferred outcome = BuildersKt.async(tasks, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (s, continuation) -> first instanceof SuspendFunction ? ((Function2) first).invoke(this, continuation) : invoke(first, this, null, null));
        outcome.invokeOnCompletion(cause -> {
            if (cause == null) {
                BuildersKt.launch(tasks, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, continuation) -> invoke(second, this, outcome.getCompleted(), null));
            }
            return Unit.INSTANCE;
        });
    }

    /** A text button that opens a link (listener opens it), beside the sheet's other buttons. */
    public final void addLinkButton(CharSequence text, Object listener) {
        addButton(text, true, listener);
    }

    // The work the sheet runs while it shows (setLoadAction).
    public Object loadAction;

    /**
     * Work the sheet runs while it shows (a download, a sign-in): a block given the sheet, started
     * in the sheet's scope once it shows, at once if it already shows, and ended when it closes;
     * null clears it.
     */
    public final void setLoadAction(Object action) {
        this.loadAction = action;
        if (action != null && this.dialog != null && !this.finished) {
            invoke(action, this, null, null);
        }
    }

    public final void setNegativeButton(CharSequence text, Object listener) {
        addButton(text, true, listener);
    }

    public final void addPositiveButton(CharSequence text, Object listener) {
        addButton(text, false, listener);
    }

    public final void setOnCancel(Object listener) {
        this.onCancel = listener;
    }

    public final void setOnDismiss(Object listener) {
        this.onDismiss = listener;
    }

    /** The sheet's selection: as setSelected. */
    public final void setContent(Object value) {
        setSelected(value);
    }

    /** Checks the item whose value equals the given one and unchecks the others of its group. */
    public final void setSelected(Object value) {
        for (int i = 0; i < this.items.size(); i++) {
            Object item = this.items.get(i);
            if (item instanceof DialogOptionItem) {
                DialogOptionItem option = (DialogOptionItem) item;
                boolean wanted = Objects.equals(option.value, value);
                if (option.comparator == this.enabledDefault && option.checked != wanted) {
                    this.items.set(i, option.copy());
                }
            }
        }
    }

    /** The values of the checked items, in list order. */
    public final ArrayList<Object> selectedValues() {
        ArrayList<Object> values = new ArrayList<>();
        for (Object item : this.items) {
            if (item instanceof DialogOptionItem && ((DialogOptionItem) item).checked && ((DialogOptionItem) item).value != null) {
                values.add(((DialogOptionItem) item).value);
            }
        }
        return values;
    }

    public final void show() {
        // Shown already by its own build (the agenda tip shows before its OK is set): the host's show puts
        // what it holds now in that sheet, not in a second one over it.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.setContentView(render(this.dialog.getContext()));
            return;
        }
        if (this.title == null && this.text == null && this.items.isEmpty()) {
            throw new IllegalStateException("Title cannot be null");
        }
        this.scope = CoroutineScopeKt.MainScope();
        BottomSheetDialog sheet = new BottomSheetDialog(this.context, R.style.Theme_Material3_DayNight_BottomSheetDialog);
        this.dialog = sheet;
        // Back cancels, running onCancel (a page without a button ends so), unless the sheet is not
        // closable; a sheet that is not cancelable only stays open on a touch outside it.
        sheet.setCancelable(this.closable);
        sheet.setCanceledOnTouchOutside(this.closable && (this.cancelable || this.dismissOnTouch));
        sheet.setOnCancelListener(d -> {
            invoke(this.onCancel, this, null, null);
            finish(ConfirmResult.NEUTRAL, false);
        });
        sheet.setOnDismissListener(d -> finish(this.state, false));
        if (this.expanded) {
            sheet.getBehavior().setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
            sheet.getBehavior().setSkipCollapsed(true);
        }
        sheet.setContentView(render(sheet.getContext()));
        sheet.show();
        if (this.loadAction != null) {
            invoke(this.loadAction, this, null, null);
        }
    }

    public final void show(Object anchor) {
        show();
    }

    public final void dismiss() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        } else {
            finish(this.state, false);
        }
    }

    /** Ends the dialog with the given result: runs onSelect and onDismiss once, then closes. */
    public final void finish(ConfirmResult result, boolean close) {
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.state = result;
        invoke(this.onSelect, this.session != null ? this.session : this, result, selectedValues());
        invoke(this.onDismiss, this, null, null);
        this.result.complete(result);
        if (this.asyncTask != null || this.resultTask != null) {
            runTasks();
        }
        if (close && this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        if (this.scope != null) {
            CoroutineScopeKt.cancel(this.scope, null);
        }
    }

    private View render(Context ctx) {
        Resources res = ctx.getResources();
        int pad = dp(res, this.shouldInheritPadding ? 0 : this.compact ? 16 : 24);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, dp(res, 16), pad, dp(res, 16));

        if (this.headerVisible && (this.iconRes != 0 || this.title != null)) {
            if (this.iconRes != 0) {
                ImageView icon = new ImageView(ctx);
                icon.setImageDrawable(getDrawable(this.iconRes));
                int size = dp(res, this.headerImage != null ? 8 * this.headerImage.size : 40);
                if (this.headerImage != null && this.headerImage.tint != null) {
                    icon.setColorFilter(this.headerImage.tint);
                }
                root.addView(icon, new LinearLayout.LayoutParams(size, size));
            } else if (this.iconLoader != null) {
                ImageView icon = new ImageView(ctx);
                root.addView(icon, new LinearLayout.LayoutParams(dp(res, 40), dp(res, 40)));
                loadIcon(ctx, icon);
            }
            if (this.title != null) {
                TextView titleView = new TextView(ctx);
                titleView.setText(this.title);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.largeHeader ? 24 : 20);
                root.addView(titleView);
            }
            if (this.subtitle != null) {
                TextView subtitleView = new TextView(ctx);
                subtitleView.setText(this.subtitle);
                root.addView(subtitleView);
            }
        }
        if (this.text != null) {
            TextView message = new TextView(ctx);
            message.setText(this.text);
            if (this.linkify) {
                Linkify.addLinks(message, Linkify.WEB_URLS);
            }
            message.setMovementMethod(LinkMovementMethod.getInstance());
            root.addView(message);
        }
        if (this.loading) {
            root.addView(new android.widget.ProgressBar(ctx));
        }
        if (this.contentLayout != 0) {
            this.contentView = LayoutInflater.from(ctx).inflate(this.contentLayout, root, false);
            root.addView(this.contentView);
            invoke(this.contentBinder, this, this.contentView, null);
        }

        LinearLayout list = new LinearLayout(ctx);
        list.setOrientation(LinearLayout.VERTICAL);
        this.itemList = list;
        for (int i = 0; i < this.items.size(); i++) {
            list.addView(renderItem(ctx, list, i));
        }
        if (this.scrollable || this.items.size() > 6) {
            ScrollView scroll = new ScrollView(ctx);
            scroll.addView(list);
            root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        } else {
            root.addView(list);
        }

        if (this.description != null) {
            TextView description = new TextView(ctx);
            description.setText(this.descriptionLink == null ? this.description : TextUtils.concat(this.description, " ", this.descriptionLink));
            Linkify.addLinks(description, Linkify.WEB_URLS);
            root.addView(description);
        }
        if (this.footerTitle != null) {
            Switch footer = new Switch(ctx);
            footer.setText(this.footerSummary == null ? this.footerTitle : TextUtils.concat(this.footerTitle, "\n", this.footerSummary));
            footer.setChecked(this.footerChecked);
            footer.setOnCheckedChangeListener((view, checked) -> {
                this.footerChecked = checked;
                invoke(this.footerListener, this, view, checked);
            });
            root.addView(footer);
        }

        LinearLayout buttonRow = new LinearLayout(ctx);
        buttonRow.setOrientation(this.wideLayout || this.fullWidth ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        buttonRow.setGravity(Gravity.END);
        if (this.positiveText != null) {
            this.buttons.add(0, new DialogButton(this.positiveText, this.positiveMessage, false, this.listener));
            this.positiveText = null;
        }
        for (DialogButton button : this.buttons) {
            Button view = new Button(ctx);
            // A button's summary (the way to Pro's trial or promotion note) shows under its label.
            view.setText(button.summary == null ? button.text : TextUtils.concat(button.text, "\n", button.summary));
            view.setOnClickListener(v -> onButtonClick(button, v));
            // Secondary buttons come first, so the main one ends up at the end of the row.
            if (button.secondary) {
                buttonRow.addView(view, 0);
            } else {
                buttonRow.addView(view);
            }
        }
        if (buttonRow.getChildCount() > 0) {
            root.addView(buttonRow);
        }
        return root;
    }

    private View renderItem(Context ctx, LinearLayout list, int index) {
        Object entry = this.items.get(index);
        if (!(entry instanceof BaseDialogItem)) {
            if (entry instanceof View) {
                return (View) entry;
            }
            TextView plain = new TextView(ctx);
            plain.setText(String.valueOf(entry));
            return plain;
        }
        BaseDialogItem item = (BaseDialogItem) entry;
        // Items carry the sheet layout they are shown with (dialog_sheet_tile_*, dialog_sheet_message*).
        View row = item.getLayoutResId() != 0 ? LayoutInflater.from(ctx).inflate(item.getLayoutResId(), list, false) : null;
        TextView titleView = row == null ? null : (TextView) row.findViewById(R.id.header_text_view);
        TextView textView = row == null ? null : (TextView) row.findViewById(R.id.content_text_view);
        if (row == null) {
            LinearLayout texts = new LinearLayout(ctx);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setMinimumHeight(dp(ctx.getResources(), 48));
            titleView = new TextView(ctx);
            textView = new TextView(ctx);
            texts.addView(titleView);
            texts.addView(textView);
            row = texts;
        }
        if (!(item instanceof DialogOptionItem)) {
            // A message row has only the content text; a titled row shows the title.
            TextView target = titleView != null ? titleView : textView;
            // A divider row has no text view at all.
            if (target != null) {
                target.setText(item.title);
                // A message's links (LinkClickSpan: the invite dialog's terms and Learn more) are tapped as the sheet's own message's are.
                if (item.title instanceof Spanned && ((Spanned) item.title).getSpans(0, item.title.length(), ClickableSpan.class).length > 0) {
                    target.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
            if (titleView != null && textView != null) {
                textView.setVisibility(View.GONE);
            }
            return row;
        }
        DialogOptionItem option = (DialogOptionItem) item;
        titleView.setText(option.title);
        if (textView != null) {
            textView.setText(option.text);
            textView.setVisibility(option.text == null ? View.GONE : View.VISIBLE);
        }
        ImageView icon = (ImageView) row.findViewById(R.id.icon_image_view);
        if (icon != null) {
            if (option.primaryAction instanceof Drawable) {
                icon.setImageDrawable((Drawable) option.primaryAction);
            } else if (option.primaryAction instanceof IconSpec) {
                icon.setImageDrawable(((IconSpec) option.primaryAction).load(ctx));
            } else {
                icon.setVisibility(View.GONE);
            }
        }
        View indicator = row.findViewById(R.id.compound_button);
        if (indicator instanceof CompoundButton) {
            ((CompoundButton) indicator).setChecked(option.checked);
            indicator.setClickable(false);
        }
        row.setEnabled(option.enabled);
        row.setOnClickListener(v -> onItemClick(list, index, v));
        // A row's long-press action, when it has one (an imported font's row: remove the font).
        if (option.payload != null) {
            row.setOnLongClickListener(v -> Boolean.TRUE.equals(option.payload.invoke(v)));
        }
        return row;
    }

    /** A click on the item at index: checks it (alone in an exclusive group), runs its action, and closes when it asks to. */
    public final void onItemClick(LinearLayout list, int index, View view) {
        DialogOptionItem clicked = (DialogOptionItem) this.items.get(index);
        FlagController group = clicked.comparator;
        boolean exclusive = group != null && group.enabled;
        for (int i = 0; i < this.items.size(); i++) {
            Object item = this.items.get(i);
            if (!(item instanceof DialogOptionItem)) {
                continue;
            }
            DialogOptionItem option = (DialogOptionItem) item;
            boolean flip = i == index ? (!exclusive || !option.checked) : (exclusive && option.checked && option.comparator == group);
            if (flip) {
                this.items.set(i, option.copy());
                if (list != null) {
                    list.removeViewAt(i);
                    list.addView(renderItem(list.getContext(), list, i), i);
                }
            }
        }
        DialogOptionItem now = (DialogOptionItem) this.items.get(index);
        now.onDialogResult(this, view);
        // An icon row that only carries a value, no action of its own (the font chooser's "See all",
        // "Add font", "Font size"), answers an auto-dismissing sheet as a pick of an exclusive group does;
        // an explanatory row (addNegativeItem's, without an indicator) answers nothing.
        boolean answers = now.value != null && now.selectionListener == null
                && (now.primaryAction instanceof Drawable || now.primaryAction instanceof IconSpec)
                && now.maxLevel != R.layout.dialog_sheet_tile_no_selection_indicator;
        if (!this.keepOpen && (now.highlighted || ((exclusive || answers) && this.autoDismiss))) {
            finish(this.state == ConfirmResult.NEUTRAL ? ConfirmResult.POSITIVE : this.state, true);
        }
    }

    private void onButtonClick(DialogButton button, View view) {
        this.dialogResult = new DialogResult(!button.secondary, button.text, button.summary);
        Object outcome = invoke(button.listener, this, view, null);
        if (Boolean.FALSE.equals(outcome) || (!button.secondary && (!this.shouldCloseDialogOnClick || this.keepOpen))) {
            return;
        }
        finish(button.secondary ? ConfirmResult.NEGATIVE : ConfirmResult.POSITIVE, true);
    }

    /** Runs iconLoader with ctx in the sheet's scope and shows the Drawable it returns in icon. */
    @SuppressWarnings("unchecked")
    private void loadIcon(Context ctx, ImageView icon) {
        CoroutineContext runIn = this.scope.getCoroutineContext();
        ContinuationKt.startCoroutine((Function2) this.iconLoader, ctx, new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return runIn;
            }

            @Override
            public void resumeWith(Object result) {
                // The sheet closed while its icon loaded (its scope cancelled): there is nothing to show it in.
                if (ResultUtil.exceptionOf(result) instanceof CancellationException) {
                    return;
                }
                ResultKt.throwOnFailure(result);
                icon.setImageDrawable((Drawable) result);
            }
        });
    }

    private static int dp(Resources res, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, res.getDisplayMetrics());
    }

    private LinearLayout itemList;

    /** Renders the shown rows again from the current items, so a changed selection shows. */
    public final void refresh() {
        LinearLayout list = this.itemList;
        if (list == null) {
            return;
        }
        for (int i = 0; i < this.items.size() && i < list.getChildCount(); i++) {
            list.removeViewAt(i);
            list.addView(renderItem(list.getContext(), list, i), i);
        }
    }

    private Haptics haptics;

    /** The haptics the sheet's options play when tapped, on the dialog's own vibrator. */
    public final Haptics getHaptics() {
        if (this.haptics == null) {
            this.haptics = new HapticsController(this.context);
        }
        return this.haptics;
    }

    /**
     * Calls a dialog callback with as many of (dialog, view, extra) as it takes. Suspending
     * callbacks run in the dialog's scope, which ends when the dialog closes.
     */
    @SuppressWarnings("unchecked")
    public final Object invoke(Object callback, Object first, Object second, Object third) {
        if (callback == null) {
            return null;
        }
        if (callback instanceof SuspendFunction) {
            CoroutineScope runIn = this.scope != null ? this.scope : CoroutineScopeKt.MainScope();
            BuildersKt.launch(runIn, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, (s, continuation) -> {
                if (callback instanceof Function4) {
                    return ((Function4) callback).invoke(first, second, third, continuation);
                } else if (callback instanceof Function3) {
                    return ((Function3) callback).invoke(first, second, continuation);
                } else if (callback instanceof Function2) {
                    return ((Function2) callback).invoke(first, continuation);
                }
                return ((Function1) callback).invoke(continuation);
            });
            return null;
        }
        if (callback instanceof Function3) {
            return ((Function3) callback).invoke(first, second, third);
        } else if (callback instanceof Function2) {
            return ((Function2) callback).invoke(first, second);
        } else if (callback instanceof Function1) {
            return ((Function1) callback).invoke(first);
        } else if (callback instanceof Function0) {
            return ((Function0) callback).invoke();
        } else if (callback instanceof View.OnClickListener && second instanceof View) {
            ((View.OnClickListener) callback).onClick((View) second);
        } else if (callback instanceof Runnable) {
            ((Runnable) callback).run();
        }
        return null;
    }

    /** One button of the dialog's button row. */
    public static final class DialogButton {
        public final CharSequence text;
        public final CharSequence summary;
        public final boolean secondary;
        public final Object listener;

        public DialogButton(CharSequence text, CharSequence summary, boolean secondary, Object listener) {
            this.text = text;
            this.summary = summary;
            this.secondary = secondary;
            this.listener = listener;
        }
    }
}
