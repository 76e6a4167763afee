/*
 * Holds five views of a form layout: root, button, image and the two text inputs. classId and
 * variant get the same value, and both constructor branches store identical fields. The kind is
 * therefore recorded without changing which views are kept.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FormBinding {
  public final int classId;

  public final ConstraintLayout root;

  public final Button button;

  public final ImageView image;

  public final EditText inputOne;

  public final EditText inputTwo;

  /** The layout kind the screens switch on: 0 link to bluecard, 1 register with bluecard. */
  public final int variant;

  public FormBinding(ConstraintLayout root, Button button, ImageView image,
      ConstraintLayout headerLayout, ConstraintLayout cardLayout, EditText inputOne,
      EditText inputTwo, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
      ImageView fourthIcon, TextView caption, View firstDivider, View secondDivider,
      View spacer, int classId) {
    // variant mirrors classId, so either field can be compared against 0 or 1.
    this.classId = classId;
    this.variant = classId;
    if (classId != 1) {
      this.root = root;
      this.button = button;
      this.image = image;
      this.inputOne = inputOne;
      this.inputTwo = inputTwo;
      return;
    }
    this.root = root;
    this.button = button;
    this.image = image;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
  }
}
