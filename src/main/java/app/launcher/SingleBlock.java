package app.launcher;

import dralalio.launcher.savesystem.Database;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The single definitions of BaseModule (ActionDispatcher3's last branch) by index (14 to 28): each
 * hands out one access object of the Database bound in the scope, in the Database's own order
 * (breakerDispatchers at 20); any other index hands out its maintenance access object.
 */
public final class SingleBlock implements Function2 {
    public final int index;

    public SingleBlock(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) argument;
        Database database = (Database) scope.get(Reflection.getOrCreateKotlinClass(Database.class), null, null);
        switch (index) {
            case 14:
                return database.notificationDao();
            case 15:
                return database.usageDao();
            case 16:
                return database.getFileIndex();
            case 17:
                return database.getIconDatabase();
            case 18:
                return database.getCoroutineDispatchers();
            case 19:
                return database.getSettingsDao();
            case 20:
                return database.breakerDispatchers();
            case 21:
                return database.getAppDatabase();
            case 22:
                return database.customIconDao();
            case 23:
                return database.getFontSettingsStore();
            case 24:
                return database.getThemeResolver();
            case 25:
                return database.getCachedConfig();
            case 26:
                return database.getActivityRepository();
            case 27:
                return database.getLists();
            default:
                return database.maintenanceDao();
        }
    }
}
