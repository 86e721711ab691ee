package app.launcher;

import android.content.Context;
import com.google.common.base.Supplier;

/**
 * What a flag read needs once flags are initialized: the application context and the supplier of
 * the (optional) flag overrides.
 */
public final class FlagInitializer {
    public final Context context;
    public final Supplier provider;

    public FlagInitializer(Context context, Supplier provider) {
        this.context = context;
        this.provider = provider;
    }
}
