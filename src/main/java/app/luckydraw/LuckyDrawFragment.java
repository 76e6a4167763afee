/*
 * Screen that shows a lucky-draw campaign and lets the user draw, reload or open the draw details.
 * setupUI reads the activity id from the banner argument, subscribes to the view model's LiveData
 * streams and calls refresh, which shows the shared loading dialog and asks the view model for the
 * draw info; the Draw button does the same for the draw itself. Results come back only through the
 * observers. The coupon screen is started through couponLauncher so its result reaches the
 * fragment's callback. onCreateView must run before setupUI, since setupUI reads binding.
 */
package app.luckydraw;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.w0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.binding.LuckyDrawBinding;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.dialog.ProgressDialog;
import app.dialog.LoadingDialogManager;
import app.dialog.LuckyDrawDialog;
import app.login3.Helpers;
import app.permission.BaseFragment;
import androidx.viewbinding.ViewBindings;
import app.register2.CommonKt;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.coupon.MainCouponActivity;
import com.or.cafe_amazon.model.banner.Banner;
import com.or.cafe_amazon.model.lucky_draw.LuckyDraw;

import feature.delivery.ActionClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nl.dionsegijn.konfetti.KonfettiView;

public final class LuckyDrawFragment extends BaseFragment {
    public static final int REQUEST_CODE = 0;
    public static final int LUCKY_DRAW_CODE = REQUEST_CODE;
    public LuckyDrawBinding binding;
    /**
     * Set in setupUI from the banner's actionContent; it stays null when there are no arguments or
     * no banner, and is sent as is in every request.
     */
    public String activityId;
    public LuckyDraw luckyDraw;
    public int credit;
    /**
     * Shared by CouponLinkSpan, the details-dialog listener and this class, so every route to the
     * coupon screen delivers its result to the same CallbackDispatcher.
     */
    public final ActivityResultLauncher<Intent> couponLauncher;
    /**
     * Resolved on the first getViewModel call rather than at construction, so the view model is
     * created only when setupUI or refresh first needs it.
     */
    public final Lazy viewModel$delegate;

    public LuckyDrawFragment() {
        super();
        this.viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
        // AndroidX requires registerForActivityResult to be called before the fragment is created,
        // which is why this happens in the constructor and not in setupUI.
        ActivityResultLauncher<Intent> registerForActivityResult = this.registerForActivityResult(new StartActivityForResult(), new CallbackDispatcher(this));
        this.couponLauncher = registerForActivityResult;
    }

