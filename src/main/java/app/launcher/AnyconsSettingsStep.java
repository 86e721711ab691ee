/*
 * Fills a dialog builder for one of four icon-pack dialogs, chosen by an integer fixed at
 * construction. The three customization variants share one layout: a title, a choice-list section,
 * two groups of checkbox items driven by enum entries, and then either a continue button or a
 * cancel fallback. The last variant builds a single-icon preview dialog with positive and negative
 * actions. The seven payload fields are untyped, so each branch casts them to the types it
 * expects. A caller must build the object with values that match its variant, or `invoke` fails
 * with a ClassCastException.
 */
package app.launcher;

import common.DialogUtils;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin code can pass an instance wherever a one-argument lambda is expected. The dialog builder
 * is the argument and Unit is the result.
 */
public final class AnyconsSettingsStep implements Function1 {

    /**
     * Read only in the switch in `invoke`. Any value other than 0, 1 or 2 selects the default-icon
     * dialog.
     */
    public final int variant;
    /**
     * The runtime type of this field and the six after it depends on the variant: a PackContext,
     * Collection, ValueHolder, settings object, two FlagControllers and a MutableBoolean for
     * variants 0 to 2.
     */
    public final Object owner;
    public final Object items;
    public final Serializable state;
    public final Object selection;
    public final Object choiceCallback;
    public final Object thicknessCallback;
    public final Object actionCallback;

    /**
     * Stores the arguments without checking them, so a type mismatch only shows up later, when
     * `invoke` casts the fields.
     */
    public AnyconsSettingsStep(Object owner, Object items, Serializable state, Object selection, Object choiceCallback, Object thicknessCallback, Object actionCallback, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.items = items;
        this.state = state;
        this.selection = selection;
        this.choiceCallback = choiceCallback;
        this.thicknessCallback = thicknessCallback;
        this.actionCallback = actionCallback;
    }

