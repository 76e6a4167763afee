/*
 * Handles one observed result and updates a LuckyDrawFragment's views, choosing what to do by the
 * requestType fixed when the observer is built. Type 0 shows the credit message and the draw
 * button. Type 1 shows a draw result with confetti and a tappable highlight, or hands a failure to
 * the fragment. Type 2 opens an ErrorDetailDialog, and any other type uses the fragment's generic
 * error dialog. Every branch writes to the fragment's binding and ends by dismissing and clearing
 * the shared LoadingDialogManager.loadingDialog.
 */
package app.luckydraw

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.Observer
import app.dialog.ErrorDetailDialog
import app.dialog.LoadingDialogManager
import app.home.ifNullOrEmpty
import app.login3.unboxOrZero
import app.login3.gone
import app.permission.BaseActivity
import com.or.cafe_amazon.R
import com.or.cafe_amazon.model.base.BaseError
import com.or.cafe_amazon.model.lucky_draw.LuckyDraw
import com.or.cafe_amazon.model.lucky_draw.LuckyDrawInfo
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

/**
 * The payload is cast inside each branch to the type that requestType implies, so each request
 * type needs its own observer instance.
 */
class LuckyDrawObserver(private val fragment: LuckyDrawFragment, private val requestType: Int) :
    Observer<Any> {

    // Thai is assumed when the context is not a BaseActivity
    private fun isThaiLanguage(): Boolean {
        val activity = fragment.requireContext() as? BaseActivity
        // Any language value other than "th" selects the English fields.
        return (if (activity == null) "th" else activity.language).toString() == "th"
    }

    override fun onChanged(t: Any?) {
        when (requestType) {
            0 -> {
                val info = t as LuckyDrawInfo?
                fragment.credit = info?.credit.unboxOrZero()
                // A null info makes the message null, which clears the credit text instead of
                // keeping stale text.
                val message = if (info == null) null
                else (if (isThaiLanguage()) info.thaiMessage else info.englishMessage).ifNullOrEmpty("")
                fragment.binding.btnClose.setImageResource(R.drawable.img_lucky_draw_close)
                fragment.binding.tvLuckyDrawCredits.text = message
                fragment.binding.tvLuckyDrawCredits.visibility = View.VISIBLE
                // With no credits left the draw button is hidden; otherwise it shows the localized
                // action label.
                if (fragment.credit == 0) {
                    fragment.binding.btnDraw.gone()
                } else {
                    val action = if (info == null) null
                    else (if (isThaiLanguage()) info.thaiAction else info.englishAction).ifNullOrEmpty("")
                    fragment.binding.btnDraw.text = action
                    fragment.binding.btnDraw.visibility = View.VISIBLE
                }
                // The result views from an earlier draw are hidden, so the screen goes back to its
                // pre-draw state.
                fragment.binding.tvTitle.gone()
                fragment.binding.tvDetail.gone()
                fragment.binding.btnReDraw.gone()

                val loadingDialog = LoadingDialogManager.loadingDialog
                // The isAdded check dismisses only a dialog that is attached; the field is cleared
                // either way so the next request starts without a stale reference.
                if (loadingDialog != null && loadingDialog.isAdded) {
                    loadingDialog.dismiss()
                }
                LoadingDialogManager.loadingDialog = null
            }
            1 -> {
                val draw = t as LuckyDraw?
                fragment.credit = draw?.credit.unboxOrZero()
                fragment.luckyDraw = draw
                // A null draw and a null or false success both take the failure branch below.
                if (draw?.success == true) {
                    val COLORS = intArrayOf(
                        androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.confetti_color1),
                        androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.confetti_color2),
                        androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.confetti_color3)
                    )
                    // The emitter spans from 50 px left of the view to 50 px past its width, 50 px
                    // above the top, so pieces fall in from just off-screen; it streams 300 per
                    // second for 1000 ms and each piece lives 2000 ms.
                    fragment.binding.jkFestiveConfetti.build()
                        .addColors(COLORS[0], COLORS[1], COLORS[2])
                        .setDirection(0.0, 359.0)
                        .setSpeed(1f, 5f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(2000L)
                        .addShapes(Shape.Square)
                        .addSizes(Size(12))
                        .setPosition(-50f, fragment.binding.jkFestiveConfetti.width + 50f, -50f, -50f)
                        .streamFor(300, 1000L)
                    if (isThaiLanguage()) {
                        fragment.binding.btnClose.setImageResource(R.drawable.img_lucky_draw_open_th)
                    } else {
                        fragment.binding.btnClose.setImageResource(R.drawable.img_lucky_draw_open_en)
                    }
                    fragment.binding.btnDetail.visibility = View.VISIBLE
                    fragment.binding.tvLuckyDrawCredits.gone()
                    fragment.binding.btnDraw.gone()
                    if (draw != null) {
                        val mTitle: String =
                            (if (isThaiLanguage()) draw.thaiTitle else draw.englishTitle).ifNullOrEmpty("")

                        var mMessage: String =
                            (if (isThaiLanguage()) draw.thaiMessage else draw.englishMessage).ifNullOrEmpty("")
                        val mHighlight: String =
                            (if (isThaiLanguage()) draw.thaiMessageHighlight else draw.englishMessageHighlight).ifNullOrEmpty("")
                        // The index of the first "#" is taken before replacement, so the span
                        // starts where the placeholder stood: "Get #textHighlight now" with "50%
                        // off" gives start 4 and span 4..11 over "Get 50% off now".
                        val start = mMessage.indexOf("#")
                        mMessage = mMessage.replace("#textHighlight", mHighlight)
                        val spannableMessage = SpannableString(mMessage)
                        val clickableSpan: ClickableSpan = CouponLinkSpan(fragment)
                        // With no "#", start is -1 and setSpan throws. The catch then keeps the
                        // message, shown without a link.
                        try {
                            spannableMessage.setSpan(
                                clickableSpan,
                                start,
                                start + mHighlight.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                        fragment.binding.tvTitle.text = mTitle
                        fragment.binding.tvDetail.text = spannableMessage
                        // LinkMovementMethod lets the ClickableSpan receive taps, and the
                        // transparent highlight hides the pressed background.
                        fragment.binding.tvDetail.movementMethod = LinkMovementMethod.getInstance()
                        fragment.binding.tvDetail.highlightColor = Color.TRANSPARENT
                        fragment.binding.tvTitle.visibility = View.VISIBLE
                        fragment.binding.tvDetail.visibility = View.VISIBLE

                        // The redraw button appears only while credits remain, using the draw's
                        // own action label.
                        if (fragment.credit > 0) {
                            val action =
                                (if (isThaiLanguage()) draw.thaiAction else draw.englishAction).ifNullOrEmpty("")
                            fragment.binding.btnReDraw.text = action
                            fragment.binding.btnReDraw.visibility = View.VISIBLE
                        } else {
                            fragment.binding.btnReDraw.gone()
                        }
                    }
                } else {
                    fragment.binding.btnClose.setImageResource(R.drawable.img_lucky_draw_close)
                    fragment.binding.btnDetail.gone()
                    // On failure the close image and detail button are reset before the fragment
                    // shows its own dialog.
                    fragment.showLuckyDrawDialog()
                }

                val loadingDialog = LoadingDialogManager.loadingDialog
                if (loadingDialog != null && loadingDialog.isAdded) {
                    loadingDialog.dismiss()
                }
                LoadingDialogManager.loadingDialog = null
            }
            2 -> {
                // A null error or a null errorDetail is put into the bundle as null.
                val error = (t as BaseError?)?.errorDetail
                val listener = ErrorDetailFinishListener(fragment)
                val newFragment = ErrorDetailDialog()
                // The listener is assigned through ErrorDetailDialog rather than the new instance,
                // so it is set before show and replaces any earlier one.
                ErrorDetailDialog.listener = listener
                val bundle = Bundle()
                bundle.putParcelable("error", error)
                newFragment.arguments = bundle
                newFragment.show(fragment.childFragmentManager, null)

                val loadingDialog = LoadingDialogManager.loadingDialog
                if (loadingDialog != null && loadingDialog.isAdded) {
                    loadingDialog.dismiss()
                }
                LoadingDialogManager.loadingDialog = null
            }
            else -> {
                // This branch handles every requestType other than 0, 1 and 2.
                fragment.showErrorDialog(t as BaseError?)
                val loadingDialog = LoadingDialogManager.loadingDialog
                if (loadingDialog != null && loadingDialog.isAdded) {
                    loadingDialog.dismiss()
                }
                LoadingDialogManager.loadingDialog = null
            }
        }
    }
}
