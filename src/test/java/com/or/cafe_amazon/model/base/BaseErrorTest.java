/*
 * Checks how `BaseError.toErrorCode` maps the server's error-code strings: two known codes map to
 * their `ApiError` values, and an unlisted code or null maps to `Unknown`.
 */
package com.or.cafe_amazon.model.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.cafe.model.ApiError;

public class BaseErrorTest {

    /**
     * Builds an error with only the code set and returns its mapping.
     */
    private static ApiError codeOf(String code) {
        BaseError error = new BaseError();
        error.errorCode = code;
        return error.toErrorCode();
    }

    @Test
    public void serverCodesMapToTheirErrorAndAnythingElseToUnknown() {
        assertEquals(ApiError.AccountWasDeleted, codeOf("AUT-01009"));
        assertEquals(ApiError.TokenExpired, codeOf("API-01005"));
        assertEquals(ApiError.Unknown, codeOf("AUT-09999"));
        // A missing code must not throw; it falls to `Unknown` like an unknown one.
        assertEquals(ApiError.Unknown, codeOf(null));
    }
}
