/*
 * Applies one of several unrelated functions to its argument, chosen by `kind`. Each branch casts
 * the receiver held by the superclass to the type that branch needs. Some branches return a value:
 * a computed result, a map entry, a boolean or a string. The others act on the receiver, for
 * example launching a coroutine task or toggling a target and then calling `launchUpdate`, and
 * return `Unit`. No state is kept beyond `kind` and the receiver, so calls may come in any order.
 */
package app.launcher;

import common.DialogUtils;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * The kinds of the shrinker-merged SwitchingHandler that no caller constructs (its one caller,
 * NotificationBatchSection, builds kind 2), moved word for word.
 */
public final class SwitchingHandlerOrphans extends Cancellable implements Function1 {
   /**
    * Fixed at construction; it is the only input that picks the branch `invoke` runs.
    */
   public final int kind;

   /**
    * The first seven arguments go unchanged to the superclass constructor; only `kind` is kept
    * here.
    */
   public SwitchingHandlerOrphans(int arity, Object bound, Class rtype, String name, String desc, int flags, int argc, int kind) {
      super(arity, bound, rtype, name, desc, flags, argc);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object p0) {
      // Any kind without its own case, 2 included, falls to the default branch, which behaves
      // exactly like case 18.
      switch(this.kind) {
         // Kinds 0, 1, 3 and 4 share one body: they ignore `p0` and return the `ResultHolder`'s
         // `compute()` result.
         case 0:
            return ((ResultHolder)this.receiver).compute();
         case 1:
            return ((ResultHolder)this.receiver).compute();
         case 3:
            return ((ResultHolder)this.receiver).compute();
         case 4:
            return ((ResultHolder)this.receiver).compute();
         // `p0` is a set of ids. For each entry, it collects the names whose ids are in that set
         // and hands them to the entry's descriptor.
         case 5: {
            Set result = (Set)p0;
            ItemGroupHolder holder = (ItemGroupHolder)this.receiver;
            // The entries are copied to a list under the lock, so the descriptor callbacks below
            // run without holding it; `finally` releases the lock even if copying throws.
            ReentrantLock lock = holder.lock;
            lock.lock();
            Iterable items;
            try {
               items = CollectionsKt.toList(holder.entries.values());
            } finally {
               lock.unlock();
            }

            for(Object element : items) {
               StringSetHolder entry = (StringSetHolder)element;
               // An entry with no ids keeps the empty set and is skipped at the check below.
               Set value = java.util.Collections.EMPTY_SET;
               if (entry.ids.length != 0) {
                  if (entry.ids.length == 1) {
                     // A single id yields either the entry's whole `nameSet` or nothing.
                     value = result.contains(entry.ids[0]) ? entry.nameSet : java.util.Collections.EMPTY_SET;
                  } else {
                     IntCollection matches = new IntCollection();
                     int position = 0;
                     int[] ids = entry.ids;
                     int length = ids.length;

                     // `nameIndex` and `position` advance together, so `names[i]` pairs with
                     // `ids[i]`; `names` must be at least as long as `ids`. With ids {4,7,9} and a
                     // result holding 7 and 9, `names[1]` and `names[2]` are collected.
                     for (int nameIndex = 0; position < length; nameIndex++) {
                        int id = ids[position];
                        if (result.contains(id)) {
                           matches.add(entry.names[nameIndex]);
                        }

                        position++;
                     }

                     value = ByteArrayFormatter.toPackedString(matches);
                  }
               }

               // The descriptor is called only when at least one id matched.
               if (!value.isEmpty()) {
                  entry.descriptor.invoke(value);
               }
            }

            return kotlin.Unit.INSTANCE;
         }
         // Kind 6 expects a `Throwable` argument and reports it through `fail`.
         case 6:
            ((FailureHandler)this.receiver).fail((Throwable)p0);
            return kotlin.Unit.INSTANCE;
         // It maps `p0` to an int through `mapper.key` and reads `tail` at that value minus
         // `mapper.id`. With id 10, a key of 12 reads `tail[2]`. A key of 9 gives index -1, so
         // `getOrNull` returns null and the message built from 9 and `mapper.name` is returned
         // instead.
         case 7: {
            SequenceState sequence = (SequenceState)this.receiver;
            IntMapper mapper = sequence.mapper;
            int index = ((Number)mapper.key.invoke(p0)).intValue();
            List list = sequence.tail;
            String item = (String)CollectionsKt.getOrNull(list, index - mapper.id);
            return item == null
               ? StringBuilders.appendTail(
                  DialogUtils.concatWithInt("The value ", index, " of "),
                  mapper.name,
                  " does not have a corresponding string representation"
               )
               : item;
         }
         // Returns null when the map has no entry for `p0`.
         case 8:
            return ((Lookup)this.receiver).map.get(p0);
         case 9:
            return (boolean)((Matcher)this.receiver).test(p0);
         // Ignores its argument; the answer is constant.
         case 10:
            return true;
         // It launches a `SuspendTask` for the request on the holder's worker scope.
         case 11: {
            CoroutineScopeHolder2 holder = (CoroutineScopeHolder2)this.receiver;
            Launcher.launch(
               holder.worker,
               null,
               0,
               new SuspendTask(holder, (Request)p0, null, 26),
               3
            );
            return kotlin.Unit.INSTANCE;
         }
         case 12:
            return (Integer)((Lookup)this.receiver).invoke(p0);
         // The verification task is launched first; only then is the holder's receiver cleared and
         // the owner reset.
         case 13: {
            OwnerImpl owner = (OwnerImpl)this.receiver;
            PendingHolder holder = (PendingHolder)owner.receiver;
            Launcher.launch(holder.finished, null, 0, new VerificationTask(holder, (VerificationInput)p0, null, 10), 3);
            holder.receiver = null;
            owner.reset();
            return kotlin.Unit.INSTANCE;
         }
         case 14: {
            Tracker tracker = (Tracker)this.receiver;
            // `loading` is set before the launch, so it is already true when the task starts.
            tracker.loading = true;
            Launcher.launch(
               tracker.items,
               null,
               0,
               new VerificationTask(tracker, (ValueHolder3)p0, null, 11),
               3
            );
            return kotlin.Unit.INSTANCE;
         }
         case 15: {
            ScopedNode node = (ShortcutPreviewItem)this.receiver;
            CoroutineScopeImpl scopeJob = node.scopeJob;
            Launcher.launch(
               scopeJob == null ? null : scopeJob,
               null,
               0,
               new VerificationTask(node, (ClickableTile)p0, null, 19),
               3
            );
            return kotlin.Unit.INSTANCE;
         }
         // Selecting the current job again clears it; any other target replaces it. With job A,
         // event A gives null and event B gives B. `launchUpdate` runs in both cases.
         case 16: {
            UpdateEvent event = (UpdateEvent)p0;
            ShortcutPreviewItem scoped = (ShortcutPreviewItem)this.receiver;
            AppTarget val = event.target;
            if (Intrinsics.areEqual(val, scoped.job)) {
               val = null;
            }

            scoped.job = val;
            scoped.launchUpdate();
            return kotlin.Unit.INSTANCE;
         }
         // It launches a `NotificationRequest` for the widget item on the fragment's navigator
         // scope.
         case 17: {
            WidgetPreviewItem val = (WidgetPreviewItem)p0;
            ScopedNode scoped = (WidgetOptionsPreviewFragment)this.receiver;
            Launcher.launch(
               scoped.navigatorProvider, null, 0, new NotificationRequest(scoped, val, null, 13), 3
            );
            return kotlin.Unit.INSTANCE;
         }
         // A toggle on `pending`: the same target clears it, a different one replaces it, and the
         // update then runs.
         case 18: {
            WidgetOptionsPreviewFragment fragment = (WidgetOptionsPreviewFragment)this.receiver;
            AppTarget target = ((ValueEvent)p0).target;
            fragment.pending = Intrinsics.areEqual(target, fragment.pending) ? null : target;
            fragment.launchUpdate();
            return kotlin.Unit.INSTANCE;
         }
         default: {
            WidgetOptionsPreviewFragment fragment = (WidgetOptionsPreviewFragment)this.receiver;
            AppTarget target = ((ValueEvent)p0).target;
            fragment.pending = Intrinsics.areEqual(target, fragment.pending) ? null : target;
            fragment.launchUpdate();
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
