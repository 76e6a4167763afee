/*
 * Value object for a single friendship flag, with equality, hashing and text based on that flag
 * alone.
 */
package app.almerio.response;

public class FriendshipStatus {
    public boolean friendFlag;

    public FriendshipStatus(
            boolean friendFlag) {
        this.friendFlag = friendFlag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || FriendshipStatus.class != o.getClass()) {
            return false;
        }
        FriendshipStatus that = (FriendshipStatus) o;
        return friendFlag == that.friendFlag;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, which keeps equal statuses hashing equal since equals
        // compares only the flag.
        return friendFlag ? 1 : 0;
    }

    @Override
    public String toString() {
        return "LineFriendshipStatus{" + "friendFlag=" + friendFlag + '}';
    }
}
