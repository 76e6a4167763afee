package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dialog.PdpaDialog;
import com.or.cafe_amazon.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.Backend;

/**
 * The start, not a test: starts the server stand-in, launches the app from its launcher activity the way a
 * device would, follows the screens it opens until one stays, and reports that screen (and a screenshot).
 * Run: mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /** The server's URL must be set before the application builds its clients. */
    static final Backend BACKEND = Backend.start();

    static {
        System.setProperty("app.api.url", BACKEND.baseUrl());
        System.setProperty("app.common.url", BACKEND.baseUrl());
    }

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            intent = null;
            for (int i = 0; i < 100 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(screen).getNextStartedActivity();
                agreeToConsent((FragmentActivity) screen);
                Thread.sleep(50);
            }
            System.out.println("screen: " + screen.getClass().getName());
        }
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("reached: " + screen.getClass().getName() + ", screenshot: " + file.getAbsolutePath());
        BACKEND.stop();
    }

    /** A first start asks for the PDPA consent: agree, as the user would. */
    private static void agreeToConsent(FragmentActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            Dialog dialog = fragment instanceof PdpaDialog ? ((PdpaDialog) fragment).getDialog() : null;
            View agree = dialog == null ? null : dialog.findViewById(R.id.btnAction);
            if (agree != null && dialog.isShowing()) {
                agree.performClick();
            }
        }
    }
}
