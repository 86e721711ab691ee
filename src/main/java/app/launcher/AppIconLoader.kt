package app.launcher

import android.content.Intent
import android.content.pm.LauncherApps
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Process
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.CoroutineScope

/**
 * Builds an app slot's icon for the request pipeline: its launcher activity's icon, looked up
 * through LauncherApps in the slot's profile and drawn into a bitmap. Null when the activity is
 * gone or its icon can't be read.
 */
internal class AppIconLoader(private val item: AppItem2) : suspend (CoroutineScope) -> BitmapIcon? {
    override suspend fun invoke(scope: CoroutineScope): BitmapIcon? {
        val launcherApps = item.context.getSystemService(LauncherApps::class.java) ?: return null
        val component = item.component
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(component.componentName)
        return try {
            val info = launcherApps.resolveActivity(launch, component.user ?: Process.myUserHandle()) ?: return null
            BitmapIcon(info.getIcon(0).toBitmap())
        } catch (e: SecurityException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}

/**
 * A disabled app's icon is drawn without colour.
 */
fun BitmapIcon.setEnabled(enabled: Boolean) {
    colorFilter = if (enabled) null else ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
}
