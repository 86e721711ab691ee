package app.launcher;

import android.view.View;

public final class ViewAnchor extends IconSource {
  public ViewAnchor(PreferenceStore iconProvider, View anchorView, boolean showGroups) {
    super(iconProvider, anchorView, showGroups);
  }
}
