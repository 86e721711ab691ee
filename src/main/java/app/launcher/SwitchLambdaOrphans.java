/*
 * Runs one of five behaviours, chosen by the int passed last to the constructor, each time it is
 * invoked with one argument. Each case casts the four stored slots and the argument to the types
 * it needs, so a wrong type fails with ClassCastException. Cases 0, 1, 3 and 7 fill a
 * DialogBuilder passed as the argument: a dots shape and palette chooser, a calendar list, a font
 * list, and a sheet for a failed request. Case 5 takes a possibly null ButtonItem and updates a
 * FloatingActionButton and a CustomExtendedFab. Each case returns Unit, and any other index throws
 * IllegalArgumentException.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

import common.DialogUtils;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Dots$ColorPalette;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Dots$Shape;
import dralalio.launcher.screen.CustomExtendedFab;
import dralalio.launcher.text.FontManager;
import dralalio.launcher.text.FontPicker;
import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.util.exception.HttpException;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * The kinds of the shrinker-merged SwitchLambda that no live caller constructs (0, the anycons dots
 * dialog; 1, the calendar filter; 3, the font chooser; 5, the home fab
 * update; 7, the usage report error sheet), moved word for word; the four Object slots hold whatever
 * that case casts them to.
 */
public final class SwitchLambdaOrphans implements Function1 {
    /**
     * Picks the branch in invoke; any value other than 0, 1, 3, 5 or 7 is accepted here but throws
     * on every invoke.
     */
    public final int switching_field;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the slots without checks; the case index comes last, after the four data slots.
     */
    public SwitchLambdaOrphans(Object first, Object second, Object third, Object fourth, int caseIndex) {
        this.switching_field = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object input) {
        int i = this.switching_field;
        Unit unit = Unit.INSTANCE;
        Object fourthArg = this.fourth;
        Object thirdArg = this.third;
        Object secondArg = this.second;
        // Each slot is read into a local once; what type a slot holds depends entirely on the case
        // below.
        Object firstArg = this.first;
        switch (i) {
            case 0: {
                PackContext packContext = (PackContext) firstArg;
                Ref.ObjectRef objectRef = (Ref.ObjectRef) secondArg;
                DotsSelection dotsSelection = (DotsSelection) thirdArg;
                MutableBoolean mutableBoolean = (MutableBoolean) fourthArg;
                DialogBuilder dialogBuilder = (DialogBuilder) input;
                // A fresh holder for the renderer; SwitchProvider and every IconPackActionHandler
                // below receive this same holder, so they share whatever its element refers to.
                Ref.ObjectRef objectRef2 = new Ref.ObjectRef();
                // The style is read from objectRef once, so the renderer starts from the style
                // current now, while the handlers get objectRef itself and not this snapshot.
                IconStyle iconStyle = (IconStyle) objectRef.element;
                Navigator navigator = packContext.navigator;
                objectRef2.element = new AnyconsIconRenderer(iconStyle, DialogUtils.getCurrentState(navigator), ((ThemeManager) navigator).getThemeColorPalette2().value, null, 0, 8);
                dialogBuilder.cancelable = false;
                Context context = dialogBuilder.context;
                dialogBuilder.setTitle(context.getText(R.string.anycons_customize_title), null);
                dialogBuilder.fullWidth = true;
                dialogBuilder.dismissible = true;
                SwitchProvider switchProvider = new SwitchProvider(2, objectRef2);
                dialogBuilder.setContent(R.layout.dialog_content_dots_icon_pack, new IconPackDotsContent(packContext, switchProvider));
                DialogUtils.addMessage(dialogBuilder, context.getText(R.string.icon_pack_dots_summary), false, 12);
                // Each checkbox group gets its own FlagController: the shape loop passes
                // flagController and the palette loop passes flagController2.
                FlagController flagController = new FlagController(true, 0);
                FlagController flagController2 = new FlagController(true, 0);
                DialogUtils.addDescription(dialogBuilder, context.getText(R.string.anycons_dots_shape));
                Iterable entries = AnyconsConfig$Dots$Shape.getEntries();
                Iterator shapeIterator = entries.iterator();
                while (shapeIterator.hasNext()) {
                    AnyconsConfig$Dots$Shape anyconsConfig$Dots$Shape = (AnyconsConfig$Dots$Shape) shapeIterator.next();
                    CharSequence text = context.getText(anyconsConfig$Dots$Shape.getNameRes());
                    LaunchFlowContinuation launchFlowContinuation = new LaunchFlowContinuation(packContext, objectRef, anyconsConfig$Dots$Shape, null, 1);
                    IconPackActionHandler iconPackActionHandler = new IconPackActionHandler(anyconsConfig$Dots$Shape, objectRef, objectRef2, packContext, 0);
                    // An item starts checked only when its entry is the same object as
                    // dotsSelection.selectedShape, so with distinct entries at most one shape
                    // begins checked.
                    DialogUtils.addCheckboxItem(dialogBuilder, anyconsConfig$Dots$Shape, text, null, launchFlowContinuation, iconPackActionHandler, null, anyconsConfig$Dots$Shape == dotsSelection.selectedShape, false, flagController, null, 676);
                }
                DialogUtils.addDescription(dialogBuilder, context.getText(R.string.anycons_color_palette));
                Iterable paletteEntries = AnyconsConfig$Dots$ColorPalette.getEntries();
                Iterator paletteIterator = paletteEntries.iterator();
                while (paletteIterator.hasNext()) {
                    AnyconsConfig$Dots$ColorPalette anyconsConfig$Dots$ColorPalette = (AnyconsConfig$Dots$ColorPalette) paletteIterator.next();
                    CharSequence text2 = context.getText(anyconsConfig$Dots$ColorPalette.getNameRes());
                    LaunchFlowContinuation launchFlowContinuation2 = new LaunchFlowContinuation(packContext, objectRef, anyconsConfig$Dots$ColorPalette, null, 2);
                    IconPackActionHandler iconPackActionHandler2 = new IconPackActionHandler(anyconsConfig$Dots$ColorPalette, objectRef, objectRef2, packContext, 1);
                    // Same pattern as the shape loop, checked against
                    // dotsSelection.selectedPalette.
                    DialogUtils.addCheckboxItem(dialogBuilder, anyconsConfig$Dots$ColorPalette, text2, null, launchFlowContinuation2, iconPackActionHandler2, null, anyconsConfig$Dots$ColorPalette == dotsSelection.selectedPalette, false, flagController2, null, 676);
                }
                // When the loaded settings are enabled, a continue button driven by ContinueAction
                // on mutableBoolean is added; otherwise there is no continue button, and
                // cancelling runs packContext.fallbackAction.
                if (((SettingsHolder) packContext.settings).loadState().enabled) {
                    DialogUtils.addTextAndButtons(dialogBuilder, context.getText(R.string.button_continue), new ContinueAction(mutableBoolean, null, 1), 2);
                } else {
                    dialogBuilder.setOnCancel(packContext.fallbackAction);
                }
                return unit;
            }
            case 1: {
                CalendarSource calendarSource = (CalendarSource) firstArg;
                List calendars = (List) secondArg;
                List extraItems = (List) thirdArg;
                ArrayList arrayList = (ArrayList) fourthArg;
                DialogBuilder dialogBuilder2 = (DialogBuilder) input;
                Context context2 = dialogBuilder2.context;
                dialogBuilder2.setTitle(context2.getText(R.string.pref_calendar_filter), null);
                dialogBuilder2.fullWidth = true;
                dialogBuilder2.cancelable = false;
                AccountUpdater accountUpdater = ((AccountProvider) calendarSource.provider).getAccountUpdater();
                // Fallback colour for calendars whose own colour is 0.
                int resolveColor = ColorResolver.resolveColor(context2, R.color.niagara_river);
                String string = context2.getString(R.string.events_placeholder_name);
                // Holds the account of the previous entry, so a header is added whenever the
                // account changes; for accounts A, B, A in that order, three headers appear, so
                // grouping relies on the list already being sorted by account.
                String lastAccount = null;
                for (CalendarEntry calendarEntry : (List<CalendarEntry>) calendars) {
                    String accountName = calendarEntry.accountName;
                    if (!accountName.equals(lastAccount)) {
                        DialogUtils.addDescription(dialogBuilder2, accountName);
                        lastAccount = accountName;
                    }
                    String displayName = calendarEntry.displayName;
                    // An empty name, or one equal to the account name, is replaced by the
                    // events_placeholder_name string; for an account "home" holding a calendar
                    // named "home", the item shows the placeholder.
                    if (displayName.length() == 0 || displayName.equals(accountName)) {
                        displayName = null;
                    }
                    if (displayName == null) {
                        displayName = string;
                    }
                    int color = calendarEntry.color;
                    Integer valueOf = Integer.valueOf(color);
                    // A colour of 0 is treated as no colour, so the item falls back to
                    // resolveColor.
                    if (color == 0) {
                        valueOf = null;
                    }
                    int intValue = valueOf != null ? valueOf.intValue() : resolveColor;
                    DialogUtils.addTextItem(dialogBuilder2, calendarEntry.id, displayName, null, new CalendarItemAction(accountUpdater, intValue, null), 500);
                    // Every extra item is added after each calendar entry, so 3 calendars and 2
                    // extras give 6 addExtra calls.
                    Iterator extraIterator = extraItems.iterator();
                    while (extraIterator.hasNext()) {
                        dialogBuilder2.addExtra(extraIterator.next());
                    }
                }
                // One MutableBoolean is shared by the OK button's DialogAction and the onSelect
                // ItemSelectAction.
                MutableBoolean mutableBoolean2 = new MutableBoolean();
                DialogUtils.addTextAndButtons(dialogBuilder2, context2.getText(R.string.button_okay), new DialogAction(mutableBoolean2, dialogBuilder2, calendarSource, null), 2);
                DialogUtils.addCancelButton(dialogBuilder2);
                dialogBuilder2.onSelect = new ItemSelectAction(mutableBoolean2, calendarSource, arrayList, 1);
                dialogBuilder2.autoDismiss = false;
                return unit;
            }
            case 3: {
                FontPair fontPair = (FontPair) secondArg;
                FontPicker fontPicker = (FontPicker) thirdArg;
                List fonts = (List) fourthArg;
                DialogBuilder dialogBuilder3 = (DialogBuilder) input;
                dialogBuilder3.setTitle(dialogBuilder3.context.getText(R.string.dialog_font_header_built_in_fonts), null);
                dialogBuilder3.tag = "FONT_CHOOSER";
                // While the showFontDialog calls below run, onSelect holds the first slot's value;
                // the LambdaAction assigned after the loop replaces it.
                dialogBuilder3.onSelect = (CoroutineImpl) firstArg;
                // The current font, if any, is added first, labelled through
                // PanelConfig.selectTransition instead of its title.
                if (fontPair != null) {
                    FontPicker.showFontDialog(fontPicker, dialogBuilder3, fontPair, FontPicker.buildLabel(fontPair.remoteFont), null, PanelConfig.selectTransition(((FontManager) fontPicker.fontManager).cachedFontSet, 1), null, false, 36);
                }
                for (FontPair fontPair2 : (List<FontPair>) fonts) {
                    // Skips any font whose remoteFont equals the current one, so the current font
                    // is listed once; with no current font, fonts whose remoteFont is null are
                    // skipped too.
                    if (!Intrinsics.areEqual(fontPair2.remoteFont, fontPair != null ? fontPair.remoteFont : null)) {
                        FontPicker.showFontDialog(fontPicker, dialogBuilder3, fontPair2, FontPicker.buildLabel(fontPair2.remoteFont), null, fontPair2.title, null, false, 44);
                    }
                }
                dialogBuilder3.onSelect = new LambdaAction(0, fontPair, fontPicker);
                dialogBuilder3.autoDismiss = true;
                return unit;
            }
            case 5: {
                FabState fabState = (FabState) firstArg;
                ButtonSource buttonSource = fabState.liveData;
                FloatingActionButton floatingActionButton = (FloatingActionButton) secondArg;
                CustomExtendedFab customExtendedFab = (CustomExtendedFab) thirdArg;
                HomeActivity homeActivity = (HomeActivity) fourthArg;
                ButtonItem buttonItem = (ButtonItem) input;
                // A null item clears the icon and both content descriptions.
                Number iconRes = buttonItem != null ? buttonItem.iconRes : null;
                fabState.icon = iconRes != null ? new LauncherDrawable(homeActivity, iconRes.intValue()) : null;
                CharSequence charSequence = buttonItem != null ? buttonItem.label : null;
                floatingActionButton.setContentDescription(charSequence);
                customExtendedFab.setContentDescription(charSequence);
                // Either handed to AlertContext as a callback or run at once, depending on
                // buttonShowing.
                LauncherTaskOrphans launcherTask = new LauncherTaskOrphans(12, floatingActionButton, fabState);
                boolean buttonShowing = floatingActionButton.k11Iwt8eCI0AxSrN7UDqflz4ka7T();
                ButtonItem buttonItem2 = (ButtonItem) buttonSource.getValue();
                // The kind comes from buttonSource's current value, not from the input item; a
                // null value counts as kind 0, and showButton is 1 only for kind 1.
                int kind = buttonItem2 != null ? buttonItem2.kind : 0;
                int showButton;
                if (kind == 1) {
                    showButton = 1;
                } else {
                    showButton = 0;
                }
                boolean showLabel = true;
                // When buttonShowing is true, launcherTask runs only through AlertContext, and
                // only if showButton is set; when it is false, launcherTask runs immediately
                // before cEMO0VOY2HNlQ or yISfTP2Kot5tqQGR2x9YG4vT is called.
                if (buttonShowing) {
                    if (showButton != 0) {
                        floatingActionButton.yISfTP2Kot5tqQGR2x9YG4vT(new AlertContext(homeActivity, fabState, launcherTask), true);
                    } else {
                        floatingActionButton.yISfTP2Kot5tqQGR2x9YG4vT(null, true);
                    }
                } else {
                    launcherTask.run();
                    if (showButton != 0) {
                        floatingActionButton.cEMO0VOY2HNlQ(true);
                    } else {
                        floatingActionButton.yISfTP2Kot5tqQGR2x9YG4vT(null, true);
                    }
                }
                FabVisibilityAction fabVisibilityAction = new FabVisibilityAction(customExtendedFab, fabState, charSequence, buttonItem, 1);
                boolean wasExtended = customExtendedFab.extended;
                ButtonItem buttonItem3 = (ButtonItem) buttonSource.getValue();
                int labelKind = buttonItem3 != null ? buttonItem3.kind : 0;
                // The label is shown only for kinds 2 and 3 of buttonSource's current value.
                if (!(labelKind == 3 || labelKind == 2)) {
                    showLabel = false;
                }
                // The extended flag is kept in step with the state passed: animateToState(0) goes
                // with extended true and animateToState(1) with false.
                if (wasExtended) {
                    if (showLabel) {
                        // On the extended-to-collapsed path with a label, fabVisibilityAction is
                        // passed inside ReminderRepository instead of being run here.
                        customExtendedFab.animateToState(1, new ReminderRepository(homeActivity, fabState, fabVisibilityAction, customExtendedFab, 11));
                        customExtendedFab.extended = false;
                    } else {
                        customExtendedFab.animateToState(1, null);
                        customExtendedFab.extended = false;
                    }
                } else {
                    // When not extended, fabVisibilityAction runs before any animation starts.
                    fabVisibilityAction.run();
                    if (showLabel) {
                        customExtendedFab.animateToState(0, null);
                        customExtendedFab.extended = true;
                    } else {
                        customExtendedFab.animateToState(1, null);
                        customExtendedFab.extended = false;
                    }
                }
                return unit;
            }
            case 7: {
                String requestName = (String) firstArg;
                SyncStatus syncStatus = (SyncStatus) secondArg;
                UsageReportManager usageReportManager = (UsageReportManager) thirdArg;
                HttpException httpException = (HttpException) fourthArg;
                DialogBuilder sheetDialog3 = (DialogBuilder) input;
                sheetDialog3.setTitle(requestName);
                Context context5 = sheetDialog3.context;
                // The branch depends on enum ordinal positions, so reordering the reason code's
                // constants changes which sheet is built.
                switch (syncStatus.reason.code.ordinal()) {
                    case 4:
                        // Builds the message and an option that runs ClockSettingsAction, then
                        // clears the dismiss listener, which happens only in this case.
                        DialogUtils.setTitleAndOptions(sheetDialog3, MessageBuilder.setTextAndGet(context5, R.string.analytics_request_clock_not_in_sync, sheetDialog3, 6, R.string.analytics_request_open_clock_settings), null, false, false, new ClockSettingsAction(3, 2, null), 30);
                        sheetDialog3.setOnDismiss(null);
                        break;
                    case 5:
                        // Message with an okay option and no action.
                        DialogUtils.setTitleAndOptions(sheetDialog3, MessageBuilder.setTextAndGet(context5, R.string.analytics_request_data_nothing_processed, sheetDialog3, 6, R.string.button_okay), null, false, false, null, 62);
                        break;
                    default:
                        ((ErrorReporter) usageReportManager.appScope).report(requestName, httpException);
                        break;
                }
                return unit;
            }
            default:
                // Unknown indices reach here only when invoke is called, not at construction.
                throw new IllegalArgumentException("No case " + i);
        }
    }
}
