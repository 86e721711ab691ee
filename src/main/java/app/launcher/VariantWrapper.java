/*
 * Adapts a Function1 into an observer identified by that function. onChanged forwards each value,
 * key() exposes the function, and equals and hashCode delegate to it, so two wrappers of the same
 * function count as equal. Kinds 0 and 1 cast the key to ActivityCallback and DialogStepRunner.
 * Kinds 2 and 3, and any other value, all cast it to ActionDispatcher4.
 */
package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * Wraps a Function1 as an observer; kind chooses the cast used for the key in every method.
 */
public final class VariantWrapper implements Wrappable, Keyed {
    /**
     * Fixed at construction; it must match the key's real class, or each method throws
     * ClassCastException.
     */
    public final int kind;
    public final Function1 key;

    public VariantWrapper(int i, Function1 function) {
        this.kind = i;
        this.key = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Stays false when other is Wrappable but not Keyed.
        boolean result = false;
        switch (this.kind) {
            case 0:
                // The other object's key() is compared with this key's equals, so a wrapper of
                // another kind holding an equal function also counts as equal.
                if (!(other instanceof Wrappable)) {
                    return false;
                }
                if (other instanceof Keyed) {
                    result = ((ActivityCallback) this.key).equals(((Keyed) other).key());
                }
                break;
            case 1:
                if (!(other instanceof Wrappable)) {
                    return false;
                }
                if (other instanceof Keyed) {
                    result = ((DialogStepRunner) this.key).equals(((Keyed) other).key());
                }
                break;
            case 2:
                if (!(other instanceof Wrappable)) {
                    return false;
                }
                if (other instanceof Keyed) {
                    result = ((ActionDispatcher4) this.key).equals(((Keyed) other).key());
                }
                break;
            case 3:
                if (!(other instanceof Wrappable)) {
                    return false;
                }
                if (other instanceof Keyed) {
                    result = ((ActionDispatcher4) this.key).equals(((Keyed) other).key());
                }
                break;
            default:
                if (!(other instanceof Wrappable)) {
                    return false;
                }
                if (other instanceof Keyed) {
                    result = ((ActionDispatcher4) this.key).equals(((Keyed) other).key());
                    break;
                }
                break;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // The hash is the wrapped function's own, in line with equals comparing keys.
        switch (this.kind) {
            case 0:
                return ((ActivityCallback) this.key).hashCode();
            case 1:
                return ((DialogStepRunner) this.key).hashCode();
            case 2:
                return ((ActionDispatcher4) this.key).hashCode();
            case 3:
                return ((ActionDispatcher4) this.key).hashCode();
            default:
                return ((ActionDispatcher4) this.key).hashCode();
        }
    }

    @Override
    public final Function1 key() {
        // Returns the same object as the key field; only the static cast differs by kind.
        switch (this.kind) {
            case 0:
                return (ActivityCallback) this.key;
            case 1:
                return (DialogStepRunner) this.key;
            case 2:
                return (ActionDispatcher4) this.key;
            case 3:
                return (ActionDispatcher4) this.key;
            default:
                return (ActionDispatcher4) this.key;
        }
    }

    /**
     * Forwards each observed value straight to the wrapped key.
     */
    @Override
    public final void onChanged(Object obj) {
        // Whatever the function's invoke returns is discarded.
        switch (this.kind) {
            case 0:
                ((ActivityCallback) this.key).invoke(obj);
                return;
            case 1:
                ((DialogStepRunner) this.key).invoke(obj);
                return;
            case 2:
                ((ActionDispatcher4) this.key).invoke(obj);
                return;
            case 3:
                ((ActionDispatcher4) this.key).invoke(obj);
                return;
            default:
                ((ActionDispatcher4) this.key).invoke(obj);
                return;
        }
    }
}
