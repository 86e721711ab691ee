package app.launcher

/**
 * Where the introduction video is: loading, ready to play, unavailable, skipped, failed or ended.
 */
sealed interface VideoState

object VideoLoading : VideoState

object VideoReady : VideoState

object VideoUnavailable : VideoState

object VideoSkipped : VideoState

object VideoEnded : VideoState

class VideoFailed(@JvmField val error: Throwable?) : VideoState
