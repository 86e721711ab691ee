/*
 * A request tied to an owner, carrying the owner's name as tag and either the given tag set or
 * null as payload; getExtra always returns null.
 */
package app.launcher;

public final class TaggedRequest extends RequestBase {
    public final String tag;
    public final Object payload;
    public final RequestOwner owner;

    public TaggedRequest(RequestOwner owner, TagSet tagSet, int mask) {
        this.owner = owner;
        // The name is read once here, so a later change to owner.name does not reach the tag, and
        // a null owner throws NullPointerException.
        this.tag = owner.name;
        // A set 4 bit in mask means no tag set was given.
        this.payload = (mask & 4) != 0 ? null : tagSet;
    }

    @Override
    public final RequestOwner getOwner() {
        return this.owner;
    }

    @Override
    public final String getTag() {
        return this.tag;
    }

    @Override
    public final Object getPayload() {
        return this.payload;
    }

    @Override
    public final RequestExtra getExtra() {
        return null;
    }
}
