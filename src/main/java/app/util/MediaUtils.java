/*
 * Independent static helpers with no shared state and no required call order. They cover URI and
 * argument checks, a dimension limit, filling an editor's hint from an enclosing view, a two-way
 * grouping of HTTP status codes, a short identity string for any object, and sniffing image type
 * from a file's first bytes.
 */
package app.util;

import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class MediaUtils {

    public static boolean isMediaUri(Uri uri) {
        return uri != null
            && "content".equals(uri.getScheme())
            && "media".equals(uri.getAuthority());
    }

    public static void checkArgument(boolean expression, String errorMessageTemplate) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessageTemplate);
        }
    }

    /**
     * Integer.MIN_VALUE in either dimension is rejected, along with widths above 512 and heights
     * above 384. Other negative values pass, so 512x384 and -5x10 are accepted while 513x1 is not.
     */
    public static boolean isValidSize(int width, int height) {
        return width != Integer.MIN_VALUE
            && height != Integer.MIN_VALUE
            && width <= 512
            && height <= 384;
    }

    public static InputConnection attachHintText(
        InputConnection target, EditorInfo editorInfo, View view) {
        // The hint is filled only when the connection is non-null and the editor has no hint yet.
        // The nearest ancestor implementing WithHint wins, and the walk ends at the first parent
        // that is not a View.
        if (target != null && editorInfo.hintText == null) {
            ViewParent parent = view.getParent();
            while (parent instanceof View) {
                if (parent instanceof WithHint) {
                    editorInfo.hintText = ((WithHint) parent).getHint();
                    break;
                }
                parent = parent.getParent();
            }
        }
        return target;
    }

    /**
     * Returns 0 for 2xx and 4xx codes and 1 for 3xx and everything else, including 5xx and values
     * below 200. For example, 404 gives 0 and 503 gives 1.
     */
    public static int classifyHttpStatus(int status) {

        if (status >= 200 && status <= 299) {
            return 0;
        } else if (status >= 300 && status <= 399) {
            return 1;
        } else if (status >= 400 && status <= 499) {
            return 0;
        } else {
            return 1;
        }
    }

    public static void appendObjectIdentity(Object value, StringBuilder target) {
        if (value == null) {
            target.append("null");
        } else {
            // The simple name of the class is used as a tag.
            String tag = value.getClass().getSimpleName();
            // getSimpleName is empty for anonymous classes, so "a.b.Outer$1" becomes "Outer$1". A
            // name with no period, or one starting with it, is kept whole because periodPos must
            // be above 0.
            if (tag.length() <= 0) {
                // An empty simple name falls back to the part of the full name after the last '.'.
                tag = value.getClass().getName();
                int periodPos = tag.lastIndexOf('.');
                if (periodPos > 0) {
                    tag = tag.substring(periodPos + 1);
                }
            }

            target.append(tag);
            // The result reads like "Outer$1{1b6d3586", and no closing brace is appended here.
            target.append('{');
            // And finally, append the object's identity to the buffer.
            target.append(Integer.toHexString(System.identityHashCode(value)));
        }
    }

    /**
     * Returns 1 for GIF, 2 for a WEBP whose VP8X chunk has flag bit 0x02 set, 3 for any other
     * WEBP, and 0 for anything else, a short read or an IOException.
     */
    public static int detectImageType(File file) {
        try (FileInputStream stream = new FileInputStream(file)) {
            byte[] headonly = new byte[21];
            // One read may return fewer than 21 bytes, or -1 for an empty file; the length checks
            // keep every index in range.
            int headlen = stream.read(headonly);
            if (headlen >= 3
                && // GIF: header GIF
                headonly[0] == 'G'
                && headonly[1] == 'I'
                && headonly[2] == 'F') return 1;
            // WEBP: header RIFF....WEBP
            if (headlen >= 12) {
                if (headonly[0] == 'R'
                    && headonly[1] == 'I'
                    && headonly[2] == 'F'
                    && headonly[3] == 'F'
                    && headonly[8] == 'W'
                    && headonly[9] == 'E'
                    && headonly[10] == 'B'
                    && headonly[11] == 'P') {
                    // Bytes 12 to 15 hold the first chunk's tag and 16 to 19 its size, so byte 20
                    // is the first payload byte of a VP8X chunk.
                    if (headlen >= 21
                        && headonly[12] == 'V'
                        && headonly[13] == 'P'
                        && headonly[14] == '8'
                        && headonly[15] == 'X'
                        && (headonly[20] & 0x02) != 0) {
                        return 2;
                    }
                    // WEBP without a VP8X chunk with that flag set
                    return 3;
                }
            }

        } catch (IOException e) {
            // After the trace is printed, control falls through to return 0, the same as an
            // unrecognised header.
            e.printStackTrace();
        }
        return 0;
    }
}
