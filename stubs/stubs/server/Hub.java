// Stand-in for the app's backend: the SignalR hub (negotiate + WebSocket, JSON hub protocol) that pushes order, points and card events.
package stubs.server;

import com.google.gson.JsonObject;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okio.ByteString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.HashMap;
import java.util.Map;

/**
 * Speaks what com.microsoft.signalr 7.x expects: POST {hub}/negotiate?negotiateVersion=1 answers the
 * connection token and the WebSockets transport; the WebSocket then carries JSON hub messages ended by
 * the record separator 0x1E (handshake, 1 invocation, 3 completion, 6 ping, 7 close). The access token
 * comes as the Authorization Bearer header or the access_token query parameter.
 *
 * The app's handlers (app/home/OrderCallback, app/orderhistory2/BluecardPointsHandler,
 * app/home2/HeartbeatHandler, app/menu/ResultHandler) each take one String argument holding JSON, so
 * every invocation here carries one string argument. The target names are not in the app's code; these
 * are this stand-in's choice.
 */
final class Hub {
    static final String PATH = "/hub";
    static final String RS = "\u001e";
    static final String ORDER_TARGET = "OrderStatusUpdate";   // OrderStatusUpdateMessage {type, action, data: Order}
    static final String POINTS_TARGET = "BluecardPoints";     // BluecardPointsMessage {type, action, data: BluecardPointsData}
    static final String PAYMENT_TARGET = "AddPaymentMethod";  // AddPaymentMethodMessage {type, action, data: PaymentMethodStatusMessage}
    static final String HEARTBEAT_TARGET = "Heartbeat";       // a time stamp, every HEARTBEAT_SECONDS
    static final String TEST_TARGET = "Test";                 // a greeting once the handshake is done
    static final int HEARTBEAT_SECONDS = 10;

    /** One pushed message, kept so a test can check it even with no client connected. */
    public record Message(int customerId, String target, String argument) {
    }

    private static final class Conn {
        final int userId;
        volatile WebSocket ws;
        volatile boolean ready;

        Conn(int userId) {
            this.userId = userId;
        }
    }

    private final State st;
    private final Map<String, Integer> negotiated = new HashMap<>(); // connection token -> user id
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    final List<Message> sent = Collections.synchronizedList(new ArrayList<>());
    private final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-hub-heartbeat");
        t.setDaemon(true);
        return t;
    });

    Hub(State st) {
        this.st = st;
        ticker.scheduleAtFixedRate(this::heartbeat, HEARTBEAT_SECONDS, HEARTBEAT_SECONDS, TimeUnit.SECONDS);
    }

    /** Called under the state's lock by the dispatcher for paths under PATH. */
    MockResponse dispatch(Req r) {
        if (r.path.equals(PATH + "/negotiate") && r.method.equals("POST")) return negotiate(r);
        if (r.path.equals(PATH) && "websocket".equalsIgnoreCase(r.raw.getHeader("Upgrade"))) return upgrade(r);
        return json(404, J.obj("error", "This hub only offers the WebSockets transport"));
    }

    private Integer userFor(Req r) {
        String token = r.query.get("access_token") != null ? r.query.get("access_token") : r.token;
        State.Session s = token == null ? null : st.sessions.get(token);
        if (s == null || s.userId == null || s.accessExpires.isBefore(st.now()) || st.accounts.get(s.userId).deleted) return null;
        return s.userId;
    }

    private MockResponse negotiate(Req r) {
        Integer user = userFor(r);
        if (user == null) return json(401, J.obj("error", "A member's access token is required"));
        String connectionToken = st.randomToken("conn");
        negotiated.put(connectionToken, user);
        JsonObject transport = J.obj("transport", "WebSockets", "transferFormats", List.of("Text", "Binary"));
        return json(200, J.obj("connectionId", st.randomToken("cid"), "connectionToken", connectionToken,
                "negotiateVersion", 1, "availableTransports", List.of(transport)));
    }

    private MockResponse upgrade(Req r) {
        String id = r.query.get("id");
        Integer user = id != null ? negotiated.remove(id) : null;
        if (user == null) user = userFor(r); // a client that skipped negotiation
        if (user == null) return json(401, J.obj("error", "A member's access token is required"));
        Conn c = new Conn(user);
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                c.ws = ws;
                conns.add(c);
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                receive(c, text);
            }

            @Override
            public void onMessage(WebSocket ws, ByteString bytes) {
                receive(c, bytes.utf8()); // the Java client sends binary frames, even for JSON
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                conns.remove(c);
                ws.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                conns.remove(c);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                conns.remove(c);
            }
        });
    }

    private void receive(Conn c, String text) {
        for (String frame : text.split(RS)) {
            if (frame.isBlank()) continue;
            JsonObject m = J.parse(frame).getAsJsonObject();
            if (!c.ready) {
                if ("json".equals(J.s(m, "protocol"))) {
                    c.ws.send("{}" + RS);
                    c.ready = true;
                    invoke(c, TEST_TARGET, "connected");
                } else {
                    c.ws.send(J.obj("error", "Only the json protocol is supported").toString() + RS);
                    c.ws.close(1000, null);
                }
                continue;
            }
            Integer type = J.i(m, "type");
            if (type == null) continue;
            if (type == 7) c.ws.close(1000, null);
            if ((type == 1 || type == 4) && J.has(m, "invocationId")) {
                c.ws.send(J.obj("type", 3, "invocationId", J.s(m, "invocationId")).toString() + RS);
            }
        }
    }

    private static void invoke(Conn c, String target, String argument) {
        if (c.ready) c.ws.send(J.obj("type", 1, "target", target, "arguments", List.of(argument)).toString() + RS);
    }

    /** Pushes one invocation to every connection of the user; the argument is the message JSON as a string. */
    void send(int userId, String target, String argument) {
        sent.add(new Message(userId, target, argument));
        for (Conn c : conns) if (c.userId == userId) invoke(c, target, argument);
    }

    int connections(int userId) {
        int n = 0;
        for (Conn c : conns) if (c.userId == userId && c.ready) n++;
        return n;
    }

    void disconnect(int userId) {
        for (Conn c : conns) {
            if (c.userId != userId) continue;
            if (c.ready) c.ws.send(J.obj("type", 7, "allowReconnect", false).toString() + RS);
            c.ws.close(1000, "signed out");
            conns.remove(c);
        }
    }

    private void heartbeat() {
        String now = st.now().format(State.STAMP);
        for (Conn c : conns) {
            invoke(c, HEARTBEAT_TARGET, now);
            if (c.ready) c.ws.send("{\"type\":6}" + RS);
        }
    }

    void stop() {
        ticker.shutdownNow();
        for (Conn c : conns) c.ws.close(1001, "server stopping");
        conns.clear();
    }

    private static MockResponse json(int code, JsonObject body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString());
    }
}
