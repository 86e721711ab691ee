package app.launcher;

/**
 * The device section of a crash report: CPU architecture, model, core count, memory and disk
 * size in bytes, whether it is an emulator, its state flags, manufacturer and model class
 * (DeviceInfoAdapter writes these fields in this order).
 */
public final class DeviceInfo extends DeviceInfoBase {
    public final int arch;
    public final String model;
    public final int cores;
    public final long ram;
    public final long diskSpace;
    public final boolean simulator;
    public final int state;
    public final String manufacturer;
    public final String modelClass;

    public DeviceInfo(int arch, String model, int cores, long ram, long diskSpace, boolean simulator,
            int state, String manufacturer, String modelClass) {
        this.arch = arch;
        this.model = model;
        this.cores = cores;
        this.ram = ram;
        this.diskSpace = diskSpace;
        this.simulator = simulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass;
    }

    @Override
    public String toString() {
        return "Device{arch=" + arch + ", model=" + model + ", cores=" + cores + ", ram=" + ram
                + ", diskSpace=" + diskSpace + ", simulator=" + simulator + ", state=" + state
                + ", manufacturer=" + manufacturer + ", modelClass=" + modelClass + "}";
    }
}
