/*
 * Callback that receives either a ResultData result or a failure.
 */
package app.launcher;

public interface ResultListener2 {
    void onFailure();

    void onResult(ResultData result);
}
