// Stand-in for the app's backend: starts the loopback server (REST under Api/v1 + SignalR hub) and gives tests their handles.
package stubs.server;

import com.google.gson.JsonObject;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import java.io.IOException;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Usage: {@code Backend b = Backend.start(); ... b.baseUrl() ... b.stop();}
 * Every answer is {"status":"success","data":...} or {"status":"error","error":{id, code, detail}} (see Fail).
 * Errors come with their HTTP status (400/401/403/404/500...): the app reads an error's id and code only from a
 * reply that is not 2xx (app/network/ResponseCallback), and a 200 reply's error only for its detail.
 * Start on its own: java -cp <class path> stubs.server.Backend [port]
 */
public final class Backend {
    /** One endpoint: returns the "data" of the answer (null for none) or throws Fail. */
    interface Route {
        Object handle(Req r);
    }

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final MockWebServer server;
    private final State state;
    private final Shop shop;
    private final Hub hub;
    private final Map<String, Route> routes = new HashMap<>();

    private Backend(MockWebServer server) {
        this.server = server;
        this.state = new State(server.url("/").toString().replace("localhost", "127.0.0.1"));
        this.hub = new Hub(state);
        state.hub = hub;
        this.shop = new Shop(state);
        new Accounts(state).register(routes);
        shop.register(routes);
        new Promo(state).register(routes);
    }

