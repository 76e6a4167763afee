package bindings;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code activity_test_web}, the developer web-bridge test screen: an image-picker
 * button (primaryButton), a test button (secondaryButton), a text field whose text is sent to the
 * page, and the WebView. TestWebActivity builds it.
 */
public final class ToolbarBinding implements ViewBinding {
    public final LinearLayout root;

    public final Button primaryButton;
    public final Button secondaryButton;
    public final EditText etFromNative;
    public final WebView webView;

    public ToolbarBinding(LinearLayout root, Button primaryButton, Button secondaryButton,
            EditText etFromNative, WebView webView) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.etFromNative = etFromNative;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
