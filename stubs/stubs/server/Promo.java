// Stand-in for the app's backend: app info, PDPA, home sections, promotions, coupons, stamps and lucky draws.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubs.server.Fail.Err;
import stubs.server.State.Account;

import java.time.LocalDate;
import java.util.Map;

final class Promo {
    private final State st;

    Promo(State st) {
        this.st = st;
    }

    void register(Map<String, Backend.Route> r) {
        r.put("GET api/v1/app/appinfo", q -> st.seed.get("appInfo"));
        r.put("POST api/v1/pdpa/read", this::pdpa);
        r.put("POST api/v1/pdpa/payload", this::pdpa);
        r.put("POST api/v1/pdpa/accept", this::acceptPdpa);
        r.put("GET api/v1/section/sectionlist", this::sections);
        r.put("GET api/v1/section/homebuttonpromotion", q -> st.seed.get("homeButtonPromotion"));

        r.put("POST api/v1/promotion/info", this::promotionInfo);
        r.put("POST api/v1/promotion/issues", this::issue);
        r.put("POST api/v1/promotion/mycoupon", this::myCoupons);
        r.put("POST api/v1/promotion/searchmycoupon", this::searchCoupons);

        r.put("GET api/v1/stamp/mystamp/available", this::stamps);
        r.put("GET api/v1/stamp/mystamp/expire", this::expiredStamps);
        r.put("POST api/v1/stamp/info", this::stampInfo);

        r.put("POST api/v1/activity/luckydrawinfo", this::luckyDrawInfo);
        r.put("POST api/v1/activity/luckydraw", this::luckyDraw);
    }

    // ---- shared builders

    static String[] until(String endDate) {
        String d = endDate == null ? "-" : LocalDate.parse(endDate).format(State.DAY);
        return new String[]{"ใช้ได้ถึง " + d, "Valid until " + d};
    }

    /** PromotionDetail for a promotion; code is what the user can type at checkout (or null). */
    static JsonObject detail(State st, JsonObject p, String code, boolean redeemable) {
        String[] date = until(J.s(p, "endDate"));
        boolean dynamic = J.i(p, "type") == 2;
        return J.obj("promotionId", J.i(p, "promotionId"), "promotionCode", code,
                "titleTh", J.s(p, "titleTh"), "titleEn", J.s(p, "titleEn"),
                "contentTh", J.s(p, "contentTh"), "contentEn", J.s(p, "contentEn"),
                "dateTh", date[0], "dateEn", date[1], "type", J.i(p, "type"),
                "actionLabelTh", dynamic ? "คัดลอกโค้ด" : redeemable ? "รับโค้ด" : "รับแล้ว",
                "actionLabelEn", dynamic ? "Copy code" : redeemable ? "Get code" : "Received",
                "isShowImage", J.has(p, "image"), "isRedeemable", redeemable, "image", J.s(p, "image"));
    }

    static JsonObject issueCoupon(State st, Account u, JsonObject p) {
        int pid = J.i(p, "promotionId");
        JsonObject c = J.obj("promotionId", pid, "promotionCode", J.s(p, "codePrefix") + "-" + u.id + "-" + st.randomLetters(4), "status", 1);
        u.coupons.add(c);
        st.issuedPerPromotion.merge(pid, 1, Integer::sum);
        return c;
    }

    private JsonObject couponOf(Account u, int promotionId) {
        if (u == null) return null;
        for (JsonObject c : u.coupons) if (J.i(c, "promotionId") == promotionId) return c;
        return null;
    }

    /** Ready (1) turns into expired (3) once the promotion's end date has passed. */
    private int status(JsonObject coupon) {
        int s = J.i(coupon, "status");
        return s == 1 && st.expired(J.s(st.promotion(J.i(coupon, "promotionId")), "endDate")) ? 3 : s;
    }

    /** A Coupon: its "type" is the coupon's status (1 ready, 2 used, 3 expired), which the coupon list reads. */
    private JsonObject couponJson(JsonObject c) {
        JsonObject p = st.promotion(J.i(c, "promotionId"));
        int s = status(c);
        String[] date = until(J.s(p, "endDate"));
        String th = s == 1 ? "ใช้โค้ด" : s == 2 ? "ใช้แล้ว" : "หมดอายุ";
        String en = s == 1 ? "Use code" : s == 2 ? "Used" : "Expired";
        return J.obj("promotionId", J.i(p, "promotionId"), "promotionCode", J.s(c, "promotionCode"),
                "promotionNameTh", J.s(p, "titleTh"), "promotionNameEn", J.s(p, "titleEn"),
                "titleTh", J.s(p, "titleTh"), "titleEn", J.s(p, "titleEn"),
                "actionLabelTh", th, "actionLabelEn", en, "actionTh", th, "actionEn", en,
                "dateTh", date[0], "dateEn", date[1], "image", J.s(p, "image"), "type", s);
    }

    // ---- app info, PDPA, sections

