/*
 * Holds one page of friend or group profiles from a list request, together with the token for the
 * next page; the kind value only changes the label that toString prints.
 */
package app.almerio.response;

import com.linecorp.linesdk.LineFriendProfile;

import java.util.List;

public class FriendsResponse {
    // 0 for a friend list, any other value for a group list
    public final int what;
    public List<LineFriendProfile> list;
    public String nextPageToken;

    /**
     * Takes a raw List, so the element type is not checked when the list is stored; the list and
     * token are kept as given.
     */
    public FriendsResponse(
            List friends,
            String nextPageRequestToken, int x) {
        this.what = x;
        if (x != 1) {
            this.list = friends;
            this.nextPageToken = nextPageRequestToken;
        } else {
            this.list = friends;
            this.nextPageToken = nextPageRequestToken;
        }
    }

    @Override
    public String toString() {
        // Only 0 prints the friends label; every other value, including 1, prints the groups
        // label.
        switch (what) {
            case 0:
                return "GetFriendsResponse{"
                        + "friends="
                        + list
                        + ", "
                        + "nextPageRequestToken='"
                        + nextPageToken
                        + '\''
                        + '}';
            default:
                return "GetFriendsResponse{"
                        + "groups="
                        + list
                        + ", "
                        + "nextPageRequestToken='"
                        + nextPageToken
                        + '\''
                        + '}';
        }
    }
}
