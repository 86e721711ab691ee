package app.launcher;

import android.transition.TransitionManager;
import androidx.recyclerview.widget.SortedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * One callable whose behaviour is picked by kind; each branch casts the bound receiver and the
 * argument to the types that branch expects, so a wrong kind for a receiver fails with a
 * ClassCastException.
 */
public final class SwitchingHandler extends Cancellable implements Function1 {
   public final int kind;

   public SwitchingHandler(int arity, Object bound, Class rtype, String name, String desc, int flags, int argc, int kind) {
      super(arity, bound, rtype, name, desc, flags, argc);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object p0) {
      switch(this.kind) {
         case 2: {
            PendingGroup incoming = (PendingGroup)p0;
            NotificationBatchSection owner = (NotificationBatchSection)this.receiver;
            AppListLoader state = (AppListLoader)owner.entry;
            SortedList items = (SortedList)owner.adapter.items;
            boolean active = incoming.active;

            // The incoming group is rebuilt with its active flag inverted, so a tap toggles it
            // rather than always turning it on.
            PendingGroup activated = new PendingGroup(
               incoming.key, incoming.owner, incoming.type, !active, incoming.items, incoming.count, incoming.pending, incoming.extra, incoming.id
            );
            // The rows are replaced in one batch, under a transition of the list: the list tells
            // rows apart by id, so the tapped row (and the previously expanded one) leave it first.
            items.beginBatchedUpdates();
            TransitionManager.beginDelayedTransition(owner.recyclerView, null);
            items.remove(incoming);
            // Only when activating a new group is the one stored as loadState restored;
            // deactivating leaves it out.
            if (!active) {
               // the previously active group goes back in with its flag flipped
               PendingGroup previous = state.loadState;
               if (previous != null) {
                  items.remove(previous);
                  items.add(
                     new PendingGroup(
                        previous.key,
                        previous.owner,
                        previous.type,
                        !previous.active,
                        previous.items,
                        previous.count,
                        previous.pending,
                        previous.extra,
                        previous.id
                     )
                  );
               }
            }

            // The toggled group goes in after any restored previous group, each under its row's id, in its row's place.
            items.add(activated);
            items.endBatchedUpdates();
            state.loadState = active ? null : activated;
            return kotlin.Unit.INSTANCE;
         }
         default:
            // Callers build only kind 2; the other kinds stand in SwitchingHandlerOrphans.
            throw new IllegalArgumentException("No case " + this.kind);
      }
   }
}
