package app.launcher;

/**
 * A request as its handler sees it: who made it, its tag, what it carries and an optional extra.
 */
public abstract class RequestBase {
    public abstract RequestOwner getOwner();

    public abstract String getTag();

    public abstract Object getPayload();

    public abstract RequestExtra getExtra();
}
