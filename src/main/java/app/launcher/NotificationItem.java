/*
 * Wraps one posted status-bar notification together with a BatchRecord that carries its channel
 * data (title, priority, importance, channel id, large icon and hidden, silent and shown flags).
 * The constructor derives everything else once: safely read extras, category, group-summary,
 * clearable, messaging and conversation flags, and a display rank from 0 to 3. The display rank
 * then drives the ordering used for sorting. Content text is computed lazily and ViewData is built
 * on first use and cached atomically; the bind methods read both to fill popup tiles, conversation
 * rows, reply chips and home preview tiles. Dismissing and launching go through the
 * NotificationListener held by ListenerHolder, which records the first dismiss reason and time.
 * Equality and hashing depend only on the notification key.
 */
package app.launcher;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Parcelable;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationCategory;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.text.FontManager;

import com.google.android.material.chip.Chip;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.SetsKt;

/**
 * Natural order (compareTo) is compareByImportance, so sorting a list of these puts the highest
 * display rank first.
 */
public final class NotificationItem implements NotificationInfo, Comparable {
    public boolean dismissed;
    public final Context context;
    public final StatusBarNotification statusBarNotification;
    /**
     * Batch-level record whose values many getters delegate to, including title, priority,
     * importance, channel id and large icon; it also supplies the member and group key sets
     * compared by hasSameContent.
     */
    public final BatchRecord channel;
    public final Collection siblings;
    /**
     * Chooses the dismiss reason codes (-2 and -3 versus -5 and -6) and whether cancel goes
     * through the batch manager or straight to the listener.
     */
    public final boolean isFromListener;
    public final AppTarget packageUser;
    public final Notification notification;
    public final Bundle extras;
    public final String template;
    public final NotificationCategory category;
    /**
     * Hash of the notification key, computed once; hashCode returns it, and equals and
     * isSameNotification compare it before the full key strings.
     */
    public final int keyHash;
    public final boolean isGroupSummary;
    public final boolean isClearable;
    /**
     * Content text produced by LazyInit(0, this) the first time getContent is called.
     */
    public final LazyValue2 lazyText;
    /**
     * Holds the ViewData built by getViewData; it stays null until the first call.
     */
    public final AtomicReference cachedViewData;
    public final boolean isMessaging;
    public final boolean isConversation;
    /**
     * Kotlin lazy with LazyThreadSafetyMode.NONE, so its LazyInit(1, this) initializer is not
     * synchronized across threads.
     */
    public final Object lazyActions;
    /**
     * Sort weight from 0 to 3 set at the end of the constructor; a higher rank sorts first, and
     * isTopLevel tests for rank 0.
     */
    public final int displayRank;
    public Long dismissTime;
    public Integer dismissReason;
    public Long snoozeTime;
    /**
     * Categories that stay at rank 1 instead of reaching rank 2 when no other rule applies.
     */
    public static final Set silentCategories = SetsKt.setOf(new NotificationCategory[]{NotificationCategory.PROMO, NotificationCategory.SYSTEM, NotificationCategory.PROGRESS, NotificationCategory.ERROR, NotificationCategory.SERVICE});
    /**
     * Templates counted as standard when ranking; any other non-null template, such as MediaStyle,
     * gets rank 0.
     */
    public static final Set styleClassNames = SetsKt.setOf(new String[]{
        "android.app.Notification$Style",
        "android.app.Notification$MessagingStyle",
        "android.app.Notification$BigTextStyle",
        "android.app.Notification$InboxStyle",
        "android.app.Notification$BigPictureStyle",
        "android.app.Notification$DecoratedCustomViewStyle",
    });
    /**
     * Lookup from each category's string form to its enum entry; a null or unknown
     * notification.category finds nothing and becomes NONE.
     */
    public static final HashMap categoriesByName;
    public static final NotificationItemCompanion Companion = new NotificationItemCompanion();

