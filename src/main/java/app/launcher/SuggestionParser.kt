package app.launcher

import android.util.Xml
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.xmlpull.v1.XmlPullParser

/**
 * Reads the suggestion answers of the search engines. A body in another format throws
 * IllegalArgumentException or IndexOutOfBoundsException, which the callers report as a changed API.
 */
object SuggestionParser {

    /** OpenSearch suggestions (Bing, Brave, Startpage): `["query", ["first", "second", ...]]`. */
    @JvmStatic
    fun parse(body: String): List<String> =
        Json.parseToJsonElement(body).jsonArray[1].jsonArray.map { it.jsonPrimitive.content }

    /** DuckDuckGo: `[{"phrase": "first"}, {"phrase": "second"}, ...]`. */
    @JvmStatic
    fun parseJsonResult(body: String): List<String> =
        Json.parseToJsonElement(body).jsonArray.map { it.jsonObject.getValue("phrase").jsonPrimitive.content }

    /** Google's toolbar output: `<toplevel><CompleteSuggestion><suggestion data="first"/>...`. */
    @JvmStatic
    fun parseXmlResult(body: String): List<String> {
        val parser = Xml.newPullParser()
        parser.setInput(body.reader())
        val suggestions = ArrayList<String>()
        try {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG && parser.name == "suggestion") {
                    parser.getAttributeValue(null, "data")?.let { suggestions.add(it) }
                }
            }
        } catch (e: org.xmlpull.v1.XmlPullParserException) {
            throw IllegalArgumentException("unreadable suggestions", e)
        }
        return suggestions
    }
}
