/*
 * Finds a theme in the shared catalog by its id. It returns the matching definition, or a Result
 * failure carrying ThemeNotFound when no entry matches. The scan runs over ThemeCatalog.themes in
 * iteration order, so if ids repeat, the first matching definition wins.
 */
package dralalio.launcher.theming.wallpaper.management;

import app.launcher.FailureState;
import common.Lookup;
import app.launcher.ThemeCatalog;
import common.ThemeNameRequest;

import dralalio.launcher.themes.ThemeDefinition;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeByNameLookup implements Lookup {
    @Override
    public final Object invoke(Object request, Continuation continuation) {
        // The request is cast without a check, so passing any other request type raises
        // ClassCastException.
        String themeName = ((ThemeNameRequest)request).themeName;

        Iterator iter = ThemeCatalog.themes.iterator();

        Object found;

        // first theme whose id matches the requested name, or null
        do {
            if(iter.hasNext()) {
                found = iter.next();
            } else {
                // An empty catalog reaches this branch on the first pass, so no element is ever
                // cast or compared.
                found = null;
                break;
            }
        } while (!Intrinsics.areEqual(((ThemeDefinition)found).themeId, themeName));

        ThemeDefinition theme = (ThemeDefinition)found;

        // A missing theme is returned as a Result failure rather than thrown, so callers must
        // check the result type.
        if (theme == null) {
            // The exception keeps the requested name both in themeName and in its message, for
            // example "Theme not found: dark" for a request named dark.
            ThemeCollectionException.ThemeNotFound notFound = new ThemeCollectionException.ThemeNotFound(themeName);
            kotlin.Result.Companion.getClass();
            return kotlin.ResultKt.createFailure(notFound);
        } else {
            kotlin.Result.Companion.getClass();
            // A success is returned as the bare ThemeDefinition, which is how a Kotlin Result
            // holds a successful value, while a failure is wrapped by createFailure.
            return theme;
        }
    }

    /**
     * Sealed base for theme catalog lookup errors, with ThemeNotFound as its one subclass here;
     * the message passes straight to Exception.
     */
    sealed
    public abstract static class ThemeCollectionException extends Exception {
        public ThemeCollectionException(String s) {
            super(s);
        }

        public final static class ThemeNotFound extends ThemeCollectionException {
            public final String themeName;

            public ThemeNotFound(String themeName) {
                super("Theme not found: ".concat(themeName));

                this.themeName = themeName;
            }
        }
    }
}
