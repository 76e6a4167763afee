// Stand-in for the app's backend: sign-in, sign-up, OTP, tokens, profile, linked accounts and delivery addresses.
package stubs.server;

import com.google.gson.JsonObject;
import stubs.server.Fail.Err;
import stubs.server.State.Account;
import stubs.server.State.Otp;
import stubs.server.State.Session;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Map;

/**
 * Serves the backend's account routes: register puts one handler per "METHOD path" key into the
 * route map, and each handler reads the request, changes the accounts, sessions, OTPs and tokens
 * held in the shared State, then returns JSON, a string or null, or throws Fail with an error
 * code. Sign-up runs requestOtp, then verifyOtp, which turns a right code into a register token
 * good for 30 minutes and carries any social or Blue Card tokens sent with the OTP request, then
 * registerAccount, which consumes that token and signs the new account in. Password reset follows
 * the same path with a reset token, and resetPassword ends all of the account's sessions. A social
 * identity is the provider name joined to the access token, so a token signs in to whichever
 * non-deleted account registered or linked it. Mobile numbers are normalized (+66 becomes a
 * leading 0) and must be 10 digits.
 */
final class Accounts {
    static final int OTP_SECONDS = 300;
    static final int RESEND_SECONDS = 60;
    static final int MAX_WRONG_OTP = 3;

    private final State st;

    Accounts(State st) {
        this.st = st;
    }

    void register(Map<String, Backend.Route> r) {
        r.put("POST api/v1/authentication/skip", this::skip);
        r.put("POST api/v1/authentication/login", this::login);
        r.put("POST api/v1/authentication/facebooklogin", q -> socialLogin(q, "facebook"));
        r.put("POST api/v1/authentication/googlelogin", q -> socialLogin(q, "google"));
        r.put("POST api/v1/authentication/linelogin", q -> socialLogin(q, "line"));
        r.put("POST api/v1/authentication/bluecardlogin", this::bluecardLogin);
        r.put("POST api/v1/authentication/registerfacebook", q -> socialRegisterToken(q, "facebook"));
        r.put("POST api/v1/authentication/registergoogle", q -> socialRegisterToken(q, "google"));
        r.put("POST api/v1/authentication/registerline", q -> socialRegisterToken(q, "line"));
        r.put("POST api/v1/authentication/registerbluecard", this::bluecardRegisterToken);
        r.put("POST api/v1/authentication/checkmobileno", this::checkMobileNo);
        r.put("POST api/v1/authentication/logout", this::logout);
        r.put("GET api/v1/authentication/deleteaccount", this::deleteAccount);
        r.put("POST api/v1/token/refresh", this::refresh);

        r.put("POST api/v1/sms/requestotp", q -> requestOtp(q, "register"));
        r.put("POST api/v1/sms/requestotpresetpassword", q -> requestOtp(q, "reset"));
        r.put("POST api/v1/sms/resendotp", q -> resendOtp(q, "register"));
        r.put("POST api/v1/sms/resendotpresetpassword", q -> resendOtp(q, "reset"));
        r.put("POST api/v1/sms/verifyotp", q -> verifyOtp(q, "register"));
        r.put("POST api/v1/sms/verifyotpresetpassword", q -> verifyOtp(q, "reset"));

        r.put("POST api/v1/account/registerprecheck", q -> registerAccount(q, false));
        r.put("POST api/v1/account/register", q -> registerAccount(q, true));
        r.put("POST api/v1/account/resetpassword", this::resetPassword);
        // A guest's live session has no user: success with no data (app/home/MainViewModel reads null data as no user).
        r.put("GET api/v1/account/userinfo", q -> q.session() != null && q.session().userId == null ? null : userInfo(q.member()));
        r.put("POST api/v1/account/editprofile", this::editProfile);
        r.put("POST api/v1/account/uploadimageprofile", this::uploadImage);
        r.put("POST api/v1/account/changelanguage", this::changeLanguage);
        r.put("POST api/v1/account/enablenotification", this::enableNotification);
        r.put("POST api/v1/account/updatedevicetoken", this::updateDeviceToken);
        r.put("POST api/v1/account/linkfacebook", q -> link(q, "facebook"));
        r.put("POST api/v1/account/linkgoogle", q -> link(q, "google"));
        r.put("POST api/v1/account/linkline", q -> link(q, "line"));
        r.put("POST api/v1/account/unlinkedfacebook", q -> unlink(q, "facebook"));
        r.put("POST api/v1/account/unlinkedgoogle", q -> unlink(q, "google"));
        r.put("POST api/v1/account/unlinkedline", q -> unlink(q, "line"));
        r.put("POST api/v1/account/accepttermandcondition", this::acceptTerms);
        r.put("POST api/v1/account/linkbluecard", this::linkBluecard);
        r.put("POST api/v1/account/unlinkedbluecard", this::unlinkBluecard);

        r.put("GET api/v1/delivery/list", q -> J.el(q.member().addresses));
        r.put("POST api/v1/delivery/add", q -> saveAddress(q, false));
        r.put("POST api/v1/delivery/edit", q -> saveAddress(q, true));
        r.put("POST api/v1/delivery/delete", this::deleteAddress);
    }

