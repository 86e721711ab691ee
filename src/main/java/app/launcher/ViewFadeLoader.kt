/*
 * Holds three suspendable steps, each taking its inputs at construction and doing its work in
 * invoke: a fade-in sequence for an onboarding dialog, an icon loader that prefers a
 * database-cached bitmap over a background fetch, and a pass-through to an item's action handler.
 * The classes share no state.
 */
package app.launcher

import android.content.Context
import android.database.SQLException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import app.launcher.launch
import app.launcher.withContext
import kotlinx.coroutines.delay

class ViewFadeLoader(
    private val acroId: app.launcher.AlphabetOnboardingDialog,
    private val acroView2: View,
    private val applyView: Boolean,
    private val inflatedView: View) {

    suspend operator fun invoke() {
        val view = inflatedView
        val acroView2AppItem = acroId
        val acroObject = acroView2
        // Fades the dialog's content view to full opacity over 300 ms and suspends until the
        // animation ends, then waits 200 ms more before revealing the first view.
        val strokeWidth = acroView2AppItem.contentView.animate().alpha(1f)
            .setInterpolator(app.launcher.AnimationInterpolators.standard)
            .setDuration(300L)
        app.launcher.ColorUtils.animateSuspend(strokeWidth)
        delay(200L)
        acroObject.visibility = View.VISIBLE
        app.launcher.AlphabetOnboardingDialog.playHandlePulse(acroId, acroObject)
        // The second view is revealed and pulsed only when applyView is true, while finishLoading
        // runs in both cases.
        if (applyView) {
            view.visibility = View.VISIBLE
            app.launcher.AlphabetOnboardingDialog.playHandlePulse(acroId, view)
        }

        acroId.finishLoading()
    }
}

class CachedIconLoader(
    private val skipCache: Boolean,
    private val repository: app.launcher.IconRepository,
    private val item: app.launcher.LoadableAppItem) {

    suspend operator fun invoke(scope: app.launcher.CoroutineScope): app.launcher.BitmapIcon? {
        val appItem: app.launcher.AppItem = item
        // With skipCache true, the database is neither read nor written, so the icon comes only
        // from the fetch task.
        if (!skipCache) {
            // Try the icon stored in the database first
            val bytes: ByteArray? = try {
                val dao = repository.dao
                val appId = appItem.info.id
                app.launcher.DbQueries.performBlocking(dao.database, true, false, app.launcher.IconBlobQuery(appId, 1)) as ByteArray?
            } catch (e: SQLException) {
                app.launcher.ErrorLogger.log(e)
                null
            }
            val cached = if (bytes != null && bytes.isNotEmpty()) {
                var bitmap: Bitmap? = null
                try {
                    // Empty bytes, or bytes that fail to decode or throw IllegalArgumentException,
                    // give null and fall through to a fresh fetch.
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, null)
                } catch (e: IllegalArgumentException) {
                }
                if (bitmap != null) app.launcher.BitmapIcon(bitmap) else null
            } else {
                null
            }
            if (cached != null) {
                return cached
            }
        }
        val icon = withContext(app.launcher.BackgroundDispatchers.io, app.launcher.IconFetchTask(repository, appItem, skipCache, null, 1))
        // A freshly loaded icon is stored in the background
        if (icon != null && !skipCache) {
            scope.launch(block = app.launcher.IconCacheTask(icon, repository, appItem, null, 0))
        }
        return icon
    }
}

class ItemActionInvoker(
    private val item: app.launcher.ActionItem,
    private val context: Context,
    private val callback: app.launcher.ActionCallback,
    private val flag: Boolean) {

    suspend operator fun invoke(): Any? {
        val appItem: app.launcher.AppItem = item
        return (appItem.handler as app.launcher.ActionHandler).perform(context, appItem, callback, flag)
    }
}
