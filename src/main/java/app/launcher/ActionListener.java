package app.launcher;

/**
 * A version of the terms of service: the code stored for the version the user accepted and the
 * remote thresholds compare, and the page listing its changes (the first version has none).
 */
public enum ActionListener {
    V1(1, null);

    public final Integer code;
    public final String url;

    ActionListener(int code, String url) {
        this.code = code;
        this.url = url;
    }
}
