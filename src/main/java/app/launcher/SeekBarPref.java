package app.launcher;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.SeekBar;

import kotlin.jvm.functions.Function1;

/**
 * A settings row with a seek bar for the integer preference named by its key: values from min to
 * max in steps of step (defaultValue while the key has never been written). valueMapper turns the
 * value into the text shown under the title; changeListener gets each value the user settles on.
 */
public class SeekBarPref extends PreferenceItem {
    public int min;
    public int max;
    public int step = 1;
    public int defaultValue;
    public Function1 valueMapper = PrefScopes.DEFAULT;
    public Function1 changeListener;

    public SeekBarPref(String key) {
        super(key);
    }

    public final int getValue() {
        SharedPreferences preferences = this.sharedPreferences;
        return preferences != null ? preferences.getInt(this.key, this.defaultValue) : this.defaultValue;
    }

    @Override
    public void bindState(ButtonState state) {
        super.bindState(state);
        SeekBar seekBar = state.itemView.findViewById(android.R.id.progress);
        if (seekBar == null) {
            return;
        }
        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setEnabled(this.enabled);
        seekBar.setMax((this.max - this.min) / this.step);
        seekBar.setProgress((getValue() - this.min) / this.step);
        showValue(state, getValue());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                showValue(state, SeekBarPref.this.min + progress * SeekBarPref.this.step);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                int value = SeekBarPref.this.min + bar.getProgress() * SeekBarPref.this.step;
                if (SeekBarPref.this.sharedPreferences != null) {
                    SeekBarPref.this.sharedPreferences.edit().putInt(SeekBarPref.this.key, value).apply();
                }
                if (SeekBarPref.this.changeListener != null) {
                    SeekBarPref.this.changeListener.invoke(value);
                }
            }
        });
    }

    private void showValue(ButtonState state, int value) {
        if (state.secondaryText != null) {
            state.secondaryText.setText((CharSequence) this.valueMapper.invoke(value));
            state.secondaryText.setVisibility(View.VISIBLE);
        }
    }
}
