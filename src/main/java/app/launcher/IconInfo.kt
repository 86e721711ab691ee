package app.launcher

/**
 * How an icon pack choice is reported to analytics: the item (the pack's package, or "System" /
 * "ThirdParty") and the group it belongs to ("anycons" for the generated styles).
 */
data class IconInfo(val itemId: String, val groupId: String)
