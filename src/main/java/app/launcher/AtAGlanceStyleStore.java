package app.launcher;

import android.content.SharedPreferences;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Keeps the at-a-glance style the home screen shows: the selected style's id in the preferences
 * (null: the registry's default style) and the style applied last, which the home screen follows.
 */
public final class AtAGlanceStyleStore {
    public final AtAGlanceStyleRegistry styleRepository;
    public final PreferenceProperty<String> stylePreference;
    public final MutableStateFlow<AtAGlanceStyle> currentStyle;

    public AtAGlanceStyleStore(SharedPreferences preferences, AtAGlanceStyleRegistry styleRepository) {
        this.styleRepository = styleRepository;
        this.stylePreference = new PreferenceProperty<>(preferences, "dralalio.launcher.key.AT_A_GLANCE_STYLE_ID", (String) null);
        AtAGlanceStyle saved = styleRepository.findStyle(this.stylePreference.get());
        this.currentStyle = StateFlowKt.MutableStateFlow(saved != null ? saved : defaultStyle());
    }

    public final AtAGlanceStyle defaultStyle() {
        return this.styleRepository.defaultStyle;
    }

    /**
     * Selects a registered style and shows it; false for a style the registry does not hold, which
     * leaves the selection as it was.
     */
    public final boolean applyStyle(AtAGlanceStyle style) {
        if (this.styleRepository.findStyle(style.getUuid()) == null) {
            return false;
        }
        this.stylePreference.set(style.getUuid());
        this.currentStyle.setValue(style);
        return true;
    }
}
