package app.launcher

import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** A wallpaper row's id is made of the wallpaper's kind and what it is made from. */
class WallpaperIdTest {
    private fun named(name: String) = WallpaperResolver(ResolverSource(ImageSource(name)))

    @Test
    fun theSameWallpaperKeepsItsIdAndKindsWithTheSameDataDiffer() {
        val file = UUID.fromString("6f1c1c56-9d1e-4c1a-8f5e-2b8c1d0e9a77")
        assertEquals(UserWallpaper(file).wallpaperId, UserWallpaper(file).wallpaperId)
        assertEquals(ExternalWallpaper(7).wallpaperId, ExternalWallpaper(7).wallpaperId)
        assertNotEquals(ExternalWallpaper(7).wallpaperId, ExternalWallpaper(8).wallpaperId)

        val collection = CollectionWallpaper(named("dunes")).wallpaperId
        val theme = ThemeWallpaper(named("dunes"), false).wallpaperId
        assertEquals(theme, ThemeWallpaper(named("dunes"), true).wallpaperId)
        assertNotEquals(collection, theme)
    }
}
