/*
 * Handles results from screens the home fragment launches. For the web viewer it clears the
 * fragment's open flag, applies any language returned in a WebPageCallbackObject extra, and
 * reloads the banners; for the coupon and lucky-draw screens it only reloads the banners.
 * HomeFragment creates one instance of each kind when it registers its launchers in its
 * constructor.
 */
package app.home2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.or.cafe_amazon.feature.main.MainActivity;
import com.or.cafe_amazon.model.web.WebPageCallbackObject;

import kotlin.jvm.internal.Intrinsics;

public final class HomeActivityResultCallback implements ActivityResultCallback {
    // 0: result of the web viewer, otherwise: result of the coupon or lucky draw screen
    public final int kind;
    public final HomeFragment fragment;

    public HomeActivityResultCallback(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                HomeFragment homeFragment = this.fragment;
                ActivityResult activityResult = (ActivityResult) obj;
                int i = HomeFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Cleared first and for every result, cancelled or not, so the next catering or
                // MKA tap can open the viewer again.
                homeFragment.isWebViewerOpen = false;
                Parcelable parcelable = null;
                Intent intent = activityResult.getData();
                Bundle extras;
                // A missing intent, missing extras or an extra of another type all leave
                // parcelable null, and the language step is skipped.
                if (intent != null && (extras = intent.getExtras()) != null) {
                    Parcelable parcelable2 = extras.getParcelable("web_object");
                    if (parcelable2 instanceof WebPageCallbackObject) {
                        parcelable = parcelable2;
                    }
                }
                WebPageCallbackObject webPageCallbackObject = (WebPageCallbackObject) parcelable;
                if (webPageCallbackObject != null) {
                    String language = webPageCallbackObject.language;
                    FragmentActivity activity = homeFragment.getActivity();
                    MainActivity mainActivity = null;
                    if (activity instanceof MainActivity) {
                        mainActivity = (MainActivity) activity;
                    }
                    // Changing language needs MainActivity; under any other host that step is
                    // skipped, but the banners still reload.
                    if (mainActivity != null) {
                        mainActivity.changeLanguage(language);
                    }
                }
                // Runs whether or not a language came back from the viewer.
                homeFragment.getViewModel().fetchBanners();
                return;
            default:
                HomeFragment homeFragment2 = this.fragment;
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i2 = HomeFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(homeFragment2, "this$0");
                // The result code and data are not inspected; the banner list is fetched again for
                // every result.
                homeFragment2.getViewModel().fetchBanners();
                return;
        }
    }
}
