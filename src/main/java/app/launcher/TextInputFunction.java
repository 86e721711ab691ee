package app.launcher;

import android.view.View;
import android.widget.EditText;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TextInputFunction implements Function3 {

  public final int mode;

  public TextInputFunction(int mode) {
    this.mode = mode;
  }

  @Override
  public final Object invoke(Object owner, Object view, Object value) {
    // Mode 0 and any other value take the EditText from value; mode 1 takes a Boolean instead.
    switch (mode) {
      case 0:
        WeatherLocationRepository.getTag((EditText) value);
        break;
      case 1: {
        DialogBase dialog = (EditDialog) owner;
        boolean visible = (Boolean) value;
        View inputLayout = dialog.rootView.findViewById(R.id.edit_text_input_layout);
        // The input layout may be absent from the dialog's view, in which case nothing changes.
        if (inputLayout != null) {
          // 8 is View.GONE, so hiding removes the layout from measurement too.
          inputLayout.setVisibility(visible ? 0 : 8);
        }
        return Unit.INSTANCE;
      }
      default:
        EditTextConfigurer.configure((EditText) value);
        break;
    }
    return Unit.INSTANCE;
  }
}
