// Stand-in for the app's backend: the errors it answers with, in the BaseError shape the app parses.
package stubs.server;

import com.google.gson.JsonObject;

/**
 * Thrown by an endpoint to answer with an error envelope:
 * {"status":"error","error":{"id":..,"code":"..","detail":{"title":{..},"message":{..}}}}.
 * The field names are those of model/base/BaseError, ErrorDetail and ErrorDisplay. Codes the app's
 * ApiError enum knows are used where they fit; the others follow the same "XXX-nnnnn" style.
 * The envelope goes with the error's HTTP status. In a message, '#' marks where the link (a phone
 * number) starts, as app/dialog/ErrorLinkDialog reads it.
 */
final class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;

    enum Err {
        // codes from app/cafe/model/ApiError
        TOKEN_NOT_FOUND(1001, "API-01001", 401, "กรุณาเข้าสู่ระบบ", "Please sign in"),
        INVALID_TOKEN(1002, "API-01002", 401, "เซสชันไม่ถูกต้อง กรุณาเข้าสู่ระบบใหม่", "Your session is not valid, please sign in again"),
        TOKEN_EXPIRED(1005, "API-01005", 401, "เซสชันหมดอายุ", "Your session has expired"),
        INVALID_REFRESH_TOKEN(1304, "API-01304", 401, "กรุณาเข้าสู่ระบบใหม่", "Please sign in again"),
        BAD_REQUEST(400, "ERR:00400", 400, "ข้อมูลไม่ถูกต้อง: %s", "Invalid request: %s"),
        UNAUTHORIZED(401, "ERR:00401", 401, "สำหรับสมาชิกเท่านั้น กรุณาเข้าสู่ระบบ", "Members only, please sign in"),
        NOT_FOUND(404, "ERR:00404", 404, "ไม่พบข้อมูล: %s", "Not found: %s"),
        METHOD_NOT_ALLOWED(405, "ERR:00405", 405, "ไม่รองรับคำขอนี้", "Method not allowed"),
        INTERNAL(500, "ERR:00500", 500, "ระบบขัดข้อง", "Internal server error: %s"),
        INVALID_PROMOTION(14, "PRO-00014", 400, "ไม่สามารถใช้โค้ดนี้ได้: %s", "This code cannot be used: %s"),
        NOT_BLUECARD_MEMBER(18, "PRO-00018", 400, "กรุณาเชื่อมต่อบัตรบลูการ์ดก่อน", "Please link a Blue Card first"),
        INVALID_POINTS(0, "STM-00000", 400, "คะแนนไม่ถูกต้อง: %s", "Invalid points: %s"),
        ACCOUNT_DELETED(1009, "AUT-01009", 403, "บัญชีนี้ถูกลบแล้ว ติดต่อ #02-555-0123", "This account was deleted. Please call #02-555-0123"),
        // codes of this stand-in (not in the app's enum, so the app shows their message)
        WRONG_PASSWORD(2001, "AUT-02001", 400, "เบอร์โทรศัพท์หรือรหัสผ่านไม่ถูกต้อง", "Wrong mobile number or password"),
        MOBILE_NOT_REGISTERED(2002, "AUT-02002", 400, "เบอร์โทรศัพท์นี้ยังไม่ได้ลงทะเบียน", "This mobile number is not registered"),
        MOBILE_ALREADY_REGISTERED(2003, "AUT-02003", 400, "เบอร์โทรศัพท์นี้ลงทะเบียนแล้ว", "This mobile number is already registered"),
        SOCIAL_NOT_REGISTERED(2004, "AUT-02004", 400, "บัญชี %s นี้ยังไม่ได้ลงทะเบียน", "This %s account is not registered"),
        SOCIAL_ALREADY_LINKED(2005, "AUT-02005", 400, "บัญชี %s นี้เชื่อมกับสมาชิกอื่นแล้ว", "This %s account is linked to another member"),
        BLUECARD_WRONG(2006, "AUT-02006", 400, "เบอร์โทรศัพท์หรือรหัสผ่านบลูการ์ดไม่ถูกต้อง", "Wrong Blue Card mobile number or password"),
        BLUECARD_ALREADY_LINKED(2007, "AUT-02007", 400, "บัตรบลูการ์ดนี้เชื่อมกับสมาชิกอื่นแล้ว", "This Blue Card is linked to another member"),
        PASSWORD_MISMATCH(2008, "AUT-02008", 400, "รหัสผ่านไม่ตรงกัน", "Passwords do not match"),
        WEAK_PASSWORD(2010, "AUT-02010", 400, "รหัสผ่านต้องมีอย่างน้อย 8 ตัว มีตัวอักษรและตัวเลข", "A password needs 8+ characters with letters and digits"),
        REGISTER_TOKEN_INVALID(2011, "AUT-02011", 400, "กรุณายืนยัน OTP ใหม่", "Please verify your OTP again"),
        OTP_WRONG(3001, "OTP-00001", 400, "รหัส OTP ไม่ถูกต้อง", "Wrong OTP code"),
        OTP_EXPIRED(3002, "OTP-00002", 400, "รหัส OTP หมดอายุ กรุณาขอใหม่", "The OTP has expired, please request a new one"),
        OTP_TOO_MANY(3003, "OTP-00003", 400, "กรอก OTP ผิดเกินกำหนด กรุณาขอใหม่", "Too many wrong codes, please request a new OTP"),
        OTP_TOO_SOON(3004, "OTP-00004", 400, "กรุณารอ %s วินาทีก่อนขอ OTP ใหม่", "Please wait %s seconds before asking again"),
        STORE_CLOSED(4001, "ORD-00001", 400, "สาขานี้ปิดอยู่", "This store is closed"),
        PRODUCT_UNAVAILABLE(4002, "ORD-00002", 400, "สินค้าหมด: %s", "Not available: %s"),
        CART_EMPTY(4003, "ORD-00003", 400, "ไม่มีสินค้าในตะกร้า", "Your cart is empty"),
        QTY_LIMIT(4004, "ORD-00004", 400, "สั่งได้สูงสุด %s ชิ้นต่อวัน", "At most %s per day"),
        OUT_OF_AREA(4005, "ORD-00005", 400, "ที่อยู่อยู่นอกพื้นที่จัดส่ง", "The address is outside the delivery area"),
        PAYMENT_REQUIRED(4006, "ORD-00006", 400, "กรุณาเลือกวิธีชำระเงิน", "Please choose a payment method"),
        CARD_NOT_FOUND(4007, "ORD-00007", 400, "ไม่พบบัตรเครดิตนี้", "This card was not found"),
        TIME_NOT_AVAILABLE(4008, "ORD-00008", 400, "เวลารับสินค้านี้ไม่ว่าง", "This pick-up time is not available"),
        CANNOT_CANCEL(4009, "ORD-00009", 400, "ไม่สามารถยกเลิกคำสั่งซื้อนี้ได้", "This order can no longer be cancelled"),
        WRONG_PIN(4010, "BCD-00001", 400, "รหัส PIN ไม่ถูกต้อง", "Wrong PIN"),
        COUPON_ALREADY_RECEIVED(5101, "PRO-05101", 400, "คุณรับโค้ดนี้แล้ว", "You already have this code"),
        CODES_GIVEN_OUT(5102, "PRO-05102", 400, "โค้ดนี้ถูกรับครบแล้ว", "All codes have been given out"),
        NO_LUCKY_DRAW_CREDIT(5001, "ACT-00001", 400, "สิทธิ์ลุ้นโชคของคุณหมดแล้ว", "You have no lucky draw chances left"),
        ACTIVITY_ENDED(5002, "ACT-00002", 400, "กิจกรรมนี้สิ้นสุดแล้ว", "This activity has ended");

        final int id;
        final String code;
        final int httpStatus;
        final String th;
        final String en;

        Err(int id, String code, int httpStatus, String th, String en) {
            this.id = id;
            this.code = code;
            this.httpStatus = httpStatus;
            this.th = th;
            this.en = en;
        }
    }

    final Err err;
    final Object[] args;

    Fail(Err err, Object... args) {
        super(err.code + " " + String.format(err.en, args));
        this.err = err;
        this.args = args;
    }

    /** The BaseError JSON: id, code and detail {title, message}, each an ErrorDisplay. */
    JsonObject toJson() {
        return error(err, args);
    }

    static JsonObject error(Err err, Object... args) {
        String th = String.format(err.th, args);
        String en = String.format(err.en, args);
        JsonObject title = J.obj("default", "Error", "display", "Error", "th-TH", "เกิดข้อผิดพลาด", "en-US", "Error");
        JsonObject message = J.obj("default", en, "display", en, "th-TH", th, "en-US", en);
        return J.obj("id", err.id, "code", err.code, "detail", J.obj("title", title, "message", message));
    }
}
