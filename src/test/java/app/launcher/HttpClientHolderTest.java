/*
 * Runs HttpClientHolder against a local BackendServer. Each test puts the server's address in a
 * system property first and removes it afterwards. One test builds a URL with applyBase, sends a
 * GET and decodes the JSON answer. It also checks that the path the server received carries the
 * /api prefix taken from the property. The other test posts a body, gets a 400 answer, and checks
 * that execute throws an HttpException holding the status and the answer's reason field.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import backend.BackendServer;
import dralalio.launcher.util.exception.HttpException;
import kotlinx.serialization.json.JsonObject;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpClientHolderTest {
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start();
        // The trailing "api/" is what puts /api in front of the paths applyBase builds, as the
        // path assertions expect.
        System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, server.baseUrl() + "api/");
    }

    @After
    public void stopBackend() {
        // The property is cleared so that no later test builds URLs for this closed server.
        System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
        server.close();
    }

    @Test
    public void callsTheBackendAtTheSetAddress() throws Exception {
        server.answer("GET", "/api/rewards/unapplied", 200, "{\"days\":14,\"unknown\":true}");
        HttpClientHolder client = new HttpClientHolder(RuntimeEnvironment.getApplication());
        HttpUrl url = HttpClientHolder.applyBase(new HttpUrl.Builder())
                .addPathSegment("rewards").addPathSegment("unapplied").build();

        JsonObject answer = client.send(new Request.Builder().url(url).build(), JsonObject.Companion.serializer());

        // The extra "unknown" field does not stop decoding into a JsonObject, and the number 14
        // prints as "14".
        assertEquals("14", answer.get("days").toString());
        assertEquals("/api/rewards/unapplied", server.received().get(0).path);
    }

    @Test
    public void anErrorStatusCarriesTheBackendsReason() throws Exception {
        server.answer("POST", "/api/vote", 400, "{\"reason\":\"USER_ALREADY_VOTED\"}");
        HttpClientHolder client = new HttpClientHolder(RuntimeEnvironment.getApplication());
        HttpUrl url = HttpClientHolder.applyBase(new HttpUrl.Builder()).addPathSegment("vote").build();
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create("{}", MediaType.get("application/json"))).build();
        try {
            client.execute(request);
            fail();
        } catch (HttpException e) {
            assertEquals(400, e.statusCode);
            assertEquals("USER_ALREADY_VOTED", e.errorCode());
        }
        // The server records each request it got, and index 0 is the only one this test sent.
        assertEquals("{}", server.received().get(0).body);
    }
}
