/*
 * A click listener whose behaviour is chosen by actionId, with owner and extra cast to whatever
 * that case expects. The two-argument constructor sets form 1, which sends every click to
 * onSheetClick on a purchase plan sheet. The three-argument constructor sets form 0, which uses
 * the switch. The cases open a link, confirm onboarding, fill a search field, move up a category,
 * forward button clicks or errors, or launch a coroutine in a lifecycle scope.
 */
package app.launcher;

import kotlinx.coroutines.Job;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import dralalio.launcher.themes.ArtistInformation;
import dralalio.launcher.util.exception.PvException;
import kotlin.reflect.KProperty;

/**
 * The cases of the shrinker-merged ActionClickListener that no caller in the code constructs (its
 * callers build kinds 0, 1, 2 and 5 and the notification popup's form), moved word for word, and
 * the purchase sheet's form, which only PurchaseStatusItem (constructed nowhere) builds. actionId
 * picks the handler; owner and extra are cast per case.
 */
public final class ActionClickListenerOrphans implements View.OnClickListener {
    /**
     * Second argument of a case; its type depends on actionId.
     */
    public final Object extra;
    /**
     * First argument of a case; for example, a ProLicenseView in the default case.
     */
    public final Object owner;
    public final int actionId;
    // 1 for the purchase sheet's form (kind, sheet), which only PurchaseStatusItem builds
    public final int form;

    public ActionClickListenerOrphans(int i, Object obj, Object obj2) {
        this.actionId = i;
        this.owner = obj;
        this.extra = obj2;
        // Form 0 sends clicks through the actionId switch.
        this.form = 0;
    }

    public ActionClickListenerOrphans(int i, Object sheet) {
        this.actionId = i;
        this.owner = sheet;
        this.extra = null;
        this.form = 1;
    }

    /** The purchase sheet's footer buttons: 0 explains buying without Google services, 12 resubscribes in the store. */
    private void onSheetClick() {
        PurchasePlanSheet sheet = (PurchasePlanSheet) this.owner;
        // Any id other than 0 formats the sheet's first product id, and get(0) throws if that list
        // is empty.
        if (this.actionId == 0) {
            ByteArrayFormatter.openUrl(sheet.context, "https://help.app.example/article/82-pro-without-google-services");
        } else {
            ByteArrayFormatter.formatText(sheet.context, sheet.purchaseInfo.getProductIds().get(0));
        }
    }

