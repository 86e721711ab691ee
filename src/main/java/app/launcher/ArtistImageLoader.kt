/*
 * Loads an artist's cover or profile image into an image view. It builds a request from the chosen
 * image reference, applies request options, runs it through the activity's image loader, and
 * throws when the result is an ErrorResult. For branch 0 the view is the request's target;
 * otherwise the returned bitmap is wrapped and set with a clipping path.
 */
package app.launcher

import androidx.appcompat.widget.AppCompatImageView
import dralalio.launcher.themes.ArtistInformation
import kotlin.NoWhenBranchMatchedException

suspend fun ArtistImageLoader(scope: ItemHolder2, artist: ArtistInformation, imageView: AppCompatImageView, branch: Int) {
    val actionOwner: ActionOwner = scope
    val activity = actionOwner.activity
    // Branch 0 picks the cover; any other value picks the profile picture.
    val reference = if (branch == 0) artist.cover.value else artist.profilePicture.value

    // Any value that is not an ImageReference, null included, ends the call with
    // NoWhenBranchMatchedException.
    if (reference !is ImageReference) {
        throw NoWhenBranchMatchedException()
    }
    val builder =
        IconViewHolder(activity).apply {
            url = reference.url
            fallback = reference.profilePicture
            // The profile picture value serves as both fallback and key.
            key = reference.profilePicture
            // Branch 0 lets the loader deliver the image straight into the view
            if (branch == 0) {
                target = ItemContext(imageView)
            }
        }
    applyRequestOptions(builder, branch == 0)

    val result: ItemBinder = getImageLoader(activity).load(builder.build())
    if (result is ErrorResult) {
        throw toThrowable(result)
    }

    // Other branches clip the loaded image themselves before showing it
    if (branch != 0) {
        // A null bitmap yields a null drawable, and the view still receives a DrawablePair holding
        // null.
        result.bitmap()?.let { bitmap ->
            DrawableFactory.create(
                bitmap,
                actionOwner.activity.resources
            )
        }.let { drawable ->
            imageView.setImageDrawable(
                DrawablePair(
                    drawable,
                    null,
                    false,
                    // Rounded square outline on a 100x100 grid
                    ShapePaths.create("M50,0 C10,0 0,10 0,50 0,90 10,100 50,100 90,100 100,90 100,50 100,10 90,0 50,0 Z")
                )
            )
        }
    }
}
