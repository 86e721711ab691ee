/*
 * Builds the theme preview entries for the themes activity, one for each catalog theme and in
 * catalog order. Each entry gets its index and a palette generated from the theme's primary color.
 * It also gets a themed context wrapper, derived background and accent colors, an icon resolver
 * holding the theme's clip path, and a flag that marks it usable. invoke makes a fresh instance
 * bound to the same activity and flag, then runs its body directly and returns the list.
 */
package app.launcher;

import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;

import dralalio.launcher.themes.ThemeDefinition;
import dralalio.launcher.themes.ThemeSettings;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.ColorPalette;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

public final class ThemeListBuilder extends ActionContext implements Function2<Object, Object, Object> {
    public final ThemesActivity activity;
    public final boolean showAll;

    public ThemeListBuilder(ThemesActivity themesActivity, boolean z, Continuation continuation) {
        super(2, continuation);
        this.activity = themesActivity;
        this.showAll = z;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Iterable iterable = ThemeCatalog.themes;
        ThemesActivity themesActivity = this.activity;
        // The list is pre-sized to the catalog's size, or to 10 when that size is unknown.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int i = 0;
        for (Object obj2 : iterable) {
            int i2 = i + 1;
            // The index only goes negative after an int overflow, which makes this throw instead
            // of emitting wrong indices.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ThemeDefinition themeDefinition = (ThemeDefinition) obj2;
            int i3 = 0;
            try {
                // A color string that does not parse leaves the base color at 0.
                i3 = Color.parseColor(themeDefinition.primaryColor);
            } catch (IllegalArgumentException unused) {
            }
            ColorSpace baseColor = ColorUtils.toColorSpace(i3);
            ThemeSettings themeSettings = themeDefinition.settings;
            // Dark mode sets the palette flag and is also passed to the context wrapper.
            boolean z = themeSettings.mode == ThemeStyle.DARK;
            ColorPalette generate = ((ColorPalette.Companion) null).generate(i3, 0, z);
            PaletteRole create = PaletteRoleFactory.create(baseColor);
            ContextThemeWrapper createWrapper = ThemeAttrs.createWrapper(themesActivity, generate.materialYouFallbackColorFamily, themeSettings.mode);
            // The background is the base color at tone 0.1.
            ColorDrawable colorDrawable = new ColorDrawable(baseColor.withTone(0.1d).toArgb());
            // The two accent colors differ only in the first argument, 0.8 here and 0.3 below, and
            // in tone, 0.05 versus 0.1; ColorPair takes the soft color first.
            int strongColor = ColorSpace.copyWithDefaults(baseColor, 0.8d, 0.0d, 0.0d, 6).withTone(0.05d).toArgb();
            int softColor = ColorSpace.copyWithDefaults(baseColor, 0.3d, 0.0d, 0.0d, 6).withTone(0.1d).toArgb();
            ColorPair colorPair = new ColorPair(softColor, strongColor);
            String str = themeDefinition.anyconsConfig;
            ClipShape clipShape = themeSettings.clipShape;
            IconStyle create2 = ThemeIconFactory.create(str);
            Path path;
            // Themes without a clip shape get the default path.
            if (clipShape != null) {
                path = PathParser.parse(clipShape.pathData);
            } else {
                path = DefaultPathFactory.createDefault();
            }
            // An entry is marked usable when showAll is set or the theme is free.
            arrayList.add(new AnimationScope(i, themeDefinition, i3, generate, createWrapper, colorPair, colorDrawable, new ShortcutIconResolver(create2, str, createWrapper, i3, path), create, this.showAll || themeDefinition.isFreeTheme));
            i = i2;
        }
        return arrayList;
    }

    @Override // app.launcher.BinaryAction
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((ThemeListBuilder) create((Continuation) obj2, (Object) coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.launcher.ActionContext
    public final Continuation create(Continuation continuation, Object obj) {
        return new ThemeListBuilder(this.activity, this.showAll, continuation);
    }
}
