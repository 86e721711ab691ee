package androidx.window.sidecar;

/* Stands in for the device-provided WindowManager sidecar (androidx.window.sidecar), which no registry serves: a device without it. */
public interface SidecarInterface {
}
