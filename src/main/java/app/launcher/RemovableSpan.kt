package app.launcher

/**
 * Marks text that is cut out of a cue before its whitespace is normalised.
 */
class RemovableSpan
