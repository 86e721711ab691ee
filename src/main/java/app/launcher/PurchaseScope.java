package app.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import core.ScreenMetrics;
import dralalio.launcher.R;
import dralalio.launcher.categorization.Categorizer;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * The icon assistant as the settings and tip cards reach it (Koin singleton, ComponentFactory case
 * 28): its settings, the selected icon pack, the host its dialog opens on and its coroutine scope.
 */
public final class PurchaseScope implements IconPackApplier {
    public final BadgeCounter iconPackSource;
    public final BreakerHost breakerHost;
    public final CoroutineScope scope;
    public final PurchaseAction settings;
    public final CharSequence footerTitle;
    public final CharSequence footerSummary;
    /** The pro status a locked icon pack needs. */
    public final ColorSettings proStatus;

    public PurchaseScope(SurveyStepTwentyNine surveyStepTwentyNine, BadgeCounter iconPackSource, SettingsStore settingsStore, BackupAction backupAction, StyleController styleController, SurveyStepThirtyNine surveyStepThirtyNine, BreakerHost breakerHost, Marker6 marker6, ColorSettings activityProvider, BreakerStatus breakerStatus, CoroutineScope scope, PurchaseAction settings, SharedPreferences sharedPreferences, BillingStore billingStore, PurchaseSheetArgs purchaseSheetArgs, WidgetHost widgetHost, SessionState sessionState, PackContext packContext, PreferencesHolder preferencesHolder, SyncListener syncListener, HttpClientHolder httpClientHolder, FolderRepository folderRepository, SurveyAnswerSetterSix surveyAnswerSetterSix, BreakerLogger breakerLogger, Categorizer categorizer, ScreenMetrics screenMetrics, RemoteConfigStore remoteConfigStore, Context context) {
        this.iconPackSource = iconPackSource;
        this.breakerHost = breakerHost;
        this.scope = scope;
        this.settings = settings;
        this.proStatus = activityProvider;
        this.footerTitle = context.getText(R.string.icon_assistant);
        this.footerSummary = context.getText(R.string.icon_assistant_benefit);
    }

    /** Opens the icon assistant's dialog (ActionDispatcher2 opcode 1), whose links go through the navigator. */
    public final void open(ScreenNavigator navigator) {
        CoreUtils.findEntry(this.breakerHost, new ActionDispatcher2(1, this, navigator));
    }

    /** The icon assistant tip card's button: opens the assistant with the navigator it is given. */
    public final void attachNavigator(ScreenNavigator navigator) {
        open(navigator);
    }

    /**
     * The suspending form of open: shows the icon assistant's dialog with the navigator for its
     * links and returns the BreakerHost answer once the dialog is closed. SuspendLambdaImpl is its
     * frame; resuming it re-enters here with the dialog's answer.
     */
    public final Object invoke(ScreenNavigator navigator, Continuation completion) {
        SuspendLambdaImpl frame;
        if (completion instanceof SuspendLambdaImpl && (((SuspendLambdaImpl) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendLambdaImpl) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendLambdaImpl(this, completion);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.callerFrame = navigator;
                frame.label = 1;
                // The answer, or COROUTINE_SUSPENDED until the dialog closes and resumes the frame.
                return this.breakerHost.show(new ActionDispatcher2(1, this, navigator), frame);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * Applies the icon pack an icon-pack app asked for (ApplyIconPackActivity): the installed pack
     * of that package becomes the launcher's icon pack. A package that is no installed icon pack is
     * not applied, nor is a locked pack while Pro is not held; the answer is whether it was applied.
     */
    @Override
    public final Object run(IconPackManager manager, String packName, Activity activity, Object frame) {
        IconPackInfo pack = MeasurementCore.installedIconPacks(activity).get(packName);
        if (pack == null || (pack.locked && !this.proStatus.currentState().unlocked)) {
            return Boolean.FALSE;
        }
        manager.setSelectedIconPack(pack, false);
        return Boolean.TRUE;
    }
}
