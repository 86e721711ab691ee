package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What a list's scroll goes to once TimestampedQueue.consumeScroll has taken its share: the layout
 * manager's own scroll, which answers how much of diff it scrolled.
 */
public interface ScrollConsumer {
    int scroll(int diff, RecyclerView.Recycler source, RecyclerView.State target);
}
