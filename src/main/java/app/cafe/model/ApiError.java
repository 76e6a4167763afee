/*
 * Defines the error codes the client recognises, each constant carrying a code string with a
 * prefix such as API-, ERR:, PRO-, STM- or AUT-. LOOKUP is built once, when the enum class
 * initializes. createValueMap fills a LinkedHashMap by walking values() in declaration order and
 * keying each constant by getCode(). Because Unknown carries a null code, it sits under the map's
 * null key.
 */
package app.cafe.model;

import bluecard.register.PriceFormatter;
import app.home.NetworkUtilKt;
import androidx.lifecycle.t_2;

import java.util.LinkedHashMap;
import java.util.Map;

public enum ApiError {
    ServerUnknownException("API-00999"),
    TokenNotFound("API-01001"),
    InvalidToken("API-01002"),
    SignatureVerification("API-01004"),
    TokenExpired("API-01005"),
    TokenDestroyed("API-01006"),
    RefreshPeriodExpired("API-01007"),
    UnableToGetAccessToken("API-01008"),
    InvalidAccessType("API-01009"),
    RefreshTokenNotFound("API-01301"),
    InvalidRefreshToken("API-01304"),
    RefreshTokenExpired("API-01305"),
    RefreshTokenDestroyed("API-01306"),
    BadRequest("ERR:00400"),
    Unauthorized("ERR:00401"),
    PermissionDenied("ERR:00403"),
    ResourceNotFound("ERR:00404"),
    MethodNotAllowed("ERR:00405"),
    RequestLimited("ERR:00429"),
    InternalServerError("ERR:00500"),
    SystemIsUnderMaintenance("ERR:00503"),
    InvalidPromotion("PRO-00014"),
    NotBlueCardMember("PRO-00018"),
    InvalidBluecardPoints("STM-00000"),
    AccountWasDeleted("AUT-01009"),
    /**
     * The null code makes Unknown the entry stored under the null key, and getCode() returns null
     * for it.
     */
    Unknown(null);
    /**
     * Static fields of an enum initialize after its constants, so values() is already complete
     * when this lookup's map is built.
     */
    public static final ApiErrorLookup LOOKUP = new ApiErrorLookup(null);
    private final String value;

    ApiError(String str) {
        this.value = str;
    }

    public final String getCode() {
        return this.value;
    }

    public static final class ApiErrorLookup extends t_2 {
        public ApiErrorLookup(PriceFormatter priceFormatter) {
            super(createValueMap(), 2);
        }

        // Maps each constant's code to the constant itself
        private static Map<String, ApiError> createValueMap() {
            ApiError[] values = ApiError.values();
            int length = values.length;
            int growCapacity = NetworkUtilKt.growCapacity(length);
            // Whatever growCapacity returns for the constant count, the map starts with room for
            // at least 16 entries; a result of 8 would become 16.
            if (growCapacity < 16) {
                growCapacity = 16;
            }
            Map<String, ApiError> linkedHashMap = new LinkedHashMap<>(growCapacity);
            for (int i = 0; i < length; i++) {
                ApiError apiError = values[i];
                // put replaces an earlier entry with the same key, so if two constants shared a
                // code, the later-declared one would be the one kept.
                linkedHashMap.put(apiError.getCode(), apiError);
            }
            return linkedHashMap;
        }
    }
}
