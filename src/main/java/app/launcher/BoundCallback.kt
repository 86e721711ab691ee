package app.launcher

/** A callback bound to its target (kind 9: the icon loader's listener, ObjectHolder kind 0); only held. */
class BoundCallback(@JvmField val kind: Int, @JvmField val target: Any?)
