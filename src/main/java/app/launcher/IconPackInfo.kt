package app.launcher

/**
 * An installed icon pack: its package, label and version code, and its flags. stable is false
 * only for packs exported from Icon Pack Studio (their icons change without a version change);
 * locked packs need Pro; builtIn marks the launcher's own icon styles.
 */
data class IconPackInfo(
    @JvmField val packageName: String,
    @JvmField val label: String,
    @JvmField val version: Long,
    @JvmField val stable: Boolean,
    @JvmField val locked: Boolean,
    @JvmField val builtIn: Boolean,
)
