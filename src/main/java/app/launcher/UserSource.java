package app.launcher;

import android.content.Context;

/**
 * Built only by the app's Koin definitions (DefinitionFactory case 21): keeps the dependencies they
 * resolve for it.
 */
public final class UserSource {
    public final Context context;
    public final DataSource dataSource;
    public final LazyValue2 lazyValue2;

    public UserSource(Context context, DataSource dataSource, LazyValue2 lazyValue2) {
        this.context = context;
        this.dataSource = dataSource;
        this.lazyValue2 = lazyValue2;
    }
}
