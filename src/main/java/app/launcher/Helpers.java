package app.launcher;

import java.util.HashMap;
import java.util.Map;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNamingStrategy;
import kotlinx.serialization.json.internal.JsonException;

/** Checks on the JSON names of a descriptor's elements before they are mapped to indices. */
public final class Helpers {
    private Helpers() {
    }

    /**
     * With a naming strategy configured, a class's properties are read under the names the
     * strategy gives them; two properties given the same name could not be told apart, so that
     * throws, naming both.
     */
    public static void validateNames(Json json, SerialDescriptor descriptor) {
        JsonNamingStrategy strategy = json.getConfiguration().getNamingStrategy();
        if (strategy == null || !descriptor.getKind().equals(StructureKind.CLASS.INSTANCE)) {
            return;
        }
        Map<String, Integer> seen = new HashMap<>();
        int count = descriptor.getElementsCount();
        for (int index = 0; index < count; index++) {
            String name = strategy.serialNameForJson(descriptor, index, descriptor.getElementName(index));
            Integer other = seen.put(name, index);
            if (other != null) {
                throw new JsonException("The name '" + name + "' given by the naming strategy to property "
                        + descriptor.getElementName(index) + " is already the name of property "
                        + descriptor.getElementName(other) + " in " + descriptor);
            }
        }
    }
}
