package androidx.window.extensions.layout;

/* Stands in for the device-provided Jetpack WindowManager extensions (androidx.window.extensions), which no registry serves: a device without them. */
public interface WindowLayoutComponent {
}
