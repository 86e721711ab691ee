package app.launcher;

import android.view.View;
import android.widget.EditText;

import dralalio.launcher.R;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;

import common.DialogUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * The fixed weather location's coordinate fields (dialog_content_double_text_input, kind 1 of the
 * weather dialog SwitchLambda builds): fills latitude and longitude from the saved location, and
 * adds an okay button that reads them with the user's number format; valid coordinates (latitude
 * -90 to 90, longitude -180 to 180) go into the result ref and close the dialog, otherwise the
 * wrong field shows the allowed range and the dialog stays open. Cancel leaves the ref null.
 */
public final class WeatherFormAction implements Function2 {
    public final DecimalFormat displayFormat;
    public final LatLng saved;
    public final WeatherLocationRepository repository;
    public final NumberFormat inputFormat;
    public final Ref.ObjectRef result;
    public final int kind;

    public WeatherFormAction(DecimalFormat displayFormat, LatLng saved, WeatherLocationRepository repository, NumberFormat inputFormat, Ref.ObjectRef result, int kind) {
        this.displayFormat = displayFormat;
        this.saved = saved;
        this.repository = repository;
        this.inputFormat = inputFormat;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object dialog, Object content) {
        DialogBuilder builder = (DialogBuilder) dialog;
        View view = (View) content;
        TextInputLayout latLayout = (TextInputLayout) view.findViewById(R.id.edit_text_input_layout);
        TextInputLayout lngLayout = (TextInputLayout) view.findViewById(R.id.edit_text_input_layout_2);
        EditText latText = (EditText) latLayout.findViewById(R.id.edit_text);
        EditText lngText = (EditText) lngLayout.findViewById(R.id.edit_text);
        if (this.saved != null) {
            // Both formats use the default locale, so the shown values read back as they are.
            latText.setText(this.displayFormat.format(this.saved.lat));
            lngText.setText(this.displayFormat.format(this.saved.lng));
        }
        latText.requestFocus();
        builder.addPositiveButton(builder.context.getText(R.string.button_okay), (Function2) (d, v) -> {
            Double lat = read(latText, latLayout, 90.0);
            Double lng = read(lngText, lngLayout, 180.0);
            if (lat == null || lng == null) {
                return Boolean.FALSE;
            }
            this.result.element = new LatLng(lat.floatValue(), lng.floatValue());
            return Boolean.TRUE;
        });
        DialogUtils.addCancelButton(builder);
        return kotlin.Unit.INSTANCE;
    }

    /** The field's number when it parses whole and lies within -limit..limit; else null, with the range shown as the field's error. */
    private Double read(EditText field, TextInputLayout layout, double limit) {
        String text = field.getText().toString().trim();
        ParsePosition position = new ParsePosition(0);
        Number number = text.isEmpty() ? null : this.inputFormat.parse(text, position);
        if (number == null || position.getIndex() != text.length() || Math.abs(number.doubleValue()) > limit) {
            layout.setError(this.inputFormat.format(-limit) + " … " + this.inputFormat.format(limit));
            return null;
        }
        layout.setError(null);
        return Double.valueOf(number.doubleValue());
    }
}
