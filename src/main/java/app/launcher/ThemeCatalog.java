/*
 * Builds a fixed catalogue of preset launcher themes once, when the class is first initialised,
 * and exposes them through one static list. Each preset passes a set of values to ThemeDefinition
 * by position: an id, a wallpaper from a named collection, an accent colour as a hex string, an
 * icon-pack key, the uuid of a glance style, a remote font, an optional ThemeSettings and a final
 * flag value. Most icon keys follow one recipe: seed a builder with a shared prefix, let
 * TextBuilders.appendStyle write the style and its options, and fall back to TextBuilders.joinTo
 * when that returns false.
 */
package app.launcher;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;
import dralalio.launcher.text.RemoteFont;
import dralalio.launcher.themes.Artists;
import dralalio.launcher.themes.ThemeDefinition;
import dralalio.launcher.themes.ThemeFont;
import dralalio.launcher.themes.ThemeSettings;
import dralalio.launcher.themes.ThemeWallpaper;

import java.util.Collections;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Declared abstract with no constructor or instance members, so it is used only through its static
 * field. The first access to that field runs the static block below once per class loader, and an
 * exception thrown there surfaces as ExceptionInInitializerError on that first access.
 */
public abstract class ThemeCatalog {
   /**
    * Raw List of ThemeDefinition entries in the order they are declared below, 24 in all, so
    * themes.get(0) is plasma and themes.get(23) is mountain_path. It is assigned once, at the end
    * of the static block, after every preset has been built.
    */
   public static final List themes;

