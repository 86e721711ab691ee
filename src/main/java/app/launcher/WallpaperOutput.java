/*
 * Holds the result of a wallpaper update: a color palette plus the ids of the current wallpaper
 * and the two before it, with equality, hashing and text built from those four values.
 */
package app.launcher;

import dralalio.launcher.theming.WallpaperColorPalette;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperOutput {
	public final WallpaperColorPalette colorPalette;
	public final int secondLastWallpaperId;
	public final int lastWallpaperId;
	public final int currentWallpaperId;
	public final boolean wallpaperChanged;

	public WallpaperOutput(WallpaperColorPalette wallpaperColorPalette, int secondLastWallpaperId, int lastWallpaperId, int currentWallpaperId) {
		this.colorPalette = wallpaperColorPalette;
		this.secondLastWallpaperId = secondLastWallpaperId;
		this.lastWallpaperId = lastWallpaperId;
		this.currentWallpaperId = currentWallpaperId;
		// Derived once here: last 3 and current 5 give true, while 5 and 5 give false.
		this.wallpaperChanged = (lastWallpaperId != currentWallpaperId);
	}

	/**
	 * wallpaperChanged is left out of the comparison, but it follows from lastWallpaperId and
	 * currentWallpaperId, so equal objects still agree on it.
	 */
	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (!(object instanceof WallpaperOutput)) {
			return false;
		} else {
			WallpaperOutput output = (WallpaperOutput)object;
			if (!Intrinsics.areEqual(this.colorPalette, output.colorPalette)) {
				return false;
			} else if (this.secondLastWallpaperId != output.secondLastWallpaperId) {
				return false;
			} else if (this.lastWallpaperId != output.lastWallpaperId) {
				return false;
			} else {
				return this.currentWallpaperId == output.currentWallpaperId;
			}
		}
	}

	@Override
	public final int hashCode() {
		// Combines the four compared fields by multiplying by 31 at each step;
		// colorPalette.hashCode() is called directly, so a null palette throws
		// NullPointerException here.
		return ((this.colorPalette.hashCode() * 31 + this.secondLastWallpaperId) * 31 + this.lastWallpaperId) * 31 + this.currentWallpaperId;
	}

	@Override
	public final String toString() {
		return "Output(colorPalette=" + this.colorPalette + ", secondLastWallpaperId=" + this.secondLastWallpaperId + ", lastWallpaperId=" + this.lastWallpaperId + ", currentWallpaperId=" + this.currentWallpaperId + ")";
	}
}
