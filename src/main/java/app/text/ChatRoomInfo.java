/*
 * Holds chat room details. Its constructor checks string lengths after storing the fields: title
 * and subtitle must be 1 to 50 characters and description at most 200, and any failure throws
 * IllegalArgumentException.
 */
package app.text;

public final class ChatRoomInfo {
    public final String description;
    public final boolean flagged;
    public final com.linecorp.almerio.openchat.b_2 openChatInfo;
    public final String subtitle;
    public final String title;

    public ChatRoomInfo(String title, String description, String subtitle, com.linecorp.almerio.openchat.b_2 openChatInfo, boolean flagged) {
        this.title = title;
        this.description = description;
        this.subtitle = subtitle;
        this.openChatInfo = openChatInfo;
        this.flagged = flagged;
        boolean valid = true;
        // An empty title and a 51-character title both take this branch and get the 50-character
        // message. A null string throws NullPointerException when its length() is reached.
        if ((title.length() > 0) && title.length() <= 50) {
            if (!(description.length() <= 200)) {
                throw new IllegalArgumentException("String size needs to be less or equal to 200".toString());
            } else if ((subtitle.length() <= 0 || subtitle.length() > 50) ? false : valid) {
                return;
            } else {
                throw new IllegalArgumentException("String size needs to be less or equal to 50".toString());
            }
        } else {
            throw new IllegalArgumentException("String size needs to be less or equal to 50".toString());
        }
    }
}