   // Built-in theme presets
   static {
      // Options come from the AnyconsConfig group that matches the style, here Material shade and
      // thickness. Each preset builds its own list even when the contents repeat another preset's,
      // as lofi and lilypad_river do.
      List plasmaOptions = CollectionsKt.listOf(AnyconsConfig.Material.Shade.VIVID, AnyconsConfig.Material.Thickness.BOLD);
      // Each preset needs a fresh builder because appendStyle and joinTo write into it. Reusing
      // one builder would run two presets' icon keys together into a single string.
      StringBuilder plasmaKey = TextBuilders.newBuilder("~nld.");
      // appendStyle takes the style, the builder and the options and reports a boolean. Only a
      // false result leads to the joinTo call below.
      if (!TextBuilders.appendStyle(AnyconsStyle.MATERIAL, plasmaKey, plasmaOptions)) {
         // Fallback that joins the option list onto the same builder, passing "." for both string
         // arguments. The same argument set is repeated in every preset block, so a change here
         // has to be copied into each one.
         TextBuilders.joinTo(plasmaOptions, plasmaKey, ".", ".", 56);
      }
      // plasma's last argument is the boolean true, as is lofi's and poppies', while every later
      // preset passes an int. These three therefore go through a different ThemeDefinition
      // constructor overload. The font comes from ThemeFont.remoteFont given only a name, whereas
      // other presets build a RemoteFont directly from a name and an int.
      ThemeDefinition plasma = new ThemeDefinition("plasma", new ThemeWallpaper.WallpaperCollection("abstract", "plasma", null), "#7C6DB5", plasmaKey.toString(), dralalio.launcher.ataglance.BasicStyles.righteousBasicStyle.uuid, new ThemeFont.Remote(ThemeFont.remoteFont("righteous")), new ThemeSettings(1.1f, 0, ClipShape.CIRCLE, 14), true);

      List lofiOptions = CollectionsKt.listOf(AnyconsConfig.Material.Shade.VIVID, AnyconsConfig.Material.Thickness.BOLD);
      StringBuilder lofiKey = TextBuilders.newBuilder("~nld.");
      if (!TextBuilders.appendStyle(AnyconsStyle.MATERIAL, lofiKey, lofiOptions)) {
         TextBuilders.joinTo(lofiOptions, lofiKey, ".", ".", 56);
      }
      // Uses the same icon options as plasma, but builds the font directly as
      // RemoteFont("tsukimi-rounded", 7). cozy_skyline, mediterranean_village and lilypad_river
      // pass the same arguments, and eucalyptus uses the same name with 6.
      ThemeDefinition lofi = new ThemeDefinition("way_home", new ThemeWallpaper.WallpaperCollection("lofi", "way-home", null), "#EE5D46", lofiKey.toString(), dralalio.launcher.ataglance.BasicStyles.tsukimiRoundedBasicStyle.uuid, new ThemeFont.Remote(new RemoteFont("tsukimi-rounded", 7)), new ThemeSettings(0.0f, 0, ClipShape.SQUIRCLE, 15), true);

      // Outline style with no fill and thin strokes. carbon uses the same pair, while white
      // changes only the fill type to FILL.
      List hiddenOptions = CollectionsKt.listOf(AnyconsConfig.Outline.FillType.NO_FILL, AnyconsConfig.Outline.Thickness.THIN);
      StringBuilder hiddenKey = TextBuilders.newBuilder("~nld.");
      if (!TextBuilders.appendStyle(AnyconsStyle.OUTLINE, hiddenKey, hiddenOptions)) {
         TextBuilders.joinTo(hiddenOptions, hiddenKey, ".", ".", 56);
      }
      // The unqualified BasicStyles is the class in this package, because no import names a
      // BasicStyles. plasma, by contrast, uses the fully qualified
      // dralalio.launcher.ataglance.BasicStyles. This ThemeSettings passes null for its ClipShape
      // slot.
      ThemeDefinition hidden = new ThemeDefinition("poppies", new ThemeWallpaper.WallpaperCollection("hidden", "poppies", null), "#FDDEDC", hiddenKey.toString(), BasicStyles.cozyStyle.uuid, new ThemeFont.Remote(ThemeFont.remoteFont("sour-gummy")), new ThemeSettings(0.92f, 0, null, 26), true);

      List gradientOptions = CollectionsKt.listOf(AnyconsConfig.Outline.FillType.NO_FILL, AnyconsConfig.Outline.Thickness.THIN);
      StringBuilder gradientKey = TextBuilders.newBuilder("~nld.");
      if (!TextBuilders.appendStyle(AnyconsStyle.OUTLINE, gradientKey, gradientOptions)) {
         TextBuilders.joinTo(gradientOptions, gradientKey, ".", ".", 56);
      }
      // From carbon onward the last argument is an int. It is 128 for every preset that supplies a
      // ThemeSettings object and 192 for every preset that passes null instead. Checked across the
      // whole catalogue, this pairing has no exception.
      ThemeDefinition gradient = new ThemeDefinition("carbon", new ThemeWallpaper.WallpaperCollection("gradient", "carbon", null), "#bbbbbb", gradientKey.toString(), dralalio.launcher.ataglance.MinimalistTextStyles.REGULAR.uuid, new ThemeFont.Remote(ThemeFont.remoteFont("lexend")), new ThemeSettings(0.0f, 0, ClipShape.CIRCLE, 15), 128);

      // The Dots style takes a shape plus a colour palette. mountain_path uses the same palette
      // with DIAMOND instead of DOT.
      List duneOptions = CollectionsKt.listOf(AnyconsConfig.Dots.Shape.DOT, AnyconsConfig.Dots.ColorPalette.THEME_COLORS);
      StringBuilder duneKey = TextBuilders.newBuilder("~nld.");
      if (!TextBuilders.appendStyle(AnyconsStyle.DOTS, duneKey, duneOptions)) {
         TextBuilders.joinTo(duneOptions, duneKey, ".", ".", 56);
      }
      // The local name carries no meaning; only the id string "dune" and its position in the final
      // list identify this preset.
      ThemeDefinition themeDefinition = new ThemeDefinition("dune", new ThemeWallpaper.WallpaperCollection("abstract", "black-dunes", null), "#C5C5C5", duneKey.toString(), dralalio.launcher.ataglance.BasicStyles.montserratBasicStyle.uuid, new ThemeFont.Remote(ThemeFont.remoteFont("montserrat")), new ThemeSettings(1.1f, 0, null, 30), 128);

      // Single-option styles use Collections.singletonList instead of listOf. appendStyle and
      // joinTo receive it through the same List parameter as the two-element lists.
      List skylineOptions = Collections.singletonList(AnyconsConfig.Sticker.ColorPalette.APP_COLORS);
      StringBuilder skylineKey = TextBuilders.newBuilder("~nld.");
      if (!TextBuilders.appendStyle(AnyconsStyle.STICKER, skylineKey, skylineOptions)) {
         TextBuilders.joinTo(skylineOptions, skylineKey, ".", ".", 56);
      }
      // One of six presets that pass null for ThemeSettings, each paired with 192. The stored id
      // is "cozy_skyline", whatever the local variable is called.
      ThemeDefinition parentLauncher = new ThemeDefinition("cozy_skyline", new ThemeWallpaper.WallpaperCollection("lofi", "cosy-couch", null), "#00A1A0", skylineKey.toString(), dralalio.launcher.ataglance.OverlapClockStyles.ROUND_BRIGHT.uuid, new ThemeFont.Remote(new RemoteFont("tsukimi-rounded", 7)), null, 192);

      // The only preset that skips the builder recipe: its key is the prefix concatenated with
      // AnyconsStyle.Stellar's serialized form, with no option list and no appendStyle call. It is
      // also the first preset whose WallpaperCollection names an Artists entry instead of null.
      ThemeDefinition nightPlane = new ThemeDefinition("night_plane", new ThemeWallpaper.WallpaperCollection("hidden", "night-plane", Artists.nightPlaneArtist), "#C2C2C2", "~nld." + AnyconsStyle.Stellar.getSerialized(), dralalio.launcher.ataglance.OverlapClockStyles.SHARP_THIN_THEME.uuid, new ThemeFont.Remote(new RemoteFont("manrope", 6)), new ThemeSettings(0.0f, 0, ClipShape.SQUIRCLE, 15), 128);

      // Bright style with the theme-colour palette. mediterranean_village, night_frog and
      // dark_forest_road use the same option unchanged.
      List wallCatOptions = Collections.singletonList(AnyconsConfig.Bright.ColorPalette.THEME_COLORS);
      StringBuilder wallCatKey = TextBuilders.newBuilder("~nld.");
      if (!TextBuilders.appendStyle(AnyconsStyle.BRIGHT, wallCatKey, wallCatOptions)) {
         TextBuilders.joinTo(wallCatOptions, wallCatKey, ".", ".", 56);
      }
      // The CIRCLE clip shape with a last int of 11 appears only here; eucalyptus also uses 11 but
      // pairs it with SQUIRCLE.
      ThemeDefinition wallCat = new ThemeDefinition("wall_cat", new ThemeWallpaper.WallpaperCollection("hidden", "wall-cat", Artists.wallCatArtist), "#95CEEC", wallCatKey.toString(), dralalio.launcher.ataglance.DayOfWeekStyles.THICK_PALETTE.uuid, new ThemeFont.Remote(ThemeFont.remoteFont("pangolin")), new ThemeSettings(0.0f, 0, ClipShape.CIRCLE, 11), 128);

      // Unlike the other two-option styles, this list puts thickness first and the colour palette
      // second.
      List blueMountainsOptions = CollectionsKt.listOf(AnyconsConfig.OutlineChroma.Thickness.BOLD, AnyconsConfig.OutlineChroma.ColorPalette.THEME_COLORS);
      StringBuilder blueMountainsKey = TextBuilders.newBuilder("~nld.");
      if (!TextBuilders.appendStyle(AnyconsStyle.OUTLINE_CHROMA, blueMountainsKey, blueMountainsOptions)) {
         TextBuilders.joinTo(blueMountainsOptions, blueMountainsKey, ".", ".", 56);
      }
      // The glance style MinimalistTextStyles.OUTLINE_CHROMA shares its name with the icon style.
      // Its 1.4f is the largest float passed to any ThemeSettings in the catalogue.
      ThemeDefinition themeDefinition2 = new ThemeDefinition("blue_mountains", new ThemeWallpaper.WallpaperCollection("hidden", "blue-mountains", Artists.nightPlaneArtist), "#E8A25F", blueMountainsKey.toString(), dralalio.launcher.ataglance.MinimalistTextStyles.OUTLINE_CHROMA.uuid, new ThemeFont.Remote(ThemeFont.remoteFont("lexend")), new ThemeSettings(1.4f, 0, null, 30), 128);

      // Sticker style with the CORAL palette, which red_mountain also uses. cozy_skyline and
      // moody_sunset use Sticker with APP_COLORS and THEME_COLORS.
      List purpleCloudsOptions = Collections.singletonList(AnyconsConfig.Sticker.ColorPalette.CORAL);
      StringBuilder purpleCloudsKey = TextBuilders.newBuilder("~nld.");
      if (!TextBuilders.appendStyle(AnyconsStyle.STICKER, purpleCloudsKey, purpleCloudsOptions)) {
         TextBuilders.joinTo(purpleCloudsOptions, purpleCloudsKey, ".", ".", 56);
      }
      // Uses manrope, as night_plane, dark_forest_road and white do, but each passes a different
      // int to RemoteFont: 7 here, 6, 5 and 3 there.
      ThemeDefinition themeDefinition3 = new ThemeDefinition("purple_clouds", new ThemeWallpaper.WallpaperCollection("hidden", "purple-clouds", Artists.nightPlaneArtist), "#AD71D9", purpleCloudsKey.toString(), dralalio.launcher.ataglance.VerticalClockStyles.EXTRA_THICK.uuid, new ThemeFont.Remote(new RemoteFont("manrope", 7)), null, 192);

      List villageOptions = Collections.singletonList(AnyconsConfig.Bright.ColorPalette.THEME_COLORS);
      StringBuilder villageKey = TextBuilders.newBuilder("~nld.");
      if (!TextBuilders.appendStyle(AnyconsStyle.BRIGHT, villageKey, villageOptions)) {
         TextBuilders.joinTo(villageOptions, villageKey, ".", ".", 56);
      }
      // Unlike most hidden-collection presets, this one's wallpaper id, "coastal-village", differs
      // from the theme id.
      ThemeDefinition mediterraneanVillage = new ThemeDefinition("mediterranean_village", new ThemeWallpaper.WallpaperCollection("hidden", "coastal-village", Artists.coastalVillageArtist), "#EBC85C", villageKey.toString(), dralalio.launcher.ataglance.OverlapClockStyles.VINTAGE_BRIGHT.uuid, new ThemeFont.Remote(new RemoteFont("tsukimi-rounded", 7)), new ThemeSettings(0.0f, 0, ClipShape.SQUIRCLE, 15), 128);

      List nightFrogOptions = Collections.singletonList(AnyconsConfig.Bright.ColorPalette.THEME_COLORS);
      StringBuilder nightFrogKey = TextBuilders.newBuilder("~nld.");
      if (!TextBuilders.appendStyle(AnyconsStyle.BRIGHT, nightFrogKey, nightFrogOptions)) {
         TextBuilders.joinTo(nightFrogOptions, nightFrogKey, ".", ".", 56);
      }
      // night_frog and red_mountain are the only presets that use the gaegu font, both with
      // RemoteFont's int set to 7.
      ThemeDefinition themeDefinition4 = new ThemeDefinition("night_frog", new ThemeWallpaper.WallpaperCollection("hidden", "night-frog", Artists.nightFrogArtist), "#C9E26C", nightFrogKey.toString(), dralalio.launcher.ataglance.OverlapClockStyles.COZY_BRIGHT.uuid, new ThemeFont.Remote(new RemoteFont("gaegu", 7)), new ThemeSettings(0.0f, 0, ClipShape.CIRCLE, 15), 128);

      List redMountainOptions = Collections.singletonList(AnyconsConfig.Sticker.ColorPalette.CORAL);
      StringBuilder redMountainKey = TextBuilders.newBuilder("~nld.");
      if (!TextBuilders.appendStyle(AnyconsStyle.STICKER, redMountainKey, redMountainOptions)) {
         TextBuilders.joinTo(redMountainOptions, redMountainKey, ".", ".", 56);
      }
      // Shares its font arguments with night_frog. It uses the plain COZY clock style instead of
      // COZY_BRIGHT, and null settings with 192.
      ThemeDefinition themeDefinition5 = new ThemeDefinition("red_mountain", new ThemeWallpaper.WallpaperCollection("hidden", "red-mountain", Artists.redMountainArtist), "#AC404C", redMountainKey.toString(), dralalio.launcher.ataglance.OverlapClockStyles.COZY.uuid, new ThemeFont.Remote(new RemoteFont("gaegu", 7)), null, 192);

      // Watercolor style with theme colours, shared as-is by forest.
      List whiteCloudsOptions = Collections.singletonList(AnyconsConfig.Watercolor.ColorPalette.THEME_COLORS);
      StringBuilder whiteCloudsKey = TextBuilders.newBuilder("~nld.");
      if (!TextBuilders.appendStyle(AnyconsStyle.WATERCOLOR, whiteCloudsKey, whiteCloudsOptions)) {
         TextBuilders.joinTo(whiteCloudsOptions, whiteCloudsKey, ".", ".", 56);
      }
      // sour-gummy is built here as RemoteFont with an int of 5, whereas poppies obtains the same
      // name through ThemeFont.remoteFont.
      ThemeDefinition themeDefinition6 = new ThemeDefinition("white_clouds", new ThemeWallpaper.WallpaperCollection("hidden", "white-clouds", Artists.whiteCloudsArtist), "#5FB2E9", whiteCloudsKey.toString(), dralalio.launcher.ataglance.OverlapClockStyles.FANCY_BRIGHT.uuid, new ThemeFont.Remote(new RemoteFont("sour-gummy", 5)), null, 192);

      List forestRoadOptions = Collections.singletonList(AnyconsConfig.Bright.ColorPalette.THEME_COLORS);
      StringBuilder forestRoadKey = TextBuilders.newBuilder("~nld.");
      if (!TextBuilders.appendStyle(AnyconsStyle.BRIGHT, forestRoadKey, forestRoadOptions)) {
         TextBuilders.joinTo(forestRoadOptions, forestRoadKey, ".", ".", 56);
      }
      // The only preset whose glance style comes from HorizontalClockStyles.
      ThemeDefinition themeDefinition7 = new ThemeDefinition("dark_forest_road", new ThemeWallpaper.WallpaperCollection("hidden", "dark-forest-road", Artists.whiteCloudsArtist), "#E75A3B", forestRoadKey.toString(), dralalio.launcher.ataglance.HorizontalClockStyles.bigSmallThick.uuid, new ThemeFont.Remote(new RemoteFont("manrope", 5)), new ThemeSettings(0.0f, 0, ClipShape.SQUIRCLE, 15), 128);

      // Same Material VIVID and BOLD pair as plasma and lofi, rebuilt as its own list.
      List lilypadOptions = CollectionsKt.listOf(AnyconsConfig.Material.Shade.VIVID, AnyconsConfig.Material.Thickness.BOLD);
      StringBuilder lilypadKey = TextBuilders.newBuilder("~nld.");
      if (!TextBuilders.appendStyle(AnyconsStyle.MATERIAL, lilypadKey, lilypadOptions)) {
         TextBuilders.joinTo(lilypadOptions, lilypadKey, ".", ".", 56);
      }
      ThemeDefinition themeDefinition8 = new ThemeDefinition("lilypad_river", new ThemeWallpaper.WallpaperCollection("hidden", "lilypad-river", Artists.wallCatArtist), "#CD9FAD", lilypadKey.toString(), dralalio.launcher.ataglance.OverlapClockStyles.BUBBLE_MATERIAL.uuid, new ThemeFont.Remote(new RemoteFont("tsukimi-rounded", 7)), new ThemeSettings(0.0f, 0, ClipShape.CIRCLE, 15), 128);

      // Switches only the thickness to THIN; vines and blue_smoke repeat this exact pair.
      List eucalyptusOptions = CollectionsKt.listOf(AnyconsConfig.Material.Shade.VIVID, AnyconsConfig.Material.Thickness.THIN);
      StringBuilder eucalyptusKey = TextBuilders.newBuilder("~nld.");
      if (!TextBuilders.appendStyle(AnyconsStyle.MATERIAL, eucalyptusKey, eucalyptusOptions)) {
         TextBuilders.joinTo(eucalyptusOptions, eucalyptusKey, ".", ".", 56);
      }
      // Another use of this package's BasicStyles; imperfectStyle is also the glance style of
      // forest.
      ThemeDefinition themeDefinition9 = new ThemeDefinition("eucalyptus", new ThemeWallpaper.WallpaperCollection("hidden", "eucalyptus", null), "#CACB9B", eucalyptusKey.toString(), BasicStyles.imperfectStyle.uuid, new ThemeFont.Remote(new RemoteFont("tsukimi-rounded", 6)), new ThemeSettings(0.0f, 0, ClipShape.SQUIRCLE, 11), 128);

      List sunsetOptions = Collections.singletonList(AnyconsConfig.Sticker.ColorPalette.THEME_COLORS);
      StringBuilder sunsetKey = TextBuilders.newBuilder("~nld.");
      if (!TextBuilders.appendStyle(AnyconsStyle.STICKER, sunsetKey, sunsetOptions)) {
         TextBuilders.joinTo(sunsetOptions, sunsetKey, ".", ".", 56);
      }
      // Sticker with THEME_COLORS, the third Sticker palette in the catalogue after APP_COLORS and
      // CORAL.
      ThemeDefinition themeDefinition10 = new ThemeDefinition("moody_sunset", new ThemeWallpaper.WallpaperCollection("hidden", "moody-sunset", null), "#FBBB1F", sunsetKey.toString(), dralalio.launcher.ataglance.BasicStyles.meriendaBasicStyle.uuid, new ThemeFont.Remote(ThemeFont.remoteFont("merienda")), new ThemeSettings(1.2f, 0, null, 30), 128);

      // The only Material preset that uses the DARK shade; every other Material list uses VIVID.
      List shoreOptions = CollectionsKt.listOf(AnyconsConfig.Material.Shade.DARK, AnyconsConfig.Material.Thickness.BOLD);
      StringBuilder shoreKey = TextBuilders.newBuilder("~nld.");
      if (!TextBuilders.appendStyle(AnyconsStyle.MATERIAL, shoreKey, shoreOptions)) {
         TextBuilders.joinTo(shoreOptions, shoreKey, ".", ".", 56);
      }
      ThemeDefinition themeDefinition11 = new ThemeDefinition("shore", new ThemeWallpaper.WallpaperCollection("hidden", "shore", null), "#1E99C7", shoreKey.toString(), BasicStyles.bottomHeavyStyle.uuid, new ThemeFont.Remote(ThemeFont.remoteFont("kalam")), new ThemeSettings(0.0f, 0, ClipShape.CIRCLE, 15), 128);

      // The only Outline preset with FillType.FILL; poppies and carbon use NO_FILL.
      List whiteOptions = CollectionsKt.listOf(AnyconsConfig.Outline.FillType.FILL, AnyconsConfig.Outline.Thickness.THIN);
      StringBuilder whiteKey = TextBuilders.newBuilder("~nld.");
      if (!TextBuilders.appendStyle(AnyconsStyle.OUTLINE, whiteKey, whiteOptions)) {
         TextBuilders.joinTo(whiteOptions, whiteKey, ".", ".", 56);
      }
      // solid-white wallpaper paired with the accent "#FFFFFF" and the THEME_WHITE glance style,
      // with no clip shape.
      ThemeDefinition themeDefinition12 = new ThemeDefinition("white", new ThemeWallpaper.WallpaperCollection("abstract", "solid-white", null), "#FFFFFF", whiteKey.toString(), dralalio.launcher.ataglance.MinimalistTextStyles.THEME_WHITE.uuid, new ThemeFont.Remote(new RemoteFont("manrope", 3)), new ThemeSettings(0.0f, 0, null, 27), 128);

      List vinesOptions = CollectionsKt.listOf(AnyconsConfig.Material.Shade.VIVID, AnyconsConfig.Material.Thickness.THIN);
      StringBuilder vinesKey = TextBuilders.newBuilder("~nld.");
      if (!TextBuilders.appendStyle(AnyconsStyle.MATERIAL, vinesKey, vinesOptions)) {
         TextBuilders.joinTo(vinesOptions, vinesKey, ".", ".", 56);
      }
      // vines and blue_smoke are the only presets whose second ThemeSettings argument is non-zero,
      // 80 and 90. Their last ints, 3 and 2, are also the smallest.
      ThemeDefinition themeDefinition13 = new ThemeDefinition("vines", new ThemeWallpaper.WallpaperCollection("plants", "turtle-vine", null), "#73962D", vinesKey.toString(), dralalio.launcher.ataglance.DayOfWeekStyles.SCRIBBLE.uuid, new ThemeFont.Remote(ThemeFont.remoteFont("montserrat")), new ThemeSettings(0.0f, 80, ClipShape.CIRCLE, 3), 128);

      List blueSmokeOptions = CollectionsKt.listOf(AnyconsConfig.Material.Shade.VIVID, AnyconsConfig.Material.Thickness.THIN);
      StringBuilder blueSmokeKey = TextBuilders.newBuilder("~nld.");
      if (!TextBuilders.appendStyle(AnyconsStyle.MATERIAL, blueSmokeKey, blueSmokeOptions)) {
         TextBuilders.joinTo(blueSmokeOptions, blueSmokeKey, ".", ".", 56);
      }
      // The only preset that passes ClipShape.ROUNDED_SQUARE.
      ThemeDefinition themeDefinition14 = new ThemeDefinition("blue_smoke", new ThemeWallpaper.WallpaperCollection("abstract", "blue-smoke", null), "#2967C8", blueSmokeKey.toString(), dralalio.launcher.ataglance.BasicStyles.nunitoBasicStyle.uuid, new ThemeFont.Remote(ThemeFont.remoteFont("nunito")), new ThemeSettings(1.2f, 90, ClipShape.ROUNDED_SQUARE, 2), 128);

      List forestOptions = Collections.singletonList(AnyconsConfig.Watercolor.ColorPalette.THEME_COLORS);
      StringBuilder forestKey = TextBuilders.newBuilder("~nld.");
      if (!TextBuilders.appendStyle(AnyconsStyle.WATERCOLOR, forestKey, forestOptions)) {
         TextBuilders.joinTo(forestOptions, forestKey, ".", ".", 56);
      }
      // forest and mountain_path are the two presets from the anime wallpaper collection, and both
      // pass null settings with 192.
      ThemeDefinition themeDefinition15 = new ThemeDefinition("forest", new ThemeWallpaper.WallpaperCollection("anime", "cedars", null), "#7F854C", forestKey.toString(), BasicStyles.imperfectStyle.uuid, new ThemeFont.Remote(ThemeFont.remoteFont("fuzzy-bubbles")), null, 192);

      // Dots style with the DIAMOND shape; apart from the shape, its options match dune.
      List mountainPathOptions = CollectionsKt.listOf(AnyconsConfig.Dots.Shape.DIAMOND, AnyconsConfig.Dots.ColorPalette.THEME_COLORS);
      StringBuilder mountainPathKey = TextBuilders.newBuilder("~nld.");
      if (!TextBuilders.appendStyle(AnyconsStyle.DOTS, mountainPathKey, mountainPathOptions)) {
         TextBuilders.joinTo(mountainPathOptions, mountainPathKey, ".", ".", 56);
      }
      // The key, glance uuid and font are held in locals so that the last ThemeDefinition can be
      // constructed inside the list literal below.
      String mountainPathIcons = mountainPathKey.toString();
      // scribbleStyle comes from this package's BasicStyles, not the ataglance one.
      String mountainPathGlance = BasicStyles.scribbleStyle.uuid;
      ThemeFont mountainPathFont = new ThemeFont.Remote(ThemeFont.remoteFont("nothing-you-could-do"));
      // The array order fixes each preset's index in themes. Inserting a preset anywhere but the
      // end shifts the index of every later entry, and any preset left out of this array is built
      // but never reachable.
      themes = CollectionsKt.listOf(new ThemeDefinition[]{plasma, lofi, hidden, gradient, themeDefinition, parentLauncher, nightPlane, wallCat, themeDefinition2, themeDefinition3, mediterraneanVillage, themeDefinition4, themeDefinition5, themeDefinition6, themeDefinition7, themeDefinition8, themeDefinition9, themeDefinition10, themeDefinition11, themeDefinition12, themeDefinition13, themeDefinition14, themeDefinition15, new ThemeDefinition("mountain_path", new ThemeWallpaper.WallpaperCollection("anime", "mist", null), "#922921", mountainPathIcons, mountainPathGlance, mountainPathFont, null, 192)});
   }
}
