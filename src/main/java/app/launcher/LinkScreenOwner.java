package app.launcher;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Collections;
import java.util.List;

/**
 * The adapter of the home list: the rows the screen navigator hands it, each made into its tile
 * by the tile factory and bound by the row item itself. Clicks on a row go to its item, with the
 * navigator as the screen it was clicked on.
 */
public final class LinkScreenOwner extends GlanceAdapterBase implements TileActionHandler, PreferenceStore, ItemHost {
    public final ScreenNavigator parent;
    public final ErrorState errorState;
    public final MarkerInterface3 activityVisibility;
    public final LauncherConfig config;
    public final SurveyStepNine stepViewModel;
    public List items = Collections.emptyList();
    public final ItemRangeNotifier notifier = new ItemRangeNotifier(this);

    public LinkScreenOwner(ScreenNavigator parent, ErrorState errorState, MarkerInterface3 activityVisibility,
                           LauncherConfig config, SurveyStepNine stepViewModel) {
        this.parent = parent;
        this.errorState = errorState;
        this.activityVisibility = activityVisibility;
        this.config = config;
        this.stepViewModel = stepViewModel;
    }

    /**
     * Takes the new rows and tells the list what changed between the old and the new ones.
     */
    public void applyDiff(List list, DiffUtil.DiffResult diff) {
        this.items = list;
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((ListItem3) items.get(position)).viewType;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kind 45 is the player card's row (TileFactoryOrphans keeps the factory's case for it).
        if (viewType == 45) {
            return new NotificationTileViewModel(this, parent);
        }
        return TileFactory.createTile(viewType, parent, this, stepViewModel);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // A row shown in a tile is read out by its own texts: the description of a favourite by its icon alone (its name) stays with it.
        holder.itemView.setContentDescription(null);
        // A row the tile factory sized at its kind's icon size takes that size as it is now: the look page's "Icon size" may have changed since the row was made.
        if (holder instanceof DefaultTileViewModel && !(holder instanceof NotificationPreviewTileViewModel) && ((DefaultTileViewModel) holder).size > 0) {
            DefaultTileViewModel.sizeIcon(holder.itemView, ((DefaultTileViewModel) holder).size);
        }
        ((ListItem3) items.get(position)).applyVisibility((IconSource) holder);
    }

    @Override
    public void onAttached() {
    }

    @Override
    public void onDetached() {
    }

    @Override
    public boolean canRemoveItem(ListItem3 item) {
        return false;
    }

    @Override
    public ListItem3 getItemFor(ItemViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == -1 || position >= items.size()) {
            return null;
        }
        return (ListItem3) items.get(position);
    }

    /**
     * A row refusing the selection is bound again so its selection look reverts.
     */
    @Override
    public boolean selectItem(IconSource source, int flags) {
        ListItem3 item = getItemFor(source);
        if (item == null) {
            return false;
        }
        boolean accepted = item.isSelectable(flags);
        if (!accepted) {
            notifyItemChanged(source.getAdapterPosition());
        }
        return accepted;
    }

    @Override
    public boolean canDropBetween(int nextViewType, int previousViewType) {
        return false;
    }

    @Override
    public void bindClickListener(IconSource source, View view) {
        view.setOnClickListener(v -> {
            ListItem3 item = getItemFor(source);
            if (item instanceof ClickableItem) {
                ((ClickableItem) item).onItemClick(parent, source, v);
            } else if (item instanceof BaseItem) {
                // Home tiles take the click on their view themselves (a preview's arrow).
                ((BaseItem) item).onBindView(this, source, v);
            } else if (item != null) {
                // Other rows act on the clicked view themselves (the player card's play and skip buttons).
                item.bind(config, source, v);
            }
        });
    }

    @Override
    public void bindLongClickListener(IconSource source, View view) {
        // A long press on an app's row asks for the app's details popup on the launcher's event
        // channel (ProRepository opens it); other rows, but the home widgets, take it themselves
        // (ListItem3.handleClick: the player card opens the media section's sheet).
        view.setOnLongClickListener(v -> {
            ListItem3 item = getItemFor(source);
            // A widget of the home stack (the page of the stack's list pressed) asks for that
            // widget's details popup, its options.
            if (item instanceof HomeScreen.WidgetStackRow) {
                ClassSourceRecord widget = ((WidgetHostTileViewModel) source).findRecord(v);
                if (widget == null) {
                    return false;
                }
                ((ResourceLoader) org.koin.java.KoinJavaComponent.get(ResourceLoader.class)).dispatch(new ScreenState(widget, null));
                return true;
            }
            if (!(item instanceof BaseAppListItem)) {
                return item != null && item.handleClick((ResourceLoader) org.koin.java.KoinJavaComponent.get(ResourceLoader.class), source, v);
            }
            ((ResourceLoader) org.koin.java.KoinJavaComponent.get(ResourceLoader.class)).dispatch(new ScreenState(((BaseAppListItem) item).app, null));
            return true;
        });
    }

    @Override
    public void onViewAttached(IconSource source) {
    }

    @Override
    public void onViewDetached(IconSource source) {
    }
}
