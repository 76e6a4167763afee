/*
 * A WarningDialog dismiss listener that, when the dialog is dismissed, calls the stored fragment's
 * replaceActivity with the stored activity class.
 */
package register;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.WarningDialog;

public final class ReplaceActivityCallback extends WarningDialog.DismissListener { public final SetupPasswordFragment fragment;
  public final Class<? extends AppCompatActivity> activityClass;

  public ReplaceActivityCallback(SetupPasswordFragment fragment, Class<? extends AppCompatActivity> activityClass) {
    super();
    this.fragment = fragment;
    this.activityClass = activityClass;
  }

  @Override
  public void onDismissed() {
    fragment.replaceActivity(activityClass);
  }
}
