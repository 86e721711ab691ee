package app.launcher

/** A failed outcome carried as a value: the error a suspend call ended with. */
class FailureBox(@JvmField val exception: Throwable)
