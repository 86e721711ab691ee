package app.launcher;

import android.widget.EditText;

/** Sets up the weather location input: the postal address autofill hint. */
public final class EditTextConfigurer {
    private EditTextConfigurer() {
    }

    public static void configure(EditText editText) {
        WeatherLocationRepository.Companion.setPostalAddressHint(editText);
    }
}
