/*
 * Returns one value per mode from getDescriptor, the mode being fixed when the object is built.
 * The values are enum and font serializers, list serializers for usage-report parts and
 * wallpapers, a class descriptor with one nanoseconds element, offset formats and parsers, a disk
 * cache sized from free volume space, and a web-URL matcher. Nothing is cached, so each call
 * builds a new object. Any mode without its own case, such as 6, a negative number or anything
 * above 28, falls through to the default and gets the wallpaper-list serializer.
 */
package app.launcher;

import android.os.StatFs;
import android.util.Patterns;

import dralalio.launcher.ataglance.VerticalClockStyle;
import dralalio.launcher.ataglance.clock.VerticalClockView;
import dralalio.launcher.backend.account.email.model.VerifyEmailRequest;
import dralalio.launcher.backend.analytics.usage.model.UsageReport;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.themes.ThemeFont;
import dralalio.launcher.themes.ThemeSettings;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import java.time.format.DateTimeFormatterBuilder;

import java.io.File;
import java.lang.annotation.Annotation;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * The kinds of the shrinker-merged ItemCallback that no live caller constructs (all but 6, which
 * PreferenceItemList builds): serializers, offset formats, the disk cache, the URL matcher.
 */
public final class ItemCallbackOrphans implements ValueProvider {
    /**
     * Set once by the constructor and read only by the switch in getDescriptor.
     */
    public final int syntheticMarkerA;

