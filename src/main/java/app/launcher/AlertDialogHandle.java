/*
 * Represents a home-screen list item that shows an action label and a default-job indicator, and
 * reports its event to a notifier. The constructor passes the superclass a job built by JobFactory
 * from the text, the key and a wrapped default job, plus an id derived from the event. The event
 * and provider are read from the EventSpec payload and reused whenever the item is performed or
 * bound. Binding requires a TileGroupViewModel holder. Performing requires a condition.
 */
package app.launcher;

import android.view.View;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicLong;
import kotlin.jvm.functions.Function1;

public final class AlertDialogHandle extends BaseListItem implements HomeItem {
   public final BreakerNotifier action;
   public final ItemCondition condition;
   public final boolean enabled;
   public final boolean hasDefault;
   public final int flags;
   public final BatchNotificationProvider key;
   public final LauncherEvent state;
   public final CharSequence text;
   public final int viewType;
   public final Invokable2 binder;

   public AlertDialogHandle(AlertContext context, CharSequence text, CharSequence actionText, int key, Function1 defaultJob, int viewType, Invokable2 binder, ItemCondition condition, JobFactory jobFactory, BreakerNotifier action) {
      // The id passed to super is a fixed constant plus the event's ordinal, so items for
      // different events get different ids. context.payload must be an EventSpec, or a
      // ClassCastException is thrown before any field is set.
      super(42, JobFactory.create(
         jobFactory,
         DateRangeUtil.toText(text),
         key,
         new DispatchFunction3(
            2, 
            defaultJob == null ? new DefaultAction(24) : defaultJob, 
            ColorResolver.class, 
            "suspendConversion1", 
            "_init_$suspendConversion1(Lkotlin/jvm/functions/Function1;Landroid/content/Context;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 
            0, 
            0, 
            3
         ),
         null, 
         113
      ), 274877906944L + ((EventSpec)context.payload).event.ordinal(), null, 8);
      EventSpec spec = (EventSpec)context.payload;
      ItemRegistry.Companion.getClass();
      AtomicLong counter = IdCounter.nextId;
      this.text = actionText;
      this.viewType = viewType;
      this.binder = binder;
      this.condition = condition;
      this.action = action;
      // hasDefault records whether the caller supplied a job, not whether the item has one, since
      // a DefaultAction(24) is substituted when defaultJob is null. It controls the indicator in
      // bindHolder.
      this.hasDefault = defaultJob != null;
      this.enabled = true;
      this.key = spec.provider;
      this.state = spec.event;
      // flags is 3 only when a condition was given. This matches perform, which throws
      // IllegalArgumentException when condition is null.
      this.flags = condition != null ? 3 : 0;
   }

   @Override
   public final boolean perform(int modifier) {
      // The condition is tested with this item. Only on true is the event reported to action, with
      // true returned; on false nothing is reported.
      ItemCondition condition = this.condition;
      if (condition == null) {
         throw new IllegalArgumentException("Required value was null.");
      } else if ((Boolean)condition.test(this)) {
         this.action.report(this.state, this.key);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int compareWith(HomeItem other) {
      return HomeItem.compareEntries(this, other);
   }

   @Override
   public final int compareTo(Object other) {
      // Casts to HomeItem, so comparing against any other type throws ClassCastException.
      return HomeItem.compareEntries(this, (HomeItem)other);
   }

   @Override
   public final void bindView(ItemHost context, ItemViewHolder holder, View view) {
      super.bindView(context, holder, view);
      // The binder runs after the base binding has set up the view. Every bindView call then
      // reports the event once more.
      this.binder.invoke(this, view);
      this.action.report(this.state, this.key);
   }

   @Override
   public final int getViewType() {
      return this.viewType;
   }

   @Override
   public final int getFlags() {
      return this.flags;
   }

   @Override
   public final boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public final void bindHolder(ItemViewHolder holder) {
      super.bindHolder(holder);
      if (holder instanceof TileGroupViewModel tileHolder) {
         TextView titleView = tileHolder.titleView;
         // 0 is View.VISIBLE and 8 is View.GONE, so the indicator is shown only when a default job
         // was supplied.
         titleView.setVisibility(0);
         titleView.setText(this.text);
         tileHolder.defaultIndicator.setVisibility(this.hasDefault ? 0 : 8);
      } else {
         // Any other holder type is rejected, with the holder's string form in the message.
         String message = "Failed requirement for ";
         throw new IllegalArgumentException(message.concat(String.valueOf(holder)).toString());
      }
   }

   @Override
   public final int getStateOrdinal() {
      // This is the same ordinal that was folded into the id passed to super.
      return this.state.ordinal();
   }

   @Override
   public final String toString() {
      return "Thsi{tt=" + this.state + '}';
   }
}
