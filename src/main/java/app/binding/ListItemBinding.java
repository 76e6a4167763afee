/*
 * Holds the views of two layouts. The first constructor sets classId 1 and the second sets classId
 * 0, so constructor order is the reverse of the kinds. Section slots are Object because kind 1
 * passes ConstraintLayout, EditText and ImageView views where kind 0 passes LinearLayouts. Only
 * the kind 0 constructor copies its arguments into the named fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ListItemBinding {
  public final int classId;

  public final ConstraintLayout root;

  public final Button button;

  public final ImageView firstImage;

  public final ImageView secondImage;

  /**
   * Object because kind 1 passes a ConstraintLayout here and kind 0 a LinearLayout.
   */
  public final Object firstSection;

  public final EditText input;

  public final Object secondSection;

  public final Object thirdSection;

  public final Object fourthSection;

  /**
   * The register screen (kind 0) reads its views by name: btnRegisterBlueCard (layoutA),
   * btnRegisterFacebook (layoutB), btnRegisterGoogle (layoutC), btnRegisterLine (layoutD) and
   * etMobileNumber. Null in kind 1.
   */
  public Object layoutA;

  public Object layoutB;

  public Object layoutC;

  public Object layoutD;

  public EditText etMobileNumber;

  /**
   * Constructor for classId 1. layoutA through etMobileNumber are not assigned here and stay null.
   */
  public ListItemBinding(ConstraintLayout root, Button button, ImageView firstImage,
      ImageView secondImage, ConstraintLayout innerLayout, ConstraintLayout firstSection,
      EditText input, EditText secondSection, ImageView thirdSection, ImageView fourthSection,
      ImageView extraImage, ImageView secondExtraImage, TextView caption, View firstDivider,
      View secondDivider) {
    this.classId = 1;
    this.root = root;
    this.button = button;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstSection = firstSection;
    this.input = input;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
  }

  /**
   * Constructor for classId 0. Each LinearLayout section is stored both in its slot and, below,
   * under its layout name.
   */
  public ListItemBinding(ConstraintLayout root, Button button, LinearLayout firstSection,
      LinearLayout secondSection, LinearLayout thirdSection, LinearLayout fourthSection,
      ConstraintLayout innerLayout, EditText input, ImageView firstImage, ImageView secondImage,
      LinearLayout extraLayout, TextView caption, View firstDivider, View secondDivider,
      View thirdDivider) {
    this.classId = 0;
    this.root = root;
    this.button = button;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.input = input;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    // Position matters: layoutA is the first section and layoutD the fourth, and etMobileNumber is
    // the same EditText as input.
    this.layoutA = firstSection;
    this.layoutB = secondSection;
    this.layoutC = thirdSection;
    this.layoutD = fourthSection;
    this.etMobileNumber = input;
  }
}
