package app.launcher;

import java.io.IOException;

/**
 * Builds what its holder stands for from one argument: a store with a value put under the held
 * key, or a codec adapter for a codec configuration.
 */
public interface Invoker {
    KeyedStore registerListener(StoredValue value);

    AsyncCodecAdapter createCodec(CodecConfig config) throws IOException;
}
