/*
 * Dispatches a view tap to one of several unrelated actions: the type given at construction picks
 * a switch branch, which casts target to the holder that branch expects and acts on it. Some
 * branches change UI state directly, such as clearing a field or toggling password masking.
 * Several launch a coroutine in the holder's scope, and the others open a link or dialog or pass
 * the tap on to a holder method. Instances share no state beyond what their target holds.
 */
package app.launcher;

import common.DialogUtils;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;
import dralalio.launcher.ui.HomeActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import kotlin.Lazy;
import kotlinx.coroutines.BuildersKt;

/**
 * The types of the shrinker-merged ClickDispatcher that no caller constructs (its callers build 9
 * and 13), moved word for word; the type selects which target action runs.
 */
public final class ClickDispatcherOrphans implements View.OnClickListener {
    /**
     * Picks the branch in onClick; a value with no case, such as 9, 13 or anything above 17, makes
     * a tap do nothing.
     */
    public final int type;
    /**
     * Each branch casts this to a different class, so it must match type: a pairing that disagrees
     * fails with ClassCastException on the first tap, not at construction.
     */
    public final Object target;

    public ClickDispatcherOrphans(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View v) {
        switch(this.type) {
            case 0: {
                OnClickBus parent = ((LinkHolder)this.target).parent;
                ByteArrayFormatter.openUrl(parent, "https://help.app.example/article/82-pro-without-google-services");
                return;
            }
            case 1: {
                EditTextHolder editTextHolder = (EditTextHolder)this.target;
                EditText editText = editTextHolder.editText;
                // Without a field nothing happens, not even refresh; when the field's text is
                // null, the clear is skipped but refresh still runs.
                if(editText != null) {
                    Editable editable = editText.getText();
                    if(editable != null) {
                        editable.clear();
                    }
                    editTextHolder.refresh();
                }
                return;
            }
            case 2: {
                ((FadeView)this.target).handleClick();
                return;
            }
            case 3: {
                DefaultLauncherRequest request = (DefaultLauncherRequest)this.target;
                // The steps run in a fixed order: the listener is attached to the registry before
                // the refresh call, and requested is set to true before setActive is called.
                request.registry.attach(request.listener);
                CoreUtils.refreshIfChanged(request.host, request, false, null, 4);
                request.navigator.requested = true;
                request.navigator.setActive();
                return;
            }
            case 4: {
                ScreenScopeHolder screenScopeHolder = (ScreenScopeHolder)this.target;
                LaunchDefaults.launch$default(screenScopeHolder.scope, null, null, new LauncherSuspendLambda3(screenScopeHolder, null, 3), 3, null);
                return;
            }
            case 5: {
                FirstStartFragment firstStartFragment = (FirstStartFragment)this.target;
                View button = firstStartFragment.negativeButton;
                // Visibility 0 is View.VISIBLE; with the alpha check below, launchFromView runs
                // only while the negative button is shown and not faded to full transparency.
                if((button == null ? null : button).getVisibility() == 0) {
                    TextView buttonText = firstStartFragment.negativeButton;
                    if((buttonText == null ? null : buttonText).getAlpha() != 0.0f) {
                        ((ReminderFlow)((Lazy)firstStartFragment.lazyScope7).getValue()).launchFromView(v);
                    }
                }
                return;
            }
            case 6: {
                HomeActivity homeActivity = (HomeActivity)this.target;
                ThemeConstants companion = HomeActivity.Companion;
                // A tap that arrives after the activity is destroyed is dropped instead of
                // reaching the view model's navigator.
                if(!homeActivity.isDestroyed()) {
                    ScopedNode scopedNode = homeActivity.getViewModel().navigatorProvider;
                    (scopedNode == null ? null : scopedNode).attachView(v);
                    return;
                }
                return;
            }
            case 7: {
                ((ScrollHolder)this.target).onScroll();
                throw null;
            }
            case 8: {
                PasswordToggle passwordToggle = (PasswordToggle)this.target;
                TextView field = passwordToggle.field;
                if(field != null) {
                    // The caret is read before the transformation changes and put back after it,
                    // so toggling masking keeps the caret in place; getSelectionEnd gives -1 when
                    // there is no selection, which skips the restore.
                    int selectionEnd = field.getSelectionEnd();
                    TextView current = passwordToggle.field;
                    // Masking counts as on exactly when the current method is a
                    // PasswordTransformationMethod, so each tap switches between masked and plain
                    // text.
                    if(current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordToggle.field.setTransformationMethod(null);
                    }
                    else {
                        passwordToggle.field.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if(selectionEnd >= 0) {
                        passwordToggle.field.setSelection(selectionEnd);
                    }
                    passwordToggle.refresh();
                }
                return;
            }
            case 10: {
                UnlockedPurchaseView unlockedPurchaseView = (UnlockedPurchaseView)this.target;
                LaunchDefaults.launch$default(unlockedPurchaseView.scope, null, null, new PurchaseDateLoader(unlockedPurchaseView, null, 0), 3, null);
                return;
            }
            case 11: {
                PurchaseProActivity purchaseProActivity = (PurchaseProActivity)this.target;
                CoroutineScopeHolder2 holder = purchaseProActivity.scopeHolder;
                if(holder == null) {
                    holder = null;
                }
                holder.destroyed = true;
                holder.release();
                return;
            }
            case 12: {
                DialogUtils.showLearnMore(((LinkHolder)this.target).learnMore);
                return;
            }
            case 14: {
                ItemHolder2 itemHolder = (ItemHolder2)this.target;
                // syncState is set to NEGATIVE before the verification coroutine is launched, so
                // the state has already changed when that coroutine starts.
                itemHolder.syncState = ConfirmResult.NEGATIVE;
                LaunchDefaults.launch$default(itemHolder.scope, null, null, new VerificationTask(itemHolder, v, null, 22), 3, null);
                return;
            }
            case 15: {
                ThemesActivity themesActivity = (ThemesActivity)this.target;
                ThemesActivity.Companion themesCompanion = ThemesActivity.Companion;
                LaunchDefaults.launch$default(((ThemeDynamicColors)((Lazy)themesActivity.motionLayout).getValue()), null, null, new LoadThemesCoroutine(themesActivity, null, 0), 3, null);
                return;
            }
            case 16: {
                ((ControllerHolder)this.target).controller.viewModel.reload();
                return;
            }
            case 17: {
                ViewState viewState = (ViewState)((StateWrapper)this.target).state;
                // No new load is launched while the status is a RetryState, so repeated taps
                // during a retry start nothing.
                if(!(viewState.status instanceof RetryState)) {
                    LaunchDefaults.launch$default(viewState.scope, null, null, new LauncherSuspendLambda3(viewState, null, 24), 3, null);
                    return;
                }
                return;
            }
        }
    }
}
