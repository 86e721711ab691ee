package app.launcher;

import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class LicensesPreference extends BasePrefScreen {
    // Builds the MIT license text with the given copyright line filled in.
    public final Spanned getLicenseText(final int mitLicenseRes) {
        return Html.fromHtml(context.getString(R.string.license_mit, new Object[]{context.getString(mitLicenseRes)}));
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public PreferenceScreen createScreen(final SettingsActivity settingsActivity, final PreferenceScreenBuilder preferenceScreenBuilder) {
        // A child builder tied to the parent and this screen's key; entries are added to it and it
        // produces the nested screen.
        final PreferenceScreenBuilder screenBuilder = new PreferenceScreenBuilder(preferenceScreenBuilder, key);
        screenBuilder.titleRes = R.string.pref_licenses;
        screenBuilder.collapsible = true;
        final String librariesKey = "KEY_LICENSES_LIBRARIES";
        final PrefHeader preferenceCategory = new PrefHeader(librariesKey);
        preferenceCategory.titleRes = R.string.pref_category_libraries;
        screenBuilder.add(preferenceCategory);
        // One Spannable instance is parsed once and shared by every Apache-licensed entry below,
        // so any later change to its spans shows up in all of them.
        final Spannable apacheLicense = SpannableString.valueOf(Html.fromHtml(context.getString(R.string.license_apache_20)));
        // Centers characters 0 to 70 of the Apache text; setSpan throws if the parsed text is
        // shorter than 70 characters, so the resource must be at least that long.
        apacheLicense.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, 70, 0);
        final LicenseInfo[] libraries = new LicenseInfo[]{new LicenseInfo("license_aosp", context.getString(R.string.license_aosp), context.getString(R.string.license_aosp_author), apacheLicense), new LicenseInfo("license_androidx", context.getString(R.string.license_androidx), context.getString(R.string.license_androidx_author), apacheLicense), new LicenseInfo("license_arcade_game_bounce_sound", context.getString(R.string.license_arcade_game_bounce_sound_sound), context.getString(R.string.license_arcade_game_bounce_sound_sound_author), context.getString(R.string.license_arcade_game_bounce_sound_sound_text)), new LicenseInfo("license_coil", context.getString(R.string.license_coil), context.getString(R.string.license_coil_author), apacheLicense), new LicenseInfo("license_coin_flip_sound", context.getString(R.string.license_coin_flip_sound), context.getString(R.string.license_coin_flip_sound_author), context.getString(R.string.license_coin_flip_sound_text)), new LicenseInfo("license_cronet", context.getString(R.string.license_cronet), context.getString(R.string.license_cronet_authors), context.getString(R.string.license_cronet_text)), new LicenseInfo("license_eval_ex", context.getString(R.string.license_eval_ex), context.getString(R.string.license_eval_ex_author), apacheLicense), new LicenseInfo("license_feather_icons", context.getString(R.string.license_feather_icons), context.getString(R.string.license_feather_icons_author), this.getLicenseText(R.string.license_feather_icons_copyright)), new LicenseInfo("license_firebase", context.getString(R.string.license_firebase), context.getString(R.string.license_firebase_author), apacheLicense), new LicenseInfo("license_fluent_icons", context.getString(R.string.license_fluent_icons), context.getString(R.string.license_fluent_icons_author), this.getLicenseText(R.string.license_fluent_icons_copyright)), new LicenseInfo("license_jwt_decode", context.getString(R.string.license_jwt_decode), context.getString(R.string.license_jwt_decode_author), this.getLicenseText(R.string.license_jwt_decode_copyright)), new LicenseInfo("license_koin", context.getString(R.string.license_koin), context.getString(R.string.license_koin_author), apacheLicense), new LicenseInfo("license_kotlin", context.getString(R.string.license_kotlin), context.getString(R.string.license_kotlin_author), apacheLicense), new LicenseInfo("license_launcher_3", context.getString(R.string.license_launcher_3), context.getString(R.string.license_launcher_3_author), apacheLicense), new LicenseInfo("license_libsu", context.getString(R.string.license_libsu), context.getString(R.string.license_libsu_author), apacheLicense), new LicenseInfo("license_locale_plugin", context.getString(R.string.license_locale_plugin), context.getString(R.string.license_locale_plugin_author), apacheLicense), new LicenseInfo("license_looping_layout", context.getString(R.string.license_looping_layout), context.getString(R.string.license_looping_layout_author), apacheLicense), new LicenseInfo("license_lottie", context.getString(R.string.license_lottie), context.getString(R.string.license_lottie_author), apacheLicense), new LicenseInfo("license_material_components", context.getString(R.string.license_material_components), context.getString(R.string.license_material_components_author), apacheLicense), new LicenseInfo("license_dots_indicator", context.getString(R.string.license_dots_indicator), context.getString(R.string.license_dots_indicator_author), apacheLicense), new LicenseInfo("license_muzei", context.getString(R.string.license_muzei), context.getString(R.string.license_muzei_author), apacheLicense), new LicenseInfo("license_modern_android_preferences", context.getString(R.string.license_modern_android_preferences), context.getString(R.string.license_modern_android_preferences_author), apacheLicense), new LicenseInfo("license_ok_http", context.getString(R.string.license_ok_http), context.getString(R.string.license_ok_http_author), apacheLicense), new LicenseInfo("license_oklab", context.getString(R.string.license_oklab), context.getString(R.string.license_oklab_author), new SpannableStringBuilder().append(Html.fromHtml(context.getString(R.string.license_oklab_text))).append(this.getLicenseText(R.string.license_oklab_copyright))), new LicenseInfo("license_phosphor", context.getString(R.string.license_phosphor_icons), context.getString(R.string.license_phosphor_icons_author), this.getLicenseText(R.string.license_phosphor_icons_copyright)), new LicenseInfo("license_rounded_image_view", context.getString(R.string.license_rounded_plaid), context.getString(R.string.license_rounded_plaid_author), apacheLicense), new LicenseInfo("license_plaid", context.getString(R.string.license_rounded_image_view), context.getString(R.string.license_rounded_image_view_author), apacheLicense), new LicenseInfo("license_timber", context.getString(R.string.license_timber), context.getString(R.string.license_timber_author), apacheLicense)};
        // The array is wrapped as a list and sorted into a new list with the SortKeyFunction(20)
        // comparator; the declaration order above does not decide the display order.
        final List<LicenseInfo> sortedLibraries = (List<LicenseInfo>) CollectionsKt.sortedWith(ArraysKt.asList((Object[])libraries), new SortKeyFunction(20));
        for (final LicenseInfo licenseInfo : sortedLibraries) {
            final String key = licenseInfo.key;
            // Each library becomes one expandable entry keyed by its LicenseInfo key, with the
            // author as summary and the license as the expanded text.
            final ExpandableTextPreference preference = new ExpandableTextPreference(key);
            preference.title = licenseInfo.title;
            preference.summary = licenseInfo.author;
            preference.text = licenseInfo.text;
            screenBuilder.add(preference);
        }
        final String fontsKey = "KEY_LICENSES_FONTS";
        final PrefHeader preferenceCategory2 = new PrefHeader(fontsKey);
        preferenceCategory2.titleRes = R.string.pref_category_fonts;
        screenBuilder.add(preferenceCategory2);
        final Iterable fonts = FontCatalog.fonts;
        // collectionSizeOrDefault takes the size of fonts when it is a Collection and falls back
        // to 10 otherwise, which only presizes the list.
        final ArrayList<LicenseInfo> collection = new ArrayList<LicenseInfo>(CollectionsKt.collectionSizeOrDefault(fonts, 10));
        for (final FontEntry licenseEntry : (Iterable<FontEntry>) fonts) {
            final Integer headerRes = licenseEntry.headerRes;
            String string;
            // headerRes is optional; without it there is no header string and the license text
            // stands alone.
            if (headerRes != null) {
                string = context.getString((int)headerRes);
            }
            else {
                string = null;
            }
            CharSequence charSequence = Html.fromHtml(context.getString(licenseEntry.licenseRes));
            // Put the optional header above the license text.
            if (string != null && !StringsKt.isBlank(string)) {
                // Joins header and license through the concatenation_double_newline resource.
                charSequence = ErrorLogger.joinStrings(context, R.string.concatenation_double_newline, 0, 0, string, charSequence, 6);
            }
            // Fonts get a null author, so their entries show no summary line.
            collection.add(new LicenseInfo(licenseEntry.key, context.getString(licenseEntry.titleRes), null, charSequence));
        }
        // Font entries are sorted into a new list with a separate comparator, SortKeyFunction(21).
        final List<LicenseInfo> sortedFonts = (List<LicenseInfo>) CollectionsKt.sortedWith(collection, new SortKeyFunction(21));
        for (final LicenseInfo licenseInfo2 : sortedFonts) {
            final String key2 = licenseInfo2.key;
            final ExpandableTextPreference preference2 = new ExpandableTextPreference(key2);
            preference2.title = licenseInfo2.title;
            preference2.summary = licenseInfo2.author;
            preference2.text = licenseInfo2.text;
            screenBuilder.add(preference2);
        }
        // The nested screen is added to the parent builder and also returned to the caller.
        final PreferenceScreen screen = screenBuilder.build();
        preferenceScreenBuilder.add(screen);
        return screen;
    }

    public LicensesPreference(final SettingsContext settingsContext, final String key) {
        super(settingsContext, key);
    }
}