    // ---- helpers

    static String normalizeMobile(String m) {
        if (m == null) return null;
        String d = m.replaceAll("[^0-9+]", "");
        if (d.startsWith("+66")) d = "0" + d.substring(3);
        return d;
    }

    private String mobile(Req r) {
        String m = normalizeMobile(r.str("mobileNo"));
        if (m == null || m.isEmpty()) m = normalizeMobile(r.str("username"));
        if (m == null || !m.matches("0\\d{9}")) throw new Fail(Err.BAD_REQUEST, "mobileNo must be 10 digits starting with 0");
        return m;
    }

    /** clientId, when sent, must be one of the provider infos that App/AppInfo hands out. */
    private void checkClient(Req r) {
        String c = r.str("clientId");
        if (c == null) return;
        for (JsonObject p : J.objects(J.o(st.seed, "appInfo"), "providerInfos")) {
            if (c.equals(J.s(p, "clientId")) || c.equals(J.s(p, "value"))) return;
        }
        throw new Fail(Err.BAD_REQUEST, "unknown clientId " + c);
    }

    private static void checkPassword(String pw, String confirm) {
        if (pw == null || pw.length() < 8 || !pw.matches(".*[A-Za-z].*") || !pw.matches(".*\\d.*")) throw new Fail(Err.WEAK_PASSWORD);
        if (confirm != null && !confirm.equals(pw)) throw new Fail(Err.PASSWORD_MISMATCH);
    }

    private static String socialId(String kind, String token) {
        return kind + ":" + token;
    }

    private static String linked(Account a, String kind) {
        return switch (kind) {
            case "facebook" -> a.facebookId;
            case "google" -> a.googleId;
            default -> a.lineId;
        };
    }

    private static void setLinked(Account a, String kind, String id) {
        switch (kind) {
            case "facebook" -> a.facebookId = id;
            case "google" -> a.googleId = id;
            default -> a.lineId = id;
        }
    }

    private Account bySocial(String kind, String id) {
        for (Account a : st.accounts.values()) if (!a.deleted && id.equals(linked(a, kind))) return a;
        return null;
    }

    private Account byBluecard(String no) {
        for (Account a : st.accounts.values()) if (!a.deleted && no.equals(a.bluecardNo)) return a;
        return null;
    }

    private JsonObject checkedBluecard(Req r) {
        String m = mobile(r);
        String pw = r.required("password");
        for (JsonObject b : st.bluecards) {
            if (m.equals(J.s(b, "mobileNo")) && pw.equals(J.s(b, "password"))) return b;
        }
        throw new Fail(Err.BLUECARD_WRONG);
    }

    private String language(Req r) {
        String l = r.str("language");
        if (l == null) l = r.raw.getHeader("CurrentLanguage");
        return l != null && l.toLowerCase().startsWith("en") ? "en" : "th";
    }

    private JsonObject signIn(Account a, Req r) {
        return State.tokenJson(st.newSession(a.id, a.language));
    }

