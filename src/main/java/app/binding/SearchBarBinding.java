/*
 * Holds the views of a search bar, or of a second layout built through the other constructor. bind
 * looks up each required child of a given root by id and stops at the first one missing, reporting
 * its resource name in a NullPointerException. Otherwise it builds the search bar form. Several
 * fields are typed Object or View because the second layout stores different view types in them.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.utility.custom.view.CustomThemeLanguageSelectionButton;

public final class SearchBarBinding {
  public final ConstraintLayout rootView;

  /**
   * A Barrier in the search bar and a CustomThemeLanguageSelectionButton in the other layout.
   */
  public final Object barrier;

  public final ImageView btnBack;

  public final ImageView btnRemoveSearch;

  /**
   * An ImageView (search icon) in the search bar, a Button in the other layout.
   */
  public final View btnSearch;

  public final Object etSearch;

  /**
   * The search bar's text field (etSearch as an EditText); null in the other layout.
   */
  public EditText searchInput;

  /**
   * bind passes the root layout here as well; the other layout passes a TextView.
   */
  public final Object container;

  public SearchBarBinding(ConstraintLayout rootView, Barrier barrier, ImageView btnBack,
      ImageView btnRemoveSearch, ImageView btnSearch, EditText etSearch,
      ConstraintLayout container, View line, View spacer) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnBack = btnBack;
    this.btnRemoveSearch = btnRemoveSearch;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.searchInput = etSearch;
    this.container = container;
  }

  /**
   * Second layout: etSearch holds a Button, so searchInput stays null, and callers needing an
   * EditText must use the first form.
   */
  public SearchBarBinding(ConstraintLayout rootView,
      CustomThemeLanguageSelectionButton languageButton, Button firstButton,
      Button secondButton, TextView titleText, ImageView firstImage, ImageView secondImage,
      LinearLayout layout, TextView caption) {
    this.rootView = rootView;
    this.barrier = languageButton;
    this.btnSearch = firstButton;
    this.etSearch = secondButton;
    this.container = titleText;
    this.btnBack = firstImage;
    this.btnRemoveSearch = secondImage;
  }

  public static SearchBarBinding bind(View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still naming the view that was missing.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRemoveSearch;
      ImageView btnRemoveSearch =
          (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnRemoveSearch);
      if (btnRemoveSearch == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnSearch);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, R.id.etSearch);
      if (etSearch == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      // The spacer id comes from the com.karumi.dexter R class, not from the app's own R.
      id = com.karumi.dexter.R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, com.karumi.dexter.R.id.spacer);
      if (spacer == null) {
        break missingId;
      }

      // The root layout is passed both as rootView and as container, so both fields refer to one
      // view.
      return new SearchBarBinding(constraintLayout, barrier, btnBack, btnRemoveSearch, btnSearch, etSearch, constraintLayout, line, spacer);
    }
    // Reached only through a break: the stored id is turned into its resource name, for example
    // the etSearch id if that view was absent.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
