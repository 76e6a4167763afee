package bluecard.register;

import android.widget.ImageView;

import app.binding.FormBinding;
import app.widget.ImageViewsKt;
import com.or.cafe_amazon.R;
import pf.m_2;
import v.e_2;
import xf.a_2;
import yf.i_2;

/**
 * Sets the toggle icon to the open eye. It changes only the image, not whether the password text
 * is visible. It needs the binding, so it must run only while the view exists.
 */
public final class ShowPasswordIconAction extends i_2 implements a_2 {

    public final RegisterWithBluecardFragment owner;

    public ShowPasswordIconAction(RegisterWithBluecardFragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public Object invoke() {
        FormBinding binding2 = owner.binding;
        if (binding2 != null) {
            ImageView imageView = binding2.image;
            e_2.f(imageView, "binding.btnTogglePassword");
            ImageViewsKt.loadResourceCropped(imageView, R.drawable.ic_eye);
            return m_2.a;
        }
        e_2.p("binding");
        throw null;
    }
}
