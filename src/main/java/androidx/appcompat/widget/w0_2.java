package androidx.appcompat.widget;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** The app's argument helper, which R8 placed here: gives a fragment one String argument. */
public final class w0_2 {
    private w0_2() {
    }

    public static void a(String key, String value, Fragment fragment) {
        Bundle arguments = new Bundle();
        arguments.putString(key, value);
        fragment.setArguments(arguments);
    }
}
