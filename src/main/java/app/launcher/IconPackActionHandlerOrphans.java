/*
 * A three-argument callback whose invoke branches on called. Cases 0 to 7 react to picking one
 * option of an Anycons style. When the third argument is true and the option differs from the
 * settings held in a Ref, they store copied settings and refresh the screen. Cases 0 and 1 then
 * rebuild a renderer, and cases 2 to 7 play a haptic and launch a deferred update. Case 8 loads
 * the first app entry of a list unless a flag tells it to skip once. The default case routes an
 * icon picker result to sign-in, purchase, toggle or apply coroutines.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;
import android.widget.EditText;

import dralalio.launcher.R;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.SerializationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import common.DialogUtils;
import android.view.View;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots.ColorPalette;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots.Shape;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Material.Shade;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Material.Thickness;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Outline.FillType;
import dralalio.launcher.theming.ThemeManager;
import kotlinx.coroutines.BuildersKt;

/**
 * The cases of the shrinker-merged IconPackActionHandler that no live caller constructs (0 to 7,
 * the anycons style options of the pending AnyconsSettingsStep; 8, the app-list result; the icon picker result, built only by the orphaned
 * SwitchLambda2), moved word for word. The meaning of the four fields depends on called.
 */
public final class IconPackActionHandlerOrphans implements Function3 {
    /**
     * The five-argument constructor takes it as its last argument, and the four-argument one
     * always sets 8.
     */
    public final int called;
    /**
     * Cases 0 to 7: the option value picked. Case 8: a MutableBoolean that skips one call.
     * Otherwise: the AppItem the result applies to.
     */
    public final Object targetIconItem;
    /**
     * Cases 0 to 7: a Ref to the current style settings, which invoke replaces. Case 8: a Ref
     * passed on to LauncherLoadTask. Otherwise: the CoroutineScopeHolder that gives the provider
     * and scope.
     */
    public final Object docTitle;
    /**
     * Cases 0 and 1: a Ref to the renderer that is rebuilt on change. Cases 2 to 7: the
     * DialogBuilder whose haptics play. Case 8: the PurchaseScope. Otherwise: the name of the
     * style already selected.
     */
    public final Object targetIconItem2;
    /**
     * Cases 0 and 1: the PackContext the renderer's state and colour come from. Cases 2 to 7: the
     * SectionBlock handed to DeferredAction. Cases 8 and up: a ScreenNavigator.
     */
    public final Object doc;

