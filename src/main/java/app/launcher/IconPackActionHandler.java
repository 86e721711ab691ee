package app.launcher;

import kotlin.jvm.internal.Intrinsics;
import common.DialogUtils;
import android.view.View;
import android.widget.EditText;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots.ColorPalette;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots.Shape;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Material.Shade;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Material.Thickness;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Outline.FillType;
import dralalio.launcher.theming.ThemeManager;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.SerializationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

/**
 * Three-argument callback of the anycons settings' style options (the account e-mail check and
 * the icon picker stand in IconPackActionHandlerOrphans); {@link #called} selects which runs.
 */
public final class IconPackActionHandler implements Function3 {
    /**
     * Selects the branch in invoke: 0 to 7 are anycons style options. The meaning of the
     * four fields below depends entirely on this value.
     */
    public final int called;
    public final Object targetIconItem;
    public final Object docTitle;
    public final Object targetIconItem2;
    public final Object doc;

    /**
     * Generic constructor used by cases 0 to 7. The caller must pass
     * objects of the types that the chosen case casts them to, or invoke throws
     * ClassCastException.
     */
    public IconPackActionHandler(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.called = i;
        this.targetIconItem = obj;
        this.docTitle = obj2;
        this.targetIconItem2 = obj3;
        this.doc = obj4;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Object result;
        switch (this.called) {
            // Dots shape option. The third argument is the new checked state, and only a check
            // causes any change, so an uncheck does nothing.
            case 0: {
                Shape shape = (Shape) this.targetIconItem;
                Ref.ObjectRef settingsRef = (Ref.ObjectRef) this.docTitle;
                Ref.ObjectRef rendererRef = (Ref.ObjectRef) this.targetIconItem2;
                PackContext packContext = (PackContext) this.doc;
                DialogBuilder settingsScreen = (DialogBuilder) first;
                View view = (View) second;
                if (((Boolean) third).booleanValue()) {
                    DotsSettings dotsSettings = (DotsSettings) settingsRef.element;
                    // Selecting the shape that is already active returns early, so the screen is
                    // not refreshed and no renderer is rebuilt.
                    if (shape != dotsSettings.shape) {
                        // The last argument is a mask of parameters to keep from the old settings.
                        // Here 2 keeps the palette and replaces the shape.
                        settingsRef.element = DotsSettings.copyWith$default(dotsSettings, shape, null, 2);
                        settingsScreen.refresh();
                        // The renderer must be rebuilt after settingsRef is reassigned, because it
                        // reads the new settings. Building it before the assignment would render
                        // with the old style.
                        rendererRef.element = new AnyconsIconRenderer((IconStyle) settingsRef.element, DialogUtils.getCurrentState(packContext.navigator), ((ThemeManager) packContext.navigator).getThemeColorPalette().primary, null, 0, 8);
                    }
                }
                result = Unit.INSTANCE;
                return result;
            }
            case 1: {
                ColorPalette colorPalette = (ColorPalette) this.targetIconItem;
                Ref.ObjectRef settingsRef = (Ref.ObjectRef) this.docTitle;
                Ref.ObjectRef rendererRef = (Ref.ObjectRef) this.targetIconItem2;
                PackContext packContext = (PackContext) this.doc;
                DialogBuilder settingsScreen = (DialogBuilder) first;
                View view = (View) second;
                if (((Boolean) third).booleanValue()) {
                    DotsSettings dotsSettings = (DotsSettings) settingsRef.element;
                    if (colorPalette != dotsSettings.palette) {
                        // A mask of 1 keeps the shape and replaces only the palette.
                        settingsRef.element = DotsSettings.copyWith$default(dotsSettings, null, colorPalette, 1);
                        settingsScreen.refresh();
                        rendererRef.element = new AnyconsIconRenderer((IconStyle) settingsRef.element, DialogUtils.getCurrentState(packContext.navigator), ((ThemeManager) packContext.navigator).getThemeColorPalette().primary, null, 0, 8);
                    }
                }
                result = Unit.INSTANCE;
                return result;
            }
            // Cases 2 to 7 follow one pattern. Each one copies the settings with one field
            // replaced, refreshes, plays the dialog's haptic pattern on the clicked view, and
            // then launches a deferred update of the section. Each case uses its own
            // DeferredAction kind number, so the numbers must stay unique per option.
            case 2: {
                Shade shade = (Shade) this.targetIconItem;
                Ref.ObjectRef settingsRef = (Ref.ObjectRef) this.docTitle;
                DialogBuilder dialogBuilder = (DialogBuilder) this.targetIconItem2;
                SectionBlock sectionBlock = (SectionBlock) this.doc;
                DialogBuilder settingsScreen = (DialogBuilder) first;
                View view = (View) second;
                if (((Boolean) third).booleanValue()) {
                    MaterialSettings materialSettings = (MaterialSettings) settingsRef.element;
                    if (shade != materialSettings.shade) {
                        // A mask of 2 keeps thickness. In case 3, a mask of 1 keeps shade.
                        // Swapping the masks would overwrite the field that was meant to be kept.
                        settingsRef.element = MaterialSettings.copyWith$default(materialSettings, shade, null, 2);
                        settingsScreen.refresh();
                        dialogBuilder.getHaptics().pattern(1, new ActionTaskOrphans(10)).perform(view);
                        LaunchDefaults.launch$default(settingsScreen.scope, null, null, new DeferredAction(sectionBlock, settingsScreen, null, 1), 3, null);
                    }
                }
                result = Unit.INSTANCE;
                return result;
            }
            case 3: {
                Thickness thickness = (Thickness) this.targetIconItem;
                Ref.ObjectRef settingsRef = (Ref.ObjectRef) this.docTitle;
                DialogBuilder dialogBuilder = (DialogBuilder) this.targetIconItem2;
                SectionBlock sectionBlock = (SectionBlock) this.doc;
                DialogBuilder settingsScreen = (DialogBuilder) first;
                View view = (View) second;
                if (((Boolean) third).booleanValue()) {
                    MaterialSettings materialSettings = (MaterialSettings) settingsRef.element;
                    if (thickness != materialSettings.thickness) {
                        settingsRef.element = MaterialSettings.copyWith$default(materialSettings, null, thickness, 1);
                        settingsScreen.refresh();
                        Haptics taskQueue = dialogBuilder.getHaptics();
                        // The selected thickness itself is passed to the dispatcher, while cases
                        // 2, 4 and 6 pass a fixed ActionTask kind instead.
                        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(6, thickness);
                        taskQueue.pattern(1, (kotlin.jvm.functions.Function1) callbackDispatcher).perform(view);
                        LaunchDefaults.launch$default(settingsScreen.scope, null, null, new DeferredAction(sectionBlock, settingsScreen, null, 2), 3, null);
                    }
                }
                result = Unit.INSTANCE;
                return result;
            }
            case 4: {
                FillType fillType = (FillType) this.targetIconItem;
                Ref.ObjectRef settingsRef = (Ref.ObjectRef) this.docTitle;
                DialogBuilder dialogBuilder = (DialogBuilder) this.targetIconItem2;
                SectionBlock sectionBlock = (SectionBlock) this.doc;
                DialogBuilder settingsScreen = (DialogBuilder) first;
                View view = (View) second;
                if (((Boolean) third).booleanValue()) {
                    OutlineSettings outlineSettings = (OutlineSettings) settingsRef.element;
                    // For outline settings, the first copy parameter is the fill type and the
                    // second is thickness. So a mask of 2 keeps thickness here, and in case 5 a
                    // mask of 1 keeps the type.
                    if (fillType != outlineSettings.type) {
                        settingsRef.element = OutlineSettings.copyWith$default(outlineSettings, fillType, null, 2);
                        settingsScreen.refresh();
                        dialogBuilder.getHaptics().pattern(1, new ActionTaskOrphans(8)).perform(view);
                        LaunchDefaults.launch$default(settingsScreen.scope, null, null, new DeferredAction(sectionBlock, settingsScreen, null, 5), 3, null);
                    }
                }
                result = Unit.INSTANCE;
                return result;
            }
            case 5: {
                AnyconsConfig.Outline.Thickness thickness = (AnyconsConfig.Outline.Thickness) this.targetIconItem;
                Ref.ObjectRef settingsRef = (Ref.ObjectRef) this.docTitle;
                DialogBuilder dialogBuilder = (DialogBuilder) this.targetIconItem2;
                SectionBlock sectionBlock = (SectionBlock) this.doc;
                DialogBuilder settingsScreen = (DialogBuilder) first;
                View view = (View) second;
                if (((Boolean) third).booleanValue()) {
                    OutlineSettings outlineSettings = (OutlineSettings) settingsRef.element;
                    if (thickness != outlineSettings.thickness) {
                        settingsRef.element = OutlineSettings.copyWith$default(outlineSettings, null, thickness, 1);
                        settingsScreen.refresh();
                        Haptics taskQueue = dialogBuilder.getHaptics();
                        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(4, thickness);
                        taskQueue.pattern(1, (kotlin.jvm.functions.Function1) callbackDispatcher).perform(view);
                        LaunchDefaults.launch$default(settingsScreen.scope, null, null, new DeferredAction(sectionBlock, settingsScreen, null, 6), 3, null);
                    }
                }
                result = Unit.INSTANCE;
                return result;
            }
            case 6: {
                AnyconsConfig.OutlineChroma.ColorPalette palette = (AnyconsConfig.OutlineChroma.ColorPalette) this.targetIconItem;
                Ref.ObjectRef settingsRef = (Ref.ObjectRef) this.docTitle;
                DialogBuilder dialogBuilder = (DialogBuilder) this.targetIconItem2;
                SectionBlock sectionBlock = (SectionBlock) this.doc;
                DialogBuilder settingsScreen = (DialogBuilder) first;
                View view = (View) second;
                if (((Boolean) third).booleanValue()) {
                    ChromaSettings chromaSettings = (ChromaSettings) settingsRef.element;
                    if (palette != chromaSettings.palette) {
                        // For chroma settings the order is reversed: thickness comes first and
                        // palette second. That is why a palette change uses a mask of 1 here,
                        // while case 7 uses 2.
                        settingsRef.element = ChromaSettings.copyWith$default(chromaSettings, null, palette, 1);
                        settingsScreen.refresh();
                        dialogBuilder.getHaptics().pattern(1, new ActionTaskOrphans(9)).perform(view);
                        LaunchDefaults.launch$default(settingsScreen.scope, null, null, new DeferredAction(sectionBlock, settingsScreen, null, 3), 3, null);
                    }
                }
                result = Unit.INSTANCE;
                return result;
            }
            case 7: {
                AnyconsConfig.OutlineChroma.Thickness thickness = (AnyconsConfig.OutlineChroma.Thickness) this.targetIconItem;
                Ref.ObjectRef settingsRef = (Ref.ObjectRef) this.docTitle;
                DialogBuilder dialogBuilder = (DialogBuilder) this.targetIconItem2;
                SectionBlock sectionBlock = (SectionBlock) this.doc;
                DialogBuilder settingsScreen = (DialogBuilder) first;
                View view = (View) second;
                if (((Boolean) third).booleanValue()) {
                    ChromaSettings chromaSettings = (ChromaSettings) settingsRef.element;
                    if (thickness != chromaSettings.thickness) {
                        settingsRef.element = ChromaSettings.copyWith$default(chromaSettings, thickness, null, 2);
                        settingsScreen.refresh();
                        Haptics taskQueue = dialogBuilder.getHaptics();
                        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(5, thickness);
                        taskQueue.pattern(1, (kotlin.jvm.functions.Function1) callbackDispatcher).perform(view);
                        LaunchDefaults.launch$default(settingsScreen.scope, null, null, new DeferredAction(sectionBlock, settingsScreen, null, 4), 3, null);
                    }
                }
                result = Unit.INSTANCE;
                return result;
            }
            default:
                // Callers build only the cases above; the others stand in IconPackActionHandlerOrphans.
                throw new IllegalArgumentException("No case " + this.called);
        }
    }
}
