package app.launcher;

public interface EngineHolder {
	/**
	 * Runs the block, with the given continuation, against the engine this holder provides.
	 */
	Object invoke(BinaryAction block, ContinuationBase<Object> holder);

	CallWrapper getEngine();
}
