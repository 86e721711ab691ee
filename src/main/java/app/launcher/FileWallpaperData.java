/*
 * A wallpaper source backed by a file. Equality, hash code and toString depend only on that file.
 */
package app.launcher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class FileWallpaperData implements WallpaperData {

	public final File file;

	public FileWallpaperData(File file) {
		this.file = file;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof FileWallpaperData))
			return false;
		final FileWallpaperData other = (FileWallpaperData) obj;
		if (!Intrinsics.areEqual(file, other.file))
			return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return file.hashCode();
	}

	@Override
	public final Object open(SuspendLambda continuation) throws FileNotFoundException {
		return new FileInputStream(file);
	}

	@Override
	public final String toString() {
		return "FileWallpaperData(file=" + file + ")";
	}

}
