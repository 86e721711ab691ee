/*
 * Row holder for a loading placeholder that inflates its layout into the given RecyclerView and
 * keeps the layout's animation view.
 */
package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.ui.LoadingAnimationView;

public final class LoadingItemViewHolder extends IconSource
{
  public final LoadingAnimationView loadingAnimationView;

  public LoadingItemViewHolder(RecyclerView root) {
    super(GlanceConstants.DEFAULT, LazyFactory.inflate(root, R.layout.at_a_glance_styles_loading_item), false);
    this.loadingAnimationView = (LoadingAnimationView)this.itemView.findViewById(R.id.loading_animation_view);
  }
}
