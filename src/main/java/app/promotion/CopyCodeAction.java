/*
 * Click action that copies a promotion code to the system clipboard and then shows a confirmation
 * toast through the owning fragment. It holds the fragment and the code it was built with, and
 * does the copy each time invoke is called.
 */
package app.promotion;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;

import com.or.cafe_amazon.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CopyCodeAction extends Lambda implements Function0 {
    public final PromotionDetailFragment owner;
    public final String promotionCode;

    public CopyCodeAction(PromotionDetailFragment promotionDetailFragment, String str) {
        super(0);
        this.owner = promotionDetailFragment;
        this.promotionCode = str;
    }

    @Override
    public Object invoke() {
        // getActivity returns null once the fragment is detached; the clipboard lookup is then
        // skipped and nothing is copied, but the toast below still runs.
        Activity activity = this.owner.getActivity();
        ClipboardManager clipboardManager = null;
        Object systemService;
        if (activity == null) {
            systemService = null;
        } else {
            systemService = activity.getSystemService("clipboard");
        }
        if (systemService instanceof ClipboardManager) {
            clipboardManager = (ClipboardManager) systemService;
        }
        ClipData newPlainText = ClipData.newPlainText("ClipBoard", promotionCode);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(newPlainText);
        }
        PromotionDetailFragment promotionDetailFragment = this.owner;
        promotionDetailFragment.showToast(promotionDetailFragment.getString(R.string.copy_text_to_clip_board));
        return Unit.INSTANCE;
    }
}
