package app.launcher;

import java.io.FileNotFoundException;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Wallpaper image data that can be opened as a stream (FileWallpaperData reads it from a file).
 */
public interface WallpaperData {
	Object open(SuspendLambda continuation) throws FileNotFoundException;
}
