/*
 * A single-method callback that receives an Exception through onError.
 */
package app.launcher;

public interface ErrorCallback {

	void onError(Exception error);

}
