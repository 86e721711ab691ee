package app.launcher

import dralalio.launcher.R

/**
 * The packages whose floating-button icon is known without asking the category repository
 * (IconLoader2.loadIcon reads it first): each app drawable (ic_ip_app_<package, dots as
 * underscores>) by the package it is named after.
 */
object KnownCategories {
    val byPackage: Map<String, Int> by lazy { drawablesNamed("ic_ip_app_") { it.replace('_', '.') } }
}

/**
 * The floating-button icon of each app category, by the category's label (IconLoader2.loadIcon):
 * each category drawable (ic_ip_cat_<label, spaces as underscores>) by the label it is named after.
 */
object CategoryMapping {
    val byLabel: Map<String, Int> by lazy { drawablesNamed("ic_ip_cat_") { it.replace('_', ' ') } }
}

/** The drawables whose names start with [prefix], keyed by the rest of the name as [key] reads it. */
private fun drawablesNamed(prefix: String, key: (String) -> String): Map<String, Int> =
    R.drawable::class.java.fields.filter { it.name.startsWith(prefix) }
        .associate { key(it.name.removePrefix(prefix)) to it.getInt(null) }
