package app.launcher

import android.net.Uri

/**
 * The onboarding video: its DASH manifest, the caption track that goes with it and a progressive
 * file played when the manifest can't be.
 */
class OnboardingVideoConfig(val videoUri: Uri, val captionUri: Uri, val fallbackUri: Uri)
