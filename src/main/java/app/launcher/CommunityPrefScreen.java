package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

/**
 * Settings screen listing community links, sharing, rating, translations, credits and the press
 * kit; registered under the key "KEY_SCREEN_COMMUNITY".
 */
public final class CommunityPrefScreen extends BasePrefScreen {
    public final PrefScreenFactory factory;
    public final ReminderFlow navigator;
    public final ScreenNavigator preferenceHelper;
    public final InviteActions inviteUrls;
    public final SupportMailer links;

    public CommunityPrefScreen(SettingsContext context, PrefScreenFactory factory, ReminderFlow navigator, ScreenNavigator helper, InviteActions inviteUrls, SupportMailer links) {
        super(context, "KEY_SCREEN_COMMUNITY");
        this.factory = factory;
        this.navigator = navigator;
        this.preferenceHelper = helper;
        this.inviteUrls = inviteUrls;
        this.links = links;
    }

    @Override
    public final ScreenModel buildPreferenceScreen(SettingsActivity activity, PreferenceScreenBuilder parent) {
        PreferenceScreenBuilder builder = new PreferenceScreenBuilder(parent, this.adapter);
        builder.titleRes = R.string.pref_category_community;
        builder.iconRes = R.drawable.ic_ip_act_hand_waving;
        // The screen starts hidden; it is not shown until something makes it visible.
        builder.visible = false;

        // discord
        PrefItem discordPref = new PrefItem("KEY_DISCORD");
        discordPref.titleRes = R.string.pref_discord;
        discordPref.summaryRes = R.string.pref_discord_summary_new;
        discordPref.icon = buildIconPref(activity, R.drawable.ic_ip_app_com_discord, R.color.discord);
        // The integer passed to each listener selects which action it runs, so the same listener
        // class with different numbers opens different targets.
        discordPref.clickListener = new LinkClickListener(this, 0);

        // twitter
        PrefItem twitterPref = MessageBuilder.createAndAttach(builder, discordPref, "KEY_TWITTER");
        twitterPref.titleRes = R.string.pref_twitter;
        twitterPref.summaryRes = R.string.pref_twitter_summary;
        twitterPref.icon = buildIconPref(activity, R.drawable.ic_ip_app_com_twitter_android, R.color.twitter);
        twitterPref.clickListener = new SocialClickListener(this, 0);

        // medium
        PrefItem mediumPref = MessageBuilder.createAndAttach(builder, twitterPref, "KEY_MEDIUM");
        mediumPref.titleRes = R.string.pref_medium;
        mediumPref.summaryRes = R.string.pref_medium_summary;
        mediumPref.icon = buildIconPref(activity, R.drawable.ic_ip_app_com_medium_reader, R.color.medium);
        mediumPref.clickListener = new ShareAppClickListener(this, 0);

        // telegram
        PrefItem telegramPref = MessageBuilder.createAndAttach(builder, mediumPref, "KEY_TELEGRAM");
        telegramPref.titleRes = R.string.pref_telegram_group;
        telegramPref.summaryRes = R.string.pref_telegram_group_summary;
        telegramPref.icon = buildIconPref(activity, R.drawable.ic_ip_app_org_telegram_messenger, R.color.telegram);
        telegramPref.clickListener = new LinkClickListener(this, 1);

        // instagram
        PrefItem instagramPref = MessageBuilder.createAndAttach(builder, telegramPref, "KEY_INSTAGRAM");
        instagramPref.titleRes = R.string.pref_instagram;
        instagramPref.summaryRes = R.string.pref_instagram_summary;
        instagramPref.icon = buildIconPref(activity, R.drawable.ic_ip_app_com_instagram_android, R.color.instagram);
        instagramPref.clickListener = new SocialClickListener(this, 1);

        // reddit
        PrefItem redditPref = MessageBuilder.createAndAttach(builder, instagramPref, "KEY_REDDIT");
        redditPref.titleRes = R.string.pref_reddit;
        redditPref.summaryRes = R.string.pref_reddit_summary;
        redditPref.icon = buildIconPref(activity, R.drawable.ic_ip_app_com_reddit_frontpage, R.color.reddit);
        redditPref.clickListener = new CreditsClickListener(this, 1);
        // Only the last item of each chain is added explicitly here; the earlier ones are attached
        // through createAndAttach.
        builder.addItem(redditPref);

        // invite users
        Context context = this.context;
        PrefItem invitePref;
        // The invite item shows only when the "hide_invite_button" flag is explicitly false; a
        // missing value defaults to TRUE, so the plain share item is the default.
        boolean hideInvite = ObjectUtils.orDefault(PrefKeys.of("hide_invite_button"), Boolean.TRUE);
        if (!hideInvite) {
            // Both branches reuse the key "KEY_SHARE_APP", so only one of the two items can exist
            // on the screen.
            invitePref = new PrefItem("KEY_SHARE_APP");
            invitePref.titleRes = R.string.invite_a_friend;
            // The invite description is formatted with the current invite link, so the text is
            // built at screen-build time rather than taken from a resource.
            invitePref.summaryText = context.getString(R.string.invite_a_friend_description, this.inviteUrls.getInviteLink());
            invitePref.iconRes = R.drawable.ic_ip_act_ic_fluent_gift;
            invitePref.clickListener = new PressKitClickListener(this, 1);
            builder.addItem(invitePref);
        } else {
            invitePref = new PrefItem("KEY_SHARE_APP");
            invitePref.titleRes = R.string.pref_share;
            invitePref.iconRes = R.drawable.ic_ip_act_share;
            invitePref.clickListener = new ShareAppClickListener(this, 1);
            builder.addItem(invitePref);
        }

        // rate app page
        PrefItem ratePref = new PrefItem("KEY_RATE");
        ratePref.titleText = context.getString(R.string.pref_rate);
        ratePref.iconRes = R.drawable.ic_ip_act_star;
        ratePref.clickListener = new LinkClickListener(this, 2);

        // where to translate
        PrefItem translatePref = MessageBuilder.createAndAttach(builder, ratePref, "KEY_TRANSLATIONS");
        translatePref.titleRes = R.string.pref_translations;
        translatePref.iconRes = R.drawable.ic_ip_act_translate;
        translatePref.clickListener = new SocialClickListener(this, 2);

        // credits
        PrefItem creditsPref = MessageBuilder.createAndAttach(builder, translatePref, "KEY_CREDITS");
        creditsPref.titleText = context.getString(R.string.pref_credits);
        creditsPref.iconRes = R.drawable.ic_ip_act_popcorn;
        creditsPref.clickListener = new CreditsClickListener(this, 0);

        // press kit
        PrefItem kitPref = MessageBuilder.createAndAttach(builder, creditsPref, "KEY_PRESS_KIT");
        kitPref.titleText = context.getString(R.string.pref_press_kit);
        kitPref.iconRes = R.drawable.ic_ip_act_presentation;
        kitPref.clickListener = new PressKitClickListener(this, 0);
        builder.addItem(kitPref);

        ScreenModel screen = builder.build();
        // The screen is registered with the parent before being returned, so callers should not
        // add it again.
        parent.addScreen(screen);
        return screen;
    }

    public final BadgedIcon buildIconPref(SettingsActivity activity, int iconResId, int colorResId) {
        Drawable icon = activity.getDrawable(iconResId);
        // The icon is drawn over a badge using the brand color, with -1 as the first color and a
        // 0.62 scale; colorResId must name a color resource.
        return new BadgedIcon(icon, new ColorPair(-1, ColorResolver.resolveColor(this.context, colorResId)), 0.62F, null, 8);
    }

    @Override
    public final String getScreenKey() {
        return "pref_screen_community";
    }
}
