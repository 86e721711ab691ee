/*
 * Builds the community settings page. It first adds brand-coloured rows for six social networks,
 * then either an invite row or a share row, then rate, translations, credits and press-kit rows.
 * Each row gets a key, a title, an icon and a click listener built around this screen. Rows reach
 * the PreferenceScreenBuilder either by builder.add or by being passed as the previous entry to
 * MessageBuilder.createAndAttach. The finished screen is added to the parent and returned.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;
import dralalio.launcher.invite.InviteCreateException;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.util.exception.ServerConnectionException;

public final class CommunityPrefScreen extends BasePrefScreen {
    /**
     * Each click listener is built with this screen as its argument, so these public fields can be
     * reached from it.
     */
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
    public final PreferenceScreen createScreen(SettingsActivity activity, PreferenceScreenBuilder parent) {
        PreferenceScreenBuilder builder = new PreferenceScreenBuilder(parent, this.key);
        builder.titleRes = R.string.pref_category_community;
        builder.iconRes = R.drawable.ic_ip_act_hand_waving;
        builder.visible = false;

        // discord
        PrefEntry discordPref = new PrefEntry("KEY_DISCORD");
        // discordPref is never passed to builder.add. It reaches the builder only as the previous
        // entry of the createAndAttach call below, and each later social row is chained the same
        // way up to reddit.
        discordPref.titleRes = R.string.pref_discord;
        discordPref.summaryRes = R.string.pref_discord_summary_new;
        discordPref.icon = buildIconPref(activity, R.drawable.ic_ip_app_com_discord, R.color.discord);
        // A listener gets only this screen and an integer, so the integer is what tells apart rows
        // that share a listener class. LinkClickListener, for example, is used with 0, 1 and 2 on
        // the discord, telegram and rate rows.
        discordPref.onClick = new LinkClickListener(this, 0);

        // twitter
        PrefEntry twitterPref = MessageBuilder.createAndAttach(builder, discordPref, "KEY_TWITTER");
        twitterPref.titleRes = R.string.pref_twitter;
        twitterPref.summaryRes = R.string.pref_twitter_summary;
        twitterPref.icon = buildIconPref(activity, R.drawable.ic_ip_app_com_twitter_android, R.color.twitter);
        twitterPref.onClick = new SocialClickListener(this, 0);

        // medium
        PrefEntry mediumPref = MessageBuilder.createAndAttach(builder, twitterPref, "KEY_MEDIUM");
        mediumPref.titleRes = R.string.pref_medium;
        mediumPref.summaryRes = R.string.pref_medium_summary;
        mediumPref.icon = buildIconPref(activity, R.drawable.ic_ip_app_com_medium_reader, R.color.medium);
        mediumPref.onClick = new ShareAppClickListener(this, 0);

        // telegram
        PrefEntry telegramPref = MessageBuilder.createAndAttach(builder, mediumPref, "KEY_TELEGRAM");
        telegramPref.titleRes = R.string.pref_telegram_group;
        telegramPref.summaryRes = R.string.pref_telegram_group_summary;
        telegramPref.icon = buildIconPref(activity, R.drawable.ic_ip_app_org_telegram_messenger, R.color.telegram);
        telegramPref.onClick = new LinkClickListener(this, 1);

        // instagram
        PrefEntry instagramPref = MessageBuilder.createAndAttach(builder, telegramPref, "KEY_INSTAGRAM");
        instagramPref.titleRes = R.string.pref_instagram;
        instagramPref.summaryRes = R.string.pref_instagram_summary;
        instagramPref.icon = buildIconPref(activity, R.drawable.ic_ip_app_com_instagram_android, R.color.instagram);
        instagramPref.onClick = new SocialClickListener(this, 1);

        // reddit
        PrefEntry redditPref = MessageBuilder.createAndAttach(builder, instagramPref, "KEY_REDDIT");
        redditPref.titleRes = R.string.pref_reddit;
        redditPref.summaryRes = R.string.pref_reddit_summary;
        redditPref.icon = buildIconPref(activity, R.drawable.ic_ip_app_com_reddit_frontpage, R.color.reddit);
        redditPref.onClick = new CreditsClickListener(this, 1);
        // Only the last entry of the chain is added directly, which closes the social group before
        // the invite or share row.
        builder.add(redditPref);

        // invite users
        Context context = this.context;
        PrefEntry invitePref;
        // The invite row is built only when this flag is false. Otherwise the plain share row is
        // built under the same key.
        boolean hideInvite = ObjectUtils.orDefault(PrefKeys.of("hide_invite_button"), Boolean.TRUE);
        if (!hideInvite) {
            invitePref = new PrefEntry("KEY_SHARE_APP");
            invitePref.titleRes = R.string.invite_a_friend;
            try {
                // getInviteLink can throw. If it does, the summary stays unset, but the row still
                // gets its icon and listener and is added.
                invitePref.summary = context.getString(R.string.invite_a_friend_description, this.inviteUrls.getInviteLink());
            } catch (Exception e) {
                // Nobody signed in, or the backend not reached: the row goes without its link, and its tap shows why.
                if (!(e instanceof ServerConnectionException || e instanceof InviteCreateException)) {
                    // Any other exception leaves createScreen, so no screen is built or added to
                    // the parent.
                    throw e;
                }
            }
            invitePref.iconRes = R.drawable.ic_ip_act_ic_fluent_gift;
            invitePref.onClick = new PressKitClickListener(this, 1);
            builder.add(invitePref);
        } else {
            // Both branches use KEY_SHARE_APP, so exactly one row with that key is added whichever
            // path runs.
            invitePref = new PrefEntry("KEY_SHARE_APP");
            invitePref.titleRes = R.string.pref_share;
            invitePref.iconRes = R.drawable.ic_ip_act_share;
            invitePref.onClick = new ShareAppClickListener(this, 1);
            builder.add(invitePref);
        }

        // rate app page
        PrefEntry ratePref = new PrefEntry("KEY_RATE");
        // The rate row starts a second chain that reaches the builder through the createAndAttach
        // calls below. Like credits and the press kit, it sets a resolved title string instead of
        // a titleRes.
        ratePref.title = context.getString(R.string.pref_rate);
        ratePref.iconRes = R.drawable.ic_ip_act_star;
        ratePref.onClick = new LinkClickListener(this, 2);

        // where to translate
        PrefEntry translatePref = MessageBuilder.createAndAttach(builder, ratePref, "KEY_TRANSLATIONS");
        translatePref.titleRes = R.string.pref_translations;
        translatePref.iconRes = R.drawable.ic_ip_act_translate;
        translatePref.onClick = new SocialClickListener(this, 2);

        // credits
        PrefEntry creditsPref = MessageBuilder.createAndAttach(builder, translatePref, "KEY_CREDITS");
        creditsPref.title = context.getString(R.string.pref_credits);
        creditsPref.iconRes = R.drawable.ic_ip_act_popcorn;
        creditsPref.onClick = new CreditsClickListener(this, 0);

        // press kit
        PrefEntry kitPref = MessageBuilder.createAndAttach(builder, creditsPref, "KEY_PRESS_KIT");
        kitPref.title = context.getString(R.string.pref_press_kit);
        kitPref.iconRes = R.drawable.ic_ip_act_presentation;
        kitPref.onClick = new PressKitClickListener(this, 0);
        // Adding kitPref here is what puts the last row of the second chain on the builder.
        builder.add(kitPref);

        // The screen is built only after every row is in place, then attached to the parent, and
        // the same object is returned.
        PreferenceScreen screen = builder.build();
        parent.add(screen);
        return screen;
    }

    /**
     * The drawable is loaded through the activity, while the brand colour is resolved through this
     * screen's own context. Both are wrapped in a BadgedIcon together with the fixed -1, 0.62F,
     * null and 8 arguments.
     */
    public final BadgedIcon buildIconPref(SettingsActivity activity, int iconResId, int colorResId) {
        Drawable icon = activity.getDrawable(iconResId);
        return new BadgedIcon(icon, new ColorPair(-1, ColorResolver.resolveColor(this.context, colorResId)), 0.62F, null, 8);
    }

    @Override
    public final String getScreenName() {
        // This name is separate from the KEY_SCREEN_COMMUNITY key given to the base class.
        return "pref_screen_community";
    }
}
