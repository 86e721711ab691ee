/*
 * Builds the rows of a credits screen as the body of a coroutine lambda. invoke makes a fresh copy
 * bound to the given completion through qQRNpilAzjzElZsif1wFymobL3, then runs KDPf3HiLbJ0 on that
 * copy. The body reads four name lists from the builder's remote config and stores a ListSize
 * total on the builder. It then emits a spacer, a header, four titled sections, a blank row and a
 * footer row. The CreditsListBuilder passed in as input supplies the context, config, metrics, row
 * factory and click listener, and holds the position counter.
 */
package app.launcher;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import app.launcher.ZQcd1ROlanrZ53V3mUsEU;
import app.launcher.bFcLjAnCc8lkRo4djtk7XKjaZHh;
import app.launcher.fQK3hBe9xLpwgBGDIkDOYK;
import app.launcher.lfyfRO5zxuvgFX;
import app.launcher.mnTnRpSvxGZqqaqyw8omqo;

import dralalio.launcher.R;


import java.util.ArrayList;
import java.util.List;


public final class BackgroundTaskLambda2 extends mnTnRpSvxGZqqaqyw8omqo implements Function2<Object, Object, Object> {
   /**
    * Only 13 is handled; the default label falls into case 13, so every index runs the same body.
    */
   public final int caseIndex;
   public final Object input;

   public BackgroundTaskLambda2(Object input, Continuation completion, int caseIndex) {
      super(2, completion);
      this.caseIndex = caseIndex;
      this.input = input;
   }

   @Override
   public final Object KDPf3HiLbJ0(Object result) {
      try {
         int i = this.caseIndex;
         switch (i) {
            default:
            case 13:
               {
                  List emptyList = ZQcd1ROlanrZ53V3mUsEU.aUFcA26U0U7Tp45TT;
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  CreditsListBuilder builder = (CreditsListBuilder)this.input;
                  Context context = builder.context;
                  CreditsConfig config = builder.remoteConfig;
                  // A list missing from the config falls back to the shared default list, so the
                  // size sums below never meet null.
                  List communityMembers = config.getList("credits_community_members");
                  if (communityMembers == null) {
                     communityMembers = emptyList;
                  }

                  List translators = config.getList("credits_translators");
                  if (translators == null) {
                     translators = emptyList;
                  }

                  List teamMembers = config.getList("credits_team_members");
                  if (teamMembers == null) {
                     teamMembers = emptyList;
                  }

                  List specialThanks = config.getList("credits_special_thanks");
                  if (specialThanks == null) {
                     specialThanks = emptyList;
                  }

                  // The list returned here, not the raw special-thanks list, becomes the
                  // special-thanks section and counts toward the total.
                  ArrayList specialThanksWithYou = fQK3hBe9xLpwgBGDIkDOYK.WOFbVCN8Gt6mXQVpL63O9zYTjyw(
                     specialThanks, context.getString(R.string.credits_you) + ";✨"
                  );
                  // The counter is reset so that each build numbers its rows from zero, even when
                  // the same builder is reused.
                  builder.nextPosition = 0;
                  int afterCommunity = communityMembers.size() + 1;
                  int afterTranslators = translators.size() + afterCommunity;
                  int afterTeam = teamMembers.size() + afterTranslators;
                  // Total is the sum of the four list sizes plus two; e.g. community 3,
                  // translators 2, team 4, special 5 gives 4, then 6, then 10, then 16.
                  int total = specialThanksWithYou.size() + afterTeam + 1;
                  builder.listSize = new ListSize(total);
                  ArrayList rows = new ArrayList();
                  // The cast assumes layoutMetrics is a ScaleSpecImpl; any other implementation
                  // throws ClassCastException here.
                  rows.add(
                     new SpacerRow(((ScaleSpecImpl)builder.layoutMetrics).topInset)
                  );
                  rows.add(new HeaderRow(builder.context, R.string.pref_credits, 0, null, null, 60));
                  // Sections are emitted as team, community, translators, special thanks, which
                  // differs from the order the lists are read in.
                  CreditsListBuilder.addSection(builder, rows, R.string.credits_role_team, teamMembers);
                  CreditsListBuilder.addSection(builder, rows, R.string.credits_role_community_members, communityMembers);
                  CreditsListBuilder.addSection(builder, rows, R.string.credits_role_translators, translators);
                  CreditsListBuilder.addSection(builder, rows, R.string.credits_role_special_thanks, specialThanksWithYou);
                  TextRowData spacerText = new TextRowData(0, " ", 0L, 0, 29);
                  rows.add(new TextRow(spacerText));
                  CreditRowFactory rowFactory = builder.rowFactory;
                  String string = context.getString(R.string.made_in_germany);
                  ListSize listSize = builder.listSize;
                  ListSize sizeHolder;
                  if (listSize == null) {
                     sizeHolder = null;
                  } else {
                     sizeHolder = listSize;
                  }

                  // The footer takes the counter value left after the four sections, then advances
                  // it.
                  rows.add(
                     CreditRowFactory.create(
                        rowFactory,
                        string,
                        sizeHolder,
                        builder.nextPosition++,
                        context.getString(R.string.emoji_germany),
                        null,
                        builder.clickListener,
                        16
                     )
                  );
                  return rows;
               }
         }
      } catch (Throwable thrown) {
         // rethrow$ never returns normally; the throw only satisfies the compiler, and checked
         // throwables escape unwrapped.
         throw rethrow$(thrown);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      switch (this.caseIndex) {
         default:
         case 13:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               // Each call works on a new instance, so one lambda object can be started more than
               // once.
               return ((BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope)).KDPf3HiLbJ0(bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T);
            }
      }
   }

   @Override
   public final Continuation qQRNpilAzjzElZsif1wFymobL3(Continuation completion, Object value) {
      switch (this.caseIndex) {
         default:
         case 13:
            // The scope argument is ignored; the copy keeps only the builder input and case 13.
            return new BackgroundTaskLambda2((CreditsListBuilder)this.input, completion, 13);
      }
   }

   // Rethrows any throwable without wrapping it; the cast is unchecked.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
