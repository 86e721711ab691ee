/*
 * SearchEngineSource is checked against a local BackendServer that answers each request path with
 * a scripted reply. Before each test, a system property points the engines at the server's
 * address; after each test, the property is cleared and the server is closed. The second
 * constructor argument selects the engine: 0 reads JSON from /osjson.aspx, 3 reads XML from
 * /complete/search, 2 queries /ac/.
 */
package app.launcher

import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchEngineSourceTest {
    private lateinit var server: BackendServer
    private val client = HttpClientHolder(RuntimeEnvironment.getApplication())

    @Before
    fun startServer() {
        server = BackendServer.start()
        // Set before any SearchEngineSource is built, so every engine's request in the test
        // reaches the local server.
        System.setProperty(SEARCH_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        System.clearProperty(SEARCH_URL_PROPERTY)
        server.close()
    }

    @Test
    fun webSuggestionsComeFromTheEnginesAddress() = runBlocking {
        server.answer("GET", "/osjson.aspx", 200, """["kot",["kotlin","kotlin coroutines"]]""")

        // The padded " kot " arrives at the server trimmed, as query=kot, and suggest wraps the
        // items in one result whose urls encode spaces as %20.
        val results = SearchEngineSource(client, 0).suggest(" kot ")

        assertEquals(listOf("kotlin", "kotlin coroutines"), results.single().items.map { it.text })
        assertEquals("https://www.bing.com/search?q=kotlin%20coroutines", results.single().items[1].url)
        assertEquals("query=kot", server.received().single().query)
    }

    @Test
    fun googleAnswersInXml() = runBlocking {
        server.answer("GET", "/complete/search", 200,
            """<?xml version="1.0"?><toplevel><CompleteSuggestion><suggestion data="kotlin"/></CompleteSuggestion></toplevel>""")

        assertEquals(listOf("kotlin"), SearchEngineSource(client, 3).getSuggestions("kot"))
    }

    @Test
    fun aFailingEngineSuggestsNothing() = runBlocking {
        // A 404 reply gives an empty list instead of an exception.
        server.answer("GET", "/ac/", 404, "{}")

        assertEquals(emptyList<String>(), SearchEngineSource(client, 2).getSuggestions("kot"))
    }

    /** A Wi-Fi login page answering in an engine's place is no suggestions, for DuckDuckGo's JSON and Google's XML alike. */
    @Test
    fun aLoginPageInsteadOfSuggestionsSuggestsNothing() = runBlocking {
        // Both replies have status 200, so the HTML body itself is what must yield no suggestions.
        server.answer("GET", "/ac/", 200, "<html><body>Log in to the Wi-Fi<br></body></html>")
        server.answer("GET", "/complete/search", 200, "<html><body>Log in to the Wi-Fi<br></body></html>")

        assertEquals(emptyList<String>(), SearchEngineSource(client, 2).getSuggestions("kot"))
        assertEquals(emptyList<String>(), SearchEngineSource(client, 3).getSuggestions("kot"))
    }
}
