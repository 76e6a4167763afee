/*
 * Holds the views of six layouts in one class, with classId 0 to 5 chosen by the constructor. Each
 * of the six direct constructors fills ten generic slots and calls nameSlots to copy them into the
 * shared names such as root, title and list. It then sets the names that belong to its own kind. A
 * seventh constructor takes a HeaderBinding, wraps its views in a ProgressBinding and delegates to
 * the classId 0 constructor. getRoot and getRootView both return constraintLayout.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.or.cafe_amazon.utility.custom.view.CustomSwipeRefreshLayout;

import databinding.HeaderBinding;


public final class MainScreenBinding {
  public final int classId;

  /**
   * The reference returned by getRoot and getRootView; every constructor assigns it, though which
   * layout it holds depends on the kind.
   */
  public final ConstraintLayout constraintLayout;

  /**
   * Object slots hold a different type per kind: primaryView, for example, is a Button in kinds 1
   * to 5 but a CoordinatorLayout in kind 0.
   */
  public final Object primaryView;

  public final Object secondaryView;

  public final Object image;

  public final Object icon;

  public final Object panel;

  public final Object container;

  public final Object content;

  public final Object label;

  public final Object bottomView;

  /**
   * The names callers read. In every kind root is the constraintLayout (in kind 0 the floating
   * home group, not the layout root), title the content,
   * overlay the label, list the container, webView the bottomView, buttonPrimary the primaryView
   * and buttonSecondary the secondaryView. The rest belong to one kind: option and progress to
   * the terms page (5), etCouponCode and progress to the coupon search (4), the delivery map's
   * views to kind 1, and the main screen's views to kind 0.
   */
  public ConstraintLayout root;
  public Object title;
  public Object overlay;
  public Object list;
  public Object webView;
  public Object buttonPrimary;
  public Object buttonSecondary;
  public Object option;
  public Object progress;
  public EditText etCouponCode;
  public Button btnConfirm;
  public ImageView btnCurrentLocation;
  public SearchBarBinding groupSearch;
  public CardView groupSearchResults;
  public RecyclerView rvSearchResults;
  public Object header;
  public Object tabMain;
  public Object viewPager;
  public Object bottomSheet;
  public Object ivFloatingHome;
  public Object btnFloatingHomeClose;
  public ConstraintLayout groupFloatingHome;

  /**
   * In kind 0 this returns the floating home group passed as constraintLayout, not the
   * CoordinatorLayout.
   */
  public ConstraintLayout getRoot() {
    return constraintLayout;
  }

  /**
   * Sets the names every kind shares from the slots already assigned.
   */
  private void nameSlots() {
    // Must run after the slots are set, or it would copy nulls. It copies the references once, so
    // reassigning a slot later would not update these names.
    this.root = constraintLayout;
    this.title = content;
    this.overlay = label;
    this.list = container;
    this.webView = bottomView;
    this.buttonPrimary = primaryView;
    this.buttonSecondary = secondaryView;
  }

  /**
   * Kind 5: the first CheckBox becomes option, and the ProgressBar passed as content becomes both
   * title and progress.
   */
  public MainScreenBinding(ConstraintLayout constraintLayout, Button primaryView,
      Button secondaryView, CheckBox image, CheckBox icon, ConstraintLayout panel,
      LinearLayout container, ProgressBar content, View label, WebView bottomView) {
    this.classId = 5;
    this.constraintLayout = constraintLayout;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.image = image;
    this.icon = icon;
    this.panel = panel;
    this.container = container;
    this.content = content;
    this.label = label;
    this.bottomView = bottomView;
    nameSlots();
    this.option = image;
    this.progress = content;
  }

  /**
   * Every case returns constraintLayout, so the result matches getRoot for all classIds.
   */
  public ConstraintLayout getRootView() {
    switch (classId) {
      case 1:
        return constraintLayout;
      case 2:
        return constraintLayout;
      case 3:
        return constraintLayout;
      case 4:
        return constraintLayout;
      default:
        return constraintLayout;
    }
  }

  /**
   * Kind 2 sets only the shared names; kind-specific fields such as option and progress stay null.
   */
  public MainScreenBinding(ConstraintLayout constraintLayout, Button primaryView,
      Button secondaryView, ImageView image, ImageView icon, LinearLayout panel,
      TextView container, TextView content, TextView label, TextView bottomView) {
    this.classId = 2;
    this.constraintLayout = constraintLayout;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.image = image;
    this.icon = icon;
    this.panel = panel;
    this.container = container;
    this.content = content;
    this.label = label;
    this.bottomView = bottomView;
    nameSlots();
  }

  /**
   * Kind 3: list ends up as a ConstraintLayout and title as an EditText, since nameSlots copies
   * whatever each slot holds.
   */
  public MainScreenBinding(ConstraintLayout constraintLayout, Button primaryView,
      CheckBox secondaryView, ConstraintLayout container, EditText content, ImageView image,
      ImageView icon, ImageView panel, TextView label, View bottomView) {
    this.classId = 3;
    this.constraintLayout = constraintLayout;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.container = container;
    this.content = content;
    this.image = image;
    this.icon = icon;
    this.panel = panel;
    this.label = label;
    this.bottomView = bottomView;
    nameSlots();
  }

  /**
   * Kind 4: the EditText passed as secondaryView is also etCouponCode, and the ProgressBar passed
   * as panel is progress. title is the swipe refresh layout.
   */
  public MainScreenBinding(ConstraintLayout constraintLayout, Button primaryView,
      EditText secondaryView, LinearLayout icon, ImageView image, ProgressBar panel,
      RecyclerView container, CustomSwipeRefreshLayout content, TextView label,
      View bottomView) {
    this.classId = 4;
    this.constraintLayout = constraintLayout;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.icon = icon;
    this.image = image;
    this.panel = panel;
    this.container = container;
    this.content = content;
    this.label = label;
    this.bottomView = bottomView;
    nameSlots();
    this.etCouponCode = secondaryView;
    this.progress = panel;
  }

  /**
   * Kind 1: the search bar arrives as a SearchBarBinding in panel. label, a RecyclerView, becomes
   * both overlay and rvSearchResults.
   */
  public MainScreenBinding(ConstraintLayout constraintLayout, Button primaryView,
      ImageView image, CardView secondaryView, SearchBarBinding panel, CardView container,
      ImageView icon, FragmentContainerView content, RecyclerView label, View bottomView) {
    this.classId = 1;
    this.constraintLayout = constraintLayout;
    this.primaryView = primaryView;
    this.image = image;
    this.secondaryView = secondaryView;
    this.panel = panel;
    this.container = container;
    this.icon = icon;
    this.content = content;
    this.label = label;
    this.bottomView = bottomView;
    nameSlots();
    this.btnConfirm = primaryView;
    this.btnCurrentLocation = image;
    this.groupSearch = panel;
    this.groupSearchResults = container;
    this.rvSearchResults = label;
  }

  /**
   * Kind 0 takes constraintLayout fourth rather than first. content is a ProgressBinding, so title
   * holds a binding object rather than a view.
   */
  public MainScreenBinding(CoordinatorLayout primaryView, BottomSheetBinding secondaryView,
      ImageView image, ConstraintLayout constraintLayout, ProgressBinding content,
      ImageView icon, ImageView panel, ImageView container, TabMainBinding label,
      ViewPager2 bottomView) {
    this.classId = 0;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.image = image;
    this.constraintLayout = constraintLayout;
    this.content = content;
    this.icon = icon;
    this.panel = panel;
    this.container = container;
    this.label = label;
    this.bottomView = bottomView;
    nameSlots();
    this.tabMain = label;
    this.viewPager = bottomView;
    // bottomSheet and secondaryView share one BottomSheetBinding, and btnFloatingHomeClose is the
    // ImageView passed as image.
    this.bottomSheet = secondaryView;
    this.ivFloatingHome = panel;
    this.btnFloatingHomeClose = image;
    this.groupFloatingHome = constraintLayout;
  }

  /**
   * The main screen (activity_main, kind 0) with its header given as the HeaderBinding that
   * MainActivity builds. Arguments come in the same order as the constructor above. header keeps
   * that binding, while content and title get the pooled ProgressBinding of the same header
   * views, which MainActivityObserver reads.
   */
  public MainScreenBinding(CoordinatorLayout primaryView, BottomSheetBinding secondaryView,
      ImageView image, ConstraintLayout constraintLayout, HeaderBinding header,
      ImageView icon, ImageView panel, ImageView container, TabMainBinding label,
      ViewPager2 bottomView) {
    // this(...) must be the first statement, so header can only be stored afterwards. The
    // ProgressBinding arguments are positional: header.ivProfile is ninth, which the classId 1
    // ProgressBinding constructor puts in thirdImage and exposes as imageC.
    this(primaryView, secondaryView, image, constraintLayout,
        new ProgressBinding(header.root, header.btnCart, header.cardView, header.groupBluecard,
            header.groupCart, header.groupProfile, header.headerView, header.ivBlueCardPoints,
            header.ivProfile, header.tabHeight, header.tvBadge, header.tvBlueCardPoints,
            header.tvGreeting, header.tvName, header.tvStoreName, header.tvTitle),
        icon, panel, container, label, bottomView);
    // Only this constructor sets header; every other constructor leaves it null.
    this.header = header;
  }
}
