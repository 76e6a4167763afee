package app.network;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.ReceivedOrderDialog;
import app.permission.BaseActivity;

/** Opens the screen a received-order dialog asks for, from the activity that shows the dialog. */
public final class ActivityNavigator implements ReceivedOrderDialog.OrderReceivedListener {
    private final BaseActivity activity;

    public ActivityNavigator(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigate(Class<? extends AppCompatActivity> destination) {
        activity.openActivity(destination);
    }
}
