/*
 * Builds one object per call from a Koin scope, chosen by index: 4 gives a CardBuilder, 8 a
 * ComponentBundle and any other index a TokenFetcher. Each constructor argument is looked up in
 * the scope by its Kotlin class, with no qualifier and no parameters. The definition's parameters
 * argument is never read.
 */
package app.launcher;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

/**
 * The definition bodies of the Koin module SecondaryModule makes (SecondaryModuleBlock): index picks
 * what the definition builds, its constructor arguments resolved from the scope.
 */
public final class FactoryBlock implements Function2 {
    public final int index;

    public FactoryBlock(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        Scope scope = (Scope) scopeArg;
        // Any index other than 4 or 8 falls through to the default case, so an unexpected index
        // still builds a TokenFetcher rather than failing.
        switch (this.index) {
            case 4:
                return new CardBuilder((BreakerNotifier) scope.get(Reflection.getOrCreateKotlinClass(BreakerNotifier.class), null, null));
            case 8:
                return new ComponentBundle((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (AppSettings) scope.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null), (IconLoader3) scope.get(Reflection.getOrCreateKotlinClass(IconLoader3.class), null, null));
            default:
                // 11
                return new TokenFetcher((TokenClient) scope.get(Reflection.getOrCreateKotlinClass(TokenClient.class), null, null));
        }
    }
}
