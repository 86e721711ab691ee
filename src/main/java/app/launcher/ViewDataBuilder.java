package app.launcher;

import android.app.Notification;
import android.app.RemoteInput;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Reads a notification into the ViewData its tile shows: the conversation's messages (AndroidX's
 * NotificationCompat.MessagingStyle), else the notifications it is grouped with; its actions and
 * the system's smart actions as chips, the action that takes a typed reply first; and the replies
 * offered for that action.
 */
public final class ViewDataBuilder {

    public final ViewData build(NotificationItem item, Notification notification, Bundle extras, String template, Context context,
            BatchRecord channel, Collection siblings) {
        CharSequence title = extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE);
        if (title == null) {
            title = extras.getCharSequence(Notification.EXTRA_TITLE);
        }
        CharSequence text = item.getContent().subtext;
        List<ConversationItem> conversation = new ArrayList<>();
        NotificationCompat.MessagingStyle style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification);
        if (style != null) {
            for (NotificationCompat.MessagingStyle.Message message : style.getMessages()) {
                Person person = message.getPerson();
                Drawable avatar = person != null && person.getIcon() != null ? person.getIcon().loadDrawable(context) : null;
                // A sender without a picture: their initial on the notification's colour, shifted per sender (the first commit's BadgeFactory).
                if (avatar == null) {
                    avatar = BadgeFactory.createBadge(context, personInfo(person != null ? person : style.getUser()), notification.color, true);
                }
                conversation.add(new ConversationItem(avatar, person != null ? person.getName() : style.getUser().getName(), message.getText()));
            }
            if (!conversation.isEmpty() && conversation.get(conversation.size() - 1).subtext != null) {
                text = conversation.get(conversation.size() - 1).subtext;
            }
        } else {
            for (Object sibling : siblings) {
                NotificationItem other = (NotificationItem) sibling;
                conversation.add(new ConversationItem(null, other.getContent().text, other.getContent().subtext));
            }
        }

        // The large icon (a sender's or conversation's picture) leads, with the app's own icon
        // beside it; without one the app's icon leads alone.
        Drawable smallIcon = load(notification.getSmallIcon(), context);
        Drawable largeIcon = load(notification.getLargeIcon(), context);
        // The app's label as its preview names it (a work profile's app too, NotificationItem.getAppLabel).
        CharSequence appLabel = item.getAppLabel();

        List<NotificationAction> choices = new ArrayList<>();
        ReplyPrompt prompt = null;
        ActiveEntry entry = null;
        List<Notification.Action> actions = new ArrayList<>();
        if (notification.actions != null) {
            for (Notification.Action action : notification.actions) {
                actions.add(action);
            }
        }
        for (Object smartAction : channel.groupKeys) {
            actions.add((Notification.Action) smartAction);
        }
        for (int i = 0; i < actions.size(); i++) {
            Notification.Action action = actions.get(i);
            String key = item.statusBarNotification.getKey() + "/" + i;
            NotificationAction chip = new NotificationAction(key, action.title, load(action.getIcon(), context), action.actionIntent);
            RemoteInput input = freeFormInput(action);
            if (input != null && prompt == null) {
                List<CharSequence> replies = new ArrayList<>();
                for (Object reply : channel.memberKeys) {
                    replies.add((CharSequence) reply);
                }
                if (input.getChoices() != null) {
                    for (CharSequence reply : input.getChoices()) {
                        replies.add(reply);
                    }
                }
                prompt = new ReplyPrompt(input, action.actionIntent, replies);
                entry = new ActiveEntry(key, item, action, input);
                choices.add(0, chip);
            } else {
                choices.add(chip);
            }
        }
        return new ViewData(title, text, largeIcon != null ? largeIcon : smallIcon, largeIcon != null ? smallIcon : null, appLabel,
                conversation, choices, prompt, entry, extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT));
    }

    /** The sender as BadgeFactory reads a person. */
    private static PersonInfo personInfo(Person person) {
        PersonInfo info = new PersonInfo();
        info.name = person.getName();
        info.uri = person.getUri();
        info.key = person.getKey();
        info.bot = person.isBot();
        info.important = person.isImportant();
        info.icon = person.getIcon();
        return info;
    }

    static RemoteInput freeFormInput(Notification.Action action) {
        RemoteInput[] inputs = action.getRemoteInputs();
        // An action without an intent can send no reply: it stays a plain chip.
        if (inputs != null && action.actionIntent != null) {
            for (RemoteInput input : inputs) {
                if (input.getAllowFreeFormInput()) {
                    return input;
                }
            }
        }
        return null;
    }

    private static Drawable load(Icon icon, Context context) {
        return icon != null ? icon.loadDrawable(context) : null;
    }
}
