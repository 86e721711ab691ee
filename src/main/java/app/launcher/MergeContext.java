package app.launcher;

/** The reader MessageSchema.mergeFrom takes a message's fields from. */
public abstract class MergeContext extends ProtoReader {
}
