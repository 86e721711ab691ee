package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

/**
 * The Koin definition of the calculator screen (ComponentFactory case 1, which only the app's Koin
 * module ModuleRegistry builds), moved word for word out of ComponentFactoryOrphans.
 */
public final class CalculatorScreenFactory implements Function2 {

    @Override
    public final Object invoke(Object p0, Object p1) {
        Scope $this$factory = (Scope) p0;
        ParametersHolder it2 = (ParametersHolder) p1;
        // The two LazyValue2 wrappers defer resolving ScopeFunction cases 6 and 7 until first
        // use. Those dependencies are not created when the screen is built.
        return new CalculatorScreen((Context) $this$factory.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (SharedPreferences) $this$factory.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), new LazyValue2(new ScopeFunction($this$factory, 6)), new LazyValue2(new ScopeFunction($this$factory, 7)), (TimeSettings) $this$factory.get(Reflection.getOrCreateKotlinClass(TimeSettings.class), null, null), (EventDaoProvider) $this$factory.get(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null), (ScaleSpec) $this$factory.get(Reflection.getOrCreateKotlinClass(ScaleSpec.class), null, null), (LogAction) $this$factory.get(Reflection.getOrCreateKotlinClass(LogAction.class), null, null), (CoroutineScope) $this$factory.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (WidgetSettings) $this$factory.get(Reflection.getOrCreateKotlinClass(WidgetSettings.class), null, null));
    }
}
