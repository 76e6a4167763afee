/*
 * A no-argument Kotlin function object that, when invoked, opens the phone dialer with a fixed
 * tel: number through ACTION_DIAL and returns Unit.
 */
package app.account;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialSupportAction extends Lambda implements Function0 {
    private final SettingFragment settingFragment;

    public DialSupportAction(SettingFragment settingFragment) {
        super(0);
        this.settingFragment = settingFragment;
    }

    @Override
    public Object invoke() {
        Fragment fragment = this.settingFragment;
        int i = SettingFragment.DEFAULT_ARG;
        // ACTION_DIAL only fills in the dialer and leaves placing the call to the user, so no call
        // permission is involved.
        fragment.startActivity(new Intent("android.intent.action.DIAL").setData(Uri.parse("tel:025550123")));
        return Unit.INSTANCE;
    }
}
