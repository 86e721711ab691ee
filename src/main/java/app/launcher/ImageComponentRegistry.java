package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The fetchers and decoders an image loader tries, in order.
 */
public final class ImageComponentRegistry {
    public final List components = new ArrayList();

    @Override
    public boolean equals(Object other) {
        return other instanceof ImageComponentRegistry && components.equals(((ImageComponentRegistry) other).components);
    }

    @Override
    public int hashCode() {
        return components.hashCode();
    }
}
