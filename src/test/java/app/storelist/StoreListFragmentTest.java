/*
 * Exercises the store list against the stub backend with the device placed at 13.744, 100.53. It
 * covers the near-me, pre-order, favourite and province filters, text search, the distance shown
 * on the main screen's store tab, and Thai labels. Most tests build MainSearchStoreActivity
 * through openList(), which takes the StoreListFragment out of the TabFragment's child container.
 * Each tap is followed by a Member.await until the rows match. Store names are accepted in English
 * or Thai, since either locale may be in effect.
 */
package app.storelist;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.dialog.ProvinceSelectionDialog;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.main.MainActivity;
import com.or.cafe_amazon.feature.search_store.MainSearchStoreActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.tab.TabFragment;
import r1.LocaleHelper;
import start.Member;
import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class StoreListFragmentTest {

    private Backend backend;
    /** The screen the test opened, closed after it so its list no longer follows the shared status code. */
    private ActivityController<?> screen;

    @Before
    public void startServer() {
        backend = Member.server();
        // The location is set before any screen is built, so near-me results and distances are
        // measured from it.
        Member.locatedAt(13.744, 100.53);
    }

    @After
    public void stopServer() {
        // Relies on every test having set screen, through openList or directly.
        screen.pause().stop().destroy();
        backend.stop();
    }

    private StoreListFragment openList() throws InterruptedException {
        screen = Robolectric.buildActivity(MainSearchStoreActivity.class).setup();
        MainSearchStoreActivity activity = (MainSearchStoreActivity) screen.get();
        // Idling the main looper lets the activity commit its fragment transactions, so the
        // lookups below find their fragments.
        shadowOf(Looper.getMainLooper()).idle();
        TabFragment tab = (TabFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        // The same container id is used twice: in the activity for the TabFragment, then in that
        // fragment's child manager for the list.
        Fragment list = tab.getChildFragmentManager().findFragmentById(R.id.contentContainer);
        return (StoreListFragment) list;
    }

    private static List<String> shown(StoreListFragment list) {
        // Lays the list out through Member.laidOut and collects its texts, so only rows the list
        // has bound are compared.
        return Member.texts(Member.laidOut(list.getView().findViewById(R.id.recyclerView)));
    }

    @Test
    public void theListShowsTheServersStoresAndSearchingFiltersThem() throws InterruptedException {
        StoreListFragment list = openList();
        // Each filter tap reloads the list, so its result is awaited before the next step.
        list.getView().findViewById(R.id.btnFilterNearMe).performClick();
        assertTrue(Member.await(() -> shown(list).contains("Cafe Siam") || shown(list).contains("คาเฟ่ สยาม")));
        list.getView().findViewById(R.id.btnFilterPreOrder).performClick();
        assertTrue(Member.await(() -> shown(list).contains("Cafe Chatuchak") || shown(list).contains("คาเฟ่ จตุจักร")));

        TextView search = list.getView().findViewById(R.id.groupSearch).findViewById(R.id.etSearch);
        // Setting the text alone must filter the list, with no editor action sent; Silom must
        // appear and Chatuchak must go.
        search.setText("silom");
        assertTrue(Member.await(() -> (shown(list).contains("Cafe Silom") || shown(list).contains("คาเฟ่ สีลม"))
                && !shown(list).contains("Cafe Chatuchak") && !shown(list).contains("คาเฟ่ จตุจักร")));
    }

    @Test
    public void theFavouriteFilterShowsOnlyTheMembersFavouriteStores() throws Exception {
        // Signing in before the list opens gives the favourite filter the member's favourites.
        Member.signIn(backend);
        StoreListFragment list = openList();
        list.getView().findViewById(R.id.btnFilterNearMe).performClick();
        assertTrue(Member.await(() -> shown(list).contains("Cafe Siam") || shown(list).contains("คาเฟ่ สยาม")));
        // Every store near by, pre-order or not.
        list.getView().findViewById(R.id.btnFilterPreOrder).performClick();
        assertTrue(Member.await(() -> shown(list).contains("Cafe Silom") || shown(list).contains("คาเฟ่ สีลม")));

        // After the wider list shows Silom, the favourite filter must keep Siam and drop Silom, so
        // it narrows the list rather than reordering it.
        list.getView().findViewById(R.id.btnFilterFavorite).performClick();
        assertTrue(Member.await(() -> (shown(list).contains("Cafe Siam") || shown(list).contains("คาเฟ่ สยาม"))
                && !shown(list).contains("Cafe Silom") && !shown(list).contains("คาเฟ่ สีลม")));
    }

    @Test
    public void theStoreTabListsTheStoresNearTheDevice() throws Exception {
        Member.signIn(backend);
        // Here the list is reached from the main screen's store tab instead of the search
        // activity.
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = (MainActivity) screen.get();
        main.findViewById(R.id.tabStore).performClick();
        assertTrue(Member.await(() -> Member.mainPage(main) instanceof TabFragment));
        StoreListFragment list = (StoreListFragment) Member.mainPage(main).getChildFragmentManager().findFragmentById(R.id.contentContainer);
        // Measured from the device (13.744, 100.53): the pre-order store 0.6 km away.
        assertTrue(Member.await(() -> shown(list).contains("0.63 " + list.getString(R.string.kilometer))));
        assertTrue(shown(list).contains("Cafe Siam") || shown(list).contains("คาเฟ่ สยาม"));
    }

    @Test
    public void theProvinceFilterNarrowsTheListToTheChosenDistrict() throws Exception {
        StoreListFragment list = openList();
        list.getView().findViewById(R.id.btnFilterPreOrder).performClick();
        list.getView().findViewById(R.id.btnFilterProvince).performClick();
        // Member.awaitValue polls until the dialog fragment exists in the list's child fragment
        // manager and returns its Dialog.
        Dialog dialog = Member.awaitValue(() -> list.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProvinceSelectionDialog).map(f -> ((ProvinceSelectionDialog) f).getDialog()).findFirst().orElse(null));
        // Bangkok (after "All"), then its second district, Bang Rak.
        ((Spinner) dialog.findViewById(R.id.snProvince)).setSelection(1);
        Spinner district = dialog.findViewById(R.id.snDistrict);
        // The district spinner fills only after a province is chosen, so its count is awaited
        // before picking a district.
        assertTrue(Member.await(() -> district.getCount() == 5));
        district.setSelection(2);
        // The selection is awaited so the confirm button reads the chosen district.
        assertTrue(Member.await(() -> district.getSelectedItemPosition() == 2));
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertTrue(Member.await(() -> (shown(list).contains("Cafe Silom") || shown(list).contains("คาเฟ่ สีลม"))
                && !shown(list).contains("Cafe Siam") && !shown(list).contains("คาเฟ่ สยาม")));
    }

    @Test
    public void theFilterLabelsReadInThai() throws InterruptedException {
        // The language is set before openList builds the activity, so its resources are read in
        // Thai; the three strings are the near-me, pre-order and map button labels.
        LocaleHelper.setLanguage(RuntimeEnvironment.getApplication(), "th");
        List<String> shown = Member.texts(openList().getView());
        assertTrue(shown.containsAll(List.of("ใกล้ฉัน", "สั่งล่วงหน้า", "ดูแผนที่")));
    }
}
