/*
 * Holds the views of three layouts, with classId 0, 1 or 2 fixed by the constructor. All three
 * constructors fill the same generic slots, several typed Object because the view types differ:
 * control, for instance, is a Button, a CardView or a ProgressBar. Only the classId 1 constructor
 * also sets the named fields imageC through cardB; the other kinds leave them null. getRootView
 * returns root for every kind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public final class ProgressBinding {
  public final int classId;

  public final ConstraintLayout root;

  public final Object control;

  public final ImageView image;

  public final ImageView secondImage;

  /**
   * firstPanel and secondPanel are ConstraintLayouts in kinds 0 and 1 but CardViews in kind 2.
   */
  public final Object firstPanel;

  public final Object secondPanel;

  public final Object firstField;

  public final Object secondField;

  public final ImageView thirdImage;

  public final Object firstExtra;

  public final Object secondExtra;

  public final Object thirdExtra;

  public final TextView title;

  public final TextView subtitle;

  /**
   * footer is a View in kind 0 and a TextView in kinds 1 and 2; kind 1 also names it titleC.
   */
  public final Object footer;

  /**
   * The names MainActivityObserver reads on the main screen's header (classId 1, layout_header):
   * imageC ivProfile, progressA tvName, imageF tvGreeting, titleB tvBlueCardPoints, imageB
   * ivBlueCardPoints, imageD groupBluecard, titleC tvTitle, imageE groupProfile, cardA groupCart
   * and cardB the header view itself.
   */
  public ImageView imageC;
  public Object progressA;
  public Object imageF;
  public TextView titleB;
  public ImageView imageB;
  public Object imageD;
  public Object titleC;
  public Object imageE;
  public Object cardA;
  public Object cardB;

  /**
   * Constructor for classId 0. Argument position, not type, picks the slot for each of its many
   * ImageViews.
   */
  public ProgressBinding(ConstraintLayout root, Button control, ImageView image,
      ImageView secondImage, ConstraintLayout firstPanel, ConstraintLayout secondPanel,
      EditText firstField, EditText secondField, ImageView thirdImage, ImageView firstExtra,
      ImageView secondExtra, ImageView thirdExtra, TextView title, TextView subtitle,
      View divider, View footer) {
    this.classId = 0;
    this.root = root;
    this.control = control;
    this.image = image;
    this.secondImage = secondImage;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.firstField = firstField;
    this.secondField = secondField;
    this.thirdImage = thirdImage;
    this.firstExtra = firstExtra;
    this.secondExtra = secondExtra;
    this.thirdExtra = thirdExtra;
    this.title = title;
    this.subtitle = subtitle;
    this.footer = footer;
  }

  /**
   * Both branches return root, so classId does not change the result.
   */
  public ConstraintLayout getRootView() {
    switch (classId) {
      case 0:
        return root;
      default:
        return root;
    }
  }

  /**
   * Constructor for classId 1. Its argument order differs from the other two: image comes second
   * and control, a CardView, comes third.
   */
  public ProgressBinding(ConstraintLayout root, ImageView image, CardView control,
      LinearLayout firstExtra, ConstraintLayout firstPanel, Group secondExtra,
      ConstraintLayout secondPanel, ImageView secondImage, ImageView thirdImage, View divider,
      TextView title, TextView subtitle, TextView thirdExtra, TextView firstField,
      TextView secondField, TextView footer) {
    this.classId = 1;
    this.root = root;
    this.image = image;
    this.control = control;
    this.firstExtra = firstExtra;
    this.firstPanel = firstPanel;
    this.secondExtra = secondExtra;
    this.secondPanel = secondPanel;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.title = title;
    this.subtitle = subtitle;
    this.thirdExtra = thirdExtra;
    this.firstField = firstField;
    this.secondField = secondField;
    this.footer = footer;
    // Each named field is set from the same argument as a slot, so imageC and thirdImage refer to
    // one ImageView, and progressA and firstField to one TextView.
    this.imageC = thirdImage;
    this.progressA = firstField;
    this.imageF = thirdExtra;
    this.titleB = subtitle;
    this.imageB = secondImage;
    this.imageD = firstExtra;
    this.titleC = footer;
    this.imageE = secondExtra;
    this.cardA = firstPanel;
    this.cardB = secondPanel;
  }

  /**
   * Constructor for classId 2. The panels are CardViews, and control plus both fields are
   * ProgressBars, so a caller reading firstField here must cast to ProgressBar.
   */
  public ProgressBinding(ConstraintLayout root, CardView firstPanel, CardView secondPanel,
      ImageView image, ImageView secondImage, ImageView thirdImage, ImageView firstExtra,
      ImageView secondExtra, ImageView thirdExtra, ProgressBar control, ProgressBar firstField,
      ProgressBar secondField, TextView title, TextView subtitle, TextView footer,
      View divider) {
    // imageC through cardB are not assigned for classId 2 and remain null.
    this.classId = 2;
    this.root = root;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.image = image;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstExtra = firstExtra;
    this.secondExtra = secondExtra;
    this.thirdExtra = thirdExtra;
    this.control = control;
    this.firstField = firstField;
    this.secondField = secondField;
    this.title = title;
    this.subtitle = subtitle;
    this.footer = footer;
  }
}
