package androidx.window.extensions.layout;

import java.util.List;

/* Stands in for the device-provided Jetpack WindowManager extensions (androidx.window.extensions), which no registry serves: a device without them. */
public class WindowLayoutInfo {
    private final List<Object> displayFeatures;

    public WindowLayoutInfo(List<Object> displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    public List<Object> getDisplayFeatures() {
        return displayFeatures;
    }
}
