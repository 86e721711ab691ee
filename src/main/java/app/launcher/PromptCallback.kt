package app.launcher

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import dralalio.launcher.R
import dralalio.launcher.themes.ArtistInformation
import kotlin.coroutines.Continuation

/**
 * A prompt dialog's button, run with (dialog, view) and picked by kind: 0 is the no-favorites
 * prompt's "Not now", 1 the hide-apps prompt's cancel, 6 the recents-gesture notice's "I
 * understand". completion is the continuation slot of the lambda it stands for; a button starts
 * without one.
 */
class PromptCallback(
    private val target: Any,
    completion: Continuation<*>?,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(dialog: Any?, view: Any?): Any? {
        when (kind) {
            0 -> (target as FavoritesPrompt).notNow()
            1 -> (target as HideAppsPrompt).cancel()
            else -> (target as RecentsGestureNotice).acknowledge()
        }
        return Unit
    }
}

/**
 * A dialog hook picked by kind, run with (dialog, view): 4 binds the artist credits' content view,
 * 5 is the hide-apps prompt's dismiss hook.
 */
class DialogHook(private val kind: Int, private val target: Any) : (Any?, Any?) -> Any? {
    override fun invoke(dialog: Any?, view: Any?): Any? {
        if (kind == 4) {
            // The artist's picture and signature, from the backend's artists/ folder (as the gallery's page loads the
            // signature), as the first commit's binder (ActionDispatcher8 4, ArtistInfoLoader) loads them: the loading
            // animation until both are in, then the container, or the no-network text when either could not be had.
            val content = view as View
            val artist = target as ArtistInformation
            val loading = content.findViewById<View>(R.id.loading_animation_view)!!
            val error = content.findViewById<View>(R.id.network_error_view)!!
            val container = content.findViewById<View>(R.id.container_to_animate)!!
            error.visibility = View.GONE
            container.visibility = View.INVISIBLE
            var left = 2
            var failed = false
            val done = { ok: Boolean ->
                failed = failed || !ok
                if (--left == 0) {
                    loading.visibility = View.GONE
                    (if (failed) error else container).visibility = View.VISIBLE
                }
            }
            for ((image, id) in listOf(artist.profilePicture.resource to R.id.profile_image_view, artist.signature.resource to R.id.signature_image_view)) {
                // None while no backend address is set.
                val url = runCatching { (image as ImageReference).backendUrl() }.getOrNull()
                if (url == null) {
                    done(false)
                    continue
                }
                SingletonImageLoader.get(content.context).enqueue(
                    ImageRequest.Builder(content.context).data(url).target(content.findViewById<ImageView>(id)!!)
                        .listener(onError = { _, _ -> done(false) }, onSuccess = { _, _ -> done(true) }).build()
                )
            }
        } else {
            (target as HideAppsPrompt).onClosed()
        }
        return Unit
    }
}

/** The artist credits' "see more" button: opens the artist's website. */
class ArtistLinkAction(
    private val information: ArtistInformation,
    completion: Continuation<*>?,
    kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(dialog: Any?, view: Any?): Any? {
        val builder = dialog as DialogBuilder
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(information.link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        builder.context.startActivity(intent)
        return Unit
    }
}

/**
 * A backup sheet's action, picked by kind: 6 shares the backup file through any app, 7 through the
 * installed cloud storage apps (payload is their list of intents). Either closes the sheet.
 */
class SheetAction(private val kind: Int, private val payload: Any, private val sheet: DialogBuilder) : (Any?, Any?) -> Any? {
    override fun invoke(dialog: Any?, view: Any?): Any? {
        val context = sheet.context
        val chooser = if (kind == 6) {
            Intent.createChooser(payload as Intent, context.getText(R.string.share_backup))
        } else {
            val targets = payload as List<*>
            Intent.createChooser(targets[0] as Intent, context.getText(R.string.upload_backup)).putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                targets.drop(1).map { it as Parcelable }.toTypedArray(),
            )
        }
        context.startActivity(chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        sheet.dismiss()
        return Unit
    }
}
