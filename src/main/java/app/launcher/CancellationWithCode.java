/*
 * A CancellationException that also carries an integer code, set once when it is constructed.
 */
package app.launcher;

import java.util.concurrent.CancellationException;

public final class CancellationWithCode extends CancellationException {
    public final int code;

    public CancellationWithCode(int codeArg) {
        this.code = codeArg;
    }
}
