/*
 * Acts as a one-argument function whose behaviour kind selects. Kinds 0 and 1 attach wallpaper
 * image loading to an icon view holder, 5 inserts a wallpaper id mapping over an SQLite
 * connection, 6 fills the weather units dialog, and 9 hands an entry to a binder. Any other kind
 * maps a list of records. The type of invoke's argument depends on kind, and arg1 and arg2 are
 * cast per case, so a mismatch surfaces as ClassCastException when invoked, not at construction.
 */
package app.launcher;

import androidx.sqlite.SQLiteConnection;
import common.DialogUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperCropView;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Ref;

/**
 * The cases of the shrinker-merged DispatchFunction that no caller in the code constructs (its
 * callers build kinds 2, 3, 4, 7 and 8). Kind picks the behaviour; arg1 and arg2 are what it acts on.
 */
public final class DispatchFunctionOrphans implements Function1 {
    /**
     * Any value without its own case runs the default list-mapping branch.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    /**
     * Arguments are stored unchecked; their types matter only when invoke casts them.
     */
    public DispatchFunctionOrphans(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object obj) {
        int k = this.kind;

        switch (k) {
            case 0: {
                // obj is the holder to configure; arg1 supplies the expanded wallpaper view and
                // arg2 the wallpaper to load.
                WallpaperCollectionActivity activity = (WallpaperCollectionActivity) this.arg1;
                WallpaperInfo info = (WallpaperInfo) this.arg2;
                IconViewHolder holder = (IconViewHolder) obj;

                ImageView target = activity.expandedWallpaperView;
                if (target == null) {
                    target = null;
                }

                ImageLoader loader = ImageLoaderHolder.loader;
                ItemContext context = new ItemContext(target);
                // The holder's target, a new ItemContext around the expanded view, is set before
                // its loader.
                holder.itemContext = context;

                WallpaperLoader wallpaperLoader = new WallpaperLoader(25, activity, info);
                // Replaces whatever loader the holder had with one built from the activity and
                // wallpaper info.
                holder.loader = wallpaperLoader;

                return Unit.INSTANCE;
            }
            case 1: {
                ExpandedWallpaperHolder expandedHolder = (ExpandedWallpaperHolder) this.arg1;
                Context context = (Context) this.arg2;
                IconViewHolder holder = (IconViewHolder) obj;

                // Unlike case 0, the target comes from the expanded holder, and the holder is
                // bound and tagged before its loader is set.
                ImageView target = expandedHolder.imageView;
                ImageLoader loader = ImageLoaderHolder.loader;
                ItemContext ctx = new ItemContext(target);
                holder.itemContext = ctx;

                // bind and tag run after itemContext is assigned but before the loader below, so
                // they see the new target and the old loader.
                ImageLoaderHolder.bind(holder, false);
                IconTagger.tag(holder);

                ExpandedWallpaperUpdater updater = new ExpandedWallpaperUpdater(expandedHolder, false, context, 25);
                holder.loader = updater;

                return Unit.INSTANCE;
            }
            case 5: {
                // obj is the open connection; the mapping is inserted through the config's cache
                // and nothing from the insert is returned.
                CachedConfig config = (CachedConfig) this.arg1;
                WallpaperIdMappingEntity mapping = (WallpaperIdMappingEntity) this.arg2;
                SQLiteConnection provider = (SQLiteConnection) obj;
                config.cache.insert(provider, mapping);
                return Unit.INSTANCE;
            }
            case 6: {
                // obj is the dialog to fill with a subtitle and one checkbox per temperature unit,
                // each keyed by the TemperatureUnit constant itself.
                TemperatureUnit currentUnit = (TemperatureUnit) this.arg1;
                WeatherLocationRepository repository = (WeatherLocationRepository) this.arg2;
                DialogBuilder builder = (DialogBuilder) obj;

                Context context = builder.context;
                builder.setSubtitle(context.getText(R.string.pref_weather_units), null);

                DialogUtils.addCheckboxItem(
                        builder,
                        TemperatureUnit.CELSIUS,
                        context.getText(R.string.weather_unit_metric),
                        null, null, null, null, false, false, null, null,
                        1020
                );

                DialogUtils.addCheckboxItem(
                        builder,
                        TemperatureUnit.FAHRENHEIT,
                        context.getText(R.string.weather_unit_imperial),
                        null, null, null, null, false, false, null, null,
                        1020
                );

                // setSelected receives a TemperatureUnit, the same type as the item keys above.
                builder.setSelected(currentUnit);
                // The selection handler is LambdaAction kind 3, capturing both the unit shown as
                // current and the repository.
                builder.onSelect = new LambdaAction(3, currentUnit, repository);
                builder.autoDismiss = false;

                return Unit.INSTANCE;
            }
            case 9: {
                BindingHolder holder = (BindingHolder) this.arg1;
                ResourceEntry entry = (ResourceEntry) this.arg2;
                SQLiteConnection provider = (SQLiteConnection) obj;

                // Returns whatever the holder's binder produces for the connection and entry,
                // unlike the Unit returned by cases 0, 1, 5 and 6.
                ListListener listener = holder.binder;
                Object result = listener.bind(provider, entry);
                return result;
            }
            default: {
                // Reached by every kind other than 0, 1, 5, 6 and 9: arg1 is the record list, arg2
                // the processor and obj the collector.
                List<ClassSourceRecord> list = (List<ClassSourceRecord>) this.arg1;
                Function2 processor = (Function2) this.arg2;
                ResultCollector collector = (ResultCollector) obj;

                // For a list, collectionSizeOrDefault gives its size, so the result list is
                // allocated once at full size; an empty list yields an empty result.
                List<Object> resultList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (ClassSourceRecord sourceRecord : list) {
                    ResultMapper mapper = collector.mapper;
                    // Each record goes through the collector's mapper first; the processor and
                    // collector then both work on the mapped record and its entry, not the
                    // original.
                    ClassSourceRecord mapped = (ClassSourceRecord) mapper.map(sourceRecord);
                    ResourceEntry entry = mapped.getEntry();
                    processor.apply(mapped, entry);

                    Object collectedResult = collector.collect(entry);
                    // One result per record, in input order: a list of three records gives three
                    // collected results in the same order.
                    resultList.add(collectedResult);
                }

                return resultList;
            }
        }
    }
}
