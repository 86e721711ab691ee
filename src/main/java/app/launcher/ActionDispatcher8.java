/*
 * Runs one of several unrelated callback actions, picked by the case index fixed at construction,
 * with the payload as the object that case acts on. Each call casts the payload and arguments to
 * the types its case expects, so a mismatched index and payload fails with a ClassCastException
 * only when invoke runs. Most cases return Unit, but case 19 returns the object it creates.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.theming.ColorPalette;
import dralalio.launcher.theming.ThemeManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Implements the raw Function2 so one class can serve both dialog callbacks and definitions that
 * receive a Koin Scope and ParametersHolder.
 */
public final class ActionDispatcher8 implements Function2 {

    /**
     * Left untyped so each case can carry a different owner; only the matching switch branch knows
     * its real type.
     */
    public final Object payload;
    /**
     * An index with no branch is not rejected here; it reaches the default branch and throws on
     * every invoke.
     */
    public final int caseIndex;

    public ActionDispatcher8(int caseIndex, Object payload) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        switch (this.caseIndex) {
            case 1:
                AlertDialogHandle alertDialogHandle2 = (AlertDialogHandle) p;
                VotingNoticeController votingNoticeController = (VotingNoticeController) payload;
                // Hands the work to the controller's own scope instead of running it inline, so
                // invoke returns at once.
                LaunchDefaults.launch$default(votingNoticeController.scope, null, null, new SuspendTask(votingNoticeController, null, 6), 3, null);
                return unit;
            case 2:
                DialogBuilder preferenceScreen = (DialogBuilder) p;
                View view = (View) p2;
                AppItem appItem = (AppItem) payload;
                Context context = appItem.context;
                // A null intent means none is available, so the user sees a short generic error
                // toast instead of a failed activity start.
                Intent intent = (Intent) appItem.usageStatsIntent.getValue();
                if (intent != null) {
                    AndroidCompat.startActivityOrShowError(intent, context, view);
                } else {
                    Toast.makeText(context, R.string.error_unknown, 0).show();
                }
                return unit;
            case 10:
                ItemHolder2 itemHolder23 = (ItemHolder2) p;
                AppOptionsBuilder appOptionsBuilder = (AppOptionsBuilder) payload;
                // The button is looked up inside the view passed as the second argument; a layout
                // without large_fab gives null, and the tint calls below then throw.
                FloatingActionButton floatingActionButton = (FloatingActionButton) ((View) p2).findViewById(R.id.large_fab);
                // The payload's navigator must be a ThemeManager for this cast to hold.
                ColorPalette themeColorPalette = ((ThemeManager) appOptionsBuilder.navigator).getThemeColorPalette();
                int i = themeColorPalette.onPrimary;
                int i2 = themeColorPalette.primary;
                // Both colours come from the one palette read above: the drawable is tinted with
                // onPrimary, then the image tint list is set from primary.
                floatingActionButton.getDrawable().setTint(i);
                androidx.core.widget.ImageViewCompat.setImageTintList(floatingActionButton, ColorStateList.valueOf(i2));
                return unit;
            case 12:
                AlertDialogHandle alertDialogHandle7 = (AlertDialogHandle) p;
                DiscoverySurveyPolicy discoverySurvey = (DiscoverySurveyPolicy) payload;
                LaunchDefaults.launch$default(discoverySurvey.scope, null, null, new SuspendTask(discoverySurvey, null, 28), 3, null);
                return unit;
            case 16:
                AlertDialogHandle alertDialogHandle9 = (AlertDialogHandle) p;
                InvitePromotion invitePromotion = (InvitePromotion) payload;
                LaunchDefaults.launch$default(invitePromotion.scope, null, null, new InvitePromotionTask(invitePromotion, null, 27), 3, null);
                return unit;
            case 19:
                Scope scope = (Scope) p;
                ParametersHolder itemList = (ParametersHolder) p2;
                // Returns the created object instead of Unit, because this case acts as a Koin
                // definition built from the payload.
                return PreferenceFactory.create((CoroutineScopeImpl) payload);
            case 20:
                AlertDialogHandle alertDialogHandle10 = (AlertDialogHandle) p;
                HearingAidMediaSection hearingAidMediaSection = (HearingAidMediaSection) payload;
                // This case only ever switches the section off; it always passes false.
                hearingAidMediaSection.setEnabledAsync(false);
                return unit;
            case 23:
                AlertDialogHandle alertDialogHandle12 = (AlertDialogHandle) p;
                BatchNotificationManager batchNotificationManager = (BatchNotificationManager) payload;
                // A fresh loader is built on each call and passed to the task together with the
                // manager, so no loader state is shared between clicks.
                AppListLoader appListLoader = new AppListLoader(batchNotificationManager, null, new LoaderCallbacks());
                LaunchDefaults.launch$default(batchNotificationManager.coroutineScope, null, null, new AppListLoadTask(appListLoader, batchNotificationManager), 3, null);
                return unit;
            default:
                // Callers build only the cases above; the others stand in ActionDispatcher8Orphans.
                throw new IllegalArgumentException("No case " + this.caseIndex);
        }
    }
}
