package app.launcher

import android.content.res.Resources

/** The drawables an icon pack offers for picking by hand, as its drawable.xml lists them. */
object IconPackDrawables {
    @JvmStatic
    fun load(resources: Resources, packageName: String): List<String> {
        val names = ArrayList<String>()
        ThirdPartyIconPack.readItems(resources, packageName, "drawable") { parser ->
            parser.getAttributeValue(null, "drawable")?.let { names.add(it) }
        }
        return names
    }
}
