/*
 * Three-argument callback whose mode decides what happens to the third argument as an EditText.
 * Mode 0 passes it to WeatherLocationRepository.getTag, mode 1 hands the whole call to
 * TextInputFunctionOrphans, and any other mode runs EditTextConfigurer.configure.
 */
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
    switch (mode) {
      case 0:
        // Only the call's effects matter here, since its return value is not used. Modes other
        // than 1 return Unit.INSTANCE.
        WeatherLocationRepository.getTag((EditText) value);
        break;
      case 1:
        // Mode 1's body is TextInputFunctionOrphans' own.
        return new TextInputFunctionOrphans(1).invoke(owner, view, value);
      default:
        EditTextConfigurer.configure((EditText) value);
        break;
    }
    return Unit.INSTANCE;
  }
}
