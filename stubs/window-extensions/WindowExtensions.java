package androidx.window.extensions;

import androidx.window.extensions.layout.WindowLayoutComponent;

/* Stands in for the device-provided Jetpack WindowManager extensions (androidx.window.extensions), which no registry serves: a device without them. */
public interface WindowExtensions {
    WindowLayoutComponent getWindowLayoutComponent();
}
