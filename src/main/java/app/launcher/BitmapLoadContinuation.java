/*
 * Holds the suspended state of a bitmap-loading step. Its fields keep values across suspension.
 * Each resume stores the result, marks the label and calls the block's invoke again with this
 * object.
 */
package app.launcher;

import android.graphics.Bitmap;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class BitmapLoadContinuation extends ContinuationImpl {
    public Object data;
    public Object key;
    public boolean loadedFlag;
    public Bitmap bitmap;
    public final LoadStep block;
    public Bitmap decodedBitmap;
    public boolean resultFlag;
    public Object scratch;
    public int label;

    public BitmapLoadContinuation(LoadStep block, Continuation completion) {
        super(completion);
        this.block = block;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.data = result;
        // The sign bit is set while the lower bits of label are kept, so the step number stored
        // there survives the resume.
        this.label |= Integer.MIN_VALUE;
        return this.block.invoke(null, null, false, false, this);
    }
}
