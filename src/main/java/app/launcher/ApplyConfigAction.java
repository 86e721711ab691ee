package app.launcher;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Makes a fetched config set the active one and has the store's callbacks reload (the newest
 * first); no set leaves the active values as they are.
 */
public final class ApplyConfigAction implements Function1 {
    public final RemoteConfigStore store;

    public ApplyConfigAction(RemoteConfigStore store) {
        this.store = store;
    }

    @Override
    public Object invoke(Object fetched) {
        if (fetched != null) {
            store.configService.remote.snapshot.set((ConfigSnapshot) fetched);
            ArrayList items = store.callbacks.items;
            for (int index = items.size() - 1; index >= 0; index--) {
                ((CacheResettable) items.get(index)).refresh();
            }
        }
        return Unit.INSTANCE;
    }
}
