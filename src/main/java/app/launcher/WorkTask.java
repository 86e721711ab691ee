/*
 * Runs one of five small UI chores on a subject object, picked by an integer kind, and implements
 * Kotlin's Function0 so it can be passed wherever a no-argument lambda is expected. Case 3 builds
 * an icon renderer from a navigator's theme. Case 9 clears a search toolbar's router. Case 14
 * removes a bottom sheet. Case 15 looks up a purchase sheet's loading animation. Case 17 acts on
 * text submitted in the toolbar's search field. Each case casts the subject to its own type, so a
 * mismatched kind and subject fails only when invoked.
 */
package app.launcher;

import common.DialogUtils;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.ui.HomeActivity;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several small deferred tasks (the kinds no live caller builds stand in
 * WorkTaskOrphans), selected by {@code type}, on {@code subject}.
 */
public final class WorkTask implements kotlin.jvm.functions.Function0 {
    /**
     * Read only in invoke; any value other than 3, 9, 14, 15 or 17 makes invoke throw
     * IllegalArgumentException.
     */
    public final int type;
    /**
     * Its required runtime type depends on type, and nothing checks that pairing until invoke
     * casts it.
     */
    public final Object subject;

    public WorkTask(int i, Object obj) {
        this.type = i;
        this.subject = obj;
    }

    /** Runs the task now, on the calling thread; same as {@link #invoke()}. */
    public final Object execute() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        // The catch adds no wrapping: every throwable, including a ClassCastException from a wrong
        // subject, leaves through rethrow with its original type.
        try {
            switch (this.type) {
                case 3:
                    Navigator navigator = (Navigator) this.subject;
                    StickerSettings paletteHolder = new StickerSettings(AnyconsConfig.Sticker.ColorPalette.OPAL);
                    // The subject must be both a Navigator and a ThemeManager, and the renderer is
                    // tinted with the primary colour of the theme palette.
                    return new AnyconsIconRenderer(paletteHolder, DialogUtils.getCurrentState(navigator), ((ThemeManager) navigator).getThemeColorPalette().primary, DefaultPathFactory.create(), null);
                case 9:
                    ((SearchToolbarController) this.subject).router.clear();
                    return Unit.INSTANCE;
                case 14:
                    BottomSheetDialogBase bottomSheetDialogBase = (BottomSheetDialogBase) this.subject;
                    // The isRemoved check makes a repeated run a no-op instead of removing the
                    // sheet from the root twice.
                    if (!bottomSheetDialogBase.isRemoved) {
                        bottomSheetDialogBase.removeFromRoot();
                    }
                    return Unit.INSTANCE;
                case 15:
                    LottieAnimationView loadingAnimation = (LottieAnimationView) ((PurchaseSheet) this.subject).contentView.findViewById(R.id.loading_animation_view);
                    // This throws NullPointerException if the content view lacks the animation
                    // view, so a caller never receives null here.
                    Intrinsics.checkNotNull(loadingAnimation);
                    return loadingAnimation;
                case 17:
                    ToolbarController toolbarController = (ToolbarController) this.subject;
                    final HomeActivity homeActivity = toolbarController.getActivity();
                    String currentRoute = String.valueOf(toolbarController.getEditText().getText());
                    final ScreenNavigator screenNavigator = toolbarController.getSearchState();
                    // On any screen other than SEARCH, the task does nothing and returns Unit.
                    if (screenNavigator.getScreen() == Destination.SEARCH) {
                        CompositeTouchListener touchTarget = null;
                        // Text starting with a slash is treated as a route, so "/abc" is parsed as
                        // "abc" together with the toolbar's event handler.
                        if (currentRoute.length() > 0 && currentRoute.charAt(0) == '/') {
                            String substring = currentRoute.substring(1);
                            RouteCompanion routeCompanion = Route.Companion;
                            Defaults eventHandler = toolbarController.getEventHandler();
                            routeCompanion.getClass();
                            final Route parseRoute = RouteCompanion.parse(substring, eventHandler);
                            if (parseRoute != null) {
                                // The coroutine runs in the activity's lifecycle scope, so it is
                                // cancelled with the activity. Mask 3 leaves the first two launch
                                // parameters at their defaults.
                                LaunchDefaults.launch$default(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(homeActivity), null, null, new SuspendLambdaContinuation(toolbarController, parseRoute, null, 28), 3, null);
                            } else {
                                // A slash-prefixed text that fails to parse falls back to the same
                                // handling as plain text.
                                CompositeTouchListener homeActivityListener = homeActivity.touchListener;
                                if (homeActivityListener != null) {
                                    touchTarget = homeActivityListener;
                                }
                                // If the first result opens, the task stops here. Otherwise focus
                                // is requested with the activity's touch listener, or with null
                                // when it has none.
                                if (toolbarController.openFirstResultOnceShown(touchTarget)) {
                                    return Unit.INSTANCE;
                                }
                                screenNavigator.requestFocusAt(touchTarget, 1);
                            }
                        } else {
                            CompositeTouchListener homeActivityListener2 = homeActivity.touchListener;
                            if (homeActivityListener2 != null) {
                                touchTarget = homeActivityListener2;
                            }
                            if (toolbarController.openFirstResultOnceShown(touchTarget)) {
                                return Unit.INSTANCE;
                            }
                            screenNavigator.requestFocusAt(touchTarget, 1);
                        }
                    }
                    return Unit.INSTANCE;
                default:
                    // Callers build only the cases above; the kinds no caller constructs stand in
                    // WorkTaskOrphans.
                    throw new IllegalArgumentException("No case " + this.type);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked exceptions escape undeclared. The RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
