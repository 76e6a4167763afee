// Stand-in for the app's backend: one parsed request (method, path, query, JSON body, caller) as the endpoints see it.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Req {
    final String method;
    final String path;
    final Map<String, String> query = new LinkedHashMap<>();
    final JsonObject body;
    final byte[] rawBody;
    final String token;
    final RecordedRequest raw;
    private final State state;

    Req(RecordedRequest rr, State state) {
        this.raw = rr;
        this.state = state;
        this.method = rr.getMethod();
        HttpUrl url = rr.getRequestUrl();
        this.path = url == null ? rr.getPath() : url.encodedPath();
        if (url != null) {
            for (String name : url.queryParameterNames()) query.put(name, url.queryParameter(name));
        }
        this.rawBody = rr.getBody().clone().readByteArray();
        JsonObject parsed = new JsonObject();
        String type = rr.getHeader("Content-Type");
        if (rawBody.length > 0 && (type == null || type.contains("json"))) {
            try {
                JsonElement e = J.parse(new String(rawBody, StandardCharsets.UTF_8));
                if (e.isJsonObject()) parsed = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON: the endpoint sees an empty body
            }
        }
        this.body = parsed;
        String auth = rr.getHeader("authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) auth = auth.substring(7);
        this.token = auth == null || auth.isBlank() || auth.equals("null") ? null : auth.trim();
    }

    /** A body field, else a query parameter. */
    String str(String k) {
        String v = J.s(body, k);
        return v != null ? v : query.get(k);
    }

    Integer integer(String k) {
        String v = str(k);
        if (v == null || v.isBlank()) return null;
        try {
            return (int) Math.round(Double.parseDouble(v.trim()));
        } catch (NumberFormatException e) {
            throw new Fail(Fail.Err.BAD_REQUEST, k + " is not a number");
        }
    }

    Double dbl(String k) {
        String v = str(k);
        if (v == null || v.isBlank()) return null;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(Fail.Err.BAD_REQUEST, k + " is not a number");
        }
    }

    boolean bool(String k) {
        String v = str(k);
        return v != null && (v.equalsIgnoreCase("true") || v.equals("1"));
    }

    String required(String k) {
        String v = str(k);
        if (v == null || v.isBlank()) throw new Fail(Fail.Err.BAD_REQUEST, k + " is required");
        return v.trim();
    }

    int requiredInt(String k) {
        Integer v = integer(k);
        if (v == null) throw new Fail(Fail.Err.BAD_REQUEST, k + " is required");
        return v;
    }

    /** The caller's live session, or null (no token, unknown or expired): for endpoints open to all. */
    State.Session session() {
        State.Session s = token == null ? null : state.sessions.get(token);
        return s == null || s.accessExpires.isBefore(state.now()) ? null : s;
    }

    /** The signed-in member, or null for guests and anonymous callers. */
    State.Account user() {
        State.Session s = session();
        State.Account u = s == null || s.userId == null ? null : state.accounts.get(s.userId);
        return u == null || u.deleted ? null : u;
    }

    /** The signed-in member; anything else is answered with the matching token error. */
    State.Account member() {
        if (token == null) throw new Fail(Fail.Err.TOKEN_NOT_FOUND);
        State.Session s = state.sessions.get(token);
        if (s == null) throw new Fail(Fail.Err.INVALID_TOKEN);
        if (s.accessExpires.isBefore(state.now())) throw new Fail(Fail.Err.TOKEN_EXPIRED);
        if (s.userId == null) throw new Fail(Fail.Err.UNAUTHORIZED);
        State.Account u = state.accounts.get(s.userId);
        if (u == null || u.deleted) throw new Fail(Fail.Err.ACCOUNT_DELETED);
        return u;
    }

    /** Any live session, guest or member (e.g. logout). */
    State.Session anySession() {
        if (token == null) throw new Fail(Fail.Err.TOKEN_NOT_FOUND);
        State.Session s = state.sessions.get(token);
        if (s == null) throw new Fail(Fail.Err.INVALID_TOKEN);
        return s;
    }
}
