package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * The value text a seek bar row shows unless it is given its own: the number itself.
 */
public final class PrefScopes {
    public static final Function1<Object, CharSequence> DEFAULT = String::valueOf;
}
