package app.launcher;

// Marker interface.
public interface RootViewHolder {
}
