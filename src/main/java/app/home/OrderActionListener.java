/*
 * Click listener bound to a MainActivity that first asks the activity's view model to fetch user
 * info and then posts an action status code to the shared status LiveData.
 */
package app.home;

import android.view.View;
import com.or.cafe_amazon.feature.main.MainActivity;
import preference.LiveDataHolder;
import status.ResultCodes;

public final class OrderActionListener implements View.OnClickListener{
    public final MainActivity activity;
    public final int kind;

    public OrderActionListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 posts ACTION_FIRST, and every other kind, not only 1, posts ACTION_SECOND.
        switch (kind){
            case 0:
                final MainActivity mainActivity = activity;
                mainActivity.getViewModel().fetchUserInfo();
                LiveDataHolder.statusCode.postValue(ResultCodes.ACTION_FIRST);
                break;
            default:
                final MainActivity mainActivity2 = activity;
                mainActivity2.getViewModel().fetchUserInfo();
                LiveDataHolder.statusCode.postValue(ResultCodes.ACTION_SECOND);
        }
    }
}