    static {
        // Filled once at class load; if two entries shared a string, the later one would replace
        // the earlier.
        HashMap map = new HashMap<>();
        List entries = NotificationCategory.getEntries();
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            NotificationCategory notificationCategory = (NotificationCategory) iterator.next();
            map.put(notificationCategory.getAsString(), notificationCategory);
        }
        categoriesByName = map;
    }

    /**
     * Bit 0x10 of the flags clear means the item comes from the listener: i = 0 gives true and i =
     * 0x10 gives false. Siblings default to Grouping.DEFAULT.
     */
    public NotificationItem(Context context, StatusBarNotification statusBarNotification, BatchRecord batchRecord, int i) {
        this(context, statusBarNotification, batchRecord, Grouping.DEFAULT, (i & 0x10) == 0);
    }

    public NotificationItem(Context context, StatusBarNotification statusBarNotification, BatchRecord batchRecord, Collection collection, boolean z) {
        this.context = context;
        this.statusBarNotification = statusBarNotification;
        this.channel = batchRecord;
        this.siblings = collection;
        this.isFromListener = z;
        // Package plus user handle, so the same app in a work profile is a separate target.
        this.packageUser = new AppTarget(statusBarNotification.getPackageName(), statusBarNotification.getUser());
        Notification notification = statusBarNotification.getNotification();
        this.notification = notification;
        // Reading a value forces the extras to unparcel; a bundle that fails there is replaced by an empty one
        Bundle bundle = Bundle.EMPTY;
        try {
            Bundle bundle3 = notification.extras;
            bundle3.getInt("");
            bundle = bundle3;
        } catch (IllegalArgumentException unused) {
        }
        this.extras = bundle;
        // Style class name from the extras, or null when the notification sets none; it feeds
        // isMessaging, the rank and isMediaNotification.
        this.template = bundle.getString("android.template");
        NotificationCategory notificationCategory = (NotificationCategory) categoriesByName.get(notification.category);
        this.category = notificationCategory == null ? NotificationCategory.NONE : notificationCategory;
        this.keyHash = statusBarNotification.getKey().hashCode();
        // Default rank, kept when none of the branches below changes it.
        int integer = 1;
        // 512 is FLAG_GROUP_SUMMARY, and it counts only when a group key is present; 2 below is
        // FLAG_ONGOING_EVENT, so ongoing notifications are not clearable.
        this.isGroupSummary = notification.getGroup() != null && (notification.flags & 512) == 512;
        boolean ongoing = (notification.flags & 2) == 2;
        this.isClearable = !ongoing;
        LazyInit lazyInit = new LazyInit(0, this);
        this.lazyText = new LazyValue2(lazyInit);
        this.cachedViewData = new AtomicReference();
        // A large icon on the channel record alone is enough to count as messaging, even without
        // the MESSAGE category or MessagingStyle.
        boolean z2 = this.channel.largeIcon != null || this.category == NotificationCategory.MESSAGE || Intrinsics.areEqual(this.template, "android.app.Notification$MessagingStyle");
        this.isMessaging = z2;
        boolean conversation = false;
        // Only messaging items can be conversations. With neither feature flag set, the result
        // stays false.
        if (z2) {
            if (FeatureFlags.groupConversation) {
                conversation = this.extras.getBoolean("android.isGroupConversation");
            } else if (FeatureFlags.conversationTitle) {
                conversation = this.extras.containsKey("android.conversationTitle");
            }
        }
        this.isConversation = conversation;
        this.lazyActions = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInit(1, this));
        // Rank 0 for custom templates and hidden or silent channels; otherwise messaging ranks above other categories
        if (this.template == null || styleClassNames.contains(this.template)) {
            if (!this.channel.isHidden && !this.channel.isSilent) {
                if (this.channel.isShown) {
                    // Importance 1 counts as low. Worked cases: a clearable MessagingStyle item on
                    // a shown channel of importance 3 gets rank 3, while the same item marked
                    // ongoing keeps 1. A PROMO item gets 1 and a SOCIAL-like uncategorised
                    // standard item gets 2. A channel that is not shown but also not hidden or
                    // silent keeps 1, not 0.
                    boolean lowImportance = this.channel.importance == 1;
                    if (!ongoing && !lowImportance) {
                        if (z2) {
                            integer = 3;
                        } else if (!silentCategories.contains(this.category)) {
                            integer = 2;
                        }
                    }
                }
            } else {
                integer = 0;
            }
        } else {
            integer = 0;
        }
        this.displayRank = integer;
    }

    /**
     * Rebuilds the item with fresh derived fields. Bit 2 keeps the old channel record and bit 4
     * keeps the old siblings; otherwise the passed values are used. isFromListener is set to
     * false.
     */
    public NotificationItem(NotificationItem notificationItem, BatchRecord batchRecord, Collection collection, int i) {
        this(notificationItem.context, notificationItem.statusBarNotification, (i & 2) != 0 ? notificationItem.channel : batchRecord, (i & 4) != 0 ? notificationItem.siblings : collection, false);
    }

    /**
     * True on any one signal: the MediaStyle template, the TRANSPORT category, a media session
     * token in the extras, or the custom-view extra. With typedParcelables set, the typed
     * getParcelable overload limited to MediaSession.Token is used.
     */
    public static boolean isMediaNotification(NotificationItem notificationItem) {
        String template = notificationItem.template;
        Bundle bundle = notificationItem.extras;
        return Intrinsics.areEqual(template, "android.app.Notification$MediaStyle")
                || notificationItem.category == NotificationCategory.TRANSPORT
                || (FeatureFlags.typedParcelables
                ? (Parcelable) bundle.getParcelable("android.mediaSession", MediaSession.Token.class)
                : bundle.getParcelable("android.mediaSession")) != null
                || bundle.getBoolean("android.contains.customView", false);
    }

    /**
     * Acts only when the notification belongs to the repository's own user handle and has a
     * channel id; otherwise nothing starts and false is returned. The channel id is passed both as
     * a direct extra and inside the show_fragment_args bundle.
     */
    public static boolean openChannelSettings(NotificationItem notificationItem, Marker6 iconRepository, View view) {
        AppTarget appTarget = notificationItem.packageUser;
        if (Intrinsics.areEqual(appTarget.user, iconRepository.getMyUserHandle())) {
            String channelId = notificationItem.channel.channelId;
            if (channelId != null) {
                String packageName = appTarget.packageName;
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                Bundle bundle = new Bundle();
                intent.putExtra(":settings:fragment_args_key", channelId);
                bundle.putString(":settings:fragment_args_key", channelId);
                intent.putExtra(":settings:show_fragment_args", bundle);
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
                AndroidCompat.startActivityOrShowError(intent, notificationItem.context, view);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isMessaging() {
        return this.isMessaging;
    }

    @Override
    public boolean hasLargeIcon() {
        // Checks the channel record's icon, not the notification's own large icon, which
        // loadLargeIcon reads.
        return this.channel.largeIcon != null;
    }

    @Override
    public String getPackageName() {
        return this.packageUser.packageName;
    }

    @Override
    public AppTarget getPackageUser(Marker6 iconRepository) {
        return this.packageUser;
    }

    @Override
    public int getImportance() {
        return this.channel.importance;
    }

    @Override
    public boolean isClearable() {
        return this.isClearable;
    }

    /** The conversation flag, which the batching rules ask for under this name (the exclude-conversations setting). */
    @Override
    public boolean isOngoing() {
        return this.isConversation;
    }

    @Override
    public CharSequence getTitle() {
        return this.channel.title;
    }

    @Override
    public NotificationCategory getCategory() {
        return this.category;
    }

    @Override
    public int getPriority() {
        return this.channel.priority;
    }

    @Override
    public String getChannelId() {
        // A null channel id comes back as an empty string, so callers never see null.
        String channelId = this.channel.channelId;
        return channelId == null ? "" : channelId;
    }

    @Override
    public boolean isGroupSummaryItem() {
        return this.isGroupSummary;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        return compareByImportance((NotificationItem) obj);
    }

    /**
     * Ongoing items are refused with false. Otherwise cancel gets code -2 from the listener or -5
     * otherwise, and its result is returned.
     */
    public boolean dismiss(DeviceStateProvider deviceStateProvider) {
        if (!isClearable()) {
            return false;
        }
        return cancel(deviceStateProvider, this.isFromListener ? -2 : -5);
    }

    /**
     * Compares only the sizes of the member and group key sets, not the keys or any text, so two
     * different batches of equal sizes match.
     */
    public boolean hasSameContent(NotificationItem notificationItem) {
        return this.channel.memberKeys.size() == notificationItem.channel.memberKeys.size() && this.channel.groupKeys.size() == notificationItem.channel.groupKeys.size();
    }

    /**
     * z2 selects rich mode from viewData over plain mode from getContent. z3 enables reply chips,
     * and z lets a reply prompt replace the first reply choice. Child views are reused: rows and
     * chips are added or trimmed from the end to match the data, then rebound in place.
     */
    public void bindView(final AppAction appAction, final IconPackCallback iconPackCallback, final DeviceStateProvider deviceStateProvider, final ViewData viewData, PopupTileViewModel popupTileViewModel, boolean z, boolean z2, boolean z3) {
        CharSequence charSequence;
        List list;
        final PopupTileViewModel popupTileViewModel2 = popupTileViewModel;
        ViewGroup viewGroup = popupTileViewModel2.replyChips;
        ImageView imageView = popupTileViewModel2.iconView;
        // The title line is hidden when its text is null or empty; the time is bound by bindTitle.
        if (z2) {
            charSequence = viewData.text;
        } else {
            charSequence = getContent().text;
        }
        final boolean z5 = charSequence == null || charSequence.length() == 0;
        TextView textView = popupTileViewModel2.titleView;
        textView.setVisibility(z5 ^ true ? 0 : 8);
        if (!z5) {
            textView.setText(charSequence);
        }
        bindTitle(popupTileViewModel);
        final Drawable drawable = viewData.icon;
        // A secondary icon exists only in rich mode, and its visibility follows z6.
        final Drawable drawable2 = z2 ? viewData.secondaryIcon : null;
        final CharSequence charSequence2 = z2 ? viewData.subtext : getContent().subtext;
        final boolean z6 = drawable2 != null;
        TextView textView2 = popupTileViewModel2.subtextView;
        TextView textView3 = popupTileViewModel2.textView;
        imageView.setVisibility(0);
        imageView.setImageDrawable(drawable);
        // Rich mode shows the subtext in subtextView and hides textView; plain mode does the
        // reverse. viewData.subtext is read without a null check, so rich mode needs it non-null.
        if (z2) {
            textView3.setVisibility(8);
            final boolean z7 = charSequence2.length() > 0;
            textView2.setVisibility(z7 ? 0 : 8);
            if (z7) {
                textView2.setText(charSequence2);
            }
        } else {
            final boolean z8 = charSequence2 == null || charSequence2.length() == 0;
            textView3.setVisibility(z8 ? 8 : 0);
            if (!z8) {
                textView3.setText(charSequence2);
            }
            textView2.setVisibility(8);
        }
        ImageView imageView2 = popupTileViewModel2.secondaryIconView;
        imageView2.setVisibility(z6 ? 0 : 8);
        if (z6) {
            imageView2.setImageDrawable(drawable2);
            imageView2.setContentDescription(viewData.contentDescription);
        }
        final List list2 = viewData.conversationItems;
        int size = list2.size();
        final ViewGroup viewGroup2 = popupTileViewModel2.conversationGroup;
        // Example: 5 conversation items over 3 existing rows inflates 2 rows, each tagged with a
        // ConversationTag holding its views; 2 items over 3 rows removes the row at index 2.
        if (z2 && size != 0) {
            int childCount = viewGroup2.getChildCount();
            if (size != childCount) {
                if (size > childCount) {
                    int i = size - childCount;
                    for (int i2 = 0; i2 < i; i2++) {
                        View inflate = LazyFactory.inflate(viewGroup2, R.layout.popup_tile_notification_conversation_item);
                        inflate.setTag(new ConversationTag(appAction, inflate));
                        viewGroup2.addView(inflate);
                    }
                } else {
                    viewGroup2.removeViews(size, childCount - size);
                }
            }
            int i4 = 0;
            while (i4 < size) {
                ConversationItem conversationItem = (ConversationItem) list2.get(i4);
                final ConversationTag conversationTag = (ConversationTag) FontLoader.getChildAt(viewGroup2, i4).getTag();
                conversationTag.avatar.setImageDrawable(conversationItem.icon);
                TextView textView4 = conversationTag.nameText;
                final CharSequence charSequence3 = conversationItem.text;
                final boolean z9 = charSequence3 == null || charSequence3.length() == 0;
                textView4.setVisibility(z9 ^ true ? 0 : 8);
                if (!z9) {
                    textView4.setText(charSequence3);
                }
                TextView textView5 = conversationTag.messageText;
                final CharSequence charSequence4 = conversationItem.subtext;
                final boolean z10 = charSequence4 == null || charSequence4.length() == 0;
                textView5.setVisibility(z10 ^ true ? 0 : 8);
                if (!z10) {
                    textView5.setText(charSequence4);
                }
                i4++;
            }
        } else if (viewGroup2.getChildCount() > 0) {
            viewGroup2.removeAllViews();
        }
        // Chips are shown only in rich mode with z3; otherwise leftover chips are cleared and
        // binding ends here.
        if (!z2 || !z3) {
            if (viewGroup.getChildCount() > 0) {
                viewGroup.removeAllViews();
                return;
            }
            return;
        }
        final List list3 = viewData.replyChoices;
        final ReplyPrompt replyPrompt = viewData.replyPrompt;
        final boolean z11 = replyPrompt != null && z;
        final Context context = popupTileViewModel2.root.getContext();
        // Worked case: 3 reply choices, a prompt with 2 choices and z true give size2 = 2 and
        // size3 = 4. Chips 0 and 1 take choices 1 and 2, and chips 2 and 3 take the prompt's
        // choices 0 and 1.
        int size2 = list3.size() - (z11 ? 1 : 0);
        if (replyPrompt != null) {
            list = replyPrompt.choices;
        } else {
            list = null;
        }
        final int size3 = (list != null ? list.size() : 0) + size2;
        // A positive difference adds chips set in the bold face of the FontManager's cached font
        // set; a negative one removes the surplus from the end.
        final int i3 = size3 - viewGroup.getChildCount();
        if (i3 != 0) {
            if (i3 > 0) {
                for (int i5 = 0; i5 < i3; i5++) {
                    Chip chip = new Chip(context, null);
                    FontSet panelConfig = ((FontManager) iconPackCallback).cachedFontSet;
                    if (panelConfig == null) {
                        panelConfig = null;
                    }
                    chip.setTypeface(panelConfig.getBold().typeface);
                    viewGroup.addView(chip);
                }
            } else {
                viewGroup.removeViews(size3, -i3);
            }
        }
        final int childCount2 = viewGroup.getChildCount();
        for (int i6 = 0; i6 < childCount2; i6++) {
            if (i6 < size2) {
                // The index shifts by one when the prompt takes the place of the first reply
                // choice.
                final NotificationAction replyChoice = (NotificationAction) list3.get(z11 ? i6 + 1 : i6);
                final Chip chip2 = (Chip) FontLoader.getChildAt(viewGroup, i6);
                chip2.setText(replyChoice.label);
                chip2.setTag(replyChoice);
                chip2.setChipIcon(replyChoice.icon);
                chip2.setChipStrokeWidth(0.0f);
                chip2.setOnClickListener(new ClickHandler(this, deviceStateProvider, viewData, replyChoice, 0));
            } else {
                // Prompt chips are drawn outlined with no icon, unlike the stroke-less
                // reply-choice chips above.
                final float dimension = ErrorLogger.getDimension(context, R.dimen.notification_reply_chip_stroke_width);
                final CharSequence charSequence5 = (CharSequence) list.get(i6 - size2);
                final Chip chip3 = (Chip) FontLoader.getChildAt(viewGroup, i6);
                chip3.setText(charSequence5);
                chip3.setTag(charSequence5);
                chip3.setChipIcon(null);
                chip3.setChipStrokeWidth(dimension);
                chip3.setOnClickListener(new ReplyPromptClickListener(deviceStateProvider, replyPrompt, chip3, 1));
            }
        }
    }

    /**
     * The time container and the time text are hidden together when there is no formatter or the
     * relative text is empty.
     */
    public final void bindTitle(PreviewTile previewTile) {
        CharSequence charSequence;
        RelativeTimeFormatter relativeTimeFormatter = getContent().timeFormatter;
        if (relativeTimeFormatter != null) {
            charSequence = relativeTimeFormatter.getRelativeText();
        } else {
            charSequence = null;
        }
        final boolean z = charSequence == null || charSequence.length() == 0;
        previewTile.timeContainer.setVisibility(z ^ true ? 0 : 8);
        TextView textView = previewTile.timeText;
        textView.setVisibility(z ? 8 : 0);
        if (!z) {
            textView.setText(charSequence);
        }
    }

    /**
     * The headline is the app label. Text and subtext appear only when z is set, and the subtext's
     * length is read without a null check.
     */
    public void bindBigText(AppItem appItem, PreviewTile previewTile, boolean z) {
        ContentText content = getContent();
        CharSequence charSequence = content.text;
        CharSequence charSequence2 = content.subtext;
        bindTitle(previewTile);
        TextView textView = previewTile.titleView;
        textView.setText(appItem.label);
        boolean z2 = charSequence != null && charSequence.length() != 0 && z;
        final boolean z3 = charSequence2.length() > 0 && z;
        TextView textView2 = previewTile.textView;
        textView2.setVisibility(z2 ? 0 : 8);
        if (z2) {
            textView2.setText(charSequence);
        }
        int i = 1;
        TextView textView3 = previewTile.subtextView;
        textView3.setVisibility(z3 ? 0 : 8);
        if (z3) {
            // Messaging items allow 3 subtext lines and others allow 1; setMaxLines is called only
            // on a change, which avoids needless relayout.
            if (this.isMessaging) {
                i = 3;
            }
            if (textView3.getMaxLines() != i) {
                textView3.setMaxLines(i);
            }
            textView3.setText(charSequence2);
        }
    }

    public boolean launchContent(DeviceStateProvider deviceStateProvider, final View view, boolean z) {
        // Falls back to the full-screen intent when there is no content intent.
        PendingIntent pendingIntent = this.notification.contentIntent;
        if (pendingIntent == null) {
            pendingIntent = this.notification.fullScreenIntent;
        }
        if (pendingIntent != null) {
            if (PendingIntentSender.send(this.context, view, pendingIntent, null)) {
                // 16 is FLAG_AUTO_CANCEL, so a successful launch also cancels the item with code
                // -3 from the listener or -6 otherwise.
                if ((this.notification.flags & 16) != 0) {
                    cancel(deviceStateProvider, this.isFromListener ? -3 : -6);
                }
                return true;
            }
        }
        // Reached when there is no intent or the send failed; z only controls whether a toast is
        // shown before false is returned.
        if (z) {
            Toast.makeText(this.context, R.string.error_app_not_available, 0).show();
        }
        return false;
    }

    public final ViewData getViewData() {
        AtomicReference atomicReference = this.cachedViewData;
        ViewData viewData = (ViewData) atomicReference.get();
        if (viewData != null) {
            return viewData;
        }
        // Built outside any lock, so two threads can each build one. Only the first compareAndSet
        // stores its result, and a thread that loses returns its own build.
        ViewData build = new ViewDataBuilder().build(this, this.notification, this.extras, this.template, this.context, this.channel, this.siblings);
        while (!atomicReference.compareAndSet(null, build)) {
            if (atomicReference.get() != null) {
                return build;
            }
        }
        return build;
    }

    public final ContentText getContent() {
        return (ContentText) this.lazyText.getValue();
    }

    /**
     * Shows this notification in a home preview tile: its title as the headline, its text as the
     * content and, when withTime, its relative time beside the app name.
     */
    public final void attachPreview(int slotIndex, NotificationPreviewTileViewModel preview, boolean withTime) {
        ContentText content = getContent();
        // The notification's own title over its text (getTitle is its channel's name).
        preview.headlineTextView.setText(content.text);
        // A field with no text takes no line, as in the popup's rows (bindView).
        preview.headlineTextView.setVisibility(android.text.TextUtils.isEmpty(content.text) ? 8 : 0);
        preview.contentTextView.setText(content.subtext);
        preview.contentTextView.setVisibility(android.text.TextUtils.isEmpty(content.subtext) ? 8 : 0);
        preview.appNameText.setText(getAppLabel());
        RelativeTimeFormatter formatter = content.timeFormatter;
        // The time is shown only when withTime is set and a formatter exists, and the separator
        // shares its visibility.
        CharSequence time = withTime && formatter != null ? formatter.getRelativeText() : null;
        boolean noTime = time == null || time.length() == 0;
        preview.timeText.setVisibility(noTime ? 8 : 0);
        preview.separator.setVisibility(noTime ? 8 : 0);
        if (!noTime) {
            preview.timeText.setText(time);
        }
    }

    /** The label of the app that posted the notification, its package when it has none to give. */
    public final CharSequence getAppLabel() {
        // The launcher's app of the notification's package and profile goes by the launcher's label (a name the user gave it too).
        List<AppItem2> apps = ((LauncherModel) org.koin.java.KoinJavaComponent.get(MarkerInterface2.class)).findSlotsFor(this.packageUser, true);
        // When several launcher slots match, the first one's label is used.
        if (!apps.isEmpty()) {
            return apps.get(0).label;
        }
        // Without a launcher entry, the label comes from PackageManager for the package as seen
        // from this app's own profile.
        android.content.pm.PackageManager packageManager = this.context.getPackageManager();
        try {
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(getPackageName(), 0));
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // An app of another profile only (a work app): its application in the notification's profile.
            try {
                return packageManager.getApplicationLabel(this.context.getSystemService(android.content.pm.LauncherApps.class)
                        .getApplicationInfo(getPackageName(), 0, this.packageUser.user));
            } catch (android.content.pm.PackageManager.NameNotFoundException e2) {
                return getPackageName();
            }
        }
    }

    /**
     * Only the first reason and time are kept. They are recorded before the listener check, so a
     * call that returns false still marks the item as dismissed.
     */
    public final boolean cancel(DeviceStateProvider deviceStateProvider, int i) {
        if (this.dismissReason == null) {
            this.dismissReason = Integer.valueOf(i);
            this.dismissTime = Long.valueOf(System.currentTimeMillis());
        }
        NotificationListener listener = ListenerHolder.get();
        if (listener == null) {
            ErrorLogger.log(new IllegalStateException("Listener is null"));
            return false;
        }
        if (this.isFromListener) {
            // Listener items go to the batch manager; if there is none, nothing is cancelled but
            // true is still returned.
            BatchNotificationManager batchManager = listener.batchManager;
            if (batchManager != null) {
                batchManager.cancelBatchedNotification(this, false);
            }
        } else {
            try {
                // For a grouped, non-summary item, the active item that findActive returns for it
                // is cancelled first, then this key. A failure is reported through onCancelFailed
                // and logged, and true is still returned.
                if (!this.isGroupSummary && this.notification.getGroup() != null) {
                    NotificationItem findActive = listener.findActive(this);
                    if (findActive != null) {
                        listener.cancelNotification(findActive.statusBarNotification.getKey());
                    }
                }
                listener.cancelNotification(this.statusBarNotification.getKey());
            } catch (Exception e) {
                listener.onCancelFailed(this, null);
                ErrorLogger.log(e);
            }
        }
        return true;
    }

    /**
     * Group summaries come first. Then an item with a sort key precedes one without, and two sort
     * keys compare as strings ascending. Remaining ties fall to compareByImportance.
     */
    public final int compareForStack(NotificationItem notificationItem) {
        int compare = Boolean.compare(this.isGroupSummary, notificationItem.isGroupSummary);
        if (compare != 0) {
            return -compare;
        }
        String sortKey = this.notification.getSortKey();
        String sortKey2 = notificationItem.notification.getSortKey();
        if (sortKey != null) {
            if (sortKey2 == null) {
                return -1;
            }
            int compareTo = sortKey.compareTo(sortKey2);
            if (compareTo != 0) {
                return compareTo;
            }
        } else if (sortKey2 != null) {
            return 1;
        }
        return compareByImportance(notificationItem);
    }

    /**
     * Higher rank, then higher priority, then higher importance sort first, followed by items with
     * a category ahead of NONE. Then the newer `when` wins, and the key string ascending is the
     * final tie-break. Example: two items equal up to `when` with 2000 and 1000 give a negative
     * result for the 2000 one, so it sorts first.
     */
    public final int compareByImportance(NotificationItem notificationItem) {
        BatchRecord batchRecord = notificationItem.channel;
        int compareInt = Intrinsics.compare(this.displayRank, notificationItem.displayRank);
        if (compareInt != 0) {
            return -compareInt;
        }
        int compareInt2 = Intrinsics.compare(this.channel.priority, batchRecord.priority);
        if (compareInt2 != 0) {
            return -compareInt2;
        }
        int compareInt3 = Intrinsics.compare(this.channel.importance, batchRecord.importance);
        if (compareInt3 != 0) {
            return -compareInt3;
        }
        NotificationCategory notificationCategory = this.category;
        NotificationCategory notificationCategory2 = NotificationCategory.NONE;
        int compare = Boolean.compare(notificationCategory == notificationCategory2, notificationItem.category == notificationCategory2);
        if (compare != 0) {
            return compare;
        }
        int compareLong = Intrinsics.compare(this.notification.when, notificationItem.notification.when);
        if (compareLong != 0) {
            return -compareLong;
        }
        return this.statusBarNotification.getKey().compareTo(notificationItem.statusBarNotification.getKey());
    }

    /**
     * Stricter than equals: the same key reposted with a new post time, or paired with a channel
     * record that is not equal, counts as a different notification.
     */
    public final boolean isSameNotification(NotificationItem notificationItem) {
        if (this == notificationItem) {
            return true;
        }
        String key = notificationItem.statusBarNotification.getKey();
        if (this.keyHash != notificationItem.keyHash || !this.statusBarNotification.getKey().equals(key) || this.statusBarNotification.getPostTime() != notificationItem.statusBarNotification.getPostTime() || !Intrinsics.areEqual(this.channel, notificationItem.channel)) {
            return false;
        }
        return true;
    }

    public final Drawable loadLargeIcon() {
        // Reads the notification's own large icon, only when largeIconSupported is set; otherwise
        // it returns null.
        if (FeatureFlags.largeIconSupported) {
            Icon largeIcon = this.notification.getLargeIcon();
            if (largeIcon != null) {
                return largeIcon.loadDrawable(this.context);
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Key-only equality, matching hashCode, so items rebuilt with other channel records or
        // siblings still compare equal.
        if (!(obj instanceof NotificationItem)) {
            return false;
        }
        NotificationItem other = (NotificationItem) obj;
        String key = other.statusBarNotification.getKey();
        return this.keyHash == other.keyHash && this.statusBarNotification.getKey().equals(key);
    }

    @Override
    public int hashCode() {
        return this.keyHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Ln(pn=").append(this.packageUser.packageName).append(", cc=")
                .append(getContent()).append(", ci=");
        PendingIntent contentIntent = this.notification.contentIntent;
        StringBuilder sb2 = sb.append(contentIntent != null ? ServiceLocator2.describePendingIntent(contentIntent) : null).append(", fci=");
        PendingIntent fullScreenIntent = this.notification.fullScreenIntent;
        return StringBuilders.appendTail(sb2,
                fullScreenIntent != null ? ServiceLocator2.describePendingIntent(fullScreenIntent) : null, ")");
    }

    @Override
    public final boolean isTopLevel() {
        return this.displayRank == 0;
    }
}