    /**
     * The target is cast to DialogBuilder in every branch, and every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object target) {
        // 0: Material, 1: outline chroma, 2: outline customization pages; otherwise the default-icon dialog
        switch (this.variant) {
            case 0: {
                PackContext packContext = (PackContext) this.owner;
                Collection collection = (Collection) this.items;
                ValueHolder objectRef = (ValueHolder) this.state;
                MaterialSettings materialSettings = (MaterialSettings) this.selection;
                FlagController choiceController = (FlagController) this.choiceCallback;
                FlagController thicknessController = (FlagController) this.thicknessCallback;
                MutableBoolean mutableBoolean = (MutableBoolean) this.actionCallback;
                DialogBuilder dialogBuilder = (DialogBuilder) target;
                // Turned off before any content is added. The branch end then decides whether to
                // add a continue button or only a cancel handler.
                dialogBuilder.cancelable = false;
                Context context = dialogBuilder.context;
                Unit unit = Unit.INSTANCE;
                dialogBuilder.setTitle(context.getText(R.string.anycons_customize_title), null);
                dialogBuilder.headerVisible = true;
                dialogBuilder.scrollable = true;
                // One section instance is added to the dialog and also handed to every item's
                // action handler, so clicks on an item can reach the same section. The trailing 0
                // passed to the provider differs from the 1 and 2 used by the other customization
                // variants.
                SectionBlock section = new SectionBlock(new ChoiceListProvider(packContext, collection, objectRef, null, 0));
                // Placement uses the layout held by the pack context.
                DialogSections.addBlock(dialogBuilder, section, packContext.layout);
                DialogUtils.addDescription(dialogBuilder, context.getText(R.string.anycons_material_shade));
                // Kotlin enum entries come back in declaration order, so the checkboxes appear in
                // that order.
                Iterator<AnyconsConfig.Material.Shade> choiceIterator = AnyconsConfig.Material.Shade.getEntries().iterator();
                while (choiceIterator.hasNext()) {
                    AnyconsConfig.Material.Shade shade = choiceIterator.next();
                    // An item starts checked only when its entry is the same enum constant as the
                    // stored shade; if none matches, none is checked. All shade items share
                    // `choiceController`, and all items across both groups share the same
                    // `objectRef`.
                    DialogUtils.addCheckboxItem(dialogBuilder, shade, context.getText(shade.getNameRes()), null, new LaunchFlowContinuation(packContext, objectRef, shade, null, 3), new IconPackActionHandler(shade, objectRef, dialogBuilder, section, 2), null, shade == materialSettings.selectedShade, false, choiceController, null, 676);
                }
                DialogUtils.addDescription(dialogBuilder, context.getText(R.string.anycons_material_line_thickness));
                Iterator<AnyconsConfig.Material.Thickness> thicknessIterator = AnyconsConfig.Material.Thickness.getEntries().iterator();
                while (thicknessIterator.hasNext()) {
                    AnyconsConfig.Material.Thickness thickness = thicknessIterator.next();
                    // Same pattern as the shade group, but with `thicknessController` and with
                    // different trailing numbers passed to the continuation and handler.
                    DialogUtils.addCheckboxItem(dialogBuilder, thickness, context.getText(thickness.getNameRes()), null, new LaunchFlowContinuation(packContext, objectRef, thickness, null, 4), new IconPackActionHandler(thickness, objectRef, dialogBuilder, section, 3), null, thickness == materialSettings.selectedThickness, false, thicknessController, null, 676);
                }
                // Builds a two-line message, for example "tip text" then "(label)" on the next
                // line. The label is composed from the settings title, look-category and
                // theme-colour strings. Only the Material variant shows this message.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(context.getText(R.string.anycons_material_adaptive_color_tip));
                spannableStringBuilder.append("\n(");
                spannableStringBuilder.append(ExpansionAnimatorFactory.buildLabel(context, R.string.pref_title, R.string.pref_category_look, R.string.pref_theme_color));
                spannableStringBuilder.append(")");
                DialogUtils.addMessage(dialogBuilder, spannableStringBuilder, false, 14);
                // Exactly one path is set up: with the option enabled, a continue button whose
                // action holds the shared MutableBoolean; otherwise the pack context's fallback
                // runs when the dialog is cancelled.
                if (((SettingsHolder) packContext.settings).getOptions().enabled) {
                    DialogUtils.addTextAndButtons(dialogBuilder, context.getText(R.string.button_continue), new ContinueAction(mutableBoolean, null, 2), 2);
                } else {
                    dialogBuilder.setOnCancel(packContext.fallbackAction);
                }
                return unit;
            }
            // Mirrors the Material branch with colour-palette entries instead of shades and with
            // its own thickness enum. It adds no adaptive-colour message.
            case 1: {
                PackContext packContext = (PackContext) this.owner;
                Collection collection = (Collection) this.items;
                ValueHolder objectRef = (ValueHolder) this.state;
                ChromaSettings chromaSettings = (ChromaSettings) this.selection;
                FlagController choiceController = (FlagController) this.choiceCallback;
                FlagController thicknessController = (FlagController) this.thicknessCallback;
                MutableBoolean mutableBoolean = (MutableBoolean) this.actionCallback;
                DialogBuilder dialogBuilder = (DialogBuilder) target;
                dialogBuilder.cancelable = false;
                Context context = dialogBuilder.context;
                Unit unit = Unit.INSTANCE;
                dialogBuilder.setTitle(context.getText(R.string.anycons_customize_title), null);
                dialogBuilder.headerVisible = true;
                dialogBuilder.scrollable = true;
                // The provider gets 1 here, and the item handlers below get 5/6 and 6/7 instead of
                // the Material branch's numbers.
                SectionBlock section = new SectionBlock(new ChoiceListProvider(packContext, collection, objectRef, null, 1));
                DialogSections.addBlock(dialogBuilder, section, packContext.layout);
                DialogUtils.addDescription(dialogBuilder, context.getText(R.string.anycons_color_palette));
                Iterator<AnyconsConfig.OutlineChroma.ColorPalette> choiceIterator = AnyconsConfig.OutlineChroma.ColorPalette.getEntries().iterator();
                while (choiceIterator.hasNext()) {
                    AnyconsConfig.OutlineChroma.ColorPalette colorPalette = choiceIterator.next();
                    // Pre-checked when the palette is the same constant as the one stored in the
                    // chroma settings.
                    DialogUtils.addCheckboxItem(dialogBuilder, colorPalette, context.getText(colorPalette.getNameRes()), null, new LaunchFlowContinuation(packContext, objectRef, colorPalette, null, 5), new IconPackActionHandler(colorPalette, objectRef, dialogBuilder, section, 6), null, colorPalette == chromaSettings.selectedPalette, false, choiceController, null, 676);
                }
                // The heading reuses the Material line-thickness string even though the entries
                // come from the OutlineChroma thickness enum.
                DialogUtils.addDescription(dialogBuilder, context.getText(R.string.anycons_material_line_thickness));
                Iterator<AnyconsConfig.OutlineChroma.Thickness> thicknessIterator = AnyconsConfig.OutlineChroma.Thickness.getEntries().iterator();
                while (thicknessIterator.hasNext()) {
                    AnyconsConfig.OutlineChroma.Thickness thickness = thicknessIterator.next();
                    DialogUtils.addCheckboxItem(dialogBuilder, thickness, context.getText(thickness.getNameRes()), null, new LaunchFlowContinuation(packContext, objectRef, thickness, null, 6), new IconPackActionHandler(thickness, objectRef, dialogBuilder, section, 7), null, thickness == chromaSettings.selectedThickness, false, thicknessController, null, 676);
                }
                // Same continue-or-fallback choice as the other customization variants; the
                // ContinueAction here gets 3.
                if (((SettingsHolder) packContext.settings).getOptions().enabled) {
                    DialogUtils.addTextAndButtons(dialogBuilder, context.getText(R.string.button_continue), new ContinueAction(mutableBoolean, null, 3), 2);
                } else {
                    dialogBuilder.setOnCancel(packContext.fallbackAction);
                }
                return unit;
            }
            // Mirrors the chroma branch, listing fill-type entries and the Outline thickness enum,
            // with provider number 2.
            case 2: {
                PackContext packContext = (PackContext) this.owner;
                Collection collection = (Collection) this.items;
                ValueHolder objectRef = (ValueHolder) this.state;
                OutlineSettings outlineSettings = (OutlineSettings) this.selection;
                FlagController choiceController = (FlagController) this.choiceCallback;
                FlagController thicknessController = (FlagController) this.thicknessCallback;
                MutableBoolean mutableBoolean = (MutableBoolean) this.actionCallback;
                DialogBuilder dialogBuilder = (DialogBuilder) target;
                dialogBuilder.cancelable = false;
                Context context = dialogBuilder.context;
                Unit unit = Unit.INSTANCE;
                dialogBuilder.setTitle(context.getText(R.string.anycons_customize_title), null);
                dialogBuilder.headerVisible = true;
                dialogBuilder.scrollable = true;
                SectionBlock section = new SectionBlock(new ChoiceListProvider(packContext, collection, objectRef, null, 2));
                DialogSections.addBlock(dialogBuilder, section, packContext.layout);
                DialogUtils.addDescription(dialogBuilder, context.getText(R.string.anycons_outline_type));
                Iterator<AnyconsConfig.Outline.FillType> choiceIterator = AnyconsConfig.Outline.FillType.getEntries().iterator();
                while (choiceIterator.hasNext()) {
                    AnyconsConfig.Outline.FillType fillType = choiceIterator.next();
                    // Pre-checked when the fill type is the same constant as the stored one; all
                    // fill-type items share `choiceController`.
                    DialogUtils.addCheckboxItem(dialogBuilder, fillType, context.getText(fillType.getNameRes()), null, new LaunchFlowContinuation(packContext, objectRef, fillType, null, 7), new IconPackActionHandler(fillType, objectRef, dialogBuilder, section, 4), null, fillType == outlineSettings.selectedFillType, false, choiceController, null, 676);
                }
                DialogUtils.addDescription(dialogBuilder, context.getText(R.string.anycons_material_line_thickness));
                Iterator<AnyconsConfig.Outline.Thickness> thicknessIterator = AnyconsConfig.Outline.Thickness.getEntries().iterator();
                while (thicknessIterator.hasNext()) {
                    AnyconsConfig.Outline.Thickness thickness = thicknessIterator.next();
                    // Pre-checked by identity against the stored thickness, with
                    // `thicknessController` shared by this group.
                    DialogUtils.addCheckboxItem(dialogBuilder, thickness, context.getText(thickness.getNameRes()), null, new LaunchFlowContinuation(packContext, objectRef, thickness, null, 8), new IconPackActionHandler(thickness, objectRef, dialogBuilder, section, 5), null, thickness == outlineSettings.selectedThickness, false, thicknessController, null, 676);
                }
                // The ContinueAction gets 4 here; otherwise the logic matches the other
                // customization variants.
                if (((SettingsHolder) packContext.settings).getOptions().enabled) {
                    DialogUtils.addTextAndButtons(dialogBuilder, context.getText(R.string.button_continue), new ContinueAction(mutableBoolean, null, 4), 2);
                } else {
                    dialogBuilder.setOnCancel(packContext.fallbackAction);
                }
                return unit;
            }
            // Every variant other than 0, 1 and 2 lands here and shows the default-icon dialog.
            // The fields then hold other types: the owner is a DialogBuilder, the items a
            // CoroutineScopeHolder, the state a String, the selection an AppItem, the choice
            // callback a Drawable, the thickness callback an IconPack and the action callback a
            // ScreenNavigator.
            default: {
                DialogBuilder pickerDialogBuilder = (DialogBuilder) target;
                // A fixed tag, set before the other properties.
                pickerDialogBuilder.tag = "ICON_PACK";
                // Links this dialog to the builder held in `owner`.
                pickerDialogBuilder.params.host = (DialogBuilder) this.owner;
                Context context = pickerDialogBuilder.context;
                pickerDialogBuilder.setTitle(context.getText(R.string.icon_pack_dialog_default_icon_title));
                // The dismiss continuation receives the coroutine scope holder and the string from
                // `state`. Both booleans passed here are true.
                pickerDialogBuilder.setOnDismiss(true, true, new IconPackContinuation((CoroutineScopeHolder) this.items, (String) this.state, null, 20));
                // The preview layout is bound through a PreviewBinder that holds the app item and
                // the drawable carried in `choiceCallback`.
                pickerDialogBuilder.setContent(R.layout.dialog_content_shortcut_preview, new PreviewBinder(16, (AppItem) this.selection, (Drawable) this.choiceCallback));
                // The positive button's action receives the scope, the app item and the icon pack
                // carried in `thicknessCallback`.
                DialogUtils.setTitleAndOptions(pickerDialogBuilder, context.getText(R.string.icon_pack_dialog_default_icon_button_positive), null, false, false, new PositiveAction((CoroutineScopeHolder) this.items, (AppItem) this.selection, (IconPack) this.thicknessCallback, null), 22);
                // The negative button's flow receives the same scope and app item, plus the string
                // and the navigator carried in `actionCallback`.
                DialogUtils.showPrimary(pickerDialogBuilder, context.getText(R.string.icon_pack_dialog_default_icon_button_negative), new ViewActionFlow((CoroutineScopeHolder) this.items, (AppItem) this.selection, (String) this.state, (ScreenNavigator) this.actionCallback, null), 2);
                return Unit.INSTANCE;
            }
        }
    }
}
