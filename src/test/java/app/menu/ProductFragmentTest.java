/*
 * Checks the menu tab for a signed-in member against the stub backend. Choosing a category
 * replaces the product list, and removing a favourite through its confirm dialog empties the
 * Favourite page and the server's list. @Before signs in and builds MainActivity. Each test taps
 * the menu tab and uses page() to wait until the pager's fragment of the wanted class has a view,
 * then reads its lists by row text through Member helpers.
 */
package app.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DecideDialog;
import com.afollestad.materialdialogs.MaterialDialog;
import com.or.cafe_amazon.R;
import network.ApiClient;
import com.or.cafe_amazon.feature.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import start.Member;
import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class ProductFragmentTest {

    private Backend backend;
    private ActivityController<MainActivity> controller;

    @Before
    public void startServerAndSignIn() throws Exception {
        // Member.signedIn() returns the started backend with a member already signed in, so the
        // activity is built into that session.
        backend = Member.signedIn();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stopServer() {
        controller.pause().stop().destroy();
        backend.stop();
    }

    /** The menu tab's page of this kind ("All" or "Favourite"), once the pager has made it. */
    private <T extends Fragment> T page(Class<T> kind) {
        // Returns the first fragment of this class that has a view, or null; a page the pager has
        // made but not yet given a view is skipped, so callers poll with Member.await until it
        // appears.
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment) && fragment.getView() != null) {
                return kind.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void choosingACategoryShowsItsProducts() throws Exception {
        controller.get().findViewById(R.id.tabMenu).performClick();
        assertTrue(Member.await(() -> page(ProductListFragment.class) != null));
        View page = page(ProductListFragment.class).requireView();
        RecyclerView categories = page.findViewById(R.id.rvCategory);
        RecyclerView products = page.findViewById(R.id.rvMenu);
        // The first category is chosen when the list arrives (names in the member's language).
        assertTrue("the coffee products are shown", Member.await(() -> Member.rows(products).contains("ลาเต้ร้อน")));

        // The category row may be bound after the products, so it is awaited before being tapped.
        assertTrue(Member.await(() -> Member.row(categories, "ชา") != null));
        Member.row(categories, "ชา").performClick();
        // Waiting for the first coffee item to leave shows the list was replaced, not added to;
        // then a tea item must be present and another coffee item absent.
        assertTrue("the tea products are shown", Member.await(() -> !Member.rows(products).contains("ลาเต้ร้อน")));
        assertNotNull(Member.row(products, "ชาเขียวลาเต้เย็น"));
        assertFalse(Member.rows(products).contains("อเมริกาโน่เย็น"));
    }

    @Test
    public void theFavouriteTabListsTheMembersFavouritesAndRemovesOne() throws Exception {
        controller.get().findViewById(R.id.tabMenu).performClick();
        assertTrue(Member.await(() -> page(ProductFragment.class) != null));
        // btnTab2 switches the menu pager to its second page, the favourites.
        page(ProductFragment.class).requireView().findViewById(R.id.btnTab2).performClick();
        assertTrue(Member.await(() -> page(MenuFragment.class) != null));
        RecyclerView favourites = page(MenuFragment.class).requireView().findViewById(R.id.recyclerView);
        assertTrue("the seeded favourite is listed", Member.await(() -> Member.row(favourites, "ลาเต้ร้อน") != null));

        // The row's favourite button asks for confirmation through a DecideDialog rather than
        // removing at once.
        Member.row(favourites, "ลาเต้ร้อน").findViewById(R.id.btnFavorite).performClick();
        FragmentManager screens = controller.get().getSupportFragmentManager();
        // The dialog is added to the activity's fragment manager, so it is looked for among that
        // manager's fragments.
        assertTrue(Member.await(() -> screens.getFragments().stream().anyMatch(f -> f instanceof DecideDialog)));
        DecideDialog dialog = (DecideDialog) screens.getFragments().stream().filter(f -> f instanceof DecideDialog).findFirst().get();
        ((MaterialDialog) dialog.getDialog()).getCustomView().findViewById(R.id.btnConfirm).performClick();
        // groupBackground is the empty-state view, shown once the favourites list has no rows.
        View empty = page(MenuFragment.class).requireView().findViewById(R.id.groupBackground);
        assertTrue("the list tells it is empty", Member.await(() -> empty.getVisibility() == View.VISIBLE));
        assertNull(Member.row(favourites, "ลาเต้ร้อน"));
        // A fresh ApiClient call to the stub server confirms the removal reached the server, not
        // just the list on screen; execute() runs the request synchronously.
        assertTrue("the server dropped it", new ApiClient().createAppService().getFavoriteProducts().execute().body().data.isEmpty());
    }
}