    public final LuckyDrawViewModel getViewModel() {
        return (LuckyDrawViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Shows the app-wide loading dialog kept in LoadingDialogManager.loadingDialog under the tag
     * Loading, then requests the draw info for activityId.
     */
    public final void refresh() {
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        if (childFragmentManager != null) {
            ProgressDialog dialog = LoadingDialogManager.loadingDialog;
            if (dialog != null) {
                // An existing dialog that is hidden is reused; one that is already showing is
                // dismissed and shown again through the manager; if none exists, a new one is
                // created and stored in the static field for later calls.
                if (!dialog.isShowing) {
                    dialog.show(childFragmentManager, "Loading");
                } else {
                    LoadingDialogManager.INSTANCE.dismiss();
                    LoadingDialogManager.INSTANCE.show(childFragmentManager, null);
                }
            } else {
                ProgressDialog newDialog = new ProgressDialog();
                w0_2.a("content", null, newDialog);
                LoadingDialogManager.loadingDialog = newDialog;
                newDialog.show(childFragmentManager, "Loading");
            }
        }
        // Runs after the dialog step in every branch; the result arrives later through the
        // observers registered in setupUI.
        this.getViewModel().loadLuckyDrawInfo(this.activityId);
    }

    /** Reloads the draw info; the coupon screen's result 902 comes back here. */
    public final void reload() {
        refresh();
    }

    public final void showLuckyDrawDialog() {
        // Read when the dialog is built, so the dialog gets whatever luckyDraw holds at this
        // moment, which may be null.
        LuckyDraw luckyDraw = this.luckyDraw;
        final LuckyDrawDialog.LuckyDrawListener luckyDrawListener = new LuckyDrawDialog.LuckyDrawListener() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(requireContext(), MainCouponActivity.class);
                LuckyDrawFragment.this.couponLauncher.launch(intent, null);
            }

            @Override
            public void onFailure() {
                LuckyDrawFragment.this.refresh();
            }
        };
        LuckyDrawDialog luckyDrawDialog = new LuckyDrawDialog();
        // The listener is kept in a static field, so each call replaces the previous one;
        // onSuccess opens the coupon screen and onFailure reloads the draw info.
        LuckyDrawDialog.listener = luckyDrawListener;
        Bundle bundle = new Bundle();
        bundle.putParcelable("lucky_draw", luckyDraw);
        luckyDrawDialog.setArguments(bundle);
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        luckyDrawDialog.showDialog(childFragmentManager);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_lucky_draw, viewGroup, false);
        // n always holds the id of the view just looked up, so a failed lookup lets the exception
        // below name that view; for example, a layout without btnDraw fails with the resource name
        // of R.id.btnDraw.
        int n = R.id.btnBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, n);
        if (imageView != null) {
            n = R.id.btnDetail;
            View detailView = ViewBindings.findChildViewById(view, n);
            if (detailView != null) {
                n = R.id.btnDraw;
                Button button = (Button) ViewBindings.findChildViewById(view, n);
                if (button != null) {
                    n = R.id.btnReDraw;
                    Button button2 = (Button) ViewBindings.findChildViewById(view, n);
                    if (button2 != null) {
                        n = R.id.imageView20;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, n);
                        if (imageView2 != null) {
                            n = R.id.imageView25;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, n);
                            if (imageView3 != null) {
                                n = R.id.ivLuckyDraw;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, n);
                                if (imageView4 != null) {
                                    n = R.id.tvDetail;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, n);
                                    if (textView != null) {
                                        n = R.id.tvLuckyDrawCredits;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, n);
                                        if (textView2 != null) {
                                            n = R.id.tvTitle;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, n);
                                            if (textView3 != null) {
                                                n = R.id.viewKonfetti;
                                                KonfettiView konfettiView = (KonfettiView) ViewBindings.findChildViewById(view, n);
                                                if (konfettiView != null) {
                                                    // The layout's root must be a ConstraintLayout, or
                                                    // this cast throws ClassCastException.
                                                    this.binding = new LuckyDrawBinding((ConstraintLayout)view, imageView, detailView, button, button2, imageView2, imageView3, imageView4, textView, textView2, textView3, konfettiView);

                                                    return (View)view;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupUI(Bundle object) {
        Bundle arguments = this.getArguments();
        // The banner argument is optional; with no arguments or no banner, activityId stays null
        // and requests carry a null id.
        Banner luckyDrawInfo = arguments == null ? null : (Banner) arguments.getParcelable("banner");
        luckyDrawInfo = luckyDrawInfo instanceof Banner ? luckyDrawInfo : null;
        this.activityId = (String)(luckyDrawInfo == null ? null : luckyDrawInfo.actionContent);
        // Observers are tied to the fragment's own lifecycle, not its view lifecycle. Each gets
        // its own index: 0 for draw info, 1 for the draw result, 2 for _error (where info requests
        // fail) and 3 for errorEvent (where draw requests fail).
        this.getViewModel()._luckyDrawInfo.observe(this, new LuckyDrawObserver(this, 0));
        this.getViewModel()._luckyDraw.observe(this, new LuckyDrawObserver(this, 1));
        this.getViewModel()._error.observe(this, new LuckyDrawObserver(this, 2));
        this.getViewModel().errorEvent.observe(this, new LuckyDrawObserver(this, 3));
        this.binding.btnBack.setOnClickListener(new ActionClickListener(this));

        Button btnDraw = this.binding.btnDraw;

        // None of the button actions re-reads the banner, so all of them use the activityId stored
        // above.
        Helpers.setDebouncedClickListener(btnDraw, new DrawClickAction());

        Button btnReDraw = this.binding.btnReDraw;

        Helpers.setDebouncedClickListener(btnReDraw, new ReDrawClickAction());
        View btnDetail = this.binding.btnDetail;

        Helpers.setDebouncedClickListener(btnDetail, new DetailClickAction());
        // Called last, so the first request goes out only after activityId has been set from the
        // banner.
        this.refresh();
    }

    private final class ViewModelInitializer extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return (LuckyDrawViewModel) CommonKt.fragmentViewModel(LuckyDrawFragment.this, LuckyDrawViewModel.class, null, 2);
        }

        ViewModelInitializer() {
            super(0);
        }
    }

    // Shows the loading dialog, then requests a draw
    private final class DrawClickAction extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            FragmentManager childFragmentManager = LuckyDrawFragment.this.getChildFragmentManager();
            if (childFragmentManager != null) {
                ProgressDialog dialog = LoadingDialogManager.loadingDialog;
                if (dialog != null) {
                    // Unlike refresh, a dialog that is already showing is dismissed and replaced
                    // by a new one, which is then stored in LoadingDialogManager.loadingDialog for
                    // later calls.
                    boolean showing = dialog.isShowing;
                    if (!showing) {
                        dialog.show(childFragmentManager, "Loading");
                    } else {
                        if (showing) {
                            dialog.dismiss();
                        }
                        LoadingDialogManager.loadingDialog = null;
                        ProgressDialog newDialog = new ProgressDialog();
                        w0_2.a("content", null, newDialog);
                        LoadingDialogManager.loadingDialog = newDialog;
                        newDialog.show(childFragmentManager, "Loading");
                    }
                } else {
                    ProgressDialog newDialog = new ProgressDialog();
                    w0_2.a("content", null, newDialog);
                    LoadingDialogManager.loadingDialog = newDialog;
                    newDialog.show(childFragmentManager, "Loading");
                }
            }

            // Asks for the draw itself rather than the info; success reaches the observer with
            // index 1 and failure reaches the one with index 3.
            LuckyDrawFragment.this.getViewModel().loadLuckyDraw(LuckyDrawFragment.this.activityId);
            return Unit.INSTANCE;
        }
            DrawClickAction() {
                super(0);
            }
    }

    // ReDraw
    private final class ReDrawClickAction extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            // Redraw does not request a draw; it shows the loading dialog and reloads the info,
            // the same as the first load.
            LuckyDrawFragment.this.refresh();
            return Unit.INSTANCE;
        }
        ReDrawClickAction() {
            super(0);
        }
    }

    private final class DetailClickAction extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            LuckyDrawFragment.this.showLuckyDrawDialog();
            return Unit.INSTANCE;
        }
        DetailClickAction() {
            super(0);
        }
    }
}
