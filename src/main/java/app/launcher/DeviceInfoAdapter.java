/*
 * Writes a device description into an encoder context as nine named fields in a fixed order. One
 * shared instance and static field descriptors serve every call, and encode reads the fields
 * straight from a DeviceInfo.
 */
package app.launcher;

import java.io.IOException;

public final class DeviceInfoAdapter implements ObjectEncoder {
	public static final DeviceInfoAdapter instance = new DeviceInfoAdapter();
	public static final FieldDescriptor
																				 arch = FieldDescriptor.of("arch"), model = FieldDescriptor.of("model"), cores = FieldDescriptor.of("cores"), ram = FieldDescriptor.of("ram"), diskSpace = FieldDescriptor.of("diskSpace"), simulator = FieldDescriptor.of("simulator"), state = FieldDescriptor.of("state"), manufacturer = FieldDescriptor.of("manufacturer"), modelClass = FieldDescriptor.of("modelClass");


	@Override
	public final void encode(Object objectToEncode, Object dataEncoder) throws IOException {
		DeviceInfoBase deviceInfo = (DeviceInfoBase) objectToEncode;
		ObjectEncoderContext encoderContext = (ObjectEncoderContext) dataEncoder;
		// The argument is cast to DeviceInfoBase and then to DeviceInfo. Anything else fails with
		// ClassCastException before any field is written.
		DeviceInfo deviceInfo2 = (DeviceInfo) deviceInfo;
		// arch, cores and state use the generic add. Strings, longs and the boolean use the typed
		// adders.
		encoderContext.add(arch, deviceInfo2.arch);
		encoderContext.addString(model, deviceInfo2.model);
		encoderContext.add(cores, deviceInfo2.cores);
		encoderContext.addLong(ram, deviceInfo2.ram);
		encoderContext.addLong(diskSpace, deviceInfo2.diskSpace);
		encoderContext.addBoolean(simulator, deviceInfo2.simulator);
		encoderContext.add(state, deviceInfo2.state);
		encoderContext.addString(manufacturer, deviceInfo2.manufacturer);
		encoderContext.addString(modelClass, deviceInfo2.modelClass);
	}
}
