/*
 * Builds one of ten results from two untyped arguments, chosen by an index fixed at construction.
 * Cases 0 to 6 read the arguments as a Koin scope and its parameters, look up dependencies from
 * the scope by class, and either construct an object from them or, for case 0, throw. Case 7
 * starts the downloads screen from a settings host, case 8 rethrows the given IOException, and
 * case 9 returns Unit. Any other index fails on every call.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import dralalio.launcher.categorization.CategoryRepository;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

/**
 * The cases of the shrinker-merged DefinitionFactory that no live caller constructs (0-6, 8 and 9
 * nowhere; 7 only DialogStepRunnerOrphans' download action), moved word for word. 21, 23, 25 and 29,
 * which the app's Koin modules build, are DeferredDefinitionFactory.
 */
public final class DefinitionFactoryOrphans implements Function2 {

    /**
     * Selects the case that invoke runs; it is set once and never changes, so each instance always
     * gives the same kind of result.
     */
    public final int definitionIndex;

    /**
     * No range check is made here: an index outside 0 to 9 is accepted and only fails later, at
     * invoke, with IllegalArgumentException.
     */
    public DefinitionFactoryOrphans(int i) {
        this.definitionIndex = i;
    }

    /**
     * How the two arguments are read depends on the index: a Koin Scope and ParametersHolder for 0
     * to 6, a screen and a View for 7, a File and an IOException for 8, and a holder and a
     * callback for 9. An argument of another type fails with ClassCastException at its cast,
     * before any lookup or side effect.
     */
    @Override
    public Object invoke(Object param1, Object param2) {
        switch (this.definitionIndex) {
            // Index 0: Resolves Application2 and BaseContinuation, then always throws ClassCastException
            case 0:
                Scope koinScope0 = (Scope) param1;
                ParametersHolder koinParams0 = (ParametersHolder) param2;
                // Each lookup asks the scope by Kotlin class with no qualifier and no parameters,
                // so the scope must hold exactly one plain binding for that class. Here both
                // lookups complete before the ClassCastException is thrown, so a missing binding
                // surfaces first as Koin's own error.
                Application2 app0 = (Application2) koinScope0.get(
                    Reflection.getOrCreateKotlinClass(Application2.class), null, null);
                koinScope0.get(
                    Reflection.getOrCreateKotlinClass(BaseContinuation.class), null, null);
                throw new ClassCastException();

            // Index 1: Returns DefaultProvider instance
            case 1:
                Scope koinScope1 = (Scope) param1;
                ParametersHolder koinParams1 = (ParametersHolder) param2;
                // The lookup runs before the object is built, so the scope must hold an
                // Application2 binding even though the constructor takes no arguments.
                Application2 app1 = (Application2) koinScope1.get(
                    Reflection.getOrCreateKotlinClass(Application2.class), null, null);
                return new DefaultProvider();

            // Index 2: Returns ConfigProvider instance
            case 2:
                Scope koinScope2 = (Scope) param1;
                ParametersHolder koinParams2 = (ParametersHolder) param2;
                ServiceHost svc2 = (ServiceHost) koinScope2.get(
                    Reflection.getOrCreateKotlinClass(ServiceHost.class), null, null);
                return new ConfigProvider();

            // Index 3: Returns TaskHandler instance
            // 5 dependencies: SurveyStepTwentyFive, PrefsProvider,
            // SyncListener, EventBus, Application2
            case 3:
                Scope koinScope3 = (Scope) param1;
                ParametersHolder koinParams3 = (ParametersHolder) param2;
                // The five lookups run in the same order as TaskHandler's constructor parameters.
                // If any of them fails, the cases after it are never resolved and no TaskHandler
                // is created.
                SurveyStepTwentyFive dep0 = (SurveyStepTwentyFive) koinScope3.get(
                    Reflection.getOrCreateKotlinClass(SurveyStepTwentyFive.class), null, null);
                PrefsProvider dep1 = (PrefsProvider) koinScope3.get(
                    Reflection.getOrCreateKotlinClass(PrefsProvider.class), null, null);
                SyncListener dep2 = (SyncListener) koinScope3.get(
                    Reflection.getOrCreateKotlinClass(SyncListener.class), null, null);
                EventBus dep3 = (EventBus) koinScope3.get(
                    Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
                Application2 app3 = (Application2) koinScope3.get(
                    Reflection.getOrCreateKotlinClass(Application2.class), null, null);
                return new TaskHandler(dep0, dep1, dep2, dep3, app3);

            // Index 4: Returns LauncherViewModelStore instance
            case 4:
                Scope koinScope4 = (Scope) param1;
                ParametersHolder koinParams4 = (ParametersHolder) param2;
                Application2 app4 = (Application2) koinScope4.get(
                    Reflection.getOrCreateKotlinClass(Application2.class), null, null);
                return new LauncherViewModelStore(app4);

            // Index 5: Returns HomeViewModel instance
            // 4 dependencies: IconLoader4, BreakerStatus,
            // CategoryRepository, Application2
            case 5:
                Scope koinScope5 = (Scope) param1;
                ParametersHolder koinParams5 = (ParametersHolder) param2;
                // The four dependencies are resolved in HomeViewModel's constructor order, from
                // loader through to the application.
                IconLoader4 loader5 = (IconLoader4) koinScope5.get(
                    Reflection.getOrCreateKotlinClass(IconLoader4.class), null, null);
                BreakerStatus status5 = (BreakerStatus) koinScope5.get(
                    Reflection.getOrCreateKotlinClass(BreakerStatus.class), null, null);
                CategoryRepository cat5 = (CategoryRepository) koinScope5.get(
                    Reflection.getOrCreateKotlinClass(CategoryRepository.class), null, null);
                Application2 app5 = (Application2) koinScope5.get(
                    Reflection.getOrCreateKotlinClass(Application2.class), null, null);
                return new HomeViewModel(loader5, status5, cat5, app5);

            // Index 6: Returns DataFeed instance
            // 6 dependencies: HomeScrollPresenter, ScaleSpec,
            // SettingsRepository, ThemeProvider, TextSource, ThemeRepository
            case 6:
                Scope koinScope6 = (Scope) param1;
                ParametersHolder koinParams6 = (ParametersHolder) param2;
                // The six lookups are made one after another in DataFeed's parameter order, and
                // DataFeed is constructed only once all of them have succeeded.
                HomeScrollPresenter dep0_6 = (HomeScrollPresenter) koinScope6.get(
                    Reflection.getOrCreateKotlinClass(HomeScrollPresenter.class), null, null);
                ScaleSpec dep1_6 = (ScaleSpec) koinScope6.get(
                    Reflection.getOrCreateKotlinClass(ScaleSpec.class), null, null);
                SettingsRepository dep2_6 = (SettingsRepository) koinScope6.get(
                    Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null);
                ThemeProvider dep3_6 = (ThemeProvider) koinScope6.get(
                    Reflection.getOrCreateKotlinClass(ThemeProvider.class), null, null);
                TextSource dep4_6 = (TextSource) koinScope6.get(
                    Reflection.getOrCreateKotlinClass(TextSource.class), null, null);
                ThemeRepository dep5_6 = (ThemeRepository) koinScope6.get(
                    Reflection.getOrCreateKotlinClass(ThemeRepository.class), null, null);
                return new DataFeed(dep0_6, dep1_6,
                    dep2_6, dep3_6, dep4_6, dep5_6);

            // Index 7: Click handler - opens VIEW_DOWNLOADS
            case 7:
                // Only the host's context is read, as the context from which the activity is
                // started or the error is shown.
                SettingsScreen host7 = (SettingsScreen) param1;
                View view7 = (View) param2;
                // The null third argument is passed through to startActivityOrShowError. The View
                // is not used, and the result is the same kotlin.Unit.INSTANCE that every handler
                // returns.
                AndroidCompat.startActivityOrShowError(
                    new Intent("android.intent.action.VIEW_DOWNLOADS"),
                    host7.context, null);
                return kotlin.Unit.INSTANCE;

            // Index 8: Throws param2 as IOException (never returns)
            case 8:
                File file8 = (File) param1;
                // The IOException passed in leaves invoke unchanged, although invoke declares no
                // checked exception. The throw keyword only tells the compiler that the case ends,
                // because sneakyThrow never returns.
                throw sneakyThrow((IOException) param2);

            // Index 9: Returns kotlin.Unit.INSTANCE
            case 9:
                ItemHolder2 pane9 = (ItemHolder2) param1;
                ConfirmResult callback9 = (ConfirmResult) param2;
                return kotlin.Unit.INSTANCE;

            default:
                // For example, an index of 12 gives the message "No case 12".
                throw new IllegalArgumentException("No case " + this.definitionIndex);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so nothing is checked and the original Throwable
        // propagates as-is. The call site infers T as RuntimeException, which is why no throws
        // clause is needed there.
        throw (T) thrown;
    }
}
