package app.launcher

import android.view.View

/** The pro entry's [title], its second line [summary] (if any) and what a click on it does. */
class PromoText(
  @JvmField val title: CharSequence,
  @JvmField val summary: CharSequence?,
  @JvmField val clickListener: View.OnClickListener,
)
