package app.launcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import androidx.activity.OnBackPressedCallback;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;
import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;

public final class WallpaperCollectionAdapter extends TypedItemAdapter {
    public final WallpaperCollectionActivity activity;
    public final ArrayList expandedCategories;
    public final WallpaperCollectionActivity hostActivity;
    public List pinnedItems;
    public IndexedSelection primaryOrderIndex;
    public IndexedSelection secondaryOrderIndex;
    public Object unpinnedItems; // Actually List
    public Object sections; // Actually List

    public WallpaperCollectionAdapter(WallpaperCollectionActivity wallpaperCollectionActivity, WallpaperCollectionActivity wallpaperCollectionActivity2) {
        super(CollectionItem.class);
        this.hostActivity = wallpaperCollectionActivity;
        this.activity = wallpaperCollectionActivity2;
        this.pinnedItems = CollectionsKt.emptyList();
        this.unpinnedItems = CollectionsKt.emptyList();
        this.sections = CollectionsKt.emptyList();
        this.expandedCategories = new ArrayList();
    }

    public static final ColorScheme createColorScheme(WallpaperCollectionAdapter wallpaperCollectionAdapter, Context context) {
        int[] attrs = {R.attr.onBackgroundRippleColor, R.attr.backgroundColorSecondary, R.attr.onBackgroundColor};
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs);
        try {
            int white = ColorResolver.resolveColor(context, R.color.white);
            TypedArrayChecks.requireAttribute(obtainStyledAttributes, 0);
            int color = obtainStyledAttributes.getColor(0, 0);
            int scrim = ColorResolver.resolveColor(context, R.color.scrim);
            TypedArrayChecks.requireAttribute(obtainStyledAttributes, 1);
            int color2 = obtainStyledAttributes.getColor(1, 0);
            TypedArrayChecks.requireAttribute(obtainStyledAttributes, 2);
            return new ColorScheme(white, color, scrim, color2, obtainStyledAttributes.getColor(2, 0));
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public final void updateItems(List list, List list2, List list3) {
        int i = 0;
        for (Object obj : list) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            CollectionItem item = (CollectionItem) obj;
            SortIndex sortIndex = new SortIndex(1, i);
            if (item.sortIndex != null) {
                throw new IllegalStateException("sortIndex can only be set once");
            }
            item.sortIndex = sortIndex;
            i = i2;
        }
        ArrayList primaryActions = new ArrayList();
        for (Object obj : list) {
            ActionItem actionItem = obj instanceof ActionItem ? (ActionItem) obj : null;
            if (actionItem != null) {
                primaryActions.add(actionItem);
            }
        }
        List orderedActions = CollectionsKt.toList(primaryActions);
        this.primaryOrderIndex = new IndexedSelection(orderedActions.size());
        int i3 = 0;
        for (Object obj2 : orderedActions) {
            int i4 = i3 + 1;
            if (i3 >= 0) {
                ((ActionItem) obj2).rank = i3;
                i3 = i4;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        this.pinnedItems = list;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object obj3 : list2) {
            WallpaperInfo wallpaperInfo = (WallpaperInfo) obj3;
            Object obj4 = linkedHashMap.get(wallpaperInfo.getCategory());
            if (obj4 == null) {
                obj4 = new ArrayList();
                linkedHashMap.put(wallpaperInfo.getCategory(), obj4);
            }
            ((List) obj4).add(new WallpaperTileItem(wallpaperInfo, null));
        }
        java.util.List builder = kotlin.collections.CollectionsKt.createListBuilder();
        int i5 = 0;
        int i6 = 0;
        for (Map.Entry entry : (List<Map.Entry>) CollectionsKt.sortedWith(linkedHashMap.entrySet(), new NaturalOrder(18))) {
            String str = (String) entry.getKey();
            List items = CollectionsKt.sortedWith((List) entry.getValue(), new NaturalOrder(19));
            WallpaperTileItem firstItem = (WallpaperTileItem) CollectionsKt.first(items);
            CategoryHeaderItem header = new CategoryHeaderItem(str, new SortIndex(2, i5));
            CategoryThumbnailItem thumbnail = new CategoryThumbnailItem(firstItem.wallpaper, new SortIndex(2, i5 + 1));
            int i7 = i5 + 2;
            for (Object obj5 : items) {
                int i8 = i7 + 1;
                WallpaperTileItem tile = (WallpaperTileItem) obj5;
                SortIndex sortIndex = new SortIndex(2, i7);
                if (tile.sortIndex != null) {
                    throw new IllegalStateException("sortIndex can only be set once");
                }
                tile.sortIndex = sortIndex;
                i7 = i8;
            }
            // The last category gets no trailing spacer
            CategorySpacerItem spacer = i6 == linkedHashMap.size() - 1 ? null : new CategorySpacerItem(str, new SortIndex(2, i7));
            builder.add(new WallpaperCategory(str, items, header, thumbnail, spacer));
            if (spacer != null) {
                i7++;
            }
            i5 = i7;
            i6++;
        }
        this.sections = kotlin.collections.CollectionsKt.build(builder);
        int i9 = 0;
        for (Object obj6 : list3) {
            int i10 = i9 + 1;
            if (i9 >= 0) {
                CollectionItem item = (CollectionItem) obj6;
                SortIndex sortIndex = new SortIndex(3, i9);
                if (item.sortIndex != null) {
                    throw new IllegalStateException("sortIndex can only be set once");
                }
                item.sortIndex = sortIndex;
                i9 = i10;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        ArrayList secondaryActions = new ArrayList();
        for (Object obj : list3) {
            ActionItem actionItem = obj instanceof ActionItem ? (ActionItem) obj : null;
            if (actionItem != null) {
                secondaryActions.add(actionItem);
            }
        }
        List orderedActions2 = CollectionsKt.toList(secondaryActions);
        this.secondaryOrderIndex = new IndexedSelection(orderedActions2.size());
        int i11 = 0;
        for (Object obj7 : orderedActions2) {
            int i12 = i11 + 1;
            if (i11 >= 0) {
                ((ActionItem) obj7).rank = i11;
                i11 = i12;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        java.util.List builder2 = kotlin.collections.CollectionsKt.createListBuilder();
        builder2.add(new CategorySpacerItem("", new SortIndex(3, -1)));
        builder2.addAll(list3);
        this.unpinnedItems = kotlin.collections.CollectionsKt.build(builder2);
        submitItems(buildItemList());
    }

    public final void setCategoryExpanded(String str, boolean z) {
        boolean contains = this.expandedCategories.contains(str);
        if (z && contains) {
            return;
        }
        if (z || contains) {
            if (z) {
                this.expandedCategories.add(str);
            } else {
                this.expandedCategories.remove(str);
            }
            updateSelectionState();
        }
    }

    @Override // app.launcher.TypedItemAdapter
    public final BaseViewHolder onCreateViewHolder(View view, int i) {
        if (i != R.layout.dialog_sheet_tile_no_selection_indicator) {
            switch (i) {
                case R.layout.wallpaper_collection_category_header:
                    CategoryHeaderViewHolder headerHolder = new CategoryHeaderViewHolder(this, view);
                    attachClickListener(headerHolder, view, new AdapterItemAction(this, 1));
                    return headerHolder;
                case R.layout.wallpaper_collection_category_spacer:
                    return new PlainViewHolder(view, 11);
                case R.layout.wallpaper_collection_category_thumbnail:
                    ItemViewHolder2 itemViewHolder2 = new ItemViewHolder2(this, view);
                    attachClickListener(itemViewHolder2, view, new AdapterItemAction(this, 0));
                    return itemViewHolder2;
                case R.layout.wallpaper_collection_text_card:
                    WallpaperCardHolder textCardHolder = new WallpaperCardHolder(view);
                    attachClickListener(textCardHolder, view, new ActionDispatcher5(3));
                    return textCardHolder;
                case R.layout.wallpaper_collection_wallpaper_tile:
                    ExpandedWallpaperHolder expandedWallpaperHolder = new ExpandedWallpaperHolder(this, view);
                    attachClickListener(expandedWallpaperHolder, view, new WallpaperTileClick(this, expandedWallpaperHolder));
                    return expandedWallpaperHolder;
                default:
                    throw new SwitchCaseException(i);
            }
        } else {
            SheetTileViewHolder tileHolder = new SheetTileViewHolder(this, view);
            attachClickListener(tileHolder, view, new ActionDispatcher5(2));
            return tileHolder;
        }
    }

    public final java.util.List buildItemList() {
        java.util.List builder = kotlin.collections.CollectionsKt.createListBuilder();
        builder.addAll(this.pinnedItems);
        builder.addAll((Collection) this.unpinnedItems);
        Iterator it = ((List) this.sections).iterator();
        while (it.hasNext()) {
            WallpaperCategory category = (WallpaperCategory) it.next();
            if (this.expandedCategories.contains(category.categoryKey)) {
                builder.add(category.header);
                builder.addAll(category.childItems);
                if (category.spacer != null) builder.add(category.spacer);
            } else {
                builder.add(category.collapsedItem);
            }
        }
        return kotlin.collections.CollectionsKt.build(builder);
    }

    public final void updateSelectionState() {
        submitItems(buildItemList());
        WallpaperCollectionActivity wallpaperCollectionActivity = this.activity;
        if (wallpaperCollectionActivity != null) {
            Object obj = wallpaperCollectionActivity.expandedBackCallback;
            if (obj == null) {
                obj = null;
            }
            boolean z = true;
            if (this.expandedCategories.isEmpty()) {
                z = false;
            }
            ((OnBackPressedCallback) obj).setEnabled(z);
        }
    }
}
