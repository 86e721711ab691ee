/*
 * Holds one untyped object and treats it as whatever each method needs: a ParcelFileDescriptor
 * when opening a file channel, or a View when hiding the soft keyboard. The caller must build it
 * with the right kind of object for the method it calls, or that method's cast throws
 * ClassCastException.
 */
package app.launcher;

import android.content.Intent;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.billingclient.api.ProxyBillingActivityV2;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;
import kotlin.reflect.KProperty;

public class ParcelFileChannelAdapter implements ItemSource, ChannelProvider {
    public final Object delegate;

    public ParcelFileChannelAdapter(Object obj) {
        this.delegate = obj;
    }

    @Override
    public FileChannel openChannel() throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.delegate;
        // getStatSize returns -1 when the descriptor is not a regular file, such as a pipe or
        // socket; it is closed before the throw so it does not stay open.
        if (parcelFileDescriptor.getStatSize() == -1) {
            parcelFileDescriptor.close();
            throw new IllegalArgumentException("Not a file: " + String.valueOf(parcelFileDescriptor));
        }
        // The stream closes the descriptor when it is closed, and a channel from an input stream
        // can be read but not written.
        return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
    }

    public void hideKeyboard() {
        View view = (View) this.delegate;
        // A null view does nothing; flag 0 asks for no special hide behaviour.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
