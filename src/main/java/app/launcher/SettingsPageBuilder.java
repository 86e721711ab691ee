/*
 * Fills a dialog builder with the rows of one of several settings pages, picked by an integer page
 * id fixed at construction. The class acts as a Kotlin Function1: the caller passes the builder to
 * invoke, which casts it to DialogBuilder, sets the title and flags, adds message, toggle and
 * action rows, and returns Unit. Each row's action is an object holding the host and a numeric
 * code, so taps are routed back to the host. Toggle states are read from the host's
 * SharedPreferences and other host state while the page is built, so they reflect the moment of
 * building.
 */
package app.launcher;

import common.DialogUtils;
import android.graphics.drawable.Drawable;
import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsPageBuilder implements Function1 {
   /**
    * Selects the branch in invoke: ids 0 to 5 each have their own page, and any other value builds
    * the notifications page.
    */
   public final int pageId;
   /**
    * Supplies the preferences, permission and licence state read while building, and is handed to
    * every row action.
    */
   public final SurveyStepTwentyOne host;

   public SettingsPageBuilder(SurveyStepTwentyOne host, int pageId) {
      this.pageId = pageId;
      this.host = host;
   }

   @Override
   public final Object invoke(Object dialog) {
      Unit unit = Unit.INSTANCE;
      SurveyStepTwentyOne host = this.host;
      switch (this.pageId) {
         case 0:
            {
               DialogBuilder primary = (DialogBuilder) dialog;
               Context context = primary.context;
               primary.setTitle(context.getText(R.string.pref_calendar_filter));
               primary.keepOpen = true;
               // The toggle state comes straight from the host's breakerStatus field, not from
               // preferences.
               primary.setOption(host.breakerStatus, false);
               DialogUtils.showPrimary(primary, context.getText(R.string.button_keep_disabled), null, 6);
               return unit;
            }
         case 1:
            {
               DialogBuilder builder = (DialogBuilder) dialog;
               Context context = builder.context;
               builder.setTitle(context.getText(R.string.uninstall_launcher), null);
               DialogUtils.addMessage(builder, context.getText(R.string.uninstall_launcher_text), false, 14);
               // Rows 1 and 2 both pass the host to SettingAction, with codes 6 and 7 telling the
               // two actions apart.
               DialogUtils.showPositiveDialog(builder, 1, context.getText(R.string.pref_contact_us), null,
                     builder.getDrawable(R.drawable.ic_ip_act_mail), new SettingAction(host, 6), 468);
               DialogUtils.showPositiveDialog(builder, 2, context.getText(R.string.app_options_uninstall), null,
                     builder.getDrawable(R.drawable.ic_ip_act_delete), new SettingAction(host, 7), 468);
               DialogUtils.addCancelButton(builder);
               return unit;
            }
         case 2:
            {
               DialogBuilder builder = (DialogBuilder) dialog;
               // One boxed zero serves both as the id of the first item and as the format argument
               // of the plural string below.
               Integer zero = 0;
               // Page 2 cannot be dismissed by tapping outside; Back cancels it, or the user picks an
               // action.
               builder.cancelable = false;
               Context context = builder.context;
               builder.setTitle(context.getText(R.string.notification_summary), null);
               DialogUtils.addMessage(builder,
                     context.getText(R.string.notification_summary_experimental_note), false, 14);
               DialogUtils.addNegativeItem(builder, zero,
                     context.getText(R.string.notification_summary_reduce_interruptions),
                     context.getText(R.string.notification_summary_reduce_interruptions_summary),
                     builder.getDrawable(R.drawable.ic_ip_act_snooze), null, false, 880);
               DialogUtils.addNegativeItem(builder, 1,
                     context.getText(R.string.notification_summary_no_missing_out),
                     context.getText(R.string.notification_summary_no_missing_out_summary),
                     builder.getDrawable(R.drawable.ic_ip_act_urgent_message), null, false, 880);
               NotificationListener.Companion.getClass();
               // Null when no listener instance is available, in which case the page skips
               // straight to the allow-access button.
               NotificationListener listener = ListenerHolder.get();
               // The summary options need a running listener and granted notification access
               if (listener != null) {
                  BadgeSetting deviceState = (BadgeSetting) host.mediaAccess;
                  SharedPreferences prefs = host.preferences;
                  // With a listener present but this state disabled, control also falls through to
                  // the allow-access button below.
                  if (deviceState.isEnabled()) {
                     FeedList selectedApps = ((BatchStore) host.batchStore).group;
                     // Example: with no selected apps, the quantity-0 plural string is formatted
                     // with 0; otherwise the group's items are joined through
                     // SurveyActionHandler(18).
                     String appsSummary = selectedApps.items.isEmpty()
                           ? context.getResources().getQuantityString(R.plurals.select_apps, 0, zero)
                           : LaunchDefaults.joinToString$default(selectedApps, null, null, null, 0, null, new SurveyActionHandler(18), 31, null);
                     // Without a batch manager, rows 2 to 4 are left out and only the two intro
                     // items and the message remain.
                     if (listener.batchManager != null) {
                        DialogUtils.showPositiveDialog(builder, 2,
                              context.getText(R.string.notification_summary_choose_apps), appsSummary,
                              null, new DialogAction(19, host, builder), 472);
                        CharSequence silentTitle = context.getText(R.string.notification_summary_include_silent);
                        CharSequence silentSummary = context.getText(R.string.notification_summary_include_silent_summary);
                        // A missing key reads as false, so silent notifications start excluded
                        // until the user opts in.
                        boolean batchSilent = prefs.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false);
                        DialogUtils.addTextWithOptions(builder, 3, silentTitle, silentSummary, null,
                              new SettingsAction2(host, 1), batchSilent, 424);
                        CharSequence conversationsTitle = context.getText(R.string.notification_summary_exclude_conversations);
                        CharSequence conversationsSummary = context.getText(R.string.notification_summary_exclude_conversations_summary);
                        // Unlike the silent option, this key defaults to true, so conversations
                        // are excluded unless turned off.
                        boolean excludeConversations = prefs.getBoolean(
                              "dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", true);
                        DialogUtils.addTextWithOptions(builder, 4, conversationsTitle, conversationsSummary, null,
                              new SettingsAction2(host, 2), excludeConversations, 424);
                     }
                     // The first argument repeats the batch-manager check, so the async step knows
                     // whether the extra rows were added.
                     builder.runAsync(listener.batchManager != null,
                           new HostTask(host, null, 11), new ListenerTask(host, listener, null, 3));
                     return unit;
                  }
               }
               // Reached in two cases: no listener at all, or a listener whose access state is
               // disabled.
               DialogUtils.addTextAndButtons(builder,
                     context.getText(R.string.notification_onboarding_button_allow_notification_access),
                     new AllowAccessAction(host, null, 8), 2);
               return unit;
            }
         case 3:
            {
               DialogBuilder builder = (DialogBuilder) dialog;
               // Pages 2 to 5 all set cancelable to false, while pages 0, 1 and the default page
               // leave it as it is.
               builder.cancelable = false;
               Context context = builder.context;
               builder.setTitle(context.getText(R.string.pref_home_widget_calendar), null);
               CharSequence showDateTitle = context.getText(R.string.pref_show_date);
               CharSequence showDateSummary = context.getText(R.string.pref_calendar_agenda_launch_tip_short);
               SharedPreferences prefs = host.preferences;
               // Defaults to true, so the date shows until the user switches it off.
               boolean showCalendar = prefs.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true);
               DialogUtils.addTextWithOptions(builder, "dralalio.launcher.key.SHOW_CALENDAR", showDateTitle, showDateSummary,
                     null, new SettingsAction2(host, 6), showCalendar, 424);
               // Example: key true but READ_CALENDAR not granted gives false; the toggle is on
               // only when both hold.
               boolean eventsEnabled = prefs.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false)
                     && host.permissionHolder.hasPermission("android.permission.READ_CALENDAR");
               // Nor without Pro, when the clock shows no events (CalendarWidget.refreshFeatures), as the sheet's Pro rows show.
               eventsEnabled &= ((SettingsHolder) host.proStatus).getLicense().isPro;
               DialogUtils.addTextWithOptions(builder, "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED",
                     context.getText(R.string.pref_calendar_home_events), null,
                     new IconSpec(R.drawable.ic_ip_act_event, null), new SettingsAction2(host, 7), eventsEnabled, 292);
               // This page uses string row keys, while the notification pages use integer ids.
               DialogUtils.showPositiveDialog(builder, "KEY_CALENDAR_FILTER",
                     context.getText(R.string.pref_calendar_filter), null,
                     new IconSpec(R.drawable.ic_ip_act_filter, null), new SettingAction(host, 8), 340);
               return unit;
            }
         case 4:
            {
               DialogBuilder builder = (DialogBuilder) dialog;
               builder.cancelable = false;
               Context context = builder.context;
               builder.setTitle(context.getText(R.string.pref_calendar_agenda_title), null);
               DialogUtils.addMessage(builder, context.getText(R.string.calendar_agenda_dialog_message), false, 14);
               CharSequence showDateTitle = context.getText(R.string.pref_show_date);
               // Same key and default as page 3, but the row has no summary and uses action code 3
               // rather than 6.
               boolean showCalendar = host.preferences.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true);
               DialogUtils.addTextWithOptions(builder, "dralalio.launcher.key.SHOW_CALENDAR", showDateTitle, null, null,
                     new SettingsAction2(host, 3), showCalendar, 428);
               // Same filter row as page 3, but with action code 5 in place of 8.
               DialogUtils.showPositiveDialog(builder, "KEY_CALENDAR_FILTER",
                     context.getText(R.string.pref_calendar_filter), null,
                     new IconSpec(R.drawable.ic_ip_act_filter, null), new SettingAction(host, 5), 340);
               return unit;
            }
         case 5:
            {
               DialogBuilder builder = (DialogBuilder) dialog;
               builder.cancelable = false;
               Context context = builder.context;
               builder.setTitle(context.getText(R.string.pref_clock), null);
               // Both rows use action codes on the same host, 3 for style and 4 for moving the
               // clock.
               DialogUtils.showPositiveDialog(builder, "CLOCK_STYLE",
                     context.getText(R.string.clock_style_dialog_title), null,
                     new IconSpec(R.drawable.ic_ip_act_brush, null), new SettingAction(host, 3), 468);
               DialogUtils.showPositiveDialog(builder, "KEY_MOVE_HOME_WIDGET",
                     context.getText(R.string.pref_move_clock), null,
                     new IconSpec(R.drawable.ic_ip_act_unfold_more, null), new SettingAction(host, 4), 468);
               return unit;
            }
         default:
            {
               DialogBuilder builder = (DialogBuilder) dialog;
               Context context = builder.context;
               builder.setTitle(context.getText(R.string.notifications), null);
               CharSequence previewsTitle = context.getText(R.string.pref_notification_previews);
               CharSequence previewsSummary = context.getText(R.string.notification_onboarding_title);
               Drawable messageIcon = builder.getDrawable(R.drawable.ic_ip_act_message);
               // Reads the enabled field directly, where page 2 calls isEnabled().
               boolean previewsEnabled = ((BadgeSetting) host.mediaAccess).enabled;
               DialogUtils.addTextWithOptions(builder, 0, previewsTitle, previewsSummary, messageIcon,
                     new SettingsAction2(host, 4), previewsEnabled, 416);
               NotificationListener.Companion.getClass();
               NotificationListener listener = ListenerHolder.get();
               BatchNotificationManager batchManager;
               // A missing listener leaves batchManager null, which later forces the summary
               // toggle off and drops the arrival text.
               if (listener != null) {
                  batchManager = listener.batchManager;
               } else {
                  batchManager = null;
               }
               boolean summaryEnabled = host.preferences.getBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", false);
               // Example: arrival text present gives the description and that text joined with the
               // middot string; null gives the plain description.
               String arrivalText = batchManager != null ? batchManager.buildArrivalText() : null;
               String summaryDescription = arrivalText != null
                     ? ErrorLogger.joinStrings(builder.context, R.string.concatenation_middot, 0,
                     R.string.notification_summary_description, arrivalText, null, 18)
                     : context.getString(R.string.notification_summary_description);
               CharSequence summaryTitle = context.getText(R.string.notification_summary);
               Drawable inboxIcon = builder.getDrawable(R.drawable.ic_ip_act_inbox);
               // The stored preference alone is not enough: with the preference true but no
               // listener or manager, the toggle shows unchecked.
               boolean summaryChecked = batchManager != null && summaryEnabled;
               DialogUtils.addTextWithOptions(builder, 1, summaryTitle, summaryDescription, inboxIcon,
                     new SettingsAction2(host, 5), summaryChecked, 416);
               return unit;
            }
      }
   }
}