    @Override
    public final Object getDescriptor () {
        boolean z = false;
        BatchNotificationManager batchNotificationManager = null;
        int mode = this.syntheticMarkerA;
        // Modes run 0 to 28 with no case 6; every other int reaches the default branch.
        switch (mode) {
            case 0 :
                // Modes 0 and 1 serialize a single font object under a fixed serial name
                // ("default" or "neo"), so that object is the only value either one reads or
                // writes.
                return new SimpleSerializer("default", ThemeFont.Default.INSTANCE, new Annotation[0]);
            case 1 :
                return new SimpleSerializer("neo", ThemeFont.Pro.INSTANCE, new Annotation[0]);
            case 2 :
                ThemeSettings.Companion companion = ThemeSettings.Companion;
                HideFavoritesLabelsOverride[] hideOverrides = HideFavoritesLabelsOverride.values();
                return new SimpleSerializer("dralalio.launcher.theming.HideFavoritesLabelsOverride", hideOverrides);
            case 3 :
                ThemeSettings.Companion companion2 = ThemeSettings.Companion;
                TextThemeMode[] textThemeModes = TextThemeMode.values();
                // The serial names pair with the enum constants in declaration order, so "light"
                // is the first constant and "dark" the second; there is one null annotation array
                // per constant.
                return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer("dralalio.launcher.theming.TextThemeMode", textThemeModes, new String[]{"light", "dark"}, new Annotation[][]{null, null});
            case 4 :
                ThemeSettings.Companion companion3 = ThemeSettings.Companion;
                ClipShape[] clipShapes = ClipShape.values();
                // The three names pair with the ClipShape constants in declaration order, as with
                // the text modes above.
                return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer("dralalio.launcher.icon.icon_pack.nld_icon_pack.AdaptiveAnyconsShapeOverride", clipShapes, new String[]{"circle", "squircle", "rounded_square"}, new Annotation[][]{null, null, null});
            case 5 :
                SerialDescriptor[] descriptors = new SerialDescriptor[0];
                // The name is a non-blank literal, so this check never throws here.
                if (StringsKt.isBlank("kotlinx.datetime.TimeBased")) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                DescriptorBuilder builder = new DescriptorBuilder("kotlinx.datetime.TimeBased");
                builder.addElement("nanoseconds", NanosecondsSerializer.descriptor);
                // The element count comes from the builder, which holds one element (nanoseconds),
                // and the descriptor has no type parameters.
                return new BuiltSerialDescriptor("kotlinx.datetime.TimeBased", DescriptorKind.CLASS, builder.elementNames.size(), ArrayUtil.toList(descriptors), builder);
            case 7 :
                return Boolean.TRUE;
            case 8 :
                UsageReport.Companion companion7 = UsageReport.Companion;
                return new MergedSerializer(1);
            case 9 :
                UsageReport.Companion companion8 = UsageReport.Companion;
                return new ListValueSerializer(UsageReport.FeedEntry.$serializer.INSTANCE);
            case 10 :
                UsageReport.Companion companion9 = UsageReport.Companion;
                return new ListValueSerializer(UsageReport.Launch.$serializer.INSTANCE);
            case 11 :
                UsageReport.Companion companion10 = UsageReport.Companion;
                return new ListValueSerializer(UsageReport.Notification.$serializer.INSTANCE);
            case 12 :
                UsageReport.Companion companion11 = UsageReport.Companion;
                return new ListValueSerializer(UsageReport.Activity.$serializer.INSTANCE);
            case 13 :
                UsageReport.Companion companion12 = UsageReport.Companion;
                return new ListValueSerializer(UsageReport.SurveyResponse.$serializer.INSTANCE);
            case 14 :
                // Mode 14 builds a format from the alternatives given by handlers 26 and 27; mode
                // 15 has the same shape with handlers 20 and 21.
                FormatBuilderScope scope = new FormatBuilderScope(new ElementCollector(1));
                ColorResolver.addAlternatives(scope, new Function1[]{new SurveyActionHandler(26)}, new SurveyActionHandler(27));
                return new ParsedFormat(MessageBuilder.build(scope));
            case 15 :
                FormatBuilderScope scope2 = new FormatBuilderScope(new ElementCollector(1));
                ColorResolver.addAlternatives(scope2, new Function1[]{new SurveyActionHandler(20)}, new SurveyActionHandler(21));
                return new ParsedFormat(MessageBuilder.build(scope2));
            case 16 :
                ElementCollector collector = new ElementCollector(1);
                // The leading part is optional and the trailing part always follows it; the two
                // are joined into one concatenated format.
                collector.add(new OptionalFormatPart(new BasicFormatPart(new LeadingFieldDirective())));
                collector.add(new BasicFormatPart(new TrailingFieldDirective()));
                return new ParsedFormat(new ConcatenatedFormat(collector.elements));
            case 17 :
                // Modes 17 to 19 are java.time offset formatters, and parseCaseInsensitive lets
                // them parse lower-case input such as "z".
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter();
            case 18 :
                // Seconds are printed only when they are non-zero, so +05:30 prints as "+0530" and
                // a zero offset prints as "Z".
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();
            case 19 :
                // Hours and minutes with no colon: +05:30 prints as "+0530" and a zero offset
                // prints as "+0000".
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter();
            case 20 :
                FileSystemAccess fileSystem = FileSystems.SYSTEM;
                // The cache lives in a fixed subdirectory of the temp directory. mkdir's result is
                // ignored, so a directory that already exists is used as it is.
                FilePath directory = FileSystems.TEMP_DIRECTORY.resolve("coil3_disk_cache");
                // 10 MiB, which stays the size if the volume cannot be measured.
                long maxSize = 10485760L;
                try {
                    File file = directory.toFile();
                    file.mkdir();
                    String absolutePath = file.getAbsolutePath();
                    StatFs stats = new StatFs(absolutePath);
                    // For example, a 64 GB volume gives 0.02 × 64e9 = 1.28e9 bytes, which is
                    // capped at 262144000 (250 MiB). A 256 MiB volume gives about 5.4e6 bytes,
                    // which is raised to 10485760.
                    long blockCount = stats.getBlockCountLong();
                    // 2% of the volume, kept between 10 MB and 250 MB
                    maxSize = RangeUtil.coerceIn((long) (0.02 * (stats.getBlockSizeLong() * blockCount)), 10485760L, 262144000L);
                } catch (Exception e) {
                }
                // Any failure while making or measuring the directory still yields a cache, at the
                // 10 MiB default.
                return new DiskCache(maxSize, fileSystem, directory);
            case 21 :
                // Matches with Android's built-in web-URL pattern.
                return new UrlMatcher(Patterns.WEB_URL);
            case 22 :
                VerifyEmailRequest.Companion companion19 = VerifyEmailRequest.Companion;
                // A list serializer whose elements use the serializer that MergedSerializer picks
                // for kind 3.
                return new ListValueSerializer(new MergedSerializer(3));
            case 23 :
                VerticalClockStyle.Serialized.Companion companion20 = VerticalClockStyle.Serialized.Companion;
                dralalio.launcher.ataglance.AtAGlanceColorResolver.Companion companion21 = dralalio.launcher.ataglance.AtAGlanceColorResolver.Companion;
                // Modes 23 and 24 return the same serializer, taken from the colour resolver's
                // companion.
                return companion21.serializer();
            case 24 :
                VerticalClockStyle.Serialized.Companion companion22 = VerticalClockStyle.Serialized.Companion;
                dralalio.launcher.ataglance.AtAGlanceColorResolver.Companion companion23 = dralalio.launcher.ataglance.AtAGlanceColorResolver.Companion;
                return companion23.serializer();
            case 25 :
                VerticalClockView.ColorPattern.Companion companion24 = VerticalClockView.ColorPattern.Companion;
                VerticalClockView.ColorPattern.Color[] colors = VerticalClockView.ColorPattern.Color.values();
                // Modes 25 to 28 each return a new serializer with the same serial name over the
                // same constants.
                return new SimpleSerializer("dralalio.launcher.ataglance.clock.VerticalClockView.ColorPattern.Color", colors);
            case 26 :
                VerticalClockView.ColorPattern.Companion companion25 = VerticalClockView.ColorPattern.Companion;
                VerticalClockView.ColorPattern.Color[] colors2 = VerticalClockView.ColorPattern.Color.values();
                return new SimpleSerializer("dralalio.launcher.ataglance.clock.VerticalClockView.ColorPattern.Color", colors2);
            case 27 :
                VerticalClockView.ColorPattern.Companion companion26 = VerticalClockView.ColorPattern.Companion;
                VerticalClockView.ColorPattern.Color[] colors3 = VerticalClockView.ColorPattern.Color.values();
                return new SimpleSerializer("dralalio.launcher.ataglance.clock.VerticalClockView.ColorPattern.Color", colors3);
            case 28 :
                VerticalClockView.ColorPattern.Companion companion27 = VerticalClockView.ColorPattern.Companion;
                VerticalClockView.ColorPattern.Color[] colors4 = VerticalClockView.ColorPattern.Color.values();
                return new SimpleSerializer("dralalio.launcher.ataglance.clock.VerticalClockView.ColorPattern.Color", colors4);
            default : {
                WallpaperCollectionManifest.Companion companion28 = WallpaperCollectionManifest.Companion;
                // The default serializes a list of wallpaper entries.
                return new ListValueSerializer(WallpaperInfo.$serializer.INSTANCE);
            }
        }
    }

    /**
     * The mode is not checked here; an unknown value only shows up as the default result of
     * getDescriptor.
     */
    public ItemCallbackOrphans (int mode) {
        this.syntheticMarkerA = mode;
    }
}
