/*
 * Robolectric tests of DecideDialog on a bare AppCompatActivity: the listener runs on confirm
 * only, and a dialog built earlier keeps its own listener after another dialog with a different
 * one has been shown and cancelled. Clicks are followed by idling the main looper so dismissals
 * and callbacks have run before the checks.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.or.cafe_amazon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecideDialogTest {

    /**
     * The count lives in a one-element array because the anonymous class can only change the
     * contents of an effectively final variable.
     */
    private static DecideDialog.DecideListener counting(int[] confirmed) {
        return new DecideDialog.DecideListener() {
            @Override
            public void onConfirm() {
                confirmed[0]++;
            }
        };
    }

    private static DecideDialog show(AppCompatActivity activity, int[] confirmed) {
        DecideDialog dialog = DecideDialog.Companion.newInstance(DecideDialog.companion, "Delete?", "It cannot be undone.",
                counting(confirmed), "Delete", null, null, 16);
        dialog.show(activity.getSupportFragmentManager(), null);
        // Idling the looper lets the dialog be created, so its buttons can be looked up right
        // away.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static View button(DecideDialog dialog, int id) {
        // The buttons sit in the MaterialDialog's custom view, not in the fragment's own view.
        return ((MaterialDialog) dialog.getDialog()).getCustomView().findViewById(id);
    }

    @Test
    public void confirmRunsTheListenerAndCancelOnlyCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] confirmed = {0};

        DecideDialog cancelled = show(activity, confirmed);
        button(cancelled, R.id.btnCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, confirmed[0]);
        // Cancel must also remove the fragment, not only skip the listener.
        assertFalse(cancelled.isAdded());

        DecideDialog accepted = show(activity, confirmed);
        button(accepted, R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, confirmed[0]);
    }

    @Test
    public void aDialogBuiltBeforeAnotherStillConfirmsWithItsOwnListener() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] early = {0};
        int[] later = {0};
        // Built with its listener and kept for later, as a screen keeps its location prompt.
        DecideDialog kept = new DecideDialog();
        // The static callback is set right after kept is built, then a second dialog with another
        // listener is shown, which checks that kept still confirms to early and not to later.
        DecideDialog.confirmCallback = counting(early);
        DecideDialog shown = show(activity, later);
        button(shown, R.id.btnCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        kept.show(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        button(kept, R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, early[0]);
        assertEquals(0, later[0]);
    }
}
