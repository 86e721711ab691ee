/*
 * A three-argument callback chosen by mode: mode 1 shows or hides the dialog's text input layout
 * by the Boolean third argument, and every other mode does nothing; each returns Unit.
 */
package app.launcher;

import android.view.View;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The kind of TextInputFunction that nothing constructs (callers build kinds 0 and 2). */
public final class TextInputFunctionOrphans implements Function3 {

  public final int mode;

  public TextInputFunctionOrphans(int mode) {
    this.mode = mode;
  }

  @Override
  public final Object invoke(Object owner, Object view, Object value) {
    switch (mode) {

      case 1: {
        DialogBuilder dialog = (DialogBuilder) owner;
        boolean visible = (Boolean) value;
        View inputLayout = dialog.contentView.findViewById(R.id.edit_text_input_layout);
        if (inputLayout != null) {
          // 0 is View.VISIBLE and 8 View.GONE, so a hidden layout takes no space; a content view
          // without that layout is left as it is.
          inputLayout.setVisibility(visible ? 0 : 8);
        }
        return Unit.INSTANCE;
      }
    }
    return Unit.INSTANCE;
  }
}
