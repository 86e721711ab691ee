package app.launcher;

/**
 * What plays the preview videos of the feature sheets (IconPackLoader.logger, the usage breaker's
 * sheet, Koin-resolved). Its parts (ViewAction kind 3 reads primary..quinary, VideoSheetContent
 * code/width/height/dismissed/badge) are added with the views that take them (ImageBinding,
 * RevealAnimation), whose parameter types they follow.
 */
public interface BreakerLogger {
}
