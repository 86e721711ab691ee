/*
 * Acts as a two-argument function whose behaviour is fixed by caseIndex at construction. Some
 * cases are click handlers acting on a dialog, tile or view holder. Cases 14 and 22 to 24 are
 * folding steps over coroutine context elements that count, find or apply ThreadContextElements.
 * Cases 27 and 28 are Koin definitions that resolve dependencies from a Scope and construct an
 * object. Each call casts p0 and p1 to the types its case needs. Any index without a case ends in
 * an IllegalStateException.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import dralalio.launcher.categorization.Categorizer;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.ThreadContextElement;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import org.koin.java.KoinJavaComponent;

/**
 * The cases of the shrinker-merged ComponentFactory that no caller in the code constructs (its
 * callers build indexes 0, 2 to 10, 20 and 21, which are in ComponentFactory; 16 and 17 only WallpaperCardHolder's icon-cell constructor,
 * which nothing calls; 1, which the app's Koin module builds, is CalculatorScreenFactory; 25 and
 * 26, the private space settings and the home-widget settings StartModule builds, and the default,
 * its CoroutineScopeHolder, are in ComponentFactory). caseIndex picks which body invoke runs; the
 * types of p0 and p1 are the ones the chosen case casts them to.
 */
public final class ComponentFactoryOrphans implements Function2 {
    /**
     * Chosen once and read on every invoke call. It decides which argument types invoke accepts.
     */
    public final int caseIndex;

