package app.launcher;

/** The decoding state MessageSchema.parseInto is given; it holds no members of its own. */
public final class ParseOptions {
}
