/*
 * Decides whether the voting notice tip for ANYCON_VOTING_NOTICE should show, and builds its card.
 * The constructor registers this object with the shared preferences and the remote config
 * callbacks. A change to the dismissal key, or a call to refresh, asks the notifier to dispatch
 * the event again with this controller. shouldShowTip answers by reading the vote count, the
 * selected icon pack and preference flags, and buildTip produces the card once the tip is shown.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;

public final class VotingNoticeController implements BatchNotificationProvider, SharedPreferences.OnSharedPreferenceChangeListener, CacheResettable, VotingTip {
   public final SharedPreferences preferences;
   public final BreakerNotifier notifier;
   public final EventDispatcher iconPacks;
   public final ThemeAction votingResults;
   public final SurveyAnswerSetterSix answerSetter;
   public final kotlinx.coroutines.CoroutineScope scope;

   public VotingNoticeController(kotlinx.coroutines.CoroutineScope scope, SharedPreferences preferences, RemoteConfigStore remoteConfig, EventDispatcher iconPacks, ThemeAction votingResults, SurveyAnswerSetterSix answerSetter, BreakerNotifier notifier) {
      this.scope = scope;
      this.preferences = preferences;
      this.iconPacks = iconPacks;
      this.votingResults = votingResults;
      this.answerSetter = answerSetter;
      this.notifier = notifier;
      // Registration happens during construction, so preference changes reach this object from
      // then on.
      preferences.registerOnSharedPreferenceChangeListener(this);
      remoteConfig.callbacks.addListener(this);
   }

   @Override
   public final SharedPreferences getPreferences() {
      return this.preferences;
   }

   @Override
   public final AlertDialogHandle buildTip(LauncherEvent event, AlertContext alertContext) {
      // Only the voting notice event is accepted, and any other event throws
      // IllegalArgumentException, as in shouldShowTip.
      if (event == LauncherEvent.ANYCON_VOTING_NOTICE) {
         // The title joins the voting title and the now-live string with the middot separator
         // resource. Both dispatchers receive this controller, so the card's callbacks can reach
         // it.
         return CardBuilder.build((CardBuilder)alertContext.builder, alertContext, 0, ErrorLogger.joinStrings((Context)alertContext.context, R.string.concatenation_middot, R.string.anycons_voting_title, R.string.now_live, null, null, 24), R.string.button_learn_more, R.drawable.ic_ip_act_vote, new CallbackDispatcher(8, this), new ActionDispatcher8(1, this), 210);
      } else {
         throw new IllegalArgumentException("Failed requirement.".toString());
      }
   }

   @Override
   public final boolean shouldShowTip(LauncherEvent event) {
      if (event == LauncherEvent.ANYCON_VOTING_NOTICE) {
         VotingResultsSource votingSource = (VotingResultsSource)this.votingResults;
         boolean show = false;
         // A vote count of zero or less leaves show false.
         if (votingSource.getVoteCount() > 0L) {
            String iconPackPackage = ((IconPackManager)this.iconPacks).getSelectedIconPackPackage();
            // The dismissal flag defaults to false, so a missing key counts as not dismissed.
            if (AnyconsIconPack.isAnyconsPack(iconPackPackage) && !this.preferences.getBoolean("dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", false)) {
               SharedPreferences votingPreferences = votingSource.votingPreferences;
               String votes = votingPreferences.getString("dralalio.launcher.key.ANYCON_VOTING_VOTES", "");
               // The vote data comes from the voting source's own preferences. The tip shows only
               // when the other-device flag is false and the stored votes string is null or empty.
               // For example, votes "" with the flag false gives true, while votes "a" gives
               // false.
               if (!votingPreferences.getBoolean("dralalio.launcher.key.ANYCON_VOTING_VOTED_ON_OTHER_DEVICE", false) && (votes == null || votes.length() == 0)) {
                  show = true;
               } else {
                  show = false;
               }
            } else {
               show = false;
            }
         }

         return show;
      } else {
         throw new IllegalArgumentException("Failed requirement.".toString());
      }
   }

   @Override
   public final void refresh() {
      // This is the same dispatch that a change to the dismissal key triggers.
      this.notifier.dispatch(LauncherEvent.ANYCON_VOTING_NOTICE, this);
   }

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      // Every other key is ignored.
      if (kotlin.jvm.internal.Intrinsics.areEqual(key, "dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED")) {
         this.notifier.dispatch(LauncherEvent.ANYCON_VOTING_NOTICE, this);
      }

   }
}