    JsonObject userInfo(Account u) {
        JsonObject card = st.bluecardOf(u);
        int hour = st.now().getHour();
        String th = hour < 12 ? "สวัสดีตอนเช้า" : hour < 17 ? "สวัสดีตอนบ่าย" : "สวัสดีตอนเย็น";
        String en = hour < 12 ? "Good morning" : hour < 17 ? "Good afternoon" : "Good evening";
        String terms = J.s(st.seed, "termAndConditionVersion");
        JsonObject o = J.obj("customerId", u.id, "identityId", u.id, "mobileNo", u.mobileNo,
                "firstName", u.firstName, "lastName", u.lastName, "email", u.email, "birthDate", u.birthDate,
                "gender", u.gender, "nationalId", u.nationalId, "imageProfileUrl", u.imageProfileUrl,
                "language", "en".equals(u.language) ? "en-US" : "th-TH", "receiveNotification", u.receiveNotification,
                "linkedBluecard", card != null, "linkedFacebook", u.facebookId != null,
                "linkedGoogle", u.googleId != null, "linkedLine", u.lineId != null,
                "bluecardNo", card == null ? null : J.s(card, "bluecardNo"),
                "bluecardPoints", card == null ? null : J.d(card, "points"),
                "isBluecardActive", card != null && J.b(card, "active"),
                "greetingMessageTh", th + " คุณ" + u.firstName, "greetingMessageEn", en + ", " + u.firstName,
                "isShowConsent", false,
                "isShowTermAndCondition", terms != null && !terms.equals(u.termsVersion),
                "termAndConditionVersion", u.termsVersion,
                "orderCancelReasons", st.seed.get("cancelReasons"));
        JsonObject header = J.o(st.seed, "userHeader");
        if (header != null) header.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /** Accepting records the terms now in force (the app sends the version it last saw). */
    private Object acceptTerms(Req r) {
        r.member().termsVersion = J.s(st.seed, "termAndConditionVersion");
        return null;
    }

    // ---- sign-in

    private Object skip(Req r) {
        return State.tokenJson(st.newSession(null, language(r)));
    }

    private Object login(Req r) {
        checkClient(r);
        String m = mobile(r);
        String pw = r.required("password");
        Account a = st.activeAccountByMobile(m);
        if (a == null && st.hasDeletedAccount(m)) throw new Fail(Err.ACCOUNT_DELETED);
        if (a == null || !pw.equals(a.password)) throw new Fail(Err.WRONG_PASSWORD);
        return signIn(a, r);
    }

    private Object socialLogin(Req r, String kind) {
        checkClient(r);
        Account a = bySocial(kind, socialId(kind, r.required(kind + "AccessToken")));
        if (a == null) throw new Fail(Err.SOCIAL_NOT_REGISTERED, kind);
        return signIn(a, r);
    }

    private Object bluecardLogin(Req r) {
        checkClient(r);
        JsonObject card = checkedBluecard(r);
        Account a = byBluecard(J.s(card, "bluecardNo"));
        if (a == null) throw new Fail(Err.SOCIAL_NOT_REGISTERED, "Blue Card");
        return signIn(a, r);
    }

    private Object refresh(Req r) {
        Session old = st.refreshTokens.get(r.required("refreshToken"));
        if (old == null || old.refreshExpires.isBefore(st.now())) throw new Fail(Err.INVALID_REFRESH_TOKEN);
        if (old.userId != null && st.accounts.get(old.userId).deleted) throw new Fail(Err.ACCOUNT_DELETED);
        st.endSession(old);
        return State.tokenJson(st.newSession(old.userId, old.language));
    }

    private Object logout(Req r) {
        Session s = r.anySession();
        st.endSession(s);
        if (s.userId != null && st.sessions.values().stream().noneMatch(x -> s.userId.equals(x.userId)) && st.hub != null) {
            st.hub.disconnect(s.userId);
        }
        return null;
    }

    private Object deleteAccount(Req r) {
        Account a = r.member();
        a.deleted = true;
        st.endAllSessions(a.id);
        return st.baseUrl + "pages/account-deleted";
    }

    private Object checkMobileNo(Req r) {
        return J.obj("isRegister", st.activeAccountByMobile(mobile(r)) != null);
    }

    // ---- sign-up tokens for social accounts and Blue Card

    private Object socialRegisterToken(Req r, String kind) {
        checkClient(r);
        String token = r.required(kind + "AccessToken");
        String id = socialId(kind, token);
        String name = Character.toUpperCase(kind.charAt(0)) + kind.substring(1) + " User";
        JsonObject info = J.obj(kind + "Token", token, kind + "Id", id, "name", name, "firstName", name.split(" ")[0],
                "lastName", "User", "email", kind + "-user@example.com");
        return J.obj("isRegister", bySocial(kind, id) != null, kind + "Info", info);
    }

    private Object bluecardRegisterToken(Req r) {
        checkClient(r);
        JsonObject card = checkedBluecard(r);
        String no = J.s(card, "bluecardNo");
        JsonObject info = J.obj("bluecardToken", "bc-" + no, "bluecardNo", no, "mobileNo", J.s(card, "mobileNo"),
                "firstName", J.s(card, "firstName"), "lastName", J.s(card, "lastName"), "email", J.s(card, "email"),
                "birthDay", J.s(card, "birthDay"), "gender", J.s(card, "gender"));
        return J.obj("isRegister", byBluecard(no) != null, "bluecardInfo", info);
    }

    // ---- OTP

    private JsonObject otpJson(Otp o) {
        String tokenKey = o.purpose.equals("reset") ? "requestOTPResetPasswordToken" : "requestOTPToken";
        return J.obj("transactionId", o.transactionId, "otpReference", o.reference, tokenKey, o.requestToken,
                "sentTime", o.sent.format(State.STAMP), "expireTime", o.expires.format(State.STAMP),
                "otpExpireSeconds", OTP_SECONDS, "resendTimeSeconds", RESEND_SECONDS);
    }

    private void issueCode(Otp o) {
        o.code = st.randomDigits(6);
        o.reference = st.randomLetters(4);
        o.sent = st.now();
        o.expires = o.sent.plusSeconds(OTP_SECONDS);
        o.wrongTries = 0;
        st.lastOtpByMobile.put(o.mobileNo, o);
        System.out.println("[stub backend] OTP for " + o.mobileNo + ": " + o.code + " (ref " + o.reference + ", " + o.purpose + ")");
    }

    private Object requestOtp(Req r, String purpose) {
        checkClient(r);
        String m = mobile(r);
        boolean registered = st.activeAccountByMobile(m) != null;
        if (purpose.equals("register") && registered) throw new Fail(Err.MOBILE_ALREADY_REGISTERED);
        if (purpose.equals("reset") && !registered) throw new Fail(Err.MOBILE_NOT_REGISTERED);
        Otp o = new Otp();
        o.transactionId = st.randomToken("tx");
        o.requestToken = st.randomToken("otp");
        o.mobileNo = m;
        o.purpose = purpose;
        for (String k : new String[]{"bluecardToken", "facebookToken", "lineToken", "googleToken"}) {
            String v = r.str(k);
            if (v != null && !v.isBlank()) o.social.addProperty(k, v);
        }
        issueCode(o);
        st.otps.put(o.transactionId, o);
        return otpJson(o);
    }

    private Object resendOtp(Req r, String purpose) {
        String m = mobile(r);
        String tx = r.str("transactionId");
        Otp o = tx == null ? st.lastOtpByMobile.get(m) : st.otps.get(tx);
        if (o == null || !o.mobileNo.equals(m) || !o.purpose.equals(purpose)) throw new Fail(Err.BAD_REQUEST, "unknown OTP transaction");
        long waited = java.time.Duration.between(o.sent, st.now()).getSeconds();
        if (waited < RESEND_SECONDS) throw new Fail(Err.OTP_TOO_SOON, RESEND_SECONDS - waited);
        o.used = false;
        issueCode(o);
        return otpJson(o);
    }

    private Object verifyOtp(Req r, String purpose) {
        String m = mobile(r);
        Otp o = st.otps.get(r.required("transactionId"));
        String tokenKey = purpose.equals("reset") ? "requestOTPResetPasswordToken" : "requestOTPToken";
        String sentToken = r.str(tokenKey);
        if (o == null || !o.mobileNo.equals(m) || !o.purpose.equals(purpose)
                || (sentToken != null && !sentToken.equals(o.requestToken))) {
            throw new Fail(Err.BAD_REQUEST, "unknown OTP transaction");
        }
        if (o.used || o.wrongTries >= MAX_WRONG_OTP) throw new Fail(Err.OTP_TOO_MANY);
        if (o.expires.isBefore(st.now())) throw new Fail(Err.OTP_EXPIRED);
        if (!o.code.equals(r.required("otp").trim())) {
            o.wrongTries++;
            throw new Fail(o.wrongTries >= MAX_WRONG_OTP ? Err.OTP_TOO_MANY : Err.OTP_WRONG);
        }
        o.used = true;
        if (purpose.equals("reset")) {
            String t = st.randomToken("reset");
            st.resetTokens.put(t, m);
            return J.obj("resetPasswordToken", t);
        }
        String t = st.randomToken("reg");
        JsonObject rec = o.social.deepCopy();
        rec.addProperty("mobileNo", m);
        rec.addProperty("expires", st.now().plusMinutes(30).format(State.STAMP));
        st.registerTokens.put(t, rec);
        return J.obj("token", t, "registerToken", t);
    }

    // ---- register, reset password

    private Object registerAccount(Req r, boolean create) {
        String token = r.required("registerToken");
        JsonObject rec = st.registerTokens.get(token);
        if (rec == null || LocalDateTime.parse(J.s(rec, "expires"), State.STAMP).isBefore(st.now())) {
            throw new Fail(Err.REGISTER_TOKEN_INVALID);
        }
        String mobile = J.s(rec, "mobileNo");
        if (st.activeAccountByMobile(mobile) != null) throw new Fail(Err.MOBILE_ALREADY_REGISTERED);
        JsonObject info = J.o(r.body, "customerInfo");
        if (info == null) info = new JsonObject();
        if (J.s(info, "firstName") == null || J.s(info, "lastName") == null) throw new Fail(Err.BAD_REQUEST, "firstName and lastName are required");
        String email = J.s(info, "email");
        if (email != null && !email.isBlank() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(Err.BAD_REQUEST, "email");
        String pw = r.str("password");
        if (create || pw != null) checkPassword(pw, r.str("confirmPassword"));
        String bc = J.s(rec, "bluecardToken");
        String bcNo = bc != null && bc.startsWith("bc-") ? bc.substring(3) : null;
        if (bcNo != null && byBluecard(bcNo) != null) throw new Fail(Err.BLUECARD_ALREADY_LINKED);
        if (!create) return null;

        Account a = new Account();
        a.id = st.nextId();
        a.mobileNo = mobile;
        a.password = pw;
        a.firstName = J.s(info, "firstName");
        a.lastName = J.s(info, "lastName");
        a.email = email;
        a.birthDate = J.s(info, "birthDate");
        a.gender = J.s(info, "gender");
        a.nationalId = J.s(info, "nationalId");
        a.imageProfileUrl = J.s(info, "imageProfileUrl");
        a.language = language(r);
        a.termsVersion = J.s(st.seed, "termAndConditionVersion");
        a.bluecardNo = bcNo;
        for (String kind : new String[]{"facebook", "google", "line"}) {
            String t = J.s(rec, kind + "Token");
            if (t != null) setLinked(a, kind, socialId(kind, t));
        }
        st.accounts.put(a.id, a);
        st.registerTokens.remove(token);
        return signIn(a, r);
    }

    private Object resetPassword(Req r) {
        String token = r.required("resetPasswordToken");
        String mobile = st.resetTokens.get(token);
        Account a = mobile == null ? null : st.activeAccountByMobile(mobile);
        if (a == null) throw new Fail(Err.REGISTER_TOKEN_INVALID);
        String pw = r.str("password");
        checkPassword(pw, r.str("confirmPassword"));
        a.password = pw;
        st.resetTokens.remove(token);
        st.endAllSessions(a.id);
        return null;
    }

    // ---- profile and settings

    private Object editProfile(Req r) {
        Account a = r.member();
        String email = r.str("email");
        if (email != null && !email.isBlank() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(Err.BAD_REQUEST, "email");
        if (r.str("firstName") != null && r.str("firstName").isBlank()) throw new Fail(Err.BAD_REQUEST, "firstName is required");
        if (r.str("firstName") != null) a.firstName = r.str("firstName");
        if (r.str("lastName") != null) a.lastName = r.str("lastName");
        if (email != null) a.email = email;
        if (r.str("birthDate") != null) a.birthDate = r.str("birthDate");
        if (r.str("gender") != null) a.gender = r.str("gender");
        if (r.str("imageProfileUrl") != null) a.imageProfileUrl = r.str("imageProfileUrl");
        return null;
    }

    /** Multipart upload (open to all: sign-up uploads before an account exists); keeps the first part's bytes. */
    private Object uploadImage(Req r) {
        String type = r.raw.getHeader("Content-Type");
        byte[] data = r.rawBody;
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b >= 0) {
            String text = new String(r.rawBody, StandardCharsets.ISO_8859_1);
            int start = text.indexOf("\r\n\r\n");
            int end = text.indexOf("\r\n--" + type.substring(b + 9).replace("\"", ""), start);
            if (start >= 0 && end > start) data = Arrays.copyOfRange(r.rawBody, start + 4, end);
        }
        if (data.length == 0) throw new Fail(Err.BAD_REQUEST, "no image");
        String path = "images/profile-" + st.nextId() + ".jpg";
        st.uploads.put(path, data);
        return J.obj("imageUrl", st.baseUrl + path);
    }

    private Object changeLanguage(Req r) {
        Account a = r.member();
        a.language = language(r);
        return null;
    }

    private Object enableNotification(Req r) {
        r.member().receiveNotification = r.bool("enableNotification");
        return null;
    }

    private Object updateDeviceToken(Req r) {
        r.member().deviceToken = r.required("deviceToken");
        return null;
    }

    private Object link(Req r, String kind) {
        Account a = r.member();
        checkClient(r);
        String id = socialId(kind, r.required(kind + "AccessToken"));
        Account other = bySocial(kind, id);
        if (other != null && other != a) throw new Fail(Err.SOCIAL_ALREADY_LINKED, kind);
        setLinked(a, kind, id);
        return null;
    }

    private Object unlink(Req r, String kind) {
        setLinked(r.member(), kind, null);
        return null;
    }

    private Object linkBluecard(Req r) {
        Account a = r.member();
        checkClient(r);
        JsonObject card = checkedBluecard(r);
        Account other = byBluecard(J.s(card, "bluecardNo"));
        if (other != null && other != a) throw new Fail(Err.BLUECARD_ALREADY_LINKED);
        a.bluecardNo = J.s(card, "bluecardNo");
        Shop.pushPoints(st, a, "เชื่อมต่อบัตรบลูการ์ดแล้ว", "Blue Card linked");
        return null;
    }

    private Object unlinkBluecard(Req r) {
        r.member().bluecardNo = null;
        return null;
    }

    // ---- delivery addresses

    private Object saveAddress(Req r, boolean edit) {
        Account a = r.member();
        JsonObject in = r.body;
        String name = J.s(in, "name");
        Double lat = J.d(in, "latitude");
        Double lng = J.d(in, "longitude");
        if (name == null || name.isBlank()) throw new Fail(Err.BAD_REQUEST, "name is required");
        if (lat == null || lng == null || lat < 5 || lat > 21 || lng < 97 || lng > 106) throw new Fail(Err.BAD_REQUEST, "the location is outside Thailand");
        JsonObject target;
        if (edit) {
            Integer id = J.i(in, "addressId");
            target = a.addresses.stream().filter(x -> J.i(x, "addressId").equals(id)).findFirst()
                    .orElseThrow(() -> new Fail(Err.NOT_FOUND, "address " + id));
        } else {
            target = J.obj("addressId", st.nextId());
            a.addresses.add(target);
        }
        boolean makeDefault = J.b(in, "isDefault") || a.addresses.size() == 1;
        if (makeDefault) a.addresses.forEach(x -> x.addProperty("isDefault", false));
        target.addProperty("name", name.trim());
        target.addProperty("addrInfo", J.s(in, "addrInfo"));
        target.addProperty("latitude", lat);
        target.addProperty("longitude", lng);
        target.addProperty("remark", J.s(in, "remark"));
        target.addProperty("isDefault", makeDefault);
        return null;
    }

    private Object deleteAddress(Req r) {
        Account a = r.member();
        int id = r.requiredInt("addressId");
        JsonObject found = a.addresses.stream().filter(x -> J.i(x, "addressId") == id).findFirst()
                .orElseThrow(() -> new Fail(Err.NOT_FOUND, "address " + id));
        a.addresses.remove(found);
        if (J.b(found, "isDefault") && !a.addresses.isEmpty()) a.addresses.get(0).addProperty("isDefault", true);
        return null;
    }
}
