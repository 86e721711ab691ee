package app.launcher;

import androidx.lifecycle.Observer;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * A LiveData observer that hands each value to a function. Two adapters of the same function are
 * equal, so removeObserver with a fresh adapter removes the one registered before. The kind names
 * the call site the adapter was made for; it plays no part in delivery or equality.
 */
public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final int kind;
    public final Function1 function;

    public ObserverAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ObserverAdapter && this.function.equals(((ObserverAdapter) other).function);
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
