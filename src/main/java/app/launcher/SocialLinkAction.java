/*
 * Click handler that logs an analytics event and then opens a community link from the app's string
 * resources as a VIEW intent, with the link chosen by linkType.
 */
package app.launcher;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SocialLinkAction implements Function2 {

   // 0 opens the Telegram group link, anything else the Discord link.
   public final int linkType;
   public final DialogBuilder owner;


   public SocialLinkAction(DialogBuilder owner, int linkType) {
      this.linkType = linkType;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object screenArg, Object viewArg) {
      int linkType = this.linkType;
      Unit unit = Unit.INSTANCE;
      DialogBuilder owner = this.owner;
      DialogBuilder screen = (DialogBuilder) screenArg;
      View view = (View)viewArg;
      switch(linkType) {
      // The link is read from owner's resources, but the activity comes from the screen argument's
      // context, which must be a BaseActivity or the cast fails.
      case 0: {
         Analytics.logEvent("pref_telegram");
         BaseActivity activity = (BaseActivity) screen.context;
         // Unit is passed as the single format argument to getString.
         Object[] formatArgs = new Object[]{unit};
         String link = owner.resources.getString(R.string.telegram_discussion_group_link, Arrays.copyOf(formatArgs, 1));
         // The parsed URI becomes an ACTION_VIEW intent, which
         // AndroidCompat.startActivityOrShowError receives together with the activity and a null
         // view.
         Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
         AndroidCompat.startActivityOrShowError(intent, activity, (View)null);
         return unit;
      }
      // Every linkType other than 0 lands here, with its own event name and link resource.
      default: {
         Analytics.logEvent("pref_discord");
         BaseActivity activity = (BaseActivity) screen.context;
         Object[] formatArgs = new Object[]{unit};
         String link = owner.resources.getString(R.string.discord_link, Arrays.copyOf(formatArgs, 1));
         Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
         AndroidCompat.startActivityOrShowError(intent, activity, (View)null);
         return unit;
      }
      }
   }
}
