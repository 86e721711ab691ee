/*
 * Describes a JSON object to kotlinx.serialization as a map of string keys to JsonElement values
 * under the JsonObject serial name. Element descriptor and index lookups go to a
 * LinkedHashMapClassDesc built from the string and JsonElement descriptors; the other queries
 * return fixed answers and touch the delegate only through calls whose results are discarded. One
 * shared INSTANCE is created when the class loads.
 */
package app.launcher;

import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.LinkedHashMapClassDesc;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlin.collections.CollectionsKt;

/** JSON object descriptor based on the serialization delegate. */
public final class JsonObjectDescriptor implements SerialDescriptor {
    public static final JsonObjectDescriptor INSTANCE;
    public static final String serialName;
    public final LinkedHashMapClassDesc delegate;

    static {
        INSTANCE = new JsonObjectDescriptor();
        serialName = "kotlinx.serialization.json.JsonObject";
    }

    public JsonObjectDescriptor() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        JsonElementSerializer jsonElementSerializer = JsonElementSerializer.INSTANCE;
        this.delegate = new LinkedHashMapClassDesc(stringSerializer.getDescriptor(), jsonElementSerializer.getDescriptor());
    }

    @Override
    public final List getElementAnnotations(int index) {
        // The delegate's result is dropped; element annotations are always an empty list.
        this.delegate.getElementAnnotations(index);
        return CollectionsKt.emptyList();
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        return this.delegate.getElementDescriptor(index);
    }

    @Override
    public final int getElementIndex(String name) {
        return this.delegate.getElementIndex(name);
    }

    @Override
    public final String getElementName(int index) {
        this.delegate.getClass();
        // Element names are the index as text, e.g. index 1 gives "1".
        return String.valueOf(index);
    }

    @Override
    public final int getElementsCount() {
        this.delegate.getClass();
        // Two elements: a key and a value.
        return 2;
    }

    @Override
    public final SerialKind getKind() {
        this.delegate.getClass();
        // Reports the OBJECT structure kind whatever the delegate reports.
        return StructureKind.OBJECT.INSTANCE;
    }

    @Override
    public final String getSerialName() {
        return serialName;
    }

    @Override
    public final boolean isElementOptional(int index) {
        // No element is optional, and the descriptor itself is never nullable.
        this.delegate.isElementOptional(index);
        return false;
    }

    @Override
    public final boolean isNullable() {
        this.delegate.getClass();
        return false;
    }

    @Override
    public final boolean isInline() {
        this.delegate.getClass();
        return false;
    }

    @Override
    public final List getAnnotations() {
        this.delegate.getClass();
        return CollectionsKt.emptyList();
    }
}
