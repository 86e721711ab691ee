/*
 * Immutable holder pairing a FirstValue with a DeviceStateProvider in final fields.
 */
package app.launcher;

public final class BindingPair {
	public BindingPair(FirstValue first, DeviceStateProvider second) {
		this.first = first;
		this.second = second;
	}

	public final FirstValue first;

	public final DeviceStateProvider second;
}
