/*
 * Supplies a FileChannel on request; opening it may throw IOException.
 */
package app.launcher;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface ChannelProvider {
    FileChannel openChannel() throws IOException;
}
