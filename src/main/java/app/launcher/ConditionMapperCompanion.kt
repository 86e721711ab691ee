package app.launcher

/** What separates the parts of an agenda weather tile's line ([text]). */
class ConditionMapperCompanion(@JvmField val text: String)
