package app.launcher

import android.util.Xml
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.xmlpull.v1.XmlPullParser

/**
 * Reads the suggestion answers of the search engines. A body in another format (a Wi-Fi login page, say)
 * is a changed API: [parse] throws IllegalArgumentException or IndexOutOfBoundsException, which its caller
 * (SuggestionSource.fetchSuggestions) reports; DuckDuckGo's and Google's branches of SearchEngineSource handle
 * only HTTP errors, so their parsers report it themselves and give no suggestions.
 */
object SuggestionParser {

    /** OpenSearch suggestions (Bing, Brave, Startpage): `["query", ["first", "second", ...]]`. */
    @JvmStatic
    fun parse(body: String): List<String> =
        Json.parseToJsonElement(body).jsonArray[1].jsonArray.map { it.jsonPrimitive.content }

    /** DuckDuckGo: `[{"phrase": "first"}, {"phrase": "second"}, ...]`. */
    @JvmStatic
    fun parseJsonResult(body: String): List<String> = try {
        Json.parseToJsonElement(body).jsonArray.map { it.jsonObject.getValue("phrase").jsonPrimitive.content }
    } catch (e: IllegalArgumentException) {
        unreadable(e, "DuckDuckGo")
    } catch (e: NoSuchElementException) {
        unreadable(e, "DuckDuckGo")
    }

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
            return unreadable(e, "Google")
        }
        return suggestions
    }

    private fun unreadable(e: Exception, engine: String): List<String> {
        ErrorLogger.logWarning(e, "$engine's suggestion API might have changed (unreadable answer)")
        return emptyList()
    }
}
