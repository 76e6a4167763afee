/*
 * Declares the operations of a client built on the LINE SDK. Each returns an ApiResponse typed by
 * its payload: SDK types such as LineCredential, LineProfile, LineAccessToken and
 * OpenChatRoomInfo, plain Boolean, String or lists, or the app's FriendsResponse and
 * FriendshipStatus.
 */
package app.line;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.openchat.OpenChatRoomInfo;
import com.linecorp.linesdk.openchat.d_2;

import java.util.List;

import app.text.ChatRoomInfo;
import app.almerio.response.ApiResponse;
import app.almerio.response.FriendsResponse;
import app.almerio.response.FriendshipStatus;

public interface LineApi {
    ApiResponse<LineCredential> getCredential();

    ApiResponse<LineProfile> getProfile();

    ApiResponse<FriendsResponse> requestAccessTokenRefresh(com.linecorp.linesdk.a_2 param1, String param2, boolean param3);

    /**
     * The wildcard leaves the payload type open, so callers get no typed value from it.
     */
    ApiResponse<?> logout();

    ApiResponse<FriendsResponse> getFriendList(com.linecorp.linesdk.a_2 param1, String param2);

    ApiResponse<LineAccessToken> getAccessToken();

    ApiResponse<FriendsResponse> getFriendProfile(String param1);

    ApiResponse<LineAccessToken> refreshAccessToken();

    ApiResponse<FriendshipStatus> getServerConfig();

    ApiResponse<com.linecorp.linesdk.openchat.a_2> getOpenChatRoomSettings(String param1);

    /**
     * Takes the same two list parameters as getMembersSummary plus a trailing boolean.
     */
    ApiResponse<List<com.linecorp.linesdk.c_2>> getGroupMembersByIds(List<String> param1, List<Object> param2, boolean param3);

    ApiResponse<Boolean> isMemberOfRoom(String param1, String param2);

    ApiResponse<FriendsResponse> joinChatRoom(com.linecorp.linesdk.a_2 param1, String param2);

    ApiResponse<FriendsResponse> updateNotificationSetting(String param1, boolean param2);

    ApiResponse<d_2> getChatRoomDetail(String param1);

    ApiResponse<List<com.linecorp.linesdk.c_2>> getMembersSummary(List<String> param1, List<Object> param2);

    ApiResponse<FriendsResponse> renameChatRoom(String param1, String param2);

    /**
     * The only method taking the app's own ChatRoomInfo as input.
     */
    ApiResponse<OpenChatRoomInfo> createOpenChatRoom(ChatRoomInfo param1);

    ApiResponse<String> generateInviteLink(String param1, List<Object> param2);

    ApiResponse<Boolean> isLoggedIn();

    ApiResponse<com.linecorp.linesdk.openchat.c_2> getOpenChatInfo(String param1);

}