    public ComponentFactoryOrphans(int index) {
        this.caseIndex = index;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Every case either returns or throws, so no case falls through into the next one.
        switch (this.caseIndex) {
            case 11:
                // p0 is cast to PurchaseSheet and held as a DialogOwner. The view argument is only
                // cast.
                DialogOwner dialogParam = (PurchaseSheet) p0;
                View buttonParam = (View) p1;
                CoroutineScopeHolder2 coroutineScopeHolder2 = dialogParam.scopeHolder;
                // The active flag is cleared before cancel runs, so any code reading it during or
                // after the cancel sees false.
                coroutineScopeHolder2.active = false;
                coroutineScopeHolder2.cancel();
                return Unit.INSTANCE;
            case 12:
                View buttonView = (View) p0;
                CenteredButtonTile self = (CenteredButtonTile) p1;
                // Forwards the clicked view to the tile's stored action, then returns Unit.
                self.action.invoke(buttonView);
                return Unit.INSTANCE;
            case 13:
                View buttonView2 = (View) p0;
                Object self2 = p1;
                // Never returns normally. It throws whatever MessageBuilder.castFailure builds for
                // p1.
                throw MessageBuilder.castFailure(self2);
            case 14:
                int i = (Integer) p0;
                Element element = (Element) p1;
                // Ignores the element and adds one to the accumulator. As the operation of a fold
                // that starts at 0, a context of three elements gives 3.
                return i + 1;
            case 15:
                DialogBuilder dialogParam2 = (DialogBuilder) p0;
                View buttonParam2 = (View) p1;
                // Opens a fixed help page through ByteArrayFormatter.openUrl using the dialog
                // builder's context. The clicked view is ignored.
                ByteArrayFormatter.openUrl(dialogParam2.context, "https://help.homescreen.example/article/173-integrated-calculator");
                return Unit.INSTANCE;
            case 16:
                View view9 = (View) p0;
                Refresher viewHolder = (Refresher) p1;
                // Asks the view holder to refresh and ignores the view argument.
                viewHolder.refresh();
                return Unit.INSTANCE;
            case 17:
                View it4 = (View) p0;
                Refresher holder = (Refresher) p1;
                // Returns the holder's resolveView result for the given view, not Unit, so the
                // caller receives a value.
                return holder.resolveView(it4);
            case 18:
                View dialog = (View) p0;
                DialogOptionItem item = (DialogOptionItem) p1;
                // sourceType holds an optional handler. When it is present its result is cast to
                // Boolean and returned, and a non-Boolean result throws ClassCastException. When
                // it is absent the case returns false.
                Function1 action3 = item.sourceType;
                if (action3 != null) {
                    return (Boolean) action3.invoke(dialog);
                }
                return false;
            case 19:
                DialogOwner dialogParam3 = (PurchaseSheet) p0;
                View buttonParam3 = (View) p1;
                // Same shape as case 19's sibling case 11, but opens a different fixed page using
                // the sheet's owner.
                ByteArrayFormatter.openUrl(dialogParam3.owner, "https://help.homescreen.example/article/144-server-not-reachable");
                return Unit.INSTANCE;
            case 22:
                Object element2 = (Object) p0;
                Element entry = (Element) p1;
                // Counts ThreadContextElements during a fold, and any other element leaves the
                // accumulator unchanged. The result is 0 for none, the element itself for exactly
                // one, or a count from 2 upward.
                if (!(entry instanceof ThreadContextElement)) {
                    return element2;
                }
                Integer asInt = element2 instanceof Integer ? (Integer) element2 : null;
                int count = asInt != null ? asInt.intValue() : 1;
                // Trace from 0: the first ThreadContextElement sees count 0 and returns the
                // element itself. The second sees a non-Integer, counts it as 1, and returns 2.
                // The third returns 3.
                return count == 0 ? entry : Integer.valueOf(count + 1);
            case 23:
                ThreadContextElement memo = (ThreadContextElement) p0;
                Element entry2 = (Element) p1;
                // Keeps the first ThreadContextElement found. A non-null memo is returned
                // unchanged, so later elements are ignored. While memo is null, an entry is taken
                // only if it is a ThreadContextElement.
                return memo == null ? entry2 instanceof ThreadContextElement ? entry2 : null : memo;
            case 24:
                ThreadContextState builder = (ThreadContextState) p0;
                Element entry3 = (Element) p1;
                // Applies each ThreadContextElement in fold order and records it. Non-thread
                // elements pass the builder through untouched.
                if (entry3 instanceof ThreadContextElement) {
                    ThreadContextElement listElement = (ThreadContextElement) entry3;
                    // In kotlinx.coroutines, updateThreadContext returns the thread's previous
                    // state for that element. That returned state is what gets stored alongside
                    // the element.
                    Object unapplied = listElement.updateThreadContext(builder.value);
                    Object[] objArr = builder.values;
                    int i2 = builder.size;
                    // Writes go to slot size with no bounds check. The values and elements arrays
                    // must have at least as many slots as there are ThreadContextElements folded,
                    // or the write throws ArrayIndexOutOfBoundsException.
                    objArr[i2] = unapplied;
                    ThreadContextElement[] listElementArr = builder.elements;
                    // size is incremented before the element is stored. Both writes use the saved
                    // index i2, so each state stays paired with its element at the same slot.
                    builder.size = i2 + 1;
                    listElementArr[i2] = listElement;
                }
                return builder;
            case 27: {
                Scope $this$viewModel2 = (Scope) p0;
                ParametersHolder it7 = (ParametersHolder) p1;
                // The lookups run in statement order, so a missing definition fails at that lookup
                // before later ones run. Eleven values are resolved, and the constructor receives
                // ten of them in the order shown.
                BreakerHost breakerHost3 = (BreakerHost) $this$viewModel2.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null);
                SharedPreferences preferences = (SharedPreferences) $this$viewModel2.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                PermissionHolder2 permissionHolder2 = (PermissionHolder2) $this$viewModel2.get(Reflection.getOrCreateKotlinClass(PermissionHolder2.class), null, null);
                // Resolved but not handed to the constructor.
                ScopedService scopedService = (ScopedService) $this$viewModel2.get(Reflection.getOrCreateKotlinClass(ScopedService.class), null, null);
                CoroutineScope coroutineScope = (CoroutineScope) $this$viewModel2.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null);
                WebSearchSuggestionProvider webSearchSuggestionProvider = (WebSearchSuggestionProvider) $this$viewModel2.get(Reflection.getOrCreateKotlinClass(WebSearchSuggestionProvider.class), null, null);
                ActivityProvider activityProvider = (ActivityProvider) $this$viewModel2.get(Reflection.getOrCreateKotlinClass(ActivityProvider.class), null, null);
                BreakerStatus breakerStatus = (BreakerStatus) $this$viewModel2.get(Reflection.getOrCreateKotlinClass(BreakerStatus.class), null, null);
                SurveyRepository surveyRepository = (SurveyRepository) $this$viewModel2.get(Reflection.getOrCreateKotlinClass(SurveyRepository.class), null, null);
                IntegrationStateProvider integrationStateProvider = (IntegrationStateProvider) $this$viewModel2.get(Reflection.getOrCreateKotlinClass(IntegrationStateProvider.class), null, null);
                SurveyStepFortyNine surveyStepFortyNine = (SurveyStepFortyNine) $this$viewModel2.get(Reflection.getOrCreateKotlinClass(SurveyStepFortyNine.class), null, null);
                return new SurveyStepTwentyTwo(breakerHost3, preferences, permissionHolder2, coroutineScope, webSearchSuggestionProvider, activityProvider, breakerStatus, surveyRepository, integrationStateProvider, surveyStepFortyNine);
            }
            case 28:
                Scope $this$single2 = (Scope) p0;
                ParametersHolder it8 = (ParametersHolder) p1;
                // Resolves twenty-eight dependencies inline as constructor arguments, evaluated
                // left to right. The first type without a definition in the scope stops
                // construction there.
                return new PurchaseScope((SurveyStepTwentyNine) $this$single2.get(Reflection.getOrCreateKotlinClass(SurveyStepTwentyNine.class), null, null), (BadgeCounter) $this$single2.get(Reflection.getOrCreateKotlinClass(BadgeCounter.class), null, null), (SettingsStore) $this$single2.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null), (BackupAction) $this$single2.get(Reflection.getOrCreateKotlinClass(BackupAction.class), null, null), (StyleController) $this$single2.get(Reflection.getOrCreateKotlinClass(StyleController.class), null, null), (SurveyStepThirtyNine) $this$single2.get(Reflection.getOrCreateKotlinClass(SurveyStepThirtyNine.class), null, null), (BreakerHost) $this$single2.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null), (Marker6) $this$single2.get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null), (ColorSettings) $this$single2.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null), (BreakerStatus) $this$single2.get(Reflection.getOrCreateKotlinClass(BreakerStatus.class), null, null), (CoroutineScope) $this$single2.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (PurchaseAction) $this$single2.get(Reflection.getOrCreateKotlinClass(PurchaseAction.class), null, null), (SharedPreferences) $this$single2.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (BillingStore) $this$single2.get(Reflection.getOrCreateKotlinClass(BillingStore.class), null, null), (PurchaseSheetArgs) $this$single2.get(Reflection.getOrCreateKotlinClass(PurchaseSheetArgs.class), null, null), (WidgetHost) $this$single2.get(Reflection.getOrCreateKotlinClass(WidgetHost.class), null, null), (SessionState) $this$single2.get(Reflection.getOrCreateKotlinClass(SessionState.class), null, null), (PackContext) $this$single2.get(Reflection.getOrCreateKotlinClass(PackContext.class), null, null), (PreferencesHolder) $this$single2.get(Reflection.getOrCreateKotlinClass(PreferencesHolder.class), null, null), (SyncListener) $this$single2.get(Reflection.getOrCreateKotlinClass(SyncListener.class), null, null), (HttpClientHolder) $this$single2.get(Reflection.getOrCreateKotlinClass(HttpClientHolder.class), null, null), (FolderRepository) $this$single2.get(Reflection.getOrCreateKotlinClass(FolderRepository.class), null, null), (SurveyAnswerSetterSix) $this$single2.get(Reflection.getOrCreateKotlinClass(SurveyAnswerSetterSix.class), null, null), (BreakerLogger) $this$single2.get(Reflection.getOrCreateKotlinClass(BreakerLogger.class), null, null), (Categorizer) $this$single2.get(Reflection.getOrCreateKotlinClass(Categorizer.class), null, null), (ScreenMetrics) $this$single2.get(Reflection.getOrCreateKotlinClass(ScreenMetrics.class), null, null), (RemoteConfigStore) $this$single2.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null), (Context) $this$single2.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
        }
        // Reached for every index the switch does not handle, including 0 to 10, 20, 21, 25 and
        // 26.
        throw new IllegalStateException("Unexpected case index: " + this.caseIndex);
    }
}
