package app.launcher;

import java.io.Serializable;

/**
 * Unset state is marked by identity with the ProtocolListUtils.INSTANCE sentinel, never by null.
 */
public final class LazyValue2 implements LazyValue, Serializable {
	public volatile Object cachedValue;
	public Initializer initializer;
	public final Object lock;

	public LazyValue2(Initializer initializer) {
		Object uninitialized = ProtocolListUtils.INSTANCE;
		this.initializer = initializer;
		this.cachedValue = uninitialized;
		this.lock = this;
	}

	// Double-checked locking: the initializer runs at most once and is released afterwards.
	@Override
	public final Object getValue() {
		Object obj = this.cachedValue;
		Object uninitialized = ProtocolListUtils.INSTANCE;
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
	public final String toString() {
		// Checks the sentinel first so printing never runs the initializer.
		return this.cachedValue != ProtocolListUtils.INSTANCE ?
			String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
	}
}
