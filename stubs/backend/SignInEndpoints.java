package backend;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the backend's e-mail sign-in (the app's own backend; no registry serves it).
 * account/email-sign-in (a POST of {"email"}) issues a fresh six-digit code for the address's
 * account (a signed-in request's own account, else the account of that address, made on first use)
 * and "mails" the sign-in link {@code dralalio.launcher://sign-in?account=<id>&code=<code>}:
 * {@link #mailTo} reads the last one sent to an address. account/sign-in (a POST of
 * {"accountId","code"}) takes only the code last issued for that account, once; it gives the
 * account the address and answers {"token"}: a JWT whose subject is the account id, with the
 * address ("email") and a serial ("jti"). A wrong code is refused (400, WRONG_CODE). Tokens are
 * bearer tokens of their account in the other endpoints (AccountEndpoints). The token of an account
 * in {@link #externalPurchases} (set by a test's own call) carries the grant "external_purchase"
 * ("grt"); {@link #serials} keeps each token's serial (the licence key) for its account.
 */
public final class SignInEndpoints {
    private static final Pattern EMAIL = Pattern.compile("\"email\"\\s*:\\s*\"([^\"]*)\"");
    private static final Pattern ACCOUNT = Pattern.compile("\"accountId\"\\s*:\\s*\"([^\"]*)\"");
    private static final Pattern CODE = Pattern.compile("\"code\"\\s*:\\s*\"([^\"]*)\"");

    private final SecureRandom random = new SecureRandom();
    /** Address to its account id. */
    public final Map<String, String> accounts = new ConcurrentHashMap<>();
    /** Account id to the code waiting for it and the address it was mailed to. */
    private final Map<String, String[]> pending = new ConcurrentHashMap<>();
    /** Address to the last sign-in link mailed to it. */
    private final Map<String, String> mailbox = new ConcurrentHashMap<>();
    /** Token to its account id. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** The accounts that bought Pro through the external checkout. */
    public final java.util.Set<String> externalPurchases = ConcurrentHashMap.newKeySet();
    /** A token's serial ("jti") to its account id. */
    public final Map<String, String> serials = new ConcurrentHashMap<>();

    /** Adds the endpoints to server. */
    public static SignInEndpoints install(BackendServer server) {
        SignInEndpoints state = new SignInEndpoints();
        server.route("POST", "/account/email-sign-in", request -> {
            String email = find(EMAIL, request.body);
            if (email == null || !email.contains("@")) {
                return BackendServer.Reply.json(400, "{\"reason\":\"INVALID_EMAIL\"}");
            }
            String auth = request.header("Authorization");
            String signedIn = auth == null ? null : state.sessions.get(auth.replaceFirst("^Bearer ", ""));
            String account = signedIn != null ? signedIn : state.accounts.computeIfAbsent(email, e -> UUID.randomUUID().toString());
            String code = String.format("%06d", state.random.nextInt(1_000_000));
            state.pending.put(account, new String[]{code, email});
            state.mailbox.put(email, "dralalio.launcher://sign-in?account=" + account + "&code=" + code);
            return BackendServer.Reply.json(200, "{}");
        });
        server.route("POST", "/account/sign-in", request -> {
            String account = find(ACCOUNT, request.body);
            String code = find(CODE, request.body);
            String[] waiting = account == null ? null : state.pending.get(account);
            if (waiting == null || !waiting[0].equals(code)) {
                return BackendServer.Reply.json(400, "{\"reason\":\"WRONG_CODE\"}");
            }
            state.pending.remove(account);
            state.accounts.put(waiting[1], account);
            String serial = UUID.randomUUID().toString();
            state.serials.put(serial, account);
            String token = token(account, waiting[1], serial, state.externalPurchases.contains(account));
            state.sessions.put(token, account);
            return BackendServer.Reply.json(200, "{\"token\":\"" + token + "\"}");
        });
        return state;
    }

    /** The last sign-in link mailed to email, or null. */
    public String mailTo(String email) {
        return mailbox.get(email);
    }

    private static String find(Pattern pattern, String body) {
        Matcher matcher = pattern.matcher(body);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static String token(String account, String email, String serial, boolean boughtExternally) {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String header = encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String claims = "{\"sub\":\"" + account + "\",\"email\":\"" + email + "\",\"jti\":\"" + serial
                + (boughtExternally ? "\",\"grt\":\"external_purchase" : "") + "\",\"iat\":" + System.currentTimeMillis() / 1000 + "}";
        String payload = encoder.encodeToString(claims.getBytes(StandardCharsets.UTF_8));
        return header + "." + payload + "." + encoder.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
    }
}