    @Override
    public final void onClick(View view) {
        // Form 1 skips the switch entirely, whatever actionId is.
        if (this.form == 1) {
            onSheetClick();
            return;
        }
        int i = this.actionId;
        Object obj = this.extra;
        Object obj2 = this.owner;
        switch (i) {
            case 3:
                ActionOwner themeLoader = (TermsDialog) obj2;
                String packageName = (String) obj;
                ByteArrayFormatter.openUrl(themeLoader.context, packageName);
                // The analytics event is logged only after the URL is opened.
                Analytics.logEvent("terms_migration_clicked_changes_summary");
                return;
            case 4:
                BooleanBox confirmClicked = (BooleanBox) obj2;
                FirstStartFragment fragment = (FirstStartFragment) obj;
                // confirmClicked is set on the first click, so any later click does nothing.
                if (!confirmClicked.value) {
                    ((DefaultAnimations) fragment.getAnimations()).animateClick(view, true);
                    confirmClicked.value = true;
                    OnboardingController controller = fragment.launchArgs;
                    controller.confirmed = true;
                    OnboardingState onboardingState = controller.state;
                    OnboardingVersion version = onboardingState.onboardingVersion;
                    // Saves the current onboarding version back, which may be null.
                    onboardingState.saveVersion(version == null ? null : version);
                    BooleanPreference firstStartPref = ((LauncherSettings) controller.settings).firstStartDone;
                    KProperty property = LauncherSettings.properties[0];
                    // First start is marked done and the seen preference set before the icon pack
                    // is resolved.
                    firstStartPref.set(Boolean.TRUE);
                    controller.seenPref.setValue(true);
                    IconPackManager iconPackManager = (IconPackManager) controller.iconPackManager;
                    // The selected icon pack package is resolved, and its package name is written
                    // back under SelectedIconPack.
                    String selectedPack = IconPackManager.resolveIconPack(iconPackManager.getSelectedIconPackPackage()).packageName;
                    ((LauncherSettings) iconPackManager.settings).putString("SelectedIconPack", selectedPack);
                    Job errorSnackbarController = fragment.viewModel.errorController;
                    // If an error controller job exists and is no longer active, a preview
                    // coroutine is launched in the fragment's lifecycle scope. With no job, or an
                    // active one, onboarding starts directly.
                    if (errorSnackbarController != null && !errorSnackbarController.isActive()) {
                        LaunchDefaults.launch$default(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new PreviewProgressCoroutine(0, null, fragment), 3, null);
                    } else {
                        fragment.startOnboarding();
                    }
                }
                return;
            case 6:
                EditText edit = (EditText) obj2;
                String query = (String) obj;
                edit.setText(query);
                // The whole text is selected, so typing replaces it.
                edit.selectAll();
                return;
            case 7:
                NavigationNode node = (CategoryNode) obj2;
                ActionOwner category = (CategorySheet) obj;
                // When the node has a parent, target becomes that parent's parent, which may be
                // null. The sheet is dismissed either way.
                NavigationNode proxyOf = node.parent();
                if (proxyOf != null) {
                    node.target = proxyOf.parent();
                }
                category.dismiss();
                return;
            case 8:
                PlanClickHandler planHolder = (PlanClickHandler) obj2;
                PurchasePlanSheet sheet = (PurchasePlanDialog) obj;
                // Forwards the click as if the sheet's tertiary button had been pressed.
                planHolder.host.listener.onButtonClick(sheet.tertiaryButton);
                return;
            case 9:
                IconSource this_bindViewHolder = (IconSource) obj2;
                LinkScreenOwner linkOwner = (LinkScreenOwner) obj;
                int position = this_bindViewHolder.currentPosition();
                // -1 means the holder has no current adapter position, so the click is dropped.
                // Otherwise the item at that position handles it.
                if (position != -1) {
                    ((ClickableItem) linkOwner.items.get(position)).onItemClick(linkOwner.parent, this_bindViewHolder, view);
                }
                return;
            case 10:
                ConfirmItemHolder confirmHolder = (ConfirmItemHolder) obj2;
                TitleBuilderCoroutine item2 = (TitleBuilderCoroutine) obj;
                AnimationProvider animations = confirmHolder.animations;
                TextView status = confirmHolder.status;
                ((DefaultAnimations) animations).animateClick(status, true);
                // The result is set to POSITIVE before the confirm block is launched in the
                // holder's scope.
                confirmHolder.result = ConfirmResult.POSITIVE;
                LaunchDefaults.launch$default(confirmHolder.scope, null, null, new ConfirmBlock(confirmHolder, view, item2, null, 26), 3, null);
                return;
            case 11:
                AnimationScope artistScope = (AnimationScope) obj2;
                ThemePreviewAdapter previewAdapter = (ThemePreviewAdapter) obj;
                ArtistInformation artistInfo = artistScope.artistInformation;
                // Without artist information nothing is posted to the UI handler.
                if (artistInfo != null) {
                    MainThread.post(previewAdapter.uiExecutor.handler, new ArtistRunnable(10, artistInfo));
                }
                return;
            case 12:
                ThemePreviewViewHolder viewHolder = (ThemePreviewViewHolder) obj2;
                ThemePreviewAdapter errorPreviewAdapter = (ThemePreviewAdapter) obj;
                Throwable th = viewHolder.getErrorCause();
                // Only an existing error cause is reported.
                if (th != null) {
                    ((ErrorReporter) errorPreviewAdapter.errorReporter).report(null, th);
                }
                return;
            default:
                // Every actionId not listed above lands here, such as 0, 1, 2 or 5. The click
                // launches a coroutine carrying the exception in the license view's lifecycle
                // scope.
                ProLicense license = (ProLicenseView) obj2;
                PvException exception = (PvException) obj;
                LaunchDefaults.launch$default(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(license.lifecycleOwner), null, null, new ExceptionClickBlock(exception, license, view, null, 3), 3, null);
                return;
        }
    }
}
