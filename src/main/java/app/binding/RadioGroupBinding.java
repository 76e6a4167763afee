/*
 * Keeps a single RadioGroup reference; both constructor branches store the same argument, so
 * classId has no effect on what is kept.
 */
package app.binding;

import android.widget.RadioButton;
import android.widget.RadioGroup;

public final class RadioGroupBinding {
  public final RadioGroup radioGroup;

  public RadioGroupBinding(RadioGroup rootGroup, RadioButton firstButton,
      RadioButton secondButton, RadioGroup radioGroup, int classId) {
    if (classId != 1) {
      this.radioGroup = radioGroup;
      return;
    }
    this.radioGroup = radioGroup;
  }
}
