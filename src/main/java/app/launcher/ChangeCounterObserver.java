/*
 * Content observer that counts change notifications by incrementing the shared
 * FlagProperty.sGeneration counter on every callback, whatever selfChange is.
 */
package app.launcher;

import android.database.ContentObserver;
import android.os.Handler;

public final class ChangeCounterObserver extends ContentObserver {
    @Override
    public final void onChange(boolean selfChange) {
        FlagProperty.sGeneration.incrementAndGet();
    }

    public ChangeCounterObserver(Handler handler) {
        super(handler);
    }
}
