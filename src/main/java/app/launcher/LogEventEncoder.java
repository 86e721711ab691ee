/*
 * Serializes a LogEvent into an EncoderOutput as two fields, logSource and then logEventDropped.
 * Each field is described by a FieldSpec built once at class load and shared through the INSTANCE
 * singleton.
 */
package app.launcher;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements ValueEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldSpec logSourceDescriptor;
    public static final FieldSpec logEventDroppedDescriptor;

    static {
        // Each FieldSpec carries an unmodifiable map keyed by LogSource.class, holding IntValue 1
        // or 2, which gives the two fields distinct values.
        HashMap hashMap = MessageBuilder.singletonMap(LogSource.class, new IntValue(1));
        logSourceDescriptor = new FieldSpec("logSource", MessageBuilder.unmodifiableCopy(hashMap));
        HashMap hashMap2 = MessageBuilder.singletonMap(LogSource.class, new IntValue(2));
        logEventDroppedDescriptor = new FieldSpec("logEventDropped", MessageBuilder.unmodifiableCopy(hashMap2));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException for arguments of any other type.
        LogEvent logEvent = (LogEvent) obj;
        EncoderOutput encoderOutput = (EncoderOutput) obj2;
        encoderOutput.add(logSourceDescriptor, logEvent.logSource);
        encoderOutput.add(logEventDroppedDescriptor, logEvent.logEventDropped);
    }
}
