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
 * Counterpart to ShowPasswordIconAction. It sets the closed-eye icon and leaves the password field
 * unchanged. It needs the binding set in onCreateView.
 */
public final class HidePasswordIconAction extends i_2 implements a_2 {

    public final RegisterWithBluecardFragment owner;

    public HidePasswordIconAction(RegisterWithBluecardFragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public Object invoke() {
        FormBinding binding2 = owner.binding;
        if (binding2 != null) {
            ImageView imageView = binding2.image;
            e_2.f(imageView, "binding.btnTogglePassword");
            ImageViewsKt.loadResourceCropped(imageView, R.drawable.ic_eye_close);
            return m_2.a;
        }
        e_2.p("binding");
        throw null;
    }
}
