package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import dralalio.launcher.savesystem.Database;

import java.util.concurrent.ConcurrentHashMap;

import kotlinx.serialization.json.Json;

/**
 * The icons of the shown items, shared by all items under their keys: the one each item loaded
 * for the list, and the one it stored as its fallback. A refresh drops them so they load again.
 */
public final class IconCache {
    public final Context context;
    public final SharedPreferences preferences;
    public final Database database;
    public final IconPackCallback iconPacks;
    public final Json json;
    public final ConcurrentHashMap<ItemKey, Drawable> cachedIcons = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<ItemKey, Drawable> storedIcons = new ConcurrentHashMap<>();

    public IconCache(Context context, SharedPreferences preferences, Database database, IconPackCallback iconPacks, Json json) {
        this.context = context;
        this.preferences = preferences;
        this.database = database;
        this.iconPacks = iconPacks;
        this.json = json;
    }

    /** Drops every cached icon, so each item loads its icon again. */
    public void refresh() {
        this.cachedIcons.clear();
        this.storedIcons.clear();
    }
}
