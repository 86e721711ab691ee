package app.launcher

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.Xml
import java.io.IOException
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * An installed icon pack app: its resources and its appfilter, which maps
 * "ComponentInfo{package/class}" strings to the names of the pack's drawables.
 */
class ThirdPartyIconPack(
    packageName: String,
    @JvmField val resources: Resources,
    @JvmField val appFilter: Map<String, String>,
) : IconPack(packageName) {

    companion object {
        /** Null when the package is not installed. */
        @JvmStatic
        fun load(context: Context, packageName: String): ThirdPartyIconPack? {
            val resources = try {
                context.packageManager.getResourcesForApplication(packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                return null
            }
            val appFilter = LinkedHashMap<String, String>()
            readItems(resources, packageName, "appfilter") { parser ->
                val component = parser.getAttributeValue(null, "component")
                val drawable = parser.getAttributeValue(null, "drawable")
                if (component != null && drawable != null) appFilter[component] = drawable
            }
            return ThirdPartyIconPack(packageName, resources, appFilter)
        }

        /**
         * Calls [onItem] at each <item> of the pack's xml file [name]: res/xml/[name].xml, or
         * assets/[name].xml when the pack has no such resource. A missing or broken file gives
         * no items.
         */
        @JvmStatic
        fun readItems(resources: Resources, packageName: String, name: String, onItem: (XmlPullParser) -> Unit) {
            val id = resources.getIdentifier(name, "xml", packageName)
            var xml: XmlResourceParser? = null
            var input: InputStream? = null
            try {
                val parser: XmlPullParser = if (id != 0) {
                    resources.getXml(id).also { xml = it }
                } else {
                    input = resources.assets.open("$name.xml")
                    Xml.newPullParser().apply { setInput(input, null) }
                }
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    if (parser.eventType == XmlPullParser.START_TAG && parser.name == "item") onItem(parser)
                }
            } catch (e: IOException) {
            } catch (e: XmlPullParserException) {
            } finally {
                xml?.close()
                try {
                    input?.close()
                } catch (e: IOException) {
                }
            }
        }
    }
}
