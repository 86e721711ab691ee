/*
 * Firebase encoder that writes a native library record as three named fields: arch, libraryName
 * and buildId. It is used through the single INSTANCE.
 */
package app.launcher;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

public final class NativeLibrarySerializer implements ObjectEncoder {
    public static final NativeLibrarySerializer INSTANCE = new NativeLibrarySerializer();
    public static final FieldDescriptor ARCH = FieldDescriptor.of("arch");
    public static final FieldDescriptor LIBRARY_NAME = FieldDescriptor.of("libraryName");
    public static final FieldDescriptor BUILD_ID = FieldDescriptor.of("buildId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if the encoder is handed a NativeLibrary that is not
        // a NativeLibraryValue, or a context of another type.
        NativeLibrary nativeLibrary = (NativeLibrary) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        NativeLibraryValue nativeLibraryValue = (NativeLibraryValue) nativeLibrary;
        // Fields are added in descriptor order.
        objectEncoderContext.add(ARCH, nativeLibraryValue.arch);
        objectEncoderContext.add(LIBRARY_NAME, nativeLibraryValue.libraryName);
        objectEncoderContext.add(BUILD_ID, nativeLibraryValue.buildId);
    }
}