    public static Backend start() {
        return start(0);
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public static Backend start(int port) {
        MockWebServer server = new MockWebServer();
        try {
            server.start(InetAddress.getByName("127.0.0.1"), port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in backend", e);
        }
        Backend b = new Backend(server);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return b.dispatch(request);
            }
        });
        return b;
    }

    /** "http://127.0.0.1:PORT/" : the Retrofit base URL (AppService paths have no leading slash). */
    public String baseUrl() {
        return state.baseUrl;
    }

    /** The SignalR hub URL for HubConnectionBuilder.create(...). */
    public String hubUrl() {
        return state.baseUrl + Hub.PATH.substring(1);
    }

    /** The seed data the server answers from (app info, PDPA text, stores ...); a test may change it. */
    public JsonObject seed() {
        return state.seed;
    }

    public MockWebServer server() {
        return server;
    }

    /** The code of the last OTP sent to the number (also printed to stdout), or null. */
    public String lastOtp(String mobileNo) {
        synchronized (state) {
            State.Otp o = state.lastOtpByMobile.get(Accounts.normalizeMobile(mobileNo));
            return o == null ? null : o.code;
        }
    }

    /** The newest order of the member with this number, or null. */
    public Integer latestOrderId(String mobileNo) {
        synchronized (state) {
            State.Account a = state.activeAccountByMobile(Accounts.normalizeMobile(mobileNo));
            Integer id = null;
            for (Shop.Order o : state.orders.values()) if (a != null && o.userId == a.id) id = o.id;
            return id;
        }
    }

    /**
     * Moves the order to its next status (pick-up: 1 PrePayment, 2 Pending, 3 Accepted, 5 Preparing,
     * 6 Notify, 9 Complete; delivery adds rider sub-statuses 50, 51, 53) and pushes "OrderStatusUpdate"
     * to the owner's hub connections. Returns the new status.
     */
    public int advanceOrder(int orderId) {
        synchronized (state) {
            return shop.advance(orderId);
        }
    }

    /** Sets any OrderStatus value (e.g. 4 Rejected, 32 PaymentFailed) and pushes it. */
    public void setOrderStatus(int orderId, int status) {
        synchronized (state) {
            shop.setStatus(orderId, status);
        }
    }

    /** What the card gateway does after its form: adds the card and pushes "AddPaymentMethod". Returns the card id. */
    public int addCreditCard(String mobileNo, String cardNumber, String holder, String expiryMmYy) {
        synchronized (state) {
            State.Account a = state.activeAccountByMobile(Accounts.normalizeMobile(mobileNo));
            if (a == null) throw new IllegalArgumentException("no member " + mobileNo);
            JsonObject card = shop.addCard(a, cardNumber, holder, expiryMmYy);
            return J.i(card, "creditCardId");
        }
    }

    /** Moves the server's clock on (OTP, token and payment-window expiry, store hours). */
    public void advanceClock(Duration d) {
        synchronized (state) {
            state.advanceClock(d);
            shop.sweep();
        }
    }

    /** Hub messages pushed to the member with this number, oldest first (sent whether or not a client listens). */
    public List<Hub.Message> hubMessages(String mobileNo) {
        synchronized (state) {
            State.Account a = state.activeAccountByMobile(Accounts.normalizeMobile(mobileNo));
            List<Hub.Message> out = new ArrayList<>();
            if (a == null) return out;
            synchronized (hub.sent) {
                for (Hub.Message m : hub.sent) if (m.customerId() == a.id) out.add(m);
            }
            return out;
        }
    }

    /** The device token the member with this number last sent (Account/UpdateDeviceToken), or null. */
    public String deviceToken(String mobileNo) {
        synchronized (state) {
            State.Account a = state.activeAccountByMobile(Accounts.normalizeMobile(mobileNo));
            return a == null ? null : a.deviceToken;
        }
    }

    /** What the card company reports of the bluecard with this number: active (true) or inactive. */
    public void setBluecardActive(String bluecardNo, boolean active) {
        synchronized (state) {
            state.bluecardByNo(bluecardNo).addProperty("active", active);
        }
    }

    /** Open, handshaken hub connections of the member with this number. */
    public int hubConnections(String mobileNo) {
        synchronized (state) {
            State.Account a = state.activeAccountByMobile(Accounts.normalizeMobile(mobileNo));
            return a == null ? 0 : hub.connections(a.id);
        }
    }

    public void stop() {
        hub.stop();
        try {
            server.shutdown();
        } catch (IOException ignored) {
            // already down
        }
    }

    // ---- request handling

    private MockResponse dispatch(RecordedRequest rr) {
        synchronized (state) {
            Req req = new Req(rr, state);
            String path = req.path;
            try {
                shop.sweep();
                if (path.equals(Hub.PATH) || path.startsWith(Hub.PATH + "/")) return hub.dispatch(req);
                if (path.startsWith("/images/") || path.startsWith("/qr/")) {
                    byte[] bytes = state.uploads.getOrDefault(path.substring(1), PNG);
                    return new MockResponse().setHeader("Content-Type", path.endsWith(".jpg") ? "image/jpeg" : "image/png")
                            .setBody(new Buffer().write(bytes));
                }
                if (path.equals("/payment/card-form")) return shop.cardForm(req);
                if (path.equalsIgnoreCase("/Article/Termsandconds")) {
                    return Shop.html(200, "<h1>Terms and conditions</h1><p>Version " + J.s(state.seed, "termAndConditionVersion") + "</p>");
                }
                if (path.equals("/")) return Shop.html(200, "<h1>Privacy policy</h1><p>Stand-in page.</p>");
                if (path.equalsIgnoreCase("/PDPA/Index")) {
                    JsonObject pdpa = J.o(state.seed, "pdpa");
                    return Shop.html(200, "<h1>" + J.s(pdpa, "titleEn") + "</h1><p>" + J.s(pdpa, "contentEn") + "</p>");
                }
                if (path.startsWith("/pages/") || path.startsWith("/pdpa/")) {
                    return Shop.html(200, "<h1>" + path.substring(path.lastIndexOf('/') + 1) + "</h1><p>Stand-in page.</p>");
                }
                String key = path.substring(1).toLowerCase(Locale.ROOT);
                Route route = routes.get(req.method + " " + key);
                if (route == null) {
                    boolean otherMethod = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + key));
                    Fail f = new Fail(otherMethod ? Fail.Err.METHOD_NOT_ALLOWED : Fail.Err.NOT_FOUND, path);
                    return envelope(f.err.httpStatus, J.obj("status", "error", "error", f.toJson()));
                }
                Object data = route.handle(req);
                return envelope(200, J.obj("status", "success", "data", data == null ? null : state.expandImages(J.el(data))));
            } catch (Fail f) {
                return envelope(f.err.httpStatus, J.obj("status", "error", "error", f.toJson()));
            } catch (RuntimeException e) {
                e.printStackTrace();
                Fail f = new Fail(Fail.Err.INTERNAL, e.toString());
                return envelope(f.err.httpStatus, J.obj("status", "error", "error", f.toJson()));
            }
        }
    }

    private static MockResponse envelope(int code, JsonObject body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    public static void main(String[] args) throws InterruptedException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
        System.out.println("Stand-in backend: " + b.baseUrl());
        System.out.println("SignalR hub:      " + b.hubUrl());
        System.out.println("Member: 0812345678 / Passw0rd!  (OTP codes are printed here)");
        Thread.currentThread().join();
    }
}