    private Object pdpa(Req r) {
        String id = r.str("mfecId");
        if (id == null || id.isBlank() || !st.pdpaRead.containsKey(id)) {
            id = id == null || id.isBlank() ? st.randomToken("mfec") : id;
            st.pdpaRead.putIfAbsent(id, false);
        }
        JsonObject o = J.copy(J.o(st.seed, "pdpa"));
        o.addProperty("mfecId", id);
        o.addProperty("isRead", st.pdpaRead.get(id));
        return o;
    }

    private Object acceptPdpa(Req r) {
        st.pdpaRead.put(r.required("mfecId"), true);
        return null;
    }

    private Object sections(Req r) {
        Account u = r.user();
        JsonArray out = new JsonArray();
        for (JsonObject s : J.objects(st.seed, "sections")) {
            JsonObject sec = s.deepCopy();
            for (JsonObject row : J.objects(sec, "rows")) {
                for (JsonObject b : J.objects(row, "banners")) {
                    int action = J.i(b, "action");
                    Integer target = J.i(b, "actionContent");
                    boolean enrolled = u != null && target != null
                            && ((action == 10 && couponOf(u, target) != null) || (action == 11 && u.draws.getOrDefault(target, 0) > 0));
                    b.addProperty("isEnrolled", enrolled);
                }
            }
            out.add(sec);
        }
        return out;
    }

    // ---- promotions and coupons

    private JsonObject promotionOrFail(Integer id) {
        JsonObject p = st.promotion(id);
        if (p == null) throw new Fail(Err.NOT_FOUND, "promotion " + id);
        return p;
    }

    private boolean redeemable(Account u, JsonObject p) {
        int pid = J.i(p, "promotionId");
        return u != null && J.i(p, "type") == 1 && J.has(p, "codePrefix") && couponOf(u, pid) == null
                && !st.expired(J.s(p, "endDate")) && st.issuedPerPromotion.getOrDefault(pid, 0) < J.i(p, "quota");
    }

    private Object promotionInfo(Req r) {
        Account u = r.user();
        JsonObject p = promotionOrFail(r.integer("promotionId"));
        JsonObject mine = couponOf(u, J.i(p, "promotionId"));
        String code = J.i(p, "type") == 2 ? J.s(p, "publicCode") : mine == null ? null : J.s(mine, "promotionCode");
        return detail(st, p, code, redeemable(u, p));
    }

    private Object issue(Req r) {
        Account u = r.member();
        JsonObject p = promotionOrFail(r.integer("promotionId"));
        boolean had = couponOf(u, J.i(p, "promotionId")) != null;
        // A refusal is an error: the app shows an error's message, and posts nothing for isSuccess false.
        if (!redeemable(u, p)) throw new Fail(had ? Err.COUPON_ALREADY_RECEIVED : Err.CODES_GIVEN_OUT);
        JsonObject c = issueCoupon(st, u, p);
        return J.obj("isSuccess", true, "popup", J.obj("titleTh", "รับโค้ดสำเร็จ", "titleEn", "Code received",
                "messageTh", "โค้ดของคุณ: " + J.s(c, "promotionCode"), "messageEn", "Your code: " + J.s(c, "promotionCode"),
                "actionTh", "ตกลง", "actionEn", "OK", "image", J.s(p, "image")));
    }

    private Object myCoupons(Req r) {
        Account u = r.member();
        Integer wanted = r.integer("status");
        JsonArray out = new JsonArray();
        for (JsonObject c : u.coupons) if (wanted == null || status(c) == wanted) out.add(couponJson(c));
        return out;
    }

