/*
 * Boolean access policy whose enabled flag alone answers isAllowed and isEnabled, whatever the
 * request. One constructor takes the flag directly. Another registers with a listener registrar on
 * a looper and leaves the flag false. A third, for type 2, decodes the flag from the first bits of
 * a header input and throws InvalidHeaderException on a rejected header.
 */
package app.launcher;

import android.content.Context;
import android.os.Looper;

import java.nio.ByteBuffer;

public final class FlagController implements AccessPolicy {

    public final int type;
    public boolean enabled;

    @Override
    public boolean isAllowed(AccessRequest request) {
        // The request is ignored; only the current flag matters.
        return this.enabled;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        switch (this.type) {
            case 3:
                if (this.enabled != enabled) {
                    this.enabled = enabled;
                }
                break;
            default:
                if (this.enabled != enabled) {
                    this.enabled = enabled;
                }
                break;
        }
    }

    public FlagController(boolean enabled, int type) {
        this.type = type;
        this.enabled = enabled;
    }

    /**
     * enabled is never assigned here, so it starts false. Type 4 builds a ContextMonitor and other
     * types a ContextWatcher on the application context, and each then registers with the looper
     * and a null argument.
     */
    public FlagController(Context context, Looper looper, ListenerRegistrar listenerRegistrar, int type) {
        this.type = type;
        switch (type) {
            case 4:
                new ContextMonitor(context.getApplicationContext());
                listenerRegistrar.register(looper, null);
                return;
            default:
                new ContextWatcher(context.getApplicationContext());
                listenerRegistrar.register(looper, null);
                return;
        }
    }

    public FlagController(Checks checks, HeaderInput input) throws InvalidHeaderException {
        type = 2;
        int tag = input.tag;
        ByteBuffer bits = input.buffer;
        // Only tags 6 and 3 are accepted.
        ObjectUtils.require(tag == 6 || tag == 3);
        // Copies at most four bytes, fewer if the buffer holds less. It reads through a read-only
        // view so the input buffer's own position does not move.
        int limitedLength = Math.min(4, bits.remaining());
        byte[] byteArray = new byte[limitedLength];
        bits.asReadOnlyBuffer().get(byteArray);
        BitReader reader = new BitReader(limitedLength, byteArray);

        // A set first bit means disabled, and nothing more is read.
        if (reader.readFlag()) {
            this.enabled = false;
        } else {
            // Two version bits follow. If the next flag is set, versions 1 and 2 consume one more
            // flag, the reader is finished and the header is rejected; for example, bits 0 01 1
            // read version 1, then an extra flag, then throw.
            int version = reader.readBits(2);
            if (reader.readFlag()) {
                if (version != 3 && version != 0) {
                    reader.readFlag();
                }
                reader.finish();
                throw new InvalidHeaderException();
            }
            // A clear flag after the version bits leaves the controller enabled.
            this.enabled = true;
        }
    }

}
