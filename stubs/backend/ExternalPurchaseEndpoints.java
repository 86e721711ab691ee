package backend;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the backend's purchases made outside the store (the app's own backend; no registry
 * serves it). external-purchases/customer-portal (a POST of {"licenseKey"} signed with an account's
 * session, SignInEndpoints) opens a portal session for the licence of an account that bought through
 * the external checkout and answers {"url"}, the session's page on this server; {@link #portals}
 * keeps each session's licence key. A request without a session answers 401; a key that is not the
 * signing account's, or an account that bought nothing outside the store, 404 (NO_PURCHASE).
 */
public final class ExternalPurchaseEndpoints {
    private static final Pattern LICENSE_KEY = Pattern.compile("\"licenseKey\"\\s*:\\s*\"([^\"]*)\"");

    /** Portal session id to the licence key it manages. */
    public final Map<String, String> portals = new ConcurrentHashMap<>();

    /** Adds the endpoints to server; accounts are signIn's. */
    public static ExternalPurchaseEndpoints install(BackendServer server, SignInEndpoints signIn) {
        ExternalPurchaseEndpoints state = new ExternalPurchaseEndpoints();
        server.route("POST", "/external-purchases/customer-portal", request -> {
            String auth = request.header("Authorization");
            String account = auth == null ? null : signIn.sessions.get(auth.replaceFirst("^Bearer ", ""));
            if (account == null) {
                return BackendServer.Reply.json(401, "{\"reason\":\"UNAUTHORIZED\"}");
            }
            Matcher key = LICENSE_KEY.matcher(request.body);
            if (!key.find() || !account.equals(signIn.serials.get(key.group(1))) || !signIn.externalPurchases.contains(account)) {
                return BackendServer.Reply.json(404, "{\"reason\":\"NO_PURCHASE\"}");
            }
            String session = UUID.randomUUID().toString();
            state.portals.put(session, key.group(1));
            return BackendServer.Reply.json(200, "{\"url\":\"" + server.baseUrl() + "customer-portal/" + session + "\"}");
        });
        return state;
    }
}
