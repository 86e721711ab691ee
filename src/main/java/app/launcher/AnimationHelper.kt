package app.launcher

/**
 * Base the shrinker merged small helpers into; the survey's monitoring timing ([SurveyTiming])
 * extends it as its value type.
 */
abstract class AnimationHelper
