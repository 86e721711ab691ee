/*
 * Static helpers used across the launcher: int-code-to-name lookups, string concatenation,
 * comparators, and thin bridges that cast an interface argument to the one concrete class they
 * expect and forward to it. Some bridges take a trailing int mask whose bits replace omitted
 * arguments with defaults before forwarding. The query bridge moves its work onto the IO
 * dispatcher. No state is shared, and each method stands alone.
 */
package app.launcher;

import androidx.sqlite.db.SupportSQLiteDatabase;

import android.content.ComponentName;
import android.content.pm.LauncherActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.comparisons.ComparisonsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;

public abstract class AppUtils {

    /**
     * Maps token codes 1 to 10 to their names; any other code yields the four-letter text "null",
     * not a null reference.
     */
    public static String jsonTokenName(int token) {
        switch (token) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    /**
     * Example: ("size=", 3, "px") gives "size=3px".
     */
    public static String joinWithNumber(String str, int x, String str2) {
        return new StringBuilder(str).append(x).append(str2).toString();
    }

    /**
     * Prefers the title and uses the label only when the title is null; when both are null the
     * result is an empty string, so callers never receive null.
     */
    public static String labelOf(LabelSource labelSource) {
        CharSequence titleFetcher = labelSource.getTitle();
        if (titleFetcher != null) {
            String charSequence = titleFetcher.toString();
            if (charSequence != null) {
                return charSequence;
            }
        }
        CharSequence label = labelSource.getLabel();
        return label != null ? label.toString() : "";
    }

    /**
     * Wraps the definition in Koin's single-instance factory, which builds its instance once and
     * reuses it, then registers that factory with the module and returns it for further setup.
     */
    public static SingleInstanceFactory buildWith(BeanDefinition screenState, Module userRepository) {
        SingleInstanceFactory childViewModel = new SingleInstanceFactory(screenState);
        userRepository.indexPrimaryType(childViewModel);
        return childViewModel;
    }

    public static String joinFour(String str, String str2, String str3, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).toString();
    }

    /**
     * The cast means any UserSettings that is not a DefaultRoleState fails with
     * ClassCastException; the result is whatever queryRole returns for this continuation.
     */
    public static Object getRoleState(UserSettings userSettings, Continuation continuationBase) {
        DefaultRoleState dynamicAppsState = (DefaultRoleState) userSettings;
        return dynamicAppsState.queryRole(true, continuationBase);
    }

    /**
     * Whether the launcher is the default home app now: the user settings (the role state) ask the
     * system again, as another app may have become the default since they last asked.
     */
    public static boolean isDefaultLauncher(UserSettings userSettings) {
        return ((DefaultRoleState) userSettings).isDefaultNow();
    }

    /**
     * Forwards the pack with false as the second argument; the cast requires an IconPackManager.
     */
    public static void dispatchWithoutFlag(EventDispatcher eventDispatcher, IconPackInfo packageName) {
        IconPackManager iconPackManager = (IconPackManager) eventDispatcher;

        iconPackManager.setSelectedIconPack(packageName, false);
    }

    /**
     * Builds a runnable from callback code 9 and dispatch code 4 bound to the host, then posts it
     * through the host's roleManager with a null first argument; if either cast fails, a
     * ClassCastException is thrown and nothing is posted.
     */
    public static void scheduleUpdate(ReminderFlow reminderFlow) {
        IconUpdaterCallback2 getSignalsCallback = new IconUpdaterCallback2(9);
        ScreenHost host = (ScreenHost) reminderFlow;
        BreakerHost breakerHost = host.roleManager;
        ActionDispatcher2 getSignalsRunnable = new ActionDispatcher2(4, getSignalsCallback, host);
        AppCompatHost appCompatHost = (AppCompatHost) breakerHost;
        appCompatHost.post(null, getSignalsRunnable);
    }

    /**
     * Advances the iterator by one element; getClass throws NullPointerException when that element
     * is null, otherwise a new exception is returned, not thrown.
     */
    public static ClassCastException classCastError(Iterator it) {
        Object value = it.next();
        value.getClass();
        return new ClassCastException();
    }

    /**
     * Codes 1 to 6 map to names; any other code gives the text "null".
     */
    public static String networkTypeName(int networkType) {
        switch (networkType) {
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "CONNECTED";
            case 3:
                return "UNMETERED";
            case 4:
                return "NOT_ROAMING";
            case 5:
                return "METERED";
            case 6:
                return "TEMPORARILY_UNMETERED";
            default:
                return "null";
        }
    }

    /**
     * The int arithmetic wraps on overflow. Example: 0f has bits 0, so (0 + 7) * 31 = 217; -0f has
     * different bits and so gives a different result.
     */
    public static int hashCombine(float value, int bits, int multiplier) {
        return (Float.floatToIntBits(value) + bits) * multiplier;
    }

    /**
     * Bit 2 of the mask forces the user handle to null and bit 4 forces the flag to true, whatever
     * was passed. Example: mask 6 forwards (drawable, null, true), and mask 0 forwards the
     * arguments unchanged.
     */
    public static BitmapIcon createLauncherItem(AccountUpdater hiddenSettings, Drawable drawable, UserHandle userHandle, boolean z, int i) {
        if ((i & 2) != 0) {
            userHandle = null;
        }

        if ((i & 4) != 0) {
            z = true;
        }

        AccountHandler accountManager = (AccountHandler) hiddenSettings;
        return accountManager.createItem(drawable, userHandle, z);
    }

    public static String concatWithLong(String str, long j) {
        return new StringBuilder(str).append(j).toString();
    }

    /**
     * Orders by primary key first; only equal keys fall through to the display names, where
     * compareValues puts null before any non-null value.
     */
    public static int compareItems(SortableItem sortableItem, SortableItem sortableItem2) {
        int displayName = MessageBuilder.subtractChecked(sortableItem.primaryKey(), sortableItem2.primaryKey());

        return displayName != 0 ? displayName : ComparisonsKt.compareValues(sortableItem.displayName(), sortableItem2.displayName());
    }

    /** The order of two home list items (a card's compareWith): by view type, then by id. */
    public static int compareItems(HomeItem item, HomeItem other) {
        return HomeItem.compareEntries(item, other);
    }

    public static String jsonTokenNameFallback(int i) {
        return jsonTokenName(i);
    }

    public static String concatTwo(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    /**
     * Mask bit 2 clears the first limit and bit 4 the second, so mask 6 runs with no limits.
     * getClass fails fast with NullPointerException on a null registry. The query block then runs
     * on the IO dispatcher while the caller suspends.
     */
    public static Object queryWithLimits(EventBus eventBus, long j, Integer num, Integer num2, Continuation continuationBase, int i) {
        if ((i & 2) != 0) {
            num = null;
        }

        if ((i & 4) != 0) {
            num2 = null;
        }

        ItemRegistry launchHandler = (ItemRegistry) eventBus;
        launchHandler.getClass();
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getIO();

        return BuildersKt.withContext(Dispatchers.getIO(), new QueryWithLimitsBlock(num, num2, launchHandler, j, null), continuationBase);
    }
}
