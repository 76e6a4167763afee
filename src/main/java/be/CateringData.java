package be;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's tokens, as the sign-in calls return them and as the token table keeps them
 * (one row, id 0).
 */
public final class CateringData {
    public int id;
    @SerializedName("accessToken")
    public String accessToken;
    @SerializedName("refreshToken")
    public String refreshToken;

    public CateringData(int id, String accessToken, String refreshToken) {
        this.id = id;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }
}
