package app.launcher;

import kotlin.coroutines.Continuation;

public interface EngineHolder {
	/**
	 * Runs the block, with the given continuation, against the engine this holder provides.
	 */
	Object invoke(BinaryAction block, Continuation<Object> holder);

	CallWrapper getEngine();
}
