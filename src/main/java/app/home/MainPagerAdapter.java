/*
 * Supplies the pages of a ViewPager2 in two layouts, picked by type: type 0 builds the main tab
 * set, and any other value builds the product list and menu pages. createFragment maps a position
 * to a fragment with nested position tests, and getItemCount gives the page count for the same
 * type and flag. createFragment returns a new fragment instance on every call.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.account.SettingFragment;
import app.home2.HomeFragment;
import app.menu.MenuFragment;
import app.menu.ProductFragment;
import app.menu.ProductListFragment;
import app.orderhistory2.OrderTabsFragment;
import app.tab.TabFragment;

/**
 * The page set depends on type and loggedIn, which both callers fill with their guest flag: true
 * means a guest. Positions built in createFragment must stay in step with getItemCount.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {

   public final boolean loggedIn;
   public final int type;

   public MainPagerAdapter(boolean loggedIn, FragmentActivity activity, int type) {
      super(activity);
      this.type = type;
      this.loggedIn = loggedIn;
   }

   /**
    * The position is never checked against getItemCount here, so the last branch of each ladder
    * catches every larger position.
    */
   @Override
   public Fragment createFragment(int position) {
      switch (this.type) {
         case 0:
            Fragment fragment;
            if (this.loggedIn) {
               // Guest (no order tab): 0 Home, 1 Product, 2 Tab (stores), 3 Setting.
               if (position != 0) {
                  if (position != 1) {
                     if (position != 2) {
                        // Position 3, the last guest page, lands here, and so would any position
                        // past the count.
                        fragment = new SettingFragment();
                     } else {
                        fragment = new TabFragment();
                     }
                  } else {
                     fragment = new ProductFragment();
                  }
               } else {
                  fragment = new HomeFragment();
               }
            } else if (position != 0) {
               if (position != 1) {
                  if (position != 2) {
                     if (position != 3) {
                        fragment = new SettingFragment();
                     } else {
                        fragment = new TabFragment();
                     }
                  } else {
                     fragment = new OrderTabsFragment();
                  }
               } else {
                  fragment = new ProductFragment();
               }
            } else {
               fragment = new HomeFragment();
            }

            return fragment;
         default:
            Fragment menuFragment;
            // Any type other than 0 shows one ProductList page for a guest; otherwise 0
            // ProductList, 1 Menu (favourites).
            if (this.loggedIn) {
               menuFragment = new ProductListFragment();
            } else if (position == 0) {
               menuFragment = new ProductListFragment();
            } else {
               // Position 1 and any position above it get the menu page.
               menuFragment = new MenuFragment();
            }

            return menuFragment;
      }
   }

   @Override
   public int getItemCount() {
      // The counts follow the ladders above: 4 guest pages against 5 for type 0, and 1 against 2
      // otherwise. Adding a page means changing both methods together.
      switch (this.type) {
         case 0:
            if (this.loggedIn) {
               return 4;
            }

            return 5;
         default:
            if (this.loggedIn) {
               return 1;
            }

            return 2;
      }
   }
}
