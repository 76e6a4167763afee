package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class ButtonRowBinding {
  public final int classId;

  public final LinearLayout root;

  public final LinearLayout container;

  public final TextView label;

  /**
   * The cell the sweetness adapter sizes to one share of the screen width: the row's own
   * LinearLayout (container) in all three kinds.
   */
  public final LinearLayout right;

  /**
   * All three branches assign the same fields, so classId changes nothing but its own stored
   * value.
   */
  public ButtonRowBinding(LinearLayout root, LinearLayout container, TextView label,
      int classId) {
    this.classId = classId;
    if (classId != 1) {
      if (classId != 2) {
        this.root = root;
        this.container = container;
        this.label = label;
        this.right = container;
        return;
      }
      this.root = root;
      this.container = container;
      this.label = label;
      this.right = container;
      return;
    }
    this.root = root;
    this.container = container;
    this.label = label;
    this.right = container;
  }

  /**
   * Returns root for every classId.
   */
  public LinearLayout getRoot() {
    switch (classId) {
      case 0:
        return root;
      case 1:
        return root;
      default:
        return root;
    }
  }
}
