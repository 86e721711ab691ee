package app.launcher

/** A survey question was left without an answer: the survey steps back to the question before. */
class NoAnswerException : Exception()
