/*
 * Interface offering a flow of engines and a suspending-style invoke that runs a two-argument
 * block.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface EngineHolder {
	Object invoke(Function2 block, Continuation<Object> holder);

	kotlinx.coroutines.flow.Flow getEngine();
}
