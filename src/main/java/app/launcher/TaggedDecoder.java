package app.launcher;

import java.util.ArrayList;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;

/**
 * Base of the decoders that read a tree of JSON elements by tag: each element being decoded is
 * named by a tag pushed on {@link #tags}; {@link #decodeTaggedElement} gives the element under a
 * tag, and {@link #currentElement} the one under the innermost tag (the decoder's own element when
 * no tag is pushed).
 */
public abstract class TaggedDecoder {
    public final Json json;
    /** The path prefix of this decoder's elements, used in error messages. */
    public final String namespace;
    /** The tags of the elements being decoded, innermost last. */
    public final ArrayList<String> tags = new ArrayList<>();

    public TaggedDecoder(Json json, String namespace) {
        this.json = json;
        this.namespace = namespace;
    }

    /** The index of the next element of the descriptor to decode. */
    public abstract int decodeElementIndex(SerialDescriptor descriptor);

    /** The element this decoder reads. */
    public abstract Defaults4 getElementSerializer();

    /** The element stored under the tag. */
    public abstract Defaults4 decodeTaggedElement(String tag);

    /** The element under the innermost tag, or this decoder's own element when no tag is pushed. */
    public Defaults4 currentElement() {
        return tags.isEmpty() ? getElementSerializer() : decodeTaggedElement(tags.get(tags.size() - 1));
    }
}
