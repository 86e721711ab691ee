package backend;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the backend's account and invite endpoints (the app's own backend; no registry
 * serves it), answering from what this server was sent. An
 * account is the bearer token its requests are signed with. invite/create gives the account's
 * invite link (the same one each time); invite/check accepts a link another account created
 * (refusing an unknown link with INVALID_PAYLOAD and the account's own with SELF_LINKING) and
 * credits its creator rewardDays; rewards/license-extension/unapplied applies and answers the
 * credited days; email-verification records the request and answers the account's profile (it
 * has tried Pro once it applied a reward).
 */
public final class AccountEndpoints {
    private static final Pattern LINK = Pattern.compile("\"link\"\\s*:\\s*\"([^\"]*)\"");

    /** Invite code to the account that created it. */
    public final Map<String, String> inviteOwners = new ConcurrentHashMap<>();
    /** Account to its credited, not yet applied reward days. */
    public final Map<String, Integer> unapplied = new ConcurrentHashMap<>();
    public final Set<String> rewarded = ConcurrentHashMap.newKeySet();
    /** The accounts that asked for an email verification. */
    public final Set<String> verificationRequested = ConcurrentHashMap.newKeySet();

    /** Adds the endpoints to server; an accepted invite credits its creator rewardDays. */
    public static AccountEndpoints install(BackendServer server, int rewardDays) {
        AccountEndpoints state = new AccountEndpoints();
        server.route("POST", "/invite/create", request -> {
            String account = request.header("Authorization");
            String code = state.inviteOwners.entrySet().stream().filter(e -> e.getValue().equals(account))
                    .map(Map.Entry::getKey).findFirst().orElseGet(() -> UUID.randomUUID().toString());
            state.inviteOwners.put(code, account);
            return BackendServer.Reply.json(200, "{\"invitation\":\"" + server.baseUrl() + "invite/" + code + "\"}");
        });
        server.route("POST", "/invite/check", request -> {
            Matcher link = LINK.matcher(request.body);
            String owner = link.find() ? state.inviteOwners.get(link.group(1).substring(link.group(1).lastIndexOf('/') + 1)) : null;
            if (owner == null) {
                return BackendServer.Reply.json(400, "{\"reason\":\"INVALID_PAYLOAD\"}");
            }
            if (owner.equals(request.header("Authorization"))) {
                return BackendServer.Reply.json(400, "{\"reason\":\"SELF_LINKING\"}");
            }
            state.unapplied.merge(owner, rewardDays, Integer::sum);
            return BackendServer.Reply.json(200, "{}");
        });
        server.route("PUT", "/rewards/license-extension/unapplied", request -> {
            String account = request.header("Authorization");
            Integer days = state.unapplied.remove(account);
            if (days != null) {
                state.rewarded.add(account);
            }
            return BackendServer.Reply.json(200, "{\"duration\":" + (days == null ? 0 : days) + "}");
        });
        server.route("POST", "/email-verification", request -> {
            String account = request.header("Authorization");
            state.verificationRequested.add(account);
            return BackendServer.Reply.json(200, "{\"proInfo\":" + (state.rewarded.contains(account) ? "{\"triedPro\":true}" : "null") + "}");
        });
        return state;
    }
}