    /** Ready coupons usable at the store whose code or name holds the keyword (all of them for a blank keyword). */
    private Object searchCoupons(Req r) {
        Account u = r.member();
        Integer store = r.integer("storeId");
        String kw = r.str("keyword") == null ? "" : r.str("keyword").trim().toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonObject c : u.coupons) {
            if (status(c) != 1) continue;
            JsonObject p = st.promotion(J.i(c, "promotionId"));
            if (store != null && J.has(p, "storeIds") && !J.ints(p, "storeIds").contains(store)) continue;
            String text = (J.s(c, "promotionCode") + " " + J.s(p, "titleTh") + " " + J.s(p, "titleEn")).toLowerCase();
            if (kw.isEmpty() || text.contains(kw)) out.add(couponJson(c));
        }
        return out;
    }

    // ---- stamps

    private JsonObject campaignOrFail(Integer id) {
        JsonObject c = st.find("stampCampaigns", "stampId", id);
        if (c == null) throw new Fail(Err.NOT_FOUND, "stamp " + id);
        return c;
    }

    private JsonObject stampDetail(JsonObject c) {
        String[] date = until(J.s(c, "endDate"));
        return J.obj("stampId", J.i(c, "stampId"), "promotionId", J.i(c, "rewardPromotionId"),
                "titleTh", J.s(c, "stampTitleTh"), "titleEn", J.s(c, "stampTitleEn"),
                "contentTh", J.s(c, "contentTh"), "contentEn", J.s(c, "contentEn"),
                "dateTh", date[0], "dateEn", date[1], "type", 1, "isShowImage", true, "isRedeemable", false,
                "image", J.s(c, "image"));
    }

    private Object stamps(Req r) {
        Account u = r.member();
        JsonArray out = new JsonArray();
        for (JsonObject c : J.objects(st.seed, "stampCampaigns")) {
            if (st.expired(J.s(c, "endDate"))) continue;
            int id = J.i(c, "stampId");
            out.add(J.obj("stampId", id, "stamp", u.stamps.getOrDefault(id, 0), "limitStamp", J.i(c, "limitStamp"),
                    "stampTitleTh", J.s(c, "stampTitleTh"), "stampTitleEn", J.s(c, "stampTitleEn"),
                    "promotionTitleTh", J.s(c, "promotionTitleTh"), "promotionTitleEn", J.s(c, "promotionTitleEn"),
                    "promotion", stampDetail(c)));
        }
        return out;
    }

    private Object expiredStamps(Req r) {
        Account u = r.member();
        JsonArray out = new JsonArray();
        for (JsonObject c : J.objects(st.seed, "stampCampaigns")) {
            if (st.expired(J.s(c, "endDate")) && u.stamps.containsKey(J.i(c, "stampId"))) out.add(stampDetail(c));
        }
        return out;
    }

    private Object stampInfo(Req r) {
        r.member();
        return stampDetail(campaignOrFail(r.integer("stampId")));
    }

    // ---- lucky draw

    private JsonObject activityOrFail(Integer id) {
        JsonObject a = st.find("luckyDraws", "activityId", id);
        if (a == null) throw new Fail(Err.NOT_FOUND, "activity " + id);
        return a;
    }

    private Object luckyDrawInfo(Req r) {
        Account u = r.member();
        JsonObject a = activityOrFail(r.integer("activityId"));
        int credit = st.expired(J.s(a, "endDate")) ? 0 : u.luckyCredits.getOrDefault(J.i(a, "activityId"), 0);
        return J.obj("credit", credit,
                "messageTh", credit > 0 ? "คุณมีสิทธิ์ลุ้น " + credit + " ครั้ง" : "สิทธิ์ลุ้นของคุณหมดแล้ว สั่งเครื่องดื่มเพื่อรับสิทธิ์เพิ่ม",
                "messageEn", credit > 0 ? "You have " + credit + " chance(s)" : "No chances left. Order a drink to get another",
                "actionTh", credit > 0 ? "ลุ้นเลย" : "ดูคูปอง", "actionEn", credit > 0 ? "Draw now" : "View coupons");
    }

    /** Spends one chance; prizes are handed out in the seed's order, round and round. */
    private Object luckyDraw(Req r) {
        Account u = r.member();
        JsonObject a = activityOrFail(r.integer("activityId"));
        int id = J.i(a, "activityId");
        if (st.expired(J.s(a, "endDate"))) throw new Fail(Err.ACTIVITY_ENDED);
        int credit = u.luckyCredits.getOrDefault(id, 0);
        if (credit <= 0) throw new Fail(Err.NO_LUCKY_DRAW_CREDIT);
        u.luckyCredits.put(id, --credit);
        int n = u.draws.merge(id, 1, Integer::sum) - 1;
        var prizes = J.objects(a, "prizes");
        Integer pid = prizes.isEmpty() ? null : J.i(prizes.get(n % prizes.size()), "promotionId");
        if (pid == null) {
            JsonObject popup = J.obj("titleTh", "เสียใจด้วย", "titleEn", "So close!", "messageTh", "ครั้งนี้ยังไม่ได้รางวัล",
                    "messageEn", "No prize this time", "actionTh", "ตกลง", "actionEn", "OK", "image", J.s(a, "image"));
            return J.obj("isSuccess", false, "credit", credit, "titleTh", "เสียใจด้วย", "titleEn", "So close!",
                    "messageTh", "ครั้งนี้ยังไม่ได้รางวัล", "messageEn", "No prize this time",
                    "actionTh", "ตกลง", "actionEn", "OK", "popup", popup);
        }
        JsonObject p = st.promotion(pid);
        JsonObject c = issueCoupon(st, u, p);
        // The app puts the highlight, a link to the coupons, where #textHighlight stands.
        JsonObject popup = J.obj("titleTh", "ยินดีด้วย!", "titleEn", "Congratulations!",
                "messageTh", "คุณได้รับ #textHighlight โค้ด " + J.s(c, "promotionCode"),
                "messageEn", "You won #textHighlight, code " + J.s(c, "promotionCode"),
                "messageHighlightTh", J.s(p, "titleTh"), "messageHighlightEn", J.s(p, "titleEn"),
                "actionTh", "ดูคูปอง", "actionEn", "View coupons", "image", J.s(p, "image"));
        JsonObject out = popup.deepCopy();
        out.remove("image");
        // The screen labels its redraw button (it loads the chances left) with the draw's own action.
        out.addProperty("actionTh", "ลุ้นอีกครั้ง");
        out.addProperty("actionEn", "Draw again");
        out.addProperty("isSuccess", true);
        out.addProperty("credit", credit);
        out.add("popup", popup);
        return out;
    }
}
