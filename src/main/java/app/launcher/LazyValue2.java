package app.launcher;

import java.io.Serializable;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

/**
 * Unset state is marked by identity with the UNINITIALIZED_VALUE.INSTANCE sentinel, never by null.
 */
public final class LazyValue2 implements Lazy, Serializable {
	public volatile Object cachedValue;
	public Function0 initializer;
	public final Object lock;

	public LazyValue2(Function0 initializer) {
		Object uninitialized = UNINITIALIZED_VALUE.INSTANCE;
		this.initializer = initializer;
		this.cachedValue = uninitialized;
		this.lock = this;
	}

	// Double-checked locking: the initializer runs at most once and is released afterwards.
	@Override
	public final Object getValue() {
		Object obj = this.cachedValue;
		Object uninitialized = UNINITIALIZED_VALUE.INSTANCE;
		if (obj != uninitialized) {
			return obj;
		}
		synchronized (this.lock) {
			// Re-read under the lock: another thread may have finished initializing after the
			// unlocked check.
			obj = this.cachedValue;
			if (obj == uninitialized) {
				obj = this.initializer.invoke();
				this.cachedValue = obj;
				this.initializer = null;
			}
		}
		return obj;
	}

	@Override
	public final boolean isInitialized() {
		return this.cachedValue != UNINITIALIZED_VALUE.INSTANCE;
	}

	@Override
	public final String toString() {
		// Checks the sentinel first so printing never runs the initializer.
		return this.cachedValue != UNINITIALIZED_VALUE.INSTANCE ?
			String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
	}
}
