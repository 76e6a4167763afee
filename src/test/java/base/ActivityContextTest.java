/*
 * Checks that a language chosen with changeLanguage on one ActivityContext is what screens built
 * afterwards report through getCurrentLanguage and use as their resource locale, and that
 * switching back to English takes effect the same way.
 */
package base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityContextTest {

    /**
     * An empty subclass so Robolectric has an activity class to build.
     */
    public static class Screen extends ActivityContext {
    }

    private static Screen open() {
        return Robolectric.buildActivity(Screen.class).setup().get();
    }

    @Test
    public void aChosenLanguageIsWhatTheNextScreenReadsItsResourcesIn() {
        Screen first = open();
        first.changeLanguage("th");

        Screen next = open();
        assertEquals("th", next.getCurrentLanguage().toString());
        assertEquals("th", next.getResources().getConfiguration().getLocales().get(0).getLanguage());

        next.changeLanguage("en");
        assertEquals("en", open().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
