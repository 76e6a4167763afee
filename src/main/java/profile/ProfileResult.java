package profile;

import com.google.gson.annotations.SerializedName;

/**
 * One sign-in provider's settings from App/AppInfo (provider_info table): its type (1 bluecard,
 * 2 Facebook, 3 LINE, 4 Google, 13 mobile), id and the client id the sign-in calls send.
 */
public final class ProfileResult {
    @SerializedName("providerType")
    public int providerType;
    @SerializedName("providerId")
    public Integer providerId;
    @SerializedName("clientId")
    public String clientId;

    public ProfileResult(int providerType, Integer providerId, String clientId) {
        this.providerType = providerType;
        this.providerId = providerId;
        this.clientId = clientId;
    }
}
