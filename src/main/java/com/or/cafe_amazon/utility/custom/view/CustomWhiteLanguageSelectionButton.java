/*
 * Language switch built as a RadioGroup. It inflates custom_white_language_changer_switch, binds
 * its rbEN and rbTH buttons, and after 500 ms on the main thread attaches a LanguageChangeListener
 * created with the argument 1. updateCheckedButton syncs the checked button with the hosting
 * activity's current language. The delayed install goes through the static HandlerHolder fields,
 * which every new instance overwrites.
 */
package com.or.cafe_amazon.utility.custom.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.v0_2;

import com.or.cafe_amazon.R;

import androidx.viewbinding.ViewBindings;

import app.binding.RadioGroupBinding;

import preference.HandlerHolder;

import app.permission.BaseActivity;

import kotlin.Unit;

import app.language.LanguageChangeListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CustomWhiteLanguageSelectionButton extends RadioGroup {
    public RadioGroupBinding languageBinding;

    public CustomWhiteLanguageSelectionButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Inflated without attaching and then added explicitly, so the inflated RadioGroup becomes
        // this group's only child.
        View inflate = LayoutInflater.from(context).inflate(R.layout.custom_white_language_changer_switch, this, false);
        addView(inflate);
        // i holds the id being looked up, so the exception below names the first missing button,
        // rbEN being checked before rbTH.
        int i = R.id.rbEN;
        RadioButton rbEN = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rbEN);

        if (rbEN != null) {
            i = R.id.rbTH;
            RadioButton rbTH = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rbTH);
            if (rbTH != null) {
                this.languageBinding = new RadioGroupBinding((RadioGroup) inflate, rbEN, rbTH, (RadioGroup) inflate, 1);
                // The checked-change listener is installed on the main thread after a delay
                LanguageListenerInstaller listenerInstaller = new LanguageListenerInstaller(context);
                Integer delay = 500;
                long delayMillis = delay == null ? 0L : delay.intValue();
                // HandlerHolder.runnable and handler are static, so a switch constructed later
                // replaces both; posts already queued still run.
                HandlerHolder.runnable = new v0_2(listenerInstaller);
                Handler handler = HandlerHolder.handler = new Handler(Looper.getMainLooper());
                Runnable runnable = HandlerHolder.runnable;
                handler.postDelayed(runnable, delayMillis);
                return;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs once from the posted runnable; languageBinding is already set, since the post follows
     * its creation.
     */
    private final class LanguageListenerInstaller extends Lambda<Unit> implements Function0<Unit> {
        private final Context capturedContext;

        public LanguageListenerInstaller(Context context) {
            super(0);
            this.capturedContext = context;
        }

        @Override
        public Unit invoke() {
            languageBinding.radioGroup.setOnCheckedChangeListener(new LanguageChangeListener(this.capturedContext, 1));
            return Unit.INSTANCE;
        }
    }

    /**
     * Checks rbTH when the language is "th" or when the view's context is not a BaseActivity, and
     * rbEN for any other value, including a null language, which String.valueOf turns into "null".
     * A BaseActivity reporting "en", for example, checks rbEN.
     */
    public final void updateCheckedButton() {
        BaseActivity currentActivity;
        Context context = getContext();
        if (context instanceof BaseActivity) {
            currentActivity = (BaseActivity) context;
        } else {
            currentActivity = null;
        }
        Object locale = currentActivity == null ? "th" : (Object) currentActivity.getCurrentLanguage();
        if (Intrinsics.areEqual(String.valueOf(locale), "th")) {
            // Once the delayed listener is installed, switching the checked button here also fires
            // LanguageChangeListener; before that only the visible selection changes.
            languageBinding.radioGroup.check(R.id.rbTH);
        } else {
            languageBinding.radioGroup.check(R.id.rbEN);
        }
    }
}
