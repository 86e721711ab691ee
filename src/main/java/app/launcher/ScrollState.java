package app.launcher;

import androidx.lifecycle.MutableLiveData;

/**
 * Shared state of the home list's scrolling: whether the side scrollbar is shown, and the
 * floating button waiting to come back once it is hidden (hintLive holds the one to show now).
 */
public final class ScrollState {
    public boolean visible;
    public ButtonItem pendingHint;
    public final MutableLiveData hintLive = new MutableLiveData();
}
