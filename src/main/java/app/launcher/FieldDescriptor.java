package app.launcher;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
	public final String name;
	public final Map properties;

	public FieldDescriptor(String name, Map properties) {
		this.name = name;
		this.properties = properties;
	}

	/** A descriptor of the field called name, without properties; same as {@link #ofName}. */
	public static FieldDescriptor of(String name) {
		return ofName(name);
	}

	public static FieldDescriptor ofName(String name) {
		return new FieldDescriptor(name, Collections.EMPTY_MAP);
	}

	@Override // java.lang.Object
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof FieldDescriptor)) {
			return false;
		}
		FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
		return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
	}

	@Override // java.lang.Object
	public final int hashCode() {
		return this.properties.hashCode() + (this.name.hashCode() * 31);
	}

	@Override // java.lang.Object
	public final String toString() {
		return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
	}
}