    /**
     * The four objects go into the fields in the order given, and the case number comes last.
     */
    public IconPackActionHandlerOrphans(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.called = i;
        this.targetIconItem = obj;
        this.docTitle = obj2;
        this.targetIconItem2 = obj3;
        this.doc = obj4;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Object result;
        // Every case returns Unit. The fields and arguments are cast to the types the chosen case
        // expects, so other types end in a ClassCastException.
        switch (this.called) {
            case 0: {
                Shape shape = (Shape) this.targetIconItem;
                Ref.ObjectRef settingsRef = (Ref.ObjectRef) this.docTitle;
                Ref.ObjectRef rendererRef = (Ref.ObjectRef) this.targetIconItem2;
                PackContext packContext = (PackContext) this.doc;
                DialogBuilder settingsScreen = (DialogBuilder) first;
                View view = (View) second;
                // Only a true third argument acts; with false the call changes nothing.
                if (((Boolean) third).booleanValue()) {
                    DotsSettings dotsSettings = (DotsSettings) settingsRef.element;
                    // Picking the shape already in the settings does nothing, so no refresh and no
                    // new renderer follow.
                    if (shape != dotsSettings.shape) {
                        // The copy takes the new shape and keeps the palette in the null slot;
                        // case 1 mirrors this for the palette.
                        settingsRef.element = DotsSettings.copyWith$default(dotsSettings, shape, null, 2);
                        // The Ref already holds the new settings when the screen is refreshed.
                        settingsScreen.refresh();
                        // Built from the new settings, the navigator's current state and the theme
                        // palette's primary colour. The cast needs the navigator to be a
                        // ThemeManager.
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
                    // The same check as case 0, applied to the palette.
                    if (colorPalette != dotsSettings.palette) {
                        // The copy takes the new palette and keeps the shape.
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
                        // The copy takes the new shade and keeps the thickness.
                        settingsRef.element = MaterialSettings.copyWith$default(materialSettings, shade, null, 2);
                        settingsScreen.refresh();
                        // The haptic plays on the clicked view, which is the second argument.
                        dialogBuilder.getHaptics().pattern(1, new ActionTaskOrphans(10)).perform(view);
                        // The section update is launched in the settings screen's scope and runs
                        // after this click returns.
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
                        // The copy takes the new thickness and keeps the shade.
                        settingsRef.element = MaterialSettings.copyWith$default(materialSettings, null, thickness, 1);
                        settingsScreen.refresh();
                        Haptics taskQueue = dialogBuilder.getHaptics();
                        // Cases 3, 5 and 7 build the haptic callback from a CallbackDispatcher
                        // that carries the chosen thickness. Cases 2, 4 and 6 pass an
                        // ActionTaskOrphans instead.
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
                    if (fillType != outlineSettings.type) {
                        // The copy takes the new fill type and keeps the thickness.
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
                        // The copy takes the new thickness and keeps the fill type.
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
                        // In ChromaSettings the palette is the second field, so the null first
                        // slot keeps the thickness.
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
                        // The copy takes the new thickness and keeps the palette.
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
            case 8: {
                MutableBoolean mutableBoolean = (MutableBoolean) this.targetIconItem;
                PurchaseScope purchaseScope = (PurchaseScope) this.targetIconItem2;
                ScreenNavigator screenNavigator = (ScreenNavigator) this.doc;
                // Case 8 reads the Ref from docTitle, where the four-argument constructor puts it.
                Ref.ObjectRef valueRef = (Ref.ObjectRef) this.docTitle;
                ReferenceHolder referenceHolder = (ReferenceHolder) first;
                ConfirmResult confirmResult = (ConfirmResult) second;
                Iterable items = (List) third;
                // A set flag swallows one call and clears itself, so the next call goes on to the
                // load.
                if (mutableBoolean.value) {
                    mutableBoolean.value = false;
                } else {
                    // Keeps only the AppEntry items of the list, in their order.
                    ArrayList appEntries = new ArrayList();
                    for (Object item : items) {
                        if (item instanceof AppEntry) {
                            appEntries.add(item);
                        }
                    }
                    // first throws NoSuchElementException when the list holds no AppEntry, so
                    // callers must pass at least one; only the first is loaded.
                    LaunchDefaults.launch$default(purchaseScope.scope, null, null, new LauncherLoadTask(purchaseScope, screenNavigator, valueRef, (AppEntry) CollectionsKt.first(CollectionsKt.toList(appEntries)), referenceHolder, null, 3), 3, null);
                }
                result = Unit.INSTANCE;
                return result;
            }
            default: {
                AppItem appItem = (AppItem) this.targetIconItem;
                CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) this.docTitle;
                ActivityProvider activityProvider = coroutineScopeHolder.settings;
                WorkScope workScope = coroutineScopeHolder.scope;
                String selectedName = (String) this.targetIconItem2;
                ScreenNavigator screenNavigator = (ScreenNavigator) this.doc;
                ReferenceHolder referenceHolder = (ReferenceHolder) first;
                ConfirmResult confirmResult = (ConfirmResult) second;
                ResultValue resultValue = (ResultValue) third;
                // The holder is cleared before the result is examined, on every path, including
                // results that are not a SuccessResult.
                referenceHolder.value = null;
                // Any other kind of result ends the call with nothing launched.
                if (resultValue instanceof SuccessResult) {
                    ComponentRef componentRef = ((SuccessResult) resultValue).component;
                    // Without a component, the item is applied through a ComponentKey of its
                    // package and, for activity items only, its class name.
                    if (componentRef == null) {
                        String className = null;
                        if (appItem instanceof ActivityItem) {
                            className = ((ActivityItem) appItem).component.name.getClassName();
                        }
                        LaunchDefaults.launch$default(workScope, null, null, new QuickSearchCoroutine(coroutineScopeHolder, appItem, new ComponentKey(null, appItem.itemInfo.packageName, className), null, 21), 3, null);
                    } else {
                        String encodedStyle = componentRef.name;
                        IconStyle iconStyle = null;
                        try {
                            // The component's name is decoded as an icon style. A name that fails
                            // to decode leaves iconStyle null and goes to the sign-in or purchase
                            // branches below.
                            iconStyle = ThemeIconFactory.decode(encodedStyle);
                        } catch (SerializationException unused) {
                        }
                        // Styles marked fallbackSecond are handled in this branch and never reach
                        // the sign-in or purchase checks.
                        if (iconStyle != null && iconStyle.fallbackSecond) {
                            // The cast needs the provider to be a DefaultActivityProvider. A
                            // disabled state launches LauncherCoroutineOrphans instead of applying
                            // anything.
                            if (!((DefaultActivityProvider) activityProvider).loadState().enabled) {
                                LaunchDefaults.launch$default(workScope, null, null, new LauncherCoroutineOrphans(coroutineScopeHolder, null, 2), 3, null);
                            } else if (encodedStyle.equals(selectedName) && (appItem instanceof ActivityItem)) {
                                if (appItem.hasLastModified()) {
                                    LaunchDefaults.launch$default(workScope, null, null, new ToggleCoroutine(coroutineScopeHolder, appItem, null, 1), 3, null);
                                }
                            } else {
                                String className = null;
                                if (appItem instanceof ActivityItem) {
                                    className = ((ActivityItem) appItem).component.name.getClassName();
                                }
                                // Any other pick applies the encoded style through an ActionTarget
                                // holding the item's package and class name.
                                LaunchDefaults.launch$default(workScope, null, null, new QuickSearchCoroutine(coroutineScopeHolder, appItem, new ActionTarget(0, encodedStyle, "", appItem.itemInfo.packageName, className), null, 22), 3, null);
                            }
                        } else if (componentRef.requiresSignIn && !((DefaultActivityProvider) activityProvider).loadState().enabled) {
                            LaunchDefaults.launch$default(workScope, null, null, new SignInPromptCoroutine(coroutineScopeHolder, null, 7), 3, null);
                        } else {
                            // Everything else goes to the purchase flow with both the selected and
                            // the picked style names.
                            LaunchDefaults.launch$default(workScope, null, null, new PurchaseFlowCoroutineOrphans(coroutineScopeHolder, screenNavigator, appItem, selectedName, encodedStyle, referenceHolder, null, 5), 3, null);
                        }
                    }
                }
                result = Unit.INSTANCE;
                return result;
            }
        }
    }


    /**
     * Builds case 8 directly. The Ref goes into docTitle and the scope into targetIconItem2,
     * matching what case 8 reads.
     */
    public IconPackActionHandlerOrphans(MutableBoolean mutableBoolean, PurchaseScope purchaseScope, ScreenNavigator screenNavigator, Ref.ObjectRef valueRef) {
        this.called = 8;
        this.targetIconItem = mutableBoolean;
        this.targetIconItem2 = purchaseScope;
        this.doc = screenNavigator;
        this.docTitle = valueRef;
    }
}
