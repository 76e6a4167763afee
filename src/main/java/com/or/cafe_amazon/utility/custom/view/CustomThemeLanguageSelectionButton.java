/*
 * Language switch built as a RadioGroup. It inflates custom_theme_language_changer_switch and
 * binds its rbEN and rbTH buttons. After 500 ms on the main thread, it attaches a
 * LanguageChangeListener created with the argument 0 to the inner radio group. Selection changes
 * in those first 500 ms reach no listener. Scheduling goes through the static HandlerHolder
 * fields, which each new instance overwrites.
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

import kotlin.Unit;

import app.language.LanguageChangeListener;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CustomThemeLanguageSelectionButton extends RadioGroup {
    public RadioGroupBinding languageBinding;

    public CustomThemeLanguageSelectionButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Inflated without attaching and then added explicitly, so the inflated RadioGroup becomes
        // this group's only child.
        View inflate = LayoutInflater.from(context).inflate(R.layout.custom_theme_language_changer_switch, this, false);
        addView(inflate);
        // i holds the id being looked up, so the exception below names the first missing button,
        // rbEN being checked before rbTH.
        int i = R.id.rbEN;

        RadioButton rbEN = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rbEN);
        if (rbEN != null) {
            i = R.id.rbTH;
            RadioButton rbTH = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rbTH);
            if (rbTH != null) {
                this.languageBinding = new RadioGroupBinding((RadioGroup) inflate, rbEN, rbTH, (RadioGroup) inflate, 0);
                // The checked-change listener is installed on the main thread after a delay
                LanguageListenerInstaller listenerInstaller = new LanguageListenerInstaller(context);
                Integer delay = 500;
                long delayMillis = delay == null ? 0L : delay.intValue();
                // HandlerHolder.runnable and handler are static, so another switch constructed
                // later replaces both; posts already queued still run.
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
     * Runs once from the posted runnable; languageBinding is set by then, because the post happens
     * only after the binding is created.
     */
    private final class LanguageListenerInstaller extends Lambda<Unit> implements Function0<Unit> {
        private final Context capturedContext;

        public LanguageListenerInstaller(Context context) {
            super(0);
            this.capturedContext = context;
        }

        @Override
        public Unit invoke() {
            languageBinding.radioGroup.setOnCheckedChangeListener(new LanguageChangeListener(this.capturedContext, 0));
            return Unit.INSTANCE;
        }
    }
}
