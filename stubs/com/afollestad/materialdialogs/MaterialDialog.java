// Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs.MaterialDialog): a plain android.app.Dialog showing a custom layout.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ScrollView;

/**
 * A dialog without a title whose whole content is the custom view given to its {@link Builder}.
 * The custom view is inflated with the builder's context (so an activity's theme and view factory
 * apply) and is kept for {@link #getCustomView()}.
 */
public class MaterialDialog extends Dialog {
    private final View customView;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.customView = builder.customView;
        if (customView != null) {
            View content = customView;
            if (builder.wrapInScrollView) {
                ScrollView scroll = new ScrollView(getContext());
                scroll.setFillViewport(true);
                scroll.addView(customView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                content = scroll;
            }
            ViewGroup.LayoutParams params = content.getLayoutParams();
            if (params != null) {
                setContentView(content, params);
            } else {
                setContentView(content);
            }
        }
        // Touch-outside first: it turns cancelable on when enabled, so the cancelable flag wins.
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setCancelable(builder.cancelable);
    }

    /** The view inflated from the builder's custom layout, or null when none was given. */
    public final View getCustomView() {
        return customView;
    }

    /** Collects the dialog's settings; {@link #build()} makes the dialog without showing it. */
    public static class Builder {
        protected final Context context;
        protected View customView;
        protected boolean wrapInScrollView;
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            // Inflated against a throwaway parent so the root's layout_* attributes are kept.
            FrameLayout parent = new FrameLayout(context);
            this.customView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
