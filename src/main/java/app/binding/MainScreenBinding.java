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


/**
 * Holds the views of one of six layouts. classId (0 to 5) records which constructor built it, and
 * each Object field's runtime type depends on it.
 */
public final class MainScreenBinding {
  public final int classId;

  public final ConstraintLayout constraintLayout;

  /**
   * Typed Object because each overload puts a different view or nested binding here; cast
   * according to classId.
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
  }

  /**
   * Returns constraintLayout for every classId. For classId 0 that is the fourth constructor
   * argument, not the CoordinatorLayout passed as primaryView.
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
  }

  /**
   * Arguments are taken by position and differ from field order: container and content come before
   * image, icon and panel.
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
  }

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
  }

  /**
   * Here panel holds a SearchBarBinding rather than a view, so casting it to View fails for
   * classId 1.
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
  }

  /**
   * The CoordinatorLayout comes first and constraintLayout fourth. secondaryView, content and
   * label hold nested bindings, not views.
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
  }
}
