/*
 * Resolves seven dependencies from a Koin scope, once, in the constructor, and exposes them as
 * public final fields that are never re-resolved or reassigned afterwards.
 */
package app.launcher;

import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.scope.Scope;

/**
 * What the at-a-glance styles screen hands its list adapter, each taken from the Koin scope the
 * screen runs in.
 */
public final class StylesViewModel {
    public final CoroutineScope clockStyles;
    public final AtAGlanceStyleStore fontStyles;
    public final HttpClientHolder colorStyles;
    public final ErrorHandlerHost shapeStyles;
    public final PermissionChecker themeStyles;
    public final ThemeProvider layoutStyles;
    public final TextSource thinStyles;

    /**
     * Each get passes no qualifier and no parameters, so it returns the scope's default definition
     * for that class, in field order; if the scope cannot provide one of the types, Koin throws
     * here and no instance is created.
     */
    public StylesViewModel(Scope scope) {
        this.clockStyles = (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null);
        this.fontStyles = (AtAGlanceStyleStore) scope.get(Reflection.getOrCreateKotlinClass(AtAGlanceStyleStore.class), null, null);
        this.colorStyles = (HttpClientHolder) scope.get(Reflection.getOrCreateKotlinClass(HttpClientHolder.class), null, null);
        this.shapeStyles = (ErrorHandlerHost) scope.get(Reflection.getOrCreateKotlinClass(ErrorHandlerHost.class), null, null);
        this.themeStyles = (PermissionChecker) scope.get(Reflection.getOrCreateKotlinClass(PermissionChecker.class), null, null);
        this.layoutStyles = (ThemeProvider) scope.get(Reflection.getOrCreateKotlinClass(ThemeProvider.class), null, null);
        this.thinStyles = (TextSource) scope.get(Reflection.getOrCreateKotlinClass(TextSource.class), null, null);
    }
}
