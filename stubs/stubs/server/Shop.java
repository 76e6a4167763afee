// Stand-in for the app's backend: stores, products, favourites, order pricing, orders and their statuses, payment.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import okhttp3.mockwebserver.MockResponse;
import stubs.server.Fail.Err;
import stubs.server.State.Account;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Shop {
    // Order statuses (app/cafe/model/OrderStatus) and rider sub-statuses (RiderStatus).
    static final int PRE_PAYMENT = 1, PENDING = 2, ACCEPTED = 3, REJECTED = 4, PREPARING = 5, NOTIFY = 6,
            CANCEL = 7, COMPLETE = 9, EXPIRED = 21, ERROR = 31, PAYMENT_FAILED = 32;
    static final Set<Integer> OPEN_STATUSES = Set.of(PRE_PAYMENT, PENDING, ACCEPTED, PREPARING, NOTIFY);
    /** {status, sub-status} steps that advanceOrder walks through; 0 = no sub-status. */
    static final int[][] PICKUP_FLOW = {{1, 0}, {2, 0}, {3, 0}, {5, 0}, {6, 0}, {9, 0}};
    static final int[][] DELIVERY_FLOW = {{1, 0}, {2, 0}, {3, 0}, {5, 0}, {5, 50}, {5, 51}, {6, 53}, {9, 0}};
    static final int PREP_MINUTES = 15;
    static final int PAY_WINDOW_MINUTES = 15;

    /** One cart line, resolved against the catalogue. */
    record Line(JsonObject product, JsonObject base, boolean upSize, int qty, JsonObject sweetness,
                List<JsonObject> extras, double unit, String note) {
    }

    /** A priced request (Preverify / Verify / Create2). */
    static final class Quote {
        JsonObject store, address, promotion, coupon;
        Fail promotionError, pointsError;
        final List<Line> lines = new ArrayList<>();
        final JsonArray promotions = new JsonArray();
        boolean delivery;
        double subTotal, discount, discountBluecard, shippingFee, shippingFeeCharge, shippingDiscount, total, km, pointsUsed;
        int estimateMinutes;
        String arrivedTime;
    }

    static final class Order {
        int id, userId, status, subStatus;
        String reference, receiveCode, cancelReasonTh, cancelReasonEn;
        Quote quote;
        JsonObject paymentMethod;
        Integer creditCardId, actionRedeemType;
        LocalDateTime created, paidAt, payBefore;
        boolean blueConnectToken;
        double pointsEarned;
    }

    private final State st;

    Shop(State st) {
        this.st = st;
        for (Account u : st.accounts.values()) seedOrders(u);
    }

    void register(Map<String, Backend.Route> r) {
        r.put("GET api/v1/store/list", this::storeList);
        r.put("GET api/v1/store/detail", this::storeDetail);
        r.put("POST api/v1/store/addfavorite", q -> storeFavorite(q, true));
        r.put("POST api/v1/store/removefavorite", q -> storeFavorite(q, false));

        r.put("GET api/v1/product/productlist", q -> productList(q.user(), null));
        r.put("GET api/v1/product/productlistbystore", q -> productList(q.user(), storeOrFail(q.integer("storeId"))));
        r.put("GET api/v1/product/productdetail", this::productDetail);
        r.put("GET api/v1/product/favoritelist", this::favoriteList);
        r.put("POST api/v1/product/addfavorite", q -> saveFavorite(q, false));
        r.put("POST api/v1/product/editfavorite", q -> saveFavorite(q, true));
        r.put("POST api/v1/product/removefavorite", this::removeFavorite);

        r.put("POST api/v1/order/preverify", q -> verifyJson(quote(q.user(), q.body)));
        r.put("POST api/v1/order/verify", this::verify);
        r.put("POST api/v1/order/availabletimelist", q -> availableTimes(storeOrFail(J.i(q.body, "storeId"))));
        r.put("POST api/v1/order/create2", this::create);
        r.put("POST api/v1/order/cancel", this::cancel);
        r.put("GET api/v1/order/orderpendinghistory", q -> history(q.member(), true));
        r.put("GET api/v1/order/ordercompletehistory", q -> history(q.member(), false));
        r.put("GET api/v1/order/detail", this::orderDetail);

        r.put("GET api/v1/paymentmethod/paymentmethodlist", this::paymentMethods);
        r.put("POST api/v1/account/removecreditcard", this::removeCard);
        r.put("GET api/v1/payment/getcreditcardformurl", this::cardFormUrl);
        r.put("GET api/v1/blueconnect/info", this::blueConnectInfo);
        r.put("POST api/v1/blueconnect/generate", this::blueConnectGenerate);
    }

    // ---- stores

    JsonObject storeOrFail(Integer id) {
        JsonObject s = st.store(id);
        if (s == null || J.i(s, "status") == 4) throw new Fail(Err.NOT_FOUND, "store " + id);
        return s;
    }

    static boolean isOpen(JsonObject store) {
        return J.i(store, "status") == 1;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Road distance (straight line x 1.3) from the point, or the seed's distance when no point is given. */
    static double drivingKm(JsonObject store, Double lat, Double lng) {
        if (lat == null || lng == null) return J.d(J.o(store, "driving"), "distanceKM");
        return J.round2(km(lat, lng, J.d(store, "latitude"), J.d(store, "longitude")) * 1.3);
    }

    static double deliveryFee(JsonObject store, double km) {
        return J.d(store, "shippingFee") + J.d(store, "feePerKm") * Math.max(0, Math.ceil(km) - 2);
    }

    JsonObject storeJson(JsonObject s, Double lat, Double lng, Account u) {
        JsonObject o = s.deepCopy();
        int id = J.i(s, "storeId");
        o.addProperty("id", id);
        o.addProperty("preOrder", J.b(s, "isPreOrder"));
        o.addProperty("isFavorite", u != null && u.favoriteStores.contains(id));
        if (lat != null && lng != null) {
            double straight = km(lat, lng, J.d(s, "latitude"), J.d(s, "longitude"));
            double drive = J.round2(straight * 1.3), walk = J.round2(straight * 1.1);
            o.add("driving", J.obj("distanceKM", drive, "durationMinute", (int) Math.ceil(drive / 25.0 * 60) + 2));
            o.add("walking", J.obj("distanceKM", walk, "durationMinute", (int) Math.ceil(walk / 5.0 * 60)));
            o.addProperty("shippingFee", deliveryFee(s, drive));
        }
        JsonArray days = new JsonArray();
        String[] th = {"จันทร์", "อังคาร", "พุธ", "พฤหัสบดี", "ศุกร์", "เสาร์", "อาทิตย์"};
        String[] en = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
        List<Integer> open = J.ints(s, "openingDays");
        for (int d = 1; d <= 7; d++) {
            boolean on = open.contains(d);
            String hours = J.s(s, "openTime") + " - " + J.s(s, "closeTime");
            days.add(J.obj("dayOfWeekTh", th[d - 1], "dayOfWeekEn", en[d - 1],
                    "descriptionTh", on ? hours + " น." : "ปิด", "descriptionEn", on ? hours : "Closed"));
        }
        o.add("availableDays", days);
        return o;
    }

    private Object storeList(Req r) {
        Account u = r.user();
        Double lat = r.dbl("latitude"), lng = r.dbl("longitude");
        int mode = r.integer("storeMode") == null ? 0 : r.integer("storeMode");
        int travel = r.integer("travelMode") == null ? 1 : r.integer("travelMode");
        String search = r.str("search") == null ? "" : r.str("search").trim().toLowerCase();
        Integer province = r.integer("provinceId"), district = r.integer("districtId");
        if (travel == 3 && (lat == null || lng == null)) throw new Fail(Err.BAD_REQUEST, "latitude and longitude are needed for delivery");

        List<Integer> recent = new ArrayList<>();
        if (u != null) {
            st.orders.values().stream().filter(o -> o.userId == u.id).sorted(Comparator.comparing((Order o) -> o.created).reversed())
                    .forEach(o -> { int sid = J.i(o.quote.store, "storeId"); if (!recent.contains(sid)) recent.add(sid); });
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : J.objects(st.seed, "stores")) {
            int id = J.i(s, "storeId");
            int status = J.i(s, "status");
            if (status == 4 || status == 9) continue;
            if (mode == 2 && (u == null || !u.favoriteStores.contains(id))) continue;
            if (mode == 3 && !recent.contains(id)) continue;
            // The province dialog's "All" sends id 0: no narrowing by that id.
            if (mode == 4 && ((province != null && province != 0 && !province.equals(J.i(s, "provinceId")))
                    || (district != null && district != 0 && !district.equals(J.i(s, "districtId"))))) continue;
            if (r.bool("isPreOrder") && !J.b(s, "isPreOrder")) continue;
            if (!search.isEmpty() && !(J.s(s, "nameTh") + " " + J.s(s, "nameEn") + " " + J.s(s, "storeCode")).toLowerCase().contains(search)) continue;
            if (travel == 3 && drivingKm(s, lat, lng) > J.d(s, "deliveryRadiusKm")) continue;
            out.add(storeJson(s, lat, lng, u));
        }
        String key = travel == 2 ? "walking" : "driving";
        if (mode == 3) out.sort(Comparator.comparingInt(o -> recent.indexOf(J.i(o, "storeId"))));
        else out.sort(Comparator.comparingDouble(o -> J.d(J.o(o, key), "distanceKM")));
        return J.obj("stores", J.el(out));
    }

    private Object storeDetail(Req r) {
        return storeJson(storeOrFail(r.integer("storeId")), r.dbl("latitude"), r.dbl("longitude"), r.user());
    }

    private Object storeFavorite(Req r, boolean add) {
        Account u = r.member();
        int id = J.i(storeOrFail(r.integer("storeId")), "storeId");
        if (add) u.favoriteStores.add(id);
        else u.favoriteStores.remove(id);
        return null;
    }

    // ---- products

    private JsonObject favoriteOf(Account u, int productId) {
        if (u == null) return null;
        for (JsonObject f : u.favoriteProducts) {
            int fid = J.i(f, "productId");
            JsonObject base = st.baseOfUpSize(fid);
            if (fid == productId || (base != null && J.i(base, "productId") == productId)) return f;
        }
        return null;
    }

    JsonObject productJson(JsonObject p, Account u, JsonObject store) {
        JsonObject o = p.deepCopy();
        int id = J.i(p, "productId");
        JsonObject base = st.baseOfUpSize(id);
        JsonObject cat = st.categoryOf(base == null ? id : J.i(base, "productId"));
        if (cat != null) {
            o.addProperty("categoryNameTh", J.s(cat, "categoryNameTh"));
            o.addProperty("categoryNameEn", J.s(cat, "categoryNameEn"));
        }
        boolean sweet = J.b(p, "hasSweetness");
        o.add("sweetnesses", sweet ? st.seed.get("sweetnesses") : new JsonArray());
        o.addProperty("sweetnessLevel", sweet ? 3 : 0);
        o.addProperty("sweetnessPercent", sweet ? 100 : 0);
        Integer up = J.i(p, "upSizeProductId");
        o.addProperty("hasUpSize", up != null);
        if (up != null) o.add("upSizeProduct", productJson(st.product(up), u, store));
        for (JsonObject x : J.objects(o, "extras")) x.addProperty("qty", 0);
        o.addProperty("hasExtra", !J.objects(p, "extras").isEmpty());
        o.addProperty("selectedUpSize", false);
        o.addProperty("qty", 1);
        o.addProperty("totalPrice", J.d(p, "price"));
        boolean available = store == null || (isOpen(store) && !J.ints(store, "unavailableProductIds").contains(id));
        o.addProperty("status", available ? 1 : 2);
        o.addProperty("readyToBuy", available);
        JsonObject fav = favoriteOf(u, id);
        o.addProperty("isFavorite", fav != null);
        if (fav != null) o.addProperty("favoriteId", J.i(fav, "favoriteId"));
        return o;
    }

    private Object productList(Account u, JsonObject store) {
        JsonArray cats = new JsonArray();
        for (JsonObject c : J.objects(st.seed, "categories")) {
            JsonObject o = c.deepCopy();
            o.remove("productIds");
            o.addProperty("favoriteCat", false);
            JsonArray products = new JsonArray();
            for (int pid : J.ints(c, "productIds")) products.add(productJson(st.product(pid), u, store));
            o.add("products", products);
            cats.add(o);
        }
        return J.obj("categories", cats);
    }

    private Object productDetail(Req r) {
        Account u = r.user();
        Integer pid = r.integer("productId");
        JsonObject p = st.product(pid);
        if (p == null) throw new Fail(Err.NOT_FOUND, "product " + pid);
        Integer sid = r.integer("storeId");
        JsonObject store = sid == null || sid == 0 ? null : storeOrFail(sid);
        JsonObject fav = favoriteOf(u, pid);
        if (r.bool("FavDetail") && fav != null) return withOptions(fav, u, store);
        return productJson(p, u, store);
    }

    /** The product as a cart line describes it: size, sweetness, extras, quantity and prices filled in. */
    JsonObject withOptions(JsonObject item, Account u, JsonObject store) {
        Line l = line(item);
        JsonObject o = productJson(l.base, u, store);
        o.addProperty("selectedUpSize", l.upSize);
        if (l.sweetness != null) {
            o.addProperty("sweetnessLevel", J.i(l.sweetness, "sweetnessLevel"));
            o.addProperty("sweetnessPercent", J.i(l.sweetness, "sweetnessPercent"));
        }
        for (JsonObject x : J.objects(o, "extras")) {
            for (JsonObject chosen : l.extras) if (J.i(chosen, "extraId").equals(J.i(x, "extraId"))) x.addProperty("qty", J.i(chosen, "qty"));
        }
        String[] d = describe(l);
        o.addProperty("qty", l.qty);
        o.addProperty("totalPrice", J.round2(l.unit * l.qty));
        o.addProperty("favoriteDetailTh", d[0]);
        o.addProperty("favoriteDetailEn", d[1]);
        o.addProperty("summaryDetail", d[1]);
        if (l.note != null) o.addProperty("detail", l.note);
        return o;
    }

    private Object favoriteList(Req r) {
        Account u = r.member();
        JsonArray out = new JsonArray();
        for (JsonObject f : u.favoriteProducts) {
            JsonObject o = withOptions(f, u, null);
            o.addProperty("isFavorite", true);
            o.addProperty("favoriteId", J.i(f, "favoriteId"));
            out.add(o);
        }
        return out;
    }

    /** AddFavorite and EditFavorite take a CartItem; one favourite is kept per product. */
    private Object saveFavorite(Req r, boolean edit) {
        Account u = r.member();
        Line l = line(r.body);
        int pid = J.i(l.product, "productId");
        Integer favId = J.i(r.body, "favoriteId");
        JsonObject fav = null;
        for (JsonObject f : u.favoriteProducts) if (J.i(f, "favoriteId").equals(favId)) fav = f;
        if (fav == null) fav = favoriteOf(u, J.i(l.base, "productId"));
        if (fav == null && edit) throw new Fail(Err.NOT_FOUND, "favourite");
        if (fav == null) {
            fav = J.obj("favoriteId", st.nextId());
            u.favoriteProducts.add(fav);
        }
        fav.addProperty("productId", pid);
        fav.addProperty("qty", l.qty);
        if (l.sweetness != null) fav.addProperty("sweetnessLevel", J.i(l.sweetness, "sweetnessLevel"));
        fav.add("extras", J.el(l.extras));
        if (l.note != null) fav.addProperty("detail", l.note);
        return null;
    }

    private Object removeFavorite(Req r) {
        Account u = r.member();
        Integer pid = r.integer("productId"), favId = r.integer("favoriteId");
        JsonObject fav = pid != null ? favoriteOf(u, pid) : null;
        if (fav == null && favId != null) {
            for (JsonObject f : u.favoriteProducts) if (favId.equals(J.i(f, "favoriteId"))) fav = f;
        }
        if (fav == null) throw new Fail(Err.NOT_FOUND, "favourite");
        u.favoriteProducts.remove(fav);
        return null;
    }

    // ---- cart lines and pricing

    /** Reads a CartItem leniently: productId, qty|quantity, selectedUpSize, sweetnessLevel, extras[{extraId, qty}], detail|note. */
    Line line(JsonObject item) {
        Integer pid = J.i(item, "productId");
        JsonObject product = st.product(pid);
        if (product == null) throw new Fail(Err.NOT_FOUND, "product " + pid);
        JsonObject base = product;
        boolean up = false;
        if (J.b(item, "selectedUpSize") && J.has(product, "upSizeProductId")) {
            product = st.product(J.i(product, "upSizeProductId"));
            up = true;
        } else if (st.baseOfUpSize(pid) != null) {
            base = st.baseOfUpSize(pid);
            up = true;
        }
        Integer qty = J.i(item, "qty") != null ? J.i(item, "qty") : J.i(item, "quantity");
        if (qty == null) qty = 1;
        if (qty <= 0) throw new Fail(Err.BAD_REQUEST, "qty must be at least 1");
        JsonObject sweetness = null;
        if (J.b(product, "hasSweetness")) {
            Integer level = J.i(item, "sweetnessLevel");
            if (level == null || level == 0) level = 3;
            for (JsonObject s : J.objects(st.seed, "sweetnesses")) if (level.equals(J.i(s, "sweetnessLevel"))) sweetness = s;
            if (sweetness == null) throw new Fail(Err.BAD_REQUEST, "unknown sweetnessLevel " + level);
        }
        List<JsonObject> extras = new ArrayList<>();
        double unit = J.d(product, "price");
        for (JsonObject x : J.objects(item, "extras")) {
            Integer n = J.i(x, "qty") != null ? J.i(x, "qty") : J.i(x, "quantity");
            if (n == null || n <= 0) continue;
            JsonObject known = null;
            for (JsonObject e : J.objects(product, "extras")) if (J.i(e, "extraId").equals(J.i(x, "extraId"))) known = e;
            if (known == null) throw new Fail(Err.BAD_REQUEST, "extra " + J.i(x, "extraId") + " is not offered with this product");
            if (n > J.i(known, "maxQty")) throw new Fail(Err.BAD_REQUEST, "at most " + J.i(known, "maxQty") + " x " + J.s(known, "nameEn"));
            JsonObject chosen = known.deepCopy();
            chosen.addProperty("qty", n);
            extras.add(chosen);
            unit += J.d(known, "price") * n;
        }
        String note = J.s(item, "detail") != null ? J.s(item, "detail") : J.s(item, "note");
        return new Line(product, base, up, qty, sweetness, extras, J.round2(unit), note);
    }

    static String[] describe(Line l) {
        List<String> th = new ArrayList<>(), en = new ArrayList<>();
        if (l.upSize) { th.add("แก้วใหญ่"); en.add("Large"); }
        if (l.sweetness != null) { th.add(J.s(l.sweetness, "nameTh")); en.add(J.s(l.sweetness, "nameEn")); }
        for (JsonObject x : l.extras) {
            th.add(J.s(x, "nameTh") + " x" + J.i(x, "qty"));
            en.add(J.s(x, "nameEn") + " x" + J.i(x, "qty"));
        }
        if (l.note != null && !l.note.isBlank()) { th.add(l.note); en.add(l.note); }
        return new String[]{String.join(", ", th), String.join(", ", en)};
    }

    Quote quote(Account u, JsonObject req) {
        Quote q = new Quote();
        q.store = storeOrFail(J.i(req, "storeId"));
        if (!isOpen(q.store)) throw new Fail(Err.STORE_CLOSED);
        List<JsonObject> items = J.objects(req, "cartItems");
        if (items.isEmpty()) throw new Fail(Err.CART_EMPTY);
        Map<Integer, Integer> perProduct = new HashMap<>();
        for (JsonObject item : items) {
            Line l = line(item);
            List<Integer> off = J.ints(q.store, "unavailableProductIds");
            if (off.contains(J.i(l.product, "productId")) || off.contains(J.i(l.base, "productId"))) {
                throw new Fail(Err.PRODUCT_UNAVAILABLE, J.s(l.base, "productNameEn"));
            }
            perProduct.merge(J.i(l.base, "productId"), l.qty, Integer::sum);
            q.lines.add(l);
            q.subTotal += l.unit * l.qty;
        }
        for (Map.Entry<Integer, Integer> e : perProduct.entrySet()) {
            int max = J.i(st.product(e.getKey()), "maxQtyPerDay");
            if (e.getValue() + orderedToday(u, e.getKey()) > max) throw new Fail(Err.QTY_LIMIT, max);
        }
        q.subTotal = J.round2(q.subTotal);

        q.delivery = J.b(req, "isDelivery");
        if (q.delivery) {
            q.address = J.o(req, "deliveryAddress");
            Double lat = J.d(q.address, "latitude"), lng = J.d(q.address, "longitude");
            if (lat == null || lng == null) throw new Fail(Err.BAD_REQUEST, "deliveryAddress with latitude and longitude is required");
            q.km = drivingKm(q.store, lat, lng);
            if (q.km > J.d(q.store, "deliveryRadiusKm")) throw new Fail(Err.OUT_OF_AREA);
            q.shippingFee = deliveryFee(q.store, q.km);
            q.shippingFeeCharge = J.d(q.store, "shippingFeeCharge");
            q.estimateMinutes = PREP_MINUTES + (int) Math.ceil(q.km / 25.0 * 60) + 2;
            q.arrivedTime = st.now().plusMinutes(q.estimateMinutes).format(State.HM);
        } else {
            List<String> slots = slots(q.store);
            String asked = hhmm(J.s(req, "arrivedTime"));
            q.arrivedTime = asked != null ? asked : slots.isEmpty() ? st.now().plusMinutes(PREP_MINUTES).format(State.HM) : slots.get(0);
            q.estimateMinutes = PREP_MINUTES;
        }
        String code = J.s(req, "promotionCode");
        if (code != null && !code.isBlank()) applyPromotion(q, u, code.trim());
        Double points = J.d(req, "pointsUsed");
        if (points != null && points > 0) applyPoints(q, u, points);
        q.total = J.round2(Math.max(0, q.subTotal - q.discount - q.discountBluecard + q.shippingFee + q.shippingFeeCharge - q.shippingDiscount));
        return q;
    }

    private int orderedToday(Account u, int baseProductId) {
        if (u == null) return 0;
        int n = 0;
        for (Order o : st.orders.values()) {
            if (o.userId != u.id || !o.created.toLocalDate().equals(st.now().toLocalDate())) continue;
            if (o.status == CANCEL || o.status == EXPIRED || o.status == REJECTED) continue;
            for (Line l : o.quote.lines) if (J.i(l.base, "productId") == baseProductId) n += l.qty;
        }
        return n;
    }

    private void applyPromotion(Quote q, Account u, String code) {
        JsonObject coupon = null, promo = null;
        if (u != null) {
            for (JsonObject c : u.coupons) if (code.equalsIgnoreCase(J.s(c, "promotionCode"))) coupon = c;
        }
        if (coupon != null) promo = st.promotion(J.i(coupon, "promotionId"));
        else for (JsonObject p : J.objects(st.seed, "promotions")) if (code.equalsIgnoreCase(J.s(p, "publicCode"))) promo = p;
        String why = null;
        if (promo == null) why = "unknown code " + code;
        else if (coupon != null && J.i(coupon, "status") != 1) why = "the code was already used";
        else if (st.expired(J.s(promo, "endDate"))) why = "the code has expired";
        else if (J.has(promo, "storeIds") && !J.ints(promo, "storeIds").contains(J.i(q.store, "storeId"))) why = "not valid at this store";
        else if (J.d(promo, "minSpend") > q.subTotal) why = "spend at least " + J.baht(J.d(promo, "minSpend"));
        else if (J.i(promo, "discountType") == 3 && !q.delivery) why = "for delivery orders only";
        if (why != null) {
            q.promotionError = new Fail(Err.INVALID_PROMOTION, why);
            return;
        }
        double value = J.d(promo, "discountValue");
        double amount = switch (J.i(promo, "discountType")) {
            case 2 -> J.round2(q.subTotal * value / 100.0);
            case 3 -> 0;
            default -> Math.min(value, q.subTotal);
        };
        q.discount = amount;
        if (J.i(promo, "discountType") == 3) q.shippingDiscount = q.shippingFee;
        q.promotion = promo;
        q.coupon = coupon;
        q.promotions.add(J.obj("promotionLabelTh", J.s(promo, "titleTh"), "promotionLabelEn", J.s(promo, "titleEn"),
                "promotionCode", code, "discountValue", amount + q.shippingDiscount, "discountType", J.i(promo, "discountType"),
                "promotionDetail", Promo.detail(st, promo, code, false)));
    }

    private void applyPoints(Quote q, Account u, double points) {
        JsonObject card = st.bluecardOf(u);
        JsonObject cfg = J.o(st.seed, "blueConnect");
        if (card == null) q.pointsError = new Fail(Err.NOT_BLUECARD_MEMBER);
        else if (points > J.d(card, "points")) q.pointsError = new Fail(Err.INVALID_POINTS, "you have " + J.d(card, "points").intValue() + " points");
        else if (points < J.d(cfg, "minRedeemPoint")) q.pointsError = new Fail(Err.INVALID_POINTS, "use at least " + J.i(cfg, "minRedeemPoint") + " points");
        else {
            q.pointsUsed = points;
            q.discountBluecard = J.round2(Math.min(points * J.d(cfg, "ratioPoint"), q.subTotal - q.discount));
        }
    }

    JsonObject verifyJson(Quote q) {
        return J.obj("promotions", q.promotions, "subTotal", q.subTotal, "discount", q.discount,
                "discountBluecard", q.discountBluecard, "total", q.total,
                "isPromotionError", q.promotionError != null, "popupErrorPromotion", q.promotionError == null ? null : q.promotionError.toJson(),
                "isBluecardPointsError", q.pointsError != null, "popupErrorBluecardPoints", q.pointsError == null ? null : q.pointsError.toJson(),
                "shippingFee", q.shippingFee, "shippingFeeCharge", q.shippingFeeCharge, "shippingDiscount", q.shippingDiscount,
                "shippingDistanceKM", q.delivery ? String.format("%.2f", q.km) : null,
                "shippingEstimateTime", q.estimateMinutes, "arrivedTime", q.arrivedTime);
    }

    /** Verify: the preview plus the checks that placing the order needs (time slot, payment method). */
    private Object verify(Req r) {
        Account u = r.member();
        Quote q = quote(u, r.body);
        checkTime(q, r.body);
        paymentOf(u, r.body);
        return verifyJson(q);
    }

    private static String hhmm(String s) {
        if (s == null) return null;
        Matcher m = Pattern.compile("(\\d{1,2}):(\\d{2})").matcher(s);
        return m.find() ? String.format("%02d:%s", Integer.parseInt(m.group(1)), m.group(2)) : null;
    }

    private void checkTime(Quote q, JsonObject req) {
        String asked = hhmm(J.s(req, "arrivedTime"));
        if (!q.delivery && asked != null && !slots(q.store).contains(asked)) throw new Fail(Err.TIME_NOT_AVAILABLE);
    }

    /** Pick-up slots every 15 minutes from now + preparation time until closing, today only. */
    List<String> slots(JsonObject store) {
        List<String> out = new ArrayList<>();
        LocalDateTime now = st.now();
        if (!isOpen(store) || !J.ints(store, "openingDays").contains(now.getDayOfWeek().getValue())) return out;
        LocalTime open = LocalTime.parse(J.s(store, "openTime")), close = LocalTime.parse(J.s(store, "closeTime"));
        LocalTime earliest = now.toLocalTime().plusMinutes(PREP_MINUTES);
        if (earliest.isBefore(now.toLocalTime())) return out; // past midnight
        int m = earliest.getHour() * 60 + earliest.getMinute();
        m = (m + 14) / 15 * 15;
        int start = Math.max(m, open.getHour() * 60 + open.getMinute());
        int end = close.getHour() * 60 + close.getMinute() - 15;
        for (int t = start; t <= end; t += 15) out.add(String.format("%02d:%02d", t / 60, t % 60));
        return out;
    }

    private Object availableTimes(JsonObject store) {
        Map<String, List<String>> byHour = new LinkedHashMap<>();
        for (String s : slots(store)) byHour.computeIfAbsent(s.substring(0, 2), k -> new ArrayList<>()).add(s.substring(3));
        JsonArray out = new JsonArray();
        byHour.forEach((h, mins) -> out.add(J.obj("hour", h, "minutes", mins)));
        return out;
    }

    // ---- orders

    private JsonObject paymentOf(Account u, JsonObject req) {
        JsonObject pm = st.paymentMethod(J.i(req, "paymentMethodId"));
        if (pm == null) throw new Fail(Err.PAYMENT_REQUIRED);
        if (J.i(pm, "paymentMethodType") == 1) {
            Integer card = J.i(req, "creditCardId");
            if (card == null || u.cards.stream().noneMatch(c -> card.equals(J.i(c, "creditCardId")))) throw new Fail(Err.CARD_NOT_FOUND);
        }
        return pm;
    }

    private Object create(Req r) {
        Account u = r.member();
        Quote q = quote(u, r.body);
        checkTime(q, r.body);
        JsonObject pm = paymentOf(u, r.body);
        if (q.promotionError != null) throw q.promotionError;
        if (q.pointsError != null) throw q.pointsError;
        JsonObject card = st.bluecardOf(u);
        if (q.pointsUsed > 0 && J.b(J.o(st.seed, "blueConnect"), "isRequiredBluecardPin")
                && !J.s(card, "pin").equals(J.s(r.body, "bluecardPinCode"))) {
            throw new Fail(Err.WRONG_PIN);
        }
        Order o = newOrder(u, q, pm, J.i(r.body, "creditCardId"), st.now());
        if (q.coupon != null) q.coupon.addProperty("status", 2);
        if (q.pointsUsed > 0) {
            card.addProperty("points", J.d(card, "points") - q.pointsUsed);
            pushPoints(st, u, "ใช้ " + (int) q.pointsUsed + " คะแนน สำหรับ " + o.reference, "Used " + (int) q.pointsUsed + " points for " + o.reference);
        }
        return orderJson(o);
    }

    private Order newOrder(Account u, Quote q, JsonObject pm, Integer cardId, LocalDateTime at) {
        Order o = new Order();
        o.id = st.nextId();
        o.userId = u.id;
        o.quote = q;
        o.paymentMethod = pm;
        o.creditCardId = cardId;
        o.created = at;
        o.reference = "OD" + at.format(DateTimeFormatter.ofPattern("yyMMdd")) + o.id;
        o.receiveCode = st.randomDigits(6);
        if (J.i(pm, "paymentMethodType") == 1) {
            o.status = PENDING; // the card is charged at once
            o.paidAt = at;
        } else {
            o.status = PRE_PAYMENT;
            o.payBefore = at.plusMinutes(PAY_WINDOW_MINUTES);
        }
        st.orders.put(o.id, o);
        return o;
    }

    /** Orders written in the seed are priced like any other and then set to their stated status. */
    private void seedOrders(Account u) {
        for (JsonObject a : J.objects(st.seed, "accounts")) {
            if (!Integer.valueOf(u.id).equals(J.i(a, "customerId"))) continue;
            for (JsonObject so : J.objects(a, "orders")) {
                JsonObject req = J.obj("storeId", J.i(so, "storeId"), "cartItems", so.get("items"));
                Order o = newOrder(u, quote(u, req), st.paymentMethod(J.i(so, "paymentMethodId")), J.i(so, "creditCardId"),
                        st.now().minusDays(J.i(so, "daysAgo")));
                o.status = J.i(so, "status");
            }
        }
    }

    static String[] statusName(int s) {
        return switch (s) {
            case PRE_PAYMENT -> new String[]{"รอชำระเงิน", "Waiting for payment"};
            case PENDING -> new String[]{"รอร้านรับออร์เดอร์", "Waiting for the store"};
            case ACCEPTED -> new String[]{"ร้านรับออร์เดอร์แล้ว", "Accepted"};
            case REJECTED -> new String[]{"ร้านปฏิเสธออร์เดอร์", "Rejected by the store"};
            case PREPARING -> new String[]{"กำลังเตรียม", "Preparing"};
            case NOTIFY -> new String[]{"พร้อมรับสินค้า", "Ready"};
            case CANCEL -> new String[]{"ยกเลิกแล้ว", "Cancelled"};
            case COMPLETE -> new String[]{"สำเร็จ", "Completed"};
            case EXPIRED -> new String[]{"หมดเวลาชำระเงิน", "Payment time expired"};
            case PAYMENT_FAILED -> new String[]{"ชำระเงินไม่สำเร็จ", "Payment failed"};
            default -> new String[]{"ผิดพลาด", "Error"};
        };
    }

    static String[] subStatusName(int s) {
        return switch (s) {
            case 50 -> new String[]{"ได้ไรเดอร์แล้ว", "Rider assigned"};
            case 51 -> new String[]{"ไรเดอร์รับงานแล้ว", "Rider accepted"};
            case 52 -> new String[]{"ไรเดอร์ปฏิเสธงาน", "Rider rejected"};
            case 53 -> new String[]{"กำลังจัดส่ง", "On the way"};
            case 54 -> new String[]{"ไม่พบไรเดอร์", "No rider found"};
            case 55 -> new String[]{"ไรเดอร์ล่าช้า", "Rider is late"};
            default -> null;
        };
    }

    JsonObject orderJson(Order o) {
        Quote q = o.quote;
        String[] name = statusName(o.status), sub = subStatusName(o.subStatus);
        int payType = J.i(o.paymentMethod, "paymentMethodType");
        JsonArray items = new JsonArray(), reorder = new JsonArray();
        int n = 1;
        for (Line l : q.lines) {
            String[] d = describe(l);
            items.add(J.obj("orderItemId", o.id * 100 + n++, "productNameTh", J.s(l.base, "productNameTh"),
                    "productNameEn", J.s(l.base, "productNameEn"), "qty", l.qty, "qtyDesc", "x" + l.qty,
                    "price", l.unit, "priceDesc", J.baht(l.unit), "totalPrice", J.round2(l.unit * l.qty),
                    "detailTh", d[0], "detailEn", d[1]));
            JsonObject item = J.obj("productId", J.i(l.product, "productId"), "qty", l.qty, "extras", J.el(l.extras),
                    "sweetnessLevel", l.sweetness == null ? null : J.i(l.sweetness, "sweetnessLevel"), "detail", l.note);
            reorder.add(withOptions(item, st.accounts.get(o.userId), q.store));
        }
        String pointsTh = null, pointsEn = null;
        if (q.pointsUsed > 0) { pointsTh = "ใช้ " + (int) q.pointsUsed + " คะแนน"; pointsEn = (int) q.pointsUsed + " points used"; }
        if (o.pointsEarned > 0) { pointsTh = "ได้รับ " + (int) o.pointsEarned + " คะแนน"; pointsEn = (int) o.pointsEarned + " points earned"; }
        String detailTh = name[0] + " " + o.reference, detailEn = name[1] + ": " + o.reference;
        if (sub != null) { detailTh = sub[0] + " " + o.reference; detailEn = sub[1] + ": " + o.reference; }
        JsonObject j = J.obj("orderId", o.id, "orderReference", o.reference, "orderStatus", o.status, "status", o.status,
                "subStatus", o.subStatus == 0 ? null : o.subStatus,
                "statusNameTh", name[0], "statusNameEn", name[1],
                "subStatusNameTh", sub == null ? null : sub[0], "subStatusNameEn", sub == null ? null : sub[1],
                "titleTh", sub == null ? name[0] : sub[0], "titleEn", sub == null ? name[1] : sub[1],
                "detailTh", detailTh, "detailEn", detailEn,
                "storeId", J.i(q.store, "storeId"), "storeNameTh", J.s(q.store, "nameTh"), "storeNameEn", J.s(q.store, "nameEn"),
                "isDelivery", q.delivery, "deliveryAddress", q.address, "arrivedTime", q.arrivedTime,
                "shippingEstimateTime", q.estimateMinutes, "orderItems", items, "reOrderProducts", reorder,
                "subTotal", q.subTotal, "discount", q.discount, "promotions", q.promotions,
                "bluecardPointsDiscount", q.discountBluecard, "shippingFee", q.shippingFee,
                "shippingFeeCharge", q.shippingFeeCharge, "shippingDiscount", q.shippingDiscount, "total", q.total,
                "paymentMethodId", J.i(o.paymentMethod, "paymentMethodId"), "paymentMethodType", payType,
                "paymentMethodNameTh", J.s(o.paymentMethod, "methodNameTh"), "paymentMethodNameEn", J.s(o.paymentMethod, "methodNameEn"),
                "paymentMethodImage", J.s(o.paymentMethod, "image"),
                "datetimePaymentIsShow", o.paidAt != null,
                "paymentDateTh", o.paidAt == null ? null : o.paidAt.format(State.STAMP),
                "paymentDateEn", o.paidAt == null ? null : o.paidAt.format(State.STAMP),
                "bluecardPointIsShow", pointsTh != null, "bluecardTopicTh", "คะแนนบลูการ์ด", "bluecardTopicEn", "Blue Card points",
                "bluecardPointTh", pointsTh, "bluecardPointEn", pointsEn,
                "qrCodeFlag", payType == 2 && o.status == PRE_PAYMENT,
                "payByBlueConnect", payType == 3, "isBlueConnectGenerateToken", o.blueConnectToken,
                "receiveCode", o.receiveCode, "receiveCodeQr", "RCV:" + o.reference + ":" + o.receiveCode,
                "cancelReasonTh", o.cancelReasonTh, "cancelReasonEn", o.cancelReasonEn,
                "actionRedeemType", o.actionRedeemType,
                "createdTime", o.created.format(State.HM), "orderDate", o.created.format(State.DAY));
        if (payType == 2) {
            j.add("qrCode", J.obj("content", "PROMPTPAY|" + o.reference + "|" + String.format("%.2f", q.total),
                    "imageUrl", st.baseUrl + "qr/" + o.id + ".png",
                    "expireTime", o.payBefore == null ? null : o.payBefore.format(State.STAMP)));
        }
        if (o.actionRedeemType != null) {
            boolean coupon = o.actionRedeemType == 1;
            j.addProperty("action", o.actionRedeemType);
            j.addProperty("actionLabelTh", coupon ? "ดูคูปอง" : "ดูแสตมป์");
            j.addProperty("actionLabelEn", coupon ? "View coupons" : "View stamps");
        }
        return j;
    }

    private Order ownOrder(Account u, Integer id) {
        Order o = id == null ? null : st.orders.get(id);
        if (o == null || o.userId != u.id) throw new Fail(Err.NOT_FOUND, "order " + id);
        return o;
    }

    private Object orderDetail(Req r) {
        Account u = r.member();
        Order o = ownOrder(u, r.integer("orderId"));
        return J.obj("store", storeJson(o.quote.store, null, null, u), "order", orderJson(o));
    }

    private Object history(Account u, boolean pending) {
        JsonArray out = new JsonArray();
        st.orders.values().stream().filter(o -> o.userId == u.id && OPEN_STATUSES.contains(o.status) == pending)
                .sorted(Comparator.comparing((Order o) -> o.created).reversed()).forEach(o -> {
                    String[] name = statusName(o.status);
                    out.add(J.obj("orderId", o.id, "orderReference", o.reference,
                            "storeNameTh", J.s(o.quote.store, "nameTh"), "storeNameEn", J.s(o.quote.store, "nameEn"),
                            "totalOrderItems", o.quote.lines.stream().mapToInt(Line::qty).sum(),
                            "orderStatus", o.status, "orderStatusTh", name[0], "orderStatusEn", name[1],
                            "createdTime", o.created.format(State.HM), "orderDate", o.created.format(State.DAY)));
                });
        return out;
    }

    private Object cancel(Req r) {
        Account u = r.member();
        Order o = ownOrder(u, r.integer("orderId"));
        if (o.status != PRE_PAYMENT && o.status != PENDING) throw new Fail(Err.CANNOT_CANCEL);
        Integer reasonId = r.integer("reasonId");
        JsonObject reason = null;
        for (JsonObject x : J.objects(st.seed, "cancelReasons")) if (J.i(x, "reasonId").equals(reasonId)) reason = x;
        if (reason == null) throw new Fail(Err.BAD_REQUEST, "unknown reasonId " + reasonId);
        String remark = r.str("remark");
        if (J.b(reason, "displayRemark") && (remark == null || remark.isBlank())) throw new Fail(Err.BAD_REQUEST, "remark is required");
        o.cancelReasonTh = J.s(reason, "reasonTh") + (J.b(reason, "displayRemark") ? ": " + remark : "");
        o.cancelReasonEn = J.s(reason, "reasonEn") + (J.b(reason, "displayRemark") ? ": " + remark : "");
        endUnpaid(o, CANCEL);
        return null;
    }

    /** Cancel or expiry: gives back the coupon and the points, then tells the user's hub connections. */
    private void endUnpaid(Order o, int status) {
        o.status = status;
        o.subStatus = 0;
        Account u = st.accounts.get(o.userId);
        if (o.quote.coupon != null) o.quote.coupon.addProperty("status", 1);
        JsonObject card = st.bluecardOf(u);
        if (o.quote.pointsUsed > 0 && card != null) {
            card.addProperty("points", J.d(card, "points") + o.quote.pointsUsed);
            pushPoints(st, u, "คืน " + (int) o.quote.pointsUsed + " คะแนน", "Returned " + (int) o.quote.pointsUsed + " points");
        }
        pushOrder(o);
    }

    /** Unpaid orders past their payment window expire; run before every request. */
    void sweep() {
        for (Order o : st.orders.values()) {
            if (o.status == PRE_PAYMENT && o.payBefore != null && o.payBefore.isBefore(st.now())) endUnpaid(o, EXPIRED);
        }
    }

    /** Moves the order one step along its flow and pushes the change; answers the new status. */
    int advance(int orderId) {
        Order o = st.orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        int[][] flow = o.quote.delivery ? DELIVERY_FLOW : PICKUP_FLOW;
        for (int i = 0; i < flow.length - 1; i++) {
            if (flow[i][0] == o.status && flow[i][1] == o.subStatus) {
                o.status = flow[i + 1][0];
                o.subStatus = flow[i + 1][1];
                if (o.status == PENDING && o.paidAt == null) o.paidAt = st.now();
                if (o.status == COMPLETE) complete(o);
                pushOrder(o);
                return o.status;
            }
        }
        throw new IllegalStateException("order " + orderId + " is " + statusName(o.status)[1] + " and has no next status");
    }

    /** Sets any status (e.g. REJECTED, PAYMENT_FAILED) and pushes it. */
    void setStatus(int orderId, int status) {
        Order o = st.orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        if (status == CANCEL || status == EXPIRED || status == REJECTED || status == PAYMENT_FAILED) {
            endUnpaid(o, status);
            return;
        }
        o.status = status;
        o.subStatus = 0;
        if (status == COMPLETE) complete(o);
        pushOrder(o);
    }

    /** Completion earns points, stamps (one per drink; a full card becomes a coupon) and a lucky-draw chance. */
    private void complete(Order o) {
        Account u = st.accounts.get(o.userId);
        JsonObject cfg = J.o(st.seed, "blueConnect");
        JsonObject card = st.bluecardOf(u);
        if (card != null) {
            o.pointsEarned = Math.floor(o.quote.total / J.d(cfg, "bahtPerPoint"));
            card.addProperty("points", J.d(card, "points") + o.pointsEarned);
            pushPoints(st, u, "ได้รับ " + (int) o.pointsEarned + " คะแนน จาก " + o.reference,
                    "Earned " + (int) o.pointsEarned + " points on " + o.reference);
        }
        int drinks = o.quote.lines.stream().filter(l -> J.i(l.base, "type") == 1).mapToInt(Line::qty).sum();
        boolean rewarded = false;
        for (JsonObject c : J.objects(st.seed, "stampCampaigns")) {
            if (drinks == 0 || st.expired(J.s(c, "endDate"))) continue;
            int id = J.i(c, "stampId"), limit = J.i(c, "limitStamp");
            int count = u.stamps.getOrDefault(id, 0) + drinks;
            while (count >= limit) {
                Promo.issueCoupon(st, u, st.promotion(J.i(c, "rewardPromotionId")));
                count -= limit;
                rewarded = true;
            }
            u.stamps.put(id, count);
        }
        o.actionRedeemType = rewarded ? 1 : drinks > 0 ? 2 : null;
        for (JsonObject d : J.objects(st.seed, "luckyDraws")) {
            if (!st.expired(J.s(d, "endDate"))) u.luckyCredits.merge(J.i(d, "activityId"), 1, Integer::sum);
        }
    }

    void pushOrder(Order o) {
        st.push(o.userId, Hub.ORDER_TARGET, J.obj("type", 1, "action", o.status, "data", st.expandImages(orderJson(o))));
    }

    static void pushPoints(State st, Account u, String th, String en) {
        JsonObject card = st.bluecardOf(u);
        if (card == null) return;
        int points = J.d(card, "points").intValue();
        st.push(u.id, Hub.POINTS_TARGET, J.obj("type", 2, "action", 1, "data", J.obj(
                "titleTh", "คะแนนบลูการ์ด", "titleEn", "Blue Card points",
                "detailTh", th + " คงเหลือ " + points + " คะแนน", "detailEn", en + ". Balance: " + points + " points",
                "referenceTh", "บัตร " + J.s(card, "bluecardNo"), "referenceEn", "Card " + J.s(card, "bluecardNo"))));
    }

    // ---- payment methods, cards, Blue Connect

    static JsonObject cardJson(int id, String number, String holder, String expiry, boolean isDefault, int seq) {
        String digits = number.replaceAll("\\D", "");
        int type = digits.startsWith("4") ? 1 : digits.startsWith("5") ? 2 : digits.startsWith("3") ? 3 : 9;
        String mask = digits.substring(0, 4) + " XXXX XXXX " + digits.substring(digits.length() - 4);
        return J.obj("creditCardId", id, "paymentMethodId", 1, "cardHolderName", holder, "cardMasking", mask,
                "cardType", type, "expireDate", expiry, "isDefault", isDefault, "seq", seq,
                "image", type == 1 ? "card-visa" : type == 2 ? "card-master" : "card-other");
    }

    private Object paymentMethods(Req r) {
        Account u = r.user();
        Set<Integer> types = new TreeSet<>();
        r.query.forEach((k, v) -> { if (k.startsWith("paymentType") && v != null) types.add(Integer.parseInt(v.trim())); });
        JsonArray out = new JsonArray();
        for (JsonObject pm : J.objects(st.seed, "paymentMethods")) {
            int type = J.i(pm, "paymentMethodType");
            if (!types.isEmpty() && !types.contains(type)) continue;
            if (type == 3 && st.bluecardOf(u) == null) continue; // Blue Connect needs a linked card
            JsonObject o = pm.deepCopy();
            o.add("creditCards", type == 1 && u != null ? J.el(u.cards) : new JsonArray());
            out.add(o);
        }
        return out;
    }

    private Object removeCard(Req r) {
        Account u = r.member();
        int id = r.requiredInt("creditCardId");
        JsonObject card = u.cards.stream().filter(c -> J.i(c, "creditCardId") == id).findFirst()
                .orElseThrow(() -> new Fail(Err.CARD_NOT_FOUND));
        u.cards.remove(card);
        if (J.b(card, "isDefault") && !u.cards.isEmpty()) u.cards.get(0).addProperty("isDefault", true);
        return null;
    }

    private Object cardFormUrl(Req r) {
        Account u = r.member();
        String session = st.randomToken("card");
        st.cardFormSessions.put(session, u.id);
        return J.obj("url", st.baseUrl + "payment/card-form?session=" + session);
    }

    /** What the payment gateway does when its form is sent: checks the card, stores it, tells the hub. */
    JsonObject addCard(Account u, String number, String holder, String expiry) {
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        String why = null;
        if (digits.length() < 13 || digits.length() > 19 || !luhn(digits)) why = "card number";
        else if (expiry == null || !expiry.matches("(0[1-9]|1[0-2])/\\d{2}")) why = "expiry date (MM/YY)";
        else {
            LocalDateTime end = LocalDateTime.of(2000 + Integer.parseInt(expiry.substring(3)), Integer.parseInt(expiry.substring(0, 2)), 1, 0, 0).plusMonths(1);
            if (end.isBefore(st.now())) why = "the card has expired";
        }
        if (holder == null || holder.isBlank()) why = why == null ? "card holder name" : why;
        if (why != null) {
            st.push(u.id, Hub.PAYMENT_TARGET, J.obj("type", 3, "action", 1, "data", J.obj("status", "error", "error", Fail.error(Err.BAD_REQUEST, why))));
            throw new Fail(Err.BAD_REQUEST, why);
        }
        JsonObject card = cardJson(st.nextId(), digits, holder.trim().toUpperCase(), expiry, u.cards.isEmpty(), u.cards.size() + 1);
        u.cards.add(card);
        st.push(u.id, Hub.PAYMENT_TARGET, J.obj("type", 3, "action", 1, "data", J.obj("status", "success")));
        return card;
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** The gateway's card form: GET shows it, POST (form-encoded) adds the card. */
    MockResponse cardForm(Req r) {
        Map<String, String> f = new HashMap<>(r.query);
        if (r.method.equals("POST")) {
            for (String pair : new String(r.rawBody, StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) f.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        Integer userId = st.cardFormSessions.get(f.get("session"));
        if (userId == null) return html(404, "<p>This card form has expired.</p>");
        if (r.method.equals("GET")) {
            return html(200, "<form method='post'><input type='hidden' name='session' value='" + f.get("session") + "'>"
                    + "<p>Card number <input name='cardNumber'></p><p>Name on card <input name='holder'></p>"
                    + "<p>Expiry (MM/YY) <input name='expiry'></p><p><button>Add card</button></p></form>");
        }
        try {
            addCard(st.accounts.get(userId), f.get("cardNumber"), f.get("holder"), f.get("expiry"));
            st.cardFormSessions.remove(f.get("session"));
            return html(200, "<p>Card added. You can go back to the app.</p>");
        } catch (Fail e) {
            return html(400, "<p>Please check the " + e.args[0] + ".</p>");
        }
    }

    static MockResponse html(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!doctype html><html><body>" + body + "</body></html>");
    }

    private Object blueConnectInfo(Req r) {
        Account u = r.member();
        JsonObject card = st.bluecardOf(u);
        if (card == null) throw new Fail(Err.NOT_BLUECARD_MEMBER);
        String asked = r.str("bluecardNo");
        if (asked != null && !asked.isBlank() && !asked.equals(J.s(card, "bluecardNo"))) throw new Fail(Err.BAD_REQUEST, "bluecardNo");
        JsonObject cfg = J.o(st.seed, "blueConnect");
        return J.obj("pointBalance", J.d(card, "points"), "minRedeemPoint", J.d(cfg, "minRedeemPoint"),
                "rangeRedeemPoint", J.d(cfg, "rangeRedeemPoint"), "ratioPoint", J.d(cfg, "ratioPoint"),
                "isRequiredBluecardPin", J.b(cfg, "isRequiredBluecardPin"));
    }

    private Object blueConnectGenerate(Req r) {
        Account u = r.member();
        Order o = ownOrder(u, r.integer("orderId"));
        if (o.status != PRE_PAYMENT || J.i(o.paymentMethod, "paymentMethodType") != 3) throw new Fail(Err.BAD_REQUEST, "the order is not waiting for a Blue Connect payment");
        Double amount = r.dbl("totalAmount");
        if (amount != null && Math.abs(amount - o.quote.total) > 0.009) throw new Fail(Err.BAD_REQUEST, "totalAmount does not match the order");
        o.blueConnectToken = true;
        String tokenId = st.randomToken("bct");
        return J.obj("partnerTxnUid", "TXN" + o.id, "partnerId", "STUB-CAFE", "statusCode", "0000",
                "tokenId", tokenId, "switchAppUrl", "bluecard-stub://pay?tokenId=" + tokenId + "&amount=" + o.quote.total,
                "expiryDate", o.payBefore == null ? null : o.payBefore.format(State.STAMP));
    }
}
