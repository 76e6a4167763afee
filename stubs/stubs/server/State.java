// Stand-in for the app's backend: the in-memory state, seeded from seed.json, and the lookups the endpoints share.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class State {
    static final ZoneId BANGKOK = ZoneId.of("Asia/Bangkok");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    static final Set<String> IMAGE_KEYS = Set.of("image", "imageSelected", "imageHeader", "imageTabletHeader",
            "imageTh", "imageEn", "actionImage", "paymentMethodImage");

    /** A member account. Guests have a session but no account. */
    static final class Account {
        int id;
        String mobileNo, password, firstName, lastName, email, birthDate, gender, nationalId, imageProfileUrl;
        String language = "th", deviceToken, bluecardNo, facebookId, googleId, lineId, termsVersion;
        boolean deleted, receiveNotification = true;
        final Set<Integer> favoriteStores = new LinkedHashSet<>();
        final List<JsonObject> favoriteProducts = new ArrayList<>();  // {favoriteId, productId, sweetnessLevel, extras, selectedUpSize, detail}
        final List<JsonObject> addresses = new ArrayList<>();         // DeliveryAddress JSON
        final List<JsonObject> cards = new ArrayList<>();             // CreditCard JSON (+ cardNumber kept here only)
        final List<JsonObject> coupons = new ArrayList<>();           // {promotionId, promotionCode, status}
        final Map<Integer, Integer> stamps = new HashMap<>();         // stampId -> stamps collected
        final Map<Integer, Integer> luckyCredits = new HashMap<>();   // activityId -> chances left
        final Map<Integer, Integer> draws = new HashMap<>();          // activityId -> draws made
    }

    /** An access token: userId null means a guest (Authentication/Skip). */
    static final class Session {
        String accessToken, refreshToken, language;
        Integer userId;
        LocalDateTime accessExpires, refreshExpires;
    }

    static final class Otp {
        String transactionId, mobileNo, code, reference, requestToken, purpose; // purpose: register | reset
        LocalDateTime sent, expires;
        int wrongTries;
        boolean used;
        JsonObject social = new JsonObject(); // bluecardToken / facebookToken / lineToken / googleToken
    }

    final String baseUrl;
    final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private Duration clockOffset = Duration.ZERO;
    private int nextId = 10000;
    Hub hub;

    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();          // by access token
    final Map<String, Session> refreshTokens = new HashMap<>();     // by refresh token
    final Map<String, Otp> otps = new HashMap<>();                  // by transaction id
    final Map<String, Otp> lastOtpByMobile = new HashMap<>();
    final Map<String, JsonObject> registerTokens = new HashMap<>(); // token -> {mobileNo, expires, social...}
    final Map<String, String> resetTokens = new HashMap<>();        // token -> mobile
    final Map<String, Boolean> pdpaRead = new HashMap<>();          // mfecId -> accepted
    final Map<String, Integer> cardFormSessions = new HashMap<>();  // form session -> user id
    final Map<Integer, Integer> issuedPerPromotion = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();            // image path -> bytes
    final Map<Integer, Shop.Order> orders = new LinkedHashMap<>();
    final List<JsonObject> bluecards = new ArrayList<>();

    State(String baseUrl) {
        this.baseUrl = baseUrl;
        this.seed = J.parse(readSeed().replace("{base}", baseUrl)).getAsJsonObject();
        for (JsonObject b : J.objects(seed, "bluecards")) bluecards.add(b.deepCopy());
        for (JsonObject a : J.objects(seed, "accounts")) loadAccount(a);
    }

    private static String readSeed() {
        try (InputStream in = State.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Run from the source tree without the resource on the class path.
            for (String p : new String[]{"stubs/stubs/server/seed.json", "stubs/server/seed.json"}) {
                if (Files.exists(Path.of(p))) return Files.readString(Path.of(p));
            }
            throw new IllegalStateException("seed.json not found on the class path");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void loadAccount(JsonObject a) {
        Account u = new Account();
        u.id = J.i(a, "customerId");
        u.mobileNo = J.s(a, "mobileNo");
        u.password = J.s(a, "password");
        u.firstName = J.s(a, "firstName");
        u.lastName = J.s(a, "lastName");
        u.email = J.s(a, "email");
        u.birthDate = J.s(a, "birthDate");
        u.gender = J.s(a, "gender");
        u.language = J.has(a, "language") ? J.s(a, "language") : "th";
        u.bluecardNo = J.s(a, "bluecardNo");
        u.termsVersion = J.s(a, "termAndConditionVersion");
        u.favoriteStores.addAll(J.ints(a, "favoriteStoreIds"));
        for (JsonObject f : J.objects(a, "favoriteProducts")) u.favoriteProducts.add(f.deepCopy());
        for (JsonObject ad : J.objects(a, "addresses")) u.addresses.add(ad.deepCopy());
        for (JsonObject c : J.objects(a, "cards")) {
            u.cards.add(Shop.cardJson(J.i(c, "creditCardId"), J.s(c, "cardNumber"), J.s(c, "cardHolderName"),
                    J.s(c, "expireDate"), J.b(c, "isDefault"), u.cards.size() + 1));
        }
        for (JsonObject c : J.objects(a, "coupons")) {
            u.coupons.add(c.deepCopy());
            issuedPerPromotion.merge(J.i(c, "promotionId"), 1, Integer::sum);
        }
        JsonObject st = J.o(a, "stamps");
        if (st != null) st.entrySet().forEach(e -> u.stamps.put(Integer.parseInt(e.getKey()), e.getValue().getAsInt()));
        JsonObject lc = J.o(a, "luckyDrawCredits");
        if (lc != null) lc.entrySet().forEach(e -> u.luckyCredits.put(Integer.parseInt(e.getKey()), e.getValue().getAsInt()));
        accounts.put(u.id, u);
        nextId = Math.max(nextId, u.id);
    }

    // ---- clock, ids, random codes

    LocalDateTime now() {
        return LocalDateTime.now(BANGKOK).plus(clockOffset);
    }

    void advanceClock(Duration d) {
        clockOffset = clockOffset.plus(d);
    }

    int nextId() {
        return ++nextId;
    }

    String randomToken(String prefix) {
        StringBuilder sb = new StringBuilder(prefix).append('-');
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        for (int i = 0; i < 24; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append((char) ('0' + random.nextInt(10)));
        return sb.toString();
    }

    String randomLetters(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append((char) ('A' + random.nextInt(26)));
        return sb.toString();
    }

    boolean expired(String endDate) {
        return endDate != null && LocalDate.parse(endDate).isBefore(now().toLocalDate());
    }

    // ---- sessions and accounts

    Session newSession(Integer userId, String language) {
        Session s = new Session();
        s.userId = userId;
        s.language = language;
        s.accessToken = randomToken("at");
        s.refreshToken = randomToken("rt");
        s.accessExpires = now().plusHours(1);
        s.refreshExpires = now().plusDays(30);
        sessions.put(s.accessToken, s);
        refreshTokens.put(s.refreshToken, s);
        return s;
    }

    void endSession(Session s) {
        sessions.remove(s.accessToken);
        refreshTokens.remove(s.refreshToken);
    }

    /** Ends every session of the account and drops its hub connections. */
    void endAllSessions(int userId) {
        sessions.values().removeIf(s -> userId == (s.userId == null ? -1 : s.userId));
        refreshTokens.values().removeIf(s -> userId == (s.userId == null ? -1 : s.userId));
        if (hub != null) hub.disconnect(userId);
    }

    /** The CateringData the sign-in calls answer with. */
    static JsonObject tokenJson(Session s) {
        return J.obj("accessToken", s.accessToken, "refreshToken", s.refreshToken);
    }

    Account activeAccountByMobile(String mobile) {
        for (Account a : accounts.values()) if (!a.deleted && a.mobileNo.equals(mobile)) return a;
        return null;
    }

    boolean hasDeletedAccount(String mobile) {
        for (Account a : accounts.values()) if (a.deleted && a.mobileNo.equals(mobile)) return true;
        return false;
    }

    JsonObject bluecardByNo(String no) {
        for (JsonObject b : bluecards) if (no != null && no.equals(J.s(b, "bluecardNo"))) return b;
        return null;
    }

    JsonObject bluecardOf(Account u) {
        return u == null ? null : bluecardByNo(u.bluecardNo);
    }

    // ---- catalogue lookups

    JsonObject find(String list, String idKey, Integer id) {
        if (id == null) return null;
        for (JsonObject o : J.objects(seed, list)) if (id.equals(J.i(o, idKey))) return o;
        return null;
    }

    JsonObject store(Integer id) {
        return find("stores", "storeId", id);
    }

    JsonObject product(Integer id) {
        return find("products", "productId", id);
    }

    JsonObject promotion(Integer id) {
        return find("promotions", "promotionId", id);
    }

    JsonObject paymentMethod(Integer id) {
        return find("paymentMethods", "paymentMethodId", id);
    }

    JsonObject categoryOf(int productId) {
        for (JsonObject c : J.objects(seed, "categories")) if (J.ints(c, "productIds").contains(productId)) return c;
        return null;
    }

    /** The regular-size product whose up-size product is id, or null. */
    JsonObject baseOfUpSize(int id) {
        for (JsonObject p : J.objects(seed, "products")) if (Integer.valueOf(id).equals(J.i(p, "upSizeProductId"))) return p;
        return null;
    }

    // ---- output

    /** A bare image name becomes a BaseImage served by this server; arrays of names likewise. */
    JsonElement expandImages(JsonElement e) {
        if (e == null) return null;
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(expandImages(x));
            return out;
        }
        if (!e.isJsonObject()) return e;
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            JsonElement v = en.getValue();
            String k = en.getKey();
            if (IMAGE_KEYS.contains(k) && v.isJsonPrimitive()) {
                out.add(k, image(v.getAsString(), 1));
            } else if (k.equals("images") && v.isJsonArray()) {
                JsonArray imgs = new JsonArray();
                int seq = 1;
                for (JsonElement x : v.getAsJsonArray()) imgs.add(x.isJsonPrimitive() ? image(x.getAsString(), seq++) : expandImages(x));
                out.add(k, imgs);
            } else {
                out.add(k, expandImages(v));
            }
        }
        return out;
    }

    JsonObject image(String name, int seq) {
        String url = name.startsWith("http") ? name : baseUrl + "images/" + name + ".png";
        return J.obj("seq", seq, "imageId", Math.abs(name.hashCode() % 100000), "rawImageUrl", url,
                "highImageUrl", url, "lowImageUrl", url, "thumbnailImageUrl", url);
    }

    /** Sends a hub message to every connection of the user, if any. */
    void push(int userId, String target, JsonObject message) {
        if (hub != null) hub.send(userId, target, message.toString());
    }
}
