/*
 * Applies or resets custom icons for a batch of (item, custom icon) pairs when invoked with a
 * ResultCollector. Each pair's item is first resolved through the collector's resolver. A non-null
 * icon goes through IconProvider.applyCustomIcon. A null icon instead runs a blocking IconQuery on
 * the icon database for the item's id and type, built from either a parsed icon style or the
 * selected icon pack package. Either way the outcome goes to IconProvider.recordResult with the
 * two stored Lazy values, and an SQLException on one item is logged without stopping the others.
 */
package app.launcher;

import android.database.SQLException;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.Collection;

import kotlinx.serialization.SerializationException;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

public final class ApplyIconAction implements Function1 {
    public final Object afterState;
    public final Object beforeState;
    public final IconCache iconCache;
    public final Collection items;
    public final boolean applyCustom;
    public final IconProvider context;

    public ApplyIconAction(Collection items, boolean z, IconProvider iconProvider, IconCache iconCache, Lazy lazyValue, Lazy lazyValue2) {
        this.items = items;
        this.applyCustom = z;
        this.context = iconProvider;
        this.iconCache = iconCache;
        // Kept as Object but always a Lazy; invoke casts both back before handing them to
        // recordResult.
        this.beforeState = lazyValue;
        this.afterState = lazyValue2;
    }

    @Override
    public final Object invoke(Object obj) {
        ResultCollector resultCollector = (ResultCollector) obj;
        for (kotlin.Pair actionHolder : (Collection<kotlin.Pair>) items) {
            AppItem itemKey = (AppItem) actionHolder.getFirst();
            AppItem resolved = resultCollector.resolver.resolve(itemKey);
            CustomIconData customIcon = (CustomIconData) actionHolder.getSecond();
            // Analytics fire only when applyCustom is false, choosing the event by whether this
            // pair carries an icon.
            if (!applyCustom) {
                String event = customIcon != null ? "custom_icon_applied" : "reset_custom_icon";
                Analytics.logEvent(event);
            }
            try {
                Long newIcon;
                if (customIcon != null) {
                    newIcon = IconProvider.applyCustomIcon(context, resolved, customIcon, applyCustom, iconCache);
                } else {
                    ItemKey iconKey = resolved.itemKey;
                    String packageName = ((IconPackManagerImpl) context.iconPackManager).getSelectedIconPackPackage();
                    if (packageName == null) {
                        packageName = "";
                    }
                    IconStyle style = null;
                    // A package string that fails to parse as a style throws
                    // SerializationException, leaving style null so the else branch queries by
                    // package name instead.
                    try {
                        style = ThemeIconFactory.parse(packageName);
                    } catch (SerializationException e) {
                        // not a serialized style; handled as a plain package name below
                    }
                    if (style != null) {
                        int userId = iconKey.id;
                        int slot = iconKey.type;
                        AnyconsStyle anyconsStyle = style.style;
                        IconDatabase database = (IconDatabase) context.repository;
                        // The serialized style becomes a prefix pattern ending in a % wildcard,
                        // e.g. a serialized value s gives "~nld.s.%", so every entry under that
                        // style matches.
                        String pattern = "~nld." + anyconsStyle.getSerialized() + ".%";
                        androidx.room.util.DBUtil.performBlocking(database.connection, false, true, new IconQuery(pattern, userId, slot, 0));
                    } else {
                        int userId = iconKey.id;
                        int slot = iconKey.type;
                        androidx.room.util.DBUtil.performBlocking(((IconDatabase) context.repository).connection, false, true, new IconQuery(packageName, userId, slot, 1));
                    }
                    // The reset path produces no icon id, so recordResult receives null here.
                    newIcon = null;
                }
                IconProvider.recordResult(context, resolved, newIcon, resultCollector, (Lazy) this.beforeState, (Lazy) this.afterState);
            } catch (SQLException e2) {
                ErrorLogger.log(e2);
            }
        }
        return Unit.INSTANCE;
    }
}
