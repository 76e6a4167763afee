/*
 * Drives the main screen against a stub backend and checks what tapping each home banner does:
 * open another activity, expand the bottom sheet, switch tab, or send a guest to the profile tab.
 * Each test calls home() to start the server, choose a guest or signed-in session and build
 * MainActivity. home() returns once the "Order now" banner can be found. tap() then locates a
 * banner by its English title through find() and clicks it, and opened() reads the next intent
 * Robolectric recorded. The @After step depends on home() having set both backend and controller.
 */
package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.account.SettingFragment;
import app.banner.BannerRowAdapter;
import app.cafe.model.BannerLayout;
import app.menu.ProductFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.delivery_address.DeliveryAddressActivity;
import com.or.cafe_amazon.feature.get_coupon_code.GetCouponCodeActivity;
import com.or.cafe_amazon.feature.main.MainActivity;
import com.or.cafe_amazon.feature.viewer.ImageViewerActivity;
import com.or.cafe_amazon.feature.viewer.WebViewerActivity;
import com.or.cafe_amazon.feature.viewer.WebViewerWithToolbarActivity;
import com.or.cafe_amazon.model.banner.Banner;
import com.or.cafe_amazon.model.banner.BannerRow;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import start.Member;
import stubs.server.Backend;

/** The home tab's banners (served by Section/SectionList), each routed by its link type when tapped. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Set by home(), so every test must call home() before stopServer runs.
     */
    private Backend backend;
    private ActivityController<MainActivity> controller;

    @After
    public void stopServer() {
        // Destroys the activity before stopping the server, so no screen is still loading from the
        // backend once it is gone.
        controller.pause().stop().destroy();
        backend.stop();
    }

    /** The main screen on its home tab, once the banners have arrived. */
    private MainActivity home(boolean guest) throws Exception {
        backend = Member.server();
        // The guest or sign-in choice is made before the activity is built, so the first screen
        // loads with that session.
        if (guest) {
            Member.guest(backend);
        } else {
            Member.signIn(backend);
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // "Order now" marks that the banner lists have been bound; find returns null until then.
        Member.await(() -> find(controller.get().getWindow().getDecorView(), "Order now") != null);
        return controller.get();
    }

    /** Taps the banner with this (English) title, as its own adapter shows it in the carousel or grid. */
    private void tap(MainActivity main, String title) {
        // Searches the whole window tree, so a banner in any carousel, grid or diagram row on
        // screen can be matched.
        View item = find(main.getWindow().getDecorView(), title);
        assertNotNull("banner " + title, item);
        item.performClick();
    }

    /**
     * Depth-first search for the view showing the banner with this English title, returning null
     * if none is found. Titles live in each adapter's banner list rather than in a TextView, so
     * each adapter kind needs its own rule before plain children are walked.
     */
    private static View find(View view, String title) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BannerRowAdapter) {
            // A diagram row binds its three banners straight to its image views, as laid out on the screen.
            RecyclerView list = (RecyclerView) view;
            // Slot index 0, 1 or 2 of a diagram row maps to these three image views in that order.
            int[] slots = {R.id.ivBannerDiagram1, R.id.ivBannerDiagram2, R.id.ivBannerDiagram3};
            for (int i = 0; i < list.getChildCount(); i++) {
                // Reads the row behind each attached child through its adapter position, so only
                // rows currently laid out are searched; a row off screen is missed, which is why
                // some tests scroll first.
                BannerRow row = ((BannerRowAdapter) list.getAdapter()).rows.get(list.getChildAdapterPosition(list.getChildAt(i)));
                // Only Diagram rows are matched, over at most three slots, stopping early when a
                // row holds fewer banners; a row of one banner checks slot 0 only.
                for (int slot = 0; BannerLayout.Diagram.getValue().equals(row.type) && slot < 3 && slot < row.banners.size(); slot++) {
                    if (title.equals(row.banners.get(slot).titleEn)) {
                        return list.getChildAt(i).findViewById(slots[slot]);
                    }
                }
            }
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter adapter = list.getAdapter();
            // Two different BannerAdapter classes expose a banners list; any other adapter gives
            // null, and the loop below is then skipped.
            List<Banner> banners = adapter instanceof app.banner2.BannerAdapter
                    ? ((app.banner2.BannerAdapter) adapter).banners
                    : adapter instanceof app.banner3.BannerAdapter ? ((app.banner3.BannerAdapter) adapter).banners : null;
            for (int i = 0; banners != null && i < banners.size(); i++) {
                if (title.equals(banners.get(i).titleEn)) {
                    // A fresh holder is created and bound at the banner's index instead of looking
                    // for a laid-out child, so a banner scrolled out of its carousel can still be
                    // tapped with whatever click handling the adapter's binding sets.
                    RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                    adapter.bindViewHolder(holder, i);
                    return holder.itemView;
                }
            }
        }
        // Any other group, including a RecyclerView whose adapter held no match, has its children
        // searched in order, and the first hit is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String opened(MainActivity main) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so the class name of
        // the next started activity is returned once, and null when none was started.
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void aFullImageBannerOpensTheImageViewer() throws Exception {
        MainActivity main = home(false);
        tap(main, "New menu");
        assertEquals(ImageViewerActivity.class.getName(), opened(main));
    }

    @Test
    public void aContentBannerShowsItsTextInTheBottomSheet() throws Exception {
        MainActivity main = home(false);
        tap(main, "News");
        // The sheet animates, so its state is polled until expanded before being asserted.
        Member.await(() -> main.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, main.bottomSheetBehavior.getState());
        // In the member's language (Thai, as the server has it).
        assertEquals("ข่าวสาร", ((TextView) main.findViewById(R.id.tvBottomSheetTitle)).getText().toString());
        assertEquals("ร้านใหม่เปิดแล้วที่สยาม",
                ((TextView) main.findViewById(R.id.tvBottomSheetDescription)).getText().toString());
    }

    @Test
    public void aLinkBannerOpensTheWebViewer() throws Exception {
        MainActivity main = home(false);
        tap(main, "Read more");
        assertEquals(WebViewerWithToolbarActivity.class.getName(), opened(main));
    }

    @Test
    public void aNavigateBannerSwitchesToItsTab() throws Exception {
        MainActivity main = home(false);
        tap(main, "Order now");
        // The tab switch is asynchronous; the result of Member.await is asserted so a timeout
        // fails the test.
        assertTrue(Member.await(() -> Member.mainPage(main) instanceof ProductFragment));
    }

    @Test
    public void aPromotionBannerOpensTheCouponCodeScreen() throws Exception {
        MainActivity main = home(false);
        tap(main, "Get 10% off");
        assertEquals(GetCouponCodeActivity.class.getName(), opened(main));
    }

    @Test
    public void aCateringBannerOpensItsPortalInTheWebViewer() throws Exception {
        MainActivity main = home(false);
        tap(main, "Catering");
        // The intent's extras are checked too, so it is read directly rather than through
        // opened().
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewerActivity.class.getName(), next.getComponent().getClassName());
        // The expected portal URL is the stub server's base URL plus the page path.
        assertEquals(backend.baseUrl() + "pages/catering", next.getStringExtra("url"));
    }

    @Test
    public void aMemberTappingTheDeliveryBannerOpensTheAddressScreen() throws Exception {
        MainActivity main = home(false);
        // Its diagram row is in the second section, below the first screen: scroll the home list to it.
        ((RecyclerView) Member.mainPage(main).requireView().findViewById(R.id.recyclerView)).scrollToPosition(1);
        // Waits until the scrolled-to row has been laid out, since find only sees attached rows.
        Member.await(() -> find(main.getWindow().getDecorView(), "Delivery") != null);
        tap(main, "Delivery");
        assertEquals(DeliveryAddressActivity.class.getName(), opened(main));
    }

    @Test
    public void aGuestTappingACateringBannerIsAskedToSignIn() throws Exception {
        // A guest session this time, so the catering banner needs a sign-in first.
        MainActivity main = home(true);
        tap(main, "Catering");
        assertTrue(Member.await(() -> Member.mainPage(main) instanceof SettingFragment));
        // The profile tab's label is drawn in the theme colour, showing it is the selected tab.
        assertEquals(main.getColor(R.color.theme), ((TextView) main.findViewById(R.id.tvTabProfile)).getCurrentTextColor());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnLogin).getVisibility());
        // null means nothing was started, so the catering portal did not open for the guest.
        assertEquals(null, opened(main));
    }

    @Test
    public void aDiagramRowBoundWithFewerBannersLeavesItsLastSlotEmpty() throws Exception {
        MainActivity main = home(false);
        ((RecyclerView) Member.mainPage(main).requireView().findViewById(R.id.recyclerView)).scrollToPosition(1);
        Member.await(() -> find(main.getWindow().getDecorView(), "Account") != null);
        View account = find(main.getWindow().getDecorView(), "Account");
        View row = account;
        // Walks up from the banner's image view until its parent is the BannerRowAdapter's
        // RecyclerView, giving the row's item view.
        while (!(row.getParent() instanceof RecyclerView && ((RecyclerView) row.getParent()).getAdapter() instanceof BannerRowAdapter)) {
            row = (View) row.getParent();
        }
        RecyclerView rows = (RecyclerView) row.getParent();
        RecyclerView.ViewHolder holder = rows.getChildViewHolder(row);
        // The same holder shows a diagram row of one banner, as when it is recycled for one.
        BannerRow diagram = ((BannerRowAdapter) rows.getAdapter()).rows.get(holder.getAdapterPosition());
        // Trims the row's model to its first banner, then rebinds the same holder, so the adapter
        // must bind a diagram row holding fewer banners than slots.
        diagram.banners = new ArrayList<>(diagram.banners.subList(0, 1));
        rows.getAdapter().bindViewHolder(holder, holder.getAdapterPosition());
        // The view that showed "Account" has no banner behind it after the rebind, and the test
        // expects its tap to do nothing: the home tab stays and no activity starts.
        account.performClick();
        // Runs pending main-thread work so any navigation the click posted would already have
        // happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Member.mainPage(main) instanceof HomeFragment);
        assertEquals(null, opened(main));
    }
}
