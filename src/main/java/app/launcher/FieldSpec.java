package app.launcher;

import java.util.Map;

/**
 * Describes one field of an encoded message: its name and its properties (such as its proto tag),
 * keyed by annotation type.
 */
public final class FieldSpec {
    public final String name;
    public final Map properties;

    public FieldSpec(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldSpec && name.equals(((FieldSpec) other).name)
                && properties.equals(((FieldSpec) other).properties);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + properties.hashCode();
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }
}
