/*
 * Checks that EditorActionListener runs its Kotlin callback only for the done action, sending
 * onEditorAction directly with the editor action codes for search and done.
 */
package app.widget;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class EditorActionListenerTest {

    @Test
    public void onlyTheDoneActionRunsTheListener() {
        // A one-element array lets the lambda increment the count.
        int[] calls = {0};
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setOnEditorActionListener(new EditorActionListener(() -> {
            calls[0]++;
            return Unit.INSTANCE;
        }));

        field.onEditorAction(3); // search
        assertEquals(0, calls[0]);
        field.onEditorAction(6); // done
        assertEquals(1, calls[0]);
    }
}
