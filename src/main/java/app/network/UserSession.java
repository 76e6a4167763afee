package app.network;

import com.or.cafe_amazon.model.account.UserInfo;

/** The signed-in user's info from the last Account/UserInfo answer; null when signed out. */
public final class UserSession {
    public static UserInfo currentUser;

    private UserSession() {
    }
}
