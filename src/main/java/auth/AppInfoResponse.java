package auth;

import com.google.gson.annotations.SerializedName;
import com.or.cafe_amazon.model.authentication.AppVersion;

import java.util.List;

import profile.ProfileResult;

/**
 * The data of Api/v1/App/AppInfo, read at start-up: the newest app versions (appVersion.android
 * .production / .beta, with forceUpdate) and the sign-in providers' settings, which the splash
 * screen saves in the provider_info table.
 */
public final class AppInfoResponse {
    @SerializedName("appVersion")
    public AppVersion appVersion;

    @SerializedName("providerInfos")
    public List<ProfileResult> providerInfos;
}
