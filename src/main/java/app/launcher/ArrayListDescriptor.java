/*
 * Describes a list for kotlinx.serialization by passing the element descriptor to its
 * CollectionDescriptor base and overriding only the serial name.
 */
package app.launcher;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayListDescriptor extends CollectionDescriptor {
    @Override
    public final String getSerialName() {
        return "kotlin.collections.ArrayList";
    }

    public ArrayListDescriptor(SerialDescriptor elementDescriptor) {
        super(elementDescriptor);
    }
}
