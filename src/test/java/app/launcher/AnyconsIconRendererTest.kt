package app.launcher

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.ContextThemeWrapper
import dralalio.launcher.R
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnyconsIconRendererTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.BaseHomeTheme)
    private val options = object : IconOptions {
        override val value = "com.example.app"
    }

    /** A generated style draws the glyph into a new icon of the asked size. */
    @Test
    fun materialStyleDrawsTheGlyphAtTheTargetSize() = runBlocking {
        val style = MaterialSettings(AnyconsConfig.Material.Shade.COLORED, AnyconsConfig.Material.Thickness.THIN)
        val renderer = AnyconsIconRenderer(style, context, 0xFF3366CC.toInt())

        val icon = renderer.render(R.drawable.ic_ip_act_folder, null, 48, options) as BitmapDrawable

        assertEquals(48, icon.bitmap.width)
        assertEquals(48, icon.bitmap.height)
    }

    /** A style without a generator of its own shows the app's own icon, inset. */
    @Test
    fun styleWithoutGeneratorFallsBackToTheAppsIcon() = runBlocking {
        val appIcon = ColorDrawable(0xFF00FF00.toInt())
        val renderer = AnyconsIconRenderer(HatchingSettings(), context, 0xFF3366CC.toInt())

        val icon = renderer.render(R.drawable.ic_ip_act_folder, { appIcon }, 48, options)

        assertTrue(icon is InsetDrawable)
        assertEquals(0xFF00FF00.toInt(), ((icon as InsetDrawable).drawable as ColorDrawable).color)
    }

    /** Material You as the look page offers it draws an app's own glyph (Discord's), not the app's icon. */
    @Test
    fun glyphStyleDrawsTheAppsGlyph() = runBlocking {
        val style = AnyconsStylePresets.preset(AnyconsStyle.MATERIAL)
        val icons = ShortcutIconResolver(style, style.toSerializedKey(), context, 0xFF3366CC.toInt(), DefaultPathFactory.create())
        assertEquals(R.drawable.ic_ip_app_com_discord, icons.resolveCategoryIconId("com.discord"))
    }
}
