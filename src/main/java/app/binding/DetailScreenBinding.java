/*
 * Holds the views of two layouts, with classId 0 or 1 set by whichever constructor runs. Shared
 * slots such as primaryAction, firstEntry and header are typed Object because each kind puts a
 * different view type in them. Card, the images and the three text views keep concrete types that
 * both kinds share. Only the classId 0 constructor fills the named fields btnDelete through
 * tvWarning by copying its arguments; with classId 1 those fields stay null. There is no getRoot
 * here, so callers read root directly.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;

public final class DetailScreenBinding {
  public final int classId;

  public final ConstraintLayout root;

  /**
   * Object slot: a Button in classId 0 and a TextView in classId 1; the same holds for
   * secondaryAction.
   */
  public final Object primaryAction;

  public final Object secondaryAction;

  public final ImageView image;

  public final Object firstEntry;

  public final Object secondEntry;

  public final Object thirdEntry;

  public final CardView card;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final Object firstExtra;

  public final Object secondExtra;

  public final Object header;

  public final Object section;

  public final Object bottomView;

  public final LinearLayout linearLayout;

  public final Object scrollArea;

  public final Object frame;

  public final TextView title;

  public final TextView subtitle;

  public final TextView caption;

  /*
   * The delivery address detail layout's views under their ids (classId 0 only; null for classId 1).
   */
  public Button btnDelete;

  public Button btnSave;

  public ImageView btnToggleDefault;

  public EditText etInfo;

  public EditText etRemark;

  public EditText etTitle;

  public View line3;

  public NestedScrollView nestedScroll;

  public FrameLayout progress;

  public TextView tvAddress;

  public TextView tvWarning;

  /**
   * Constructor for classId 0. Argument position decides each slot, so passing two views of the
   * same type in swapped order would silently swap their names.
   */
  public DetailScreenBinding(ConstraintLayout root, Button primaryAction,
      Button secondaryAction, ImageView image, EditText firstEntry, EditText secondEntry,
      EditText thirdEntry, CardView card, ImageView secondImage, ImageView thirdImage,
      ImageView firstExtra, ImageView extraImage, ImageView secondExtra, View header,
      View section, View bottomView, LinearLayout linearLayout,
      FragmentContainerView fragmentContainer, NestedScrollView scrollArea, FrameLayout frame,
      TextView title, TextView subtitle, TextView caption) {
    this.classId = 0;
    this.root = root;
    this.primaryAction = primaryAction;
    this.secondaryAction = secondaryAction;
    this.image = image;
    this.firstEntry = firstEntry;
    this.secondEntry = secondEntry;
    this.thirdEntry = thirdEntry;
    this.card = card;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstExtra = firstExtra;
    this.secondExtra = secondExtra;
    this.header = header;
    this.section = section;
    this.bottomView = bottomView;
    this.linearLayout = linearLayout;
    this.scrollArea = scrollArea;
    this.frame = frame;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
    // The aliases reuse the same arguments as the slots; for example, tvAddress is the subtitle
    // view and progress is the frame, so both names point at one view.
    this.btnDelete = primaryAction;
    this.btnSave = secondaryAction;
    this.btnToggleDefault = image;
    this.etInfo = firstEntry;
    this.etRemark = secondEntry;
    this.etTitle = thirdEntry;
    this.line3 = section;
    this.nestedScroll = scrollArea;
    this.progress = frame;
    this.tvAddress = subtitle;
    this.tvWarning = caption;
  }

  /**
   * Constructor for classId 1. Here firstEntry and secondEntry are CardViews, thirdEntry is a
   * HorizontalScrollView, and header is a SearchBarBinding rather than a view.
   */
  public DetailScreenBinding(ConstraintLayout root, LinearLayout linearLayout, TextView title,
      TextView subtitle, TextView caption, TextView primaryAction, TextView secondaryAction,
      LinearLayout firstExtra, CardView card, CardView extraCard, CardView secondExtra,
      CardView firstEntry, CardView secondEntry, HorizontalScrollView thirdEntry,
      SearchBarBinding header, LinearLayout section, ImageView image, ImageView secondImage,
      ImageView thirdImage, FragmentContainerView fragmentContainer,
      GravitySnapRecyclerView bottomView, TextView scrollArea, TextView frame) {
    this.classId = 1;
    this.root = root;
    this.linearLayout = linearLayout;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
    this.primaryAction = primaryAction;
    this.secondaryAction = secondaryAction;
    this.firstExtra = firstExtra;
    this.card = card;
    this.secondExtra = secondExtra;
    this.firstEntry = firstEntry;
    this.secondEntry = secondEntry;
    this.thirdEntry = thirdEntry;
    // header keeps a whole SearchBarBinding, so a caller on classId 1 must cast it to reach the
    // search bar's views.
    this.header = header;
    this.section = section;
    this.image = image;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.bottomView = bottomView;
    this.scrollArea = scrollArea;
    // No aliases are set for this kind, so btnDelete, etInfo and the other named fields remain
    // null.
    this.frame = frame;
  }
}
