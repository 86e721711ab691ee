package app.launcher;

import java.util.Collection;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import kotlin.jvm.functions.Function1;

/**
 * The options of a ModuleRegistry definition (Koin's bind): slotId names the interface under which
 * the definition's instance can also be looked up, the one its callers ask the scope for.
 */
public final class ActionSlot implements Function1 {
    public final int slotId;

    public ActionSlot(int slotId) {
        this.slotId = slotId;
    }

    @Override
    public final Object invoke(Object obj) {
        BeanDefinition $this$update = (BeanDefinition) obj;
        KClass secondaryType;
        switch (this.slotId) {
            case 8:
                // InAppReviewPrompt
                secondaryType = Reflection.getOrCreateKotlinClass(RatePromptHost.class);
                break;
            case 11:
                // ThemeManager
                secondaryType = Reflection.getOrCreateKotlinClass(Navigator.class);
                break;
            case 14:
                // ScreenTimeTracker
                secondaryType = Reflection.getOrCreateKotlinClass(FeatureFlags.class);
                break;
            case 15:
                // WeatherPreferences
                secondaryType = Reflection.getOrCreateKotlinClass(AdapterState.class);
                break;
            case 20:
                // UsageReportManager
                secondaryType = Reflection.getOrCreateKotlinClass(PrefsProvider.class);
                break;
            case 21:
                // LauncherAppsWrapper
                secondaryType = Reflection.getOrCreateKotlinClass(IconLoader3.class);
                break;
            case 28:
                // SimilarAppsRepository
                secondaryType = Reflection.getOrCreateKotlinClass(SyncListener.class);
                break;
            default:
                // The other slots belong to classes whose interfaces are not written yet: their
                // definitions stay under the primary type alone until then.
                return Unit.INSTANCE;
        }
        $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), secondaryType));
        return Unit.INSTANCE;
    }
}
