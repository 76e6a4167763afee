/*
 * Response data for a profile image upload, holding a single imageUrl field that Gson reads under
 * that JSON name.
 */
package app.upload.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UploadImageProfile {
    @SerializedName("imageUrl")
    public String imageUrl = null;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadImageProfile)) {
            return false;
        }
        UploadImageProfile uploadImageProfile = (UploadImageProfile) obj;
        // areEqual treats two null URLs as equal, which matches hashCode returning 0 for null.
        if (!Intrinsics.areEqual(imageUrl, uploadImageProfile.imageUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = imageUrl;
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UploadImageProfile(");
        sb.append("imageUrl").append('=');
        // Gives for example UploadImageProfile(imageUrl=a.jpg); a null URL appends the text null.
        return StringAppender.appendWithSeparator(sb, imageUrl, ')');
    }
}
