package app.launcher;

/**
 * The named source of requests; its name tags each of them.
 */
public final class RequestOwner {
    public final String name;

    public RequestOwner(String name) {
        this.name = name;
    }
}
