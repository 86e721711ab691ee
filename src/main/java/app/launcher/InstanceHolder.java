package app.launcher;

import javax.crypto.Cipher;
import kotlin.jvm.functions.Function0;

/**
 * Creates the AES/CBC cipher the backup file is encrypted with; held lazily by Hashes.
 */
public final class InstanceHolder implements Function0 {
    public static final InstanceHolder CONSTRUCTOR_INSTANCE = new InstanceHolder();

    private InstanceHolder() {
    }

    @Override
    public Object invoke() {
        try {
            return Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
