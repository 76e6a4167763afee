/*
 * Shows one product in a bottom-sheet style view. It binds the layout by hand, reads the product
 * from the fragment arguments, and fills the image, name and description from either the product
 * or its up-size variant. It then sets up the favourite and ordering buttons. Results come back
 * through the fetchSuccess, infoSuccess and errorEvent live data of ZensaRelViewModel, each
 * handled by a ZensaRelObserver with its own kind. onCreateView must have built the binding before
 * setupUI runs, since every branch there reads it.
 */
package app.zensarel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.luckydraw.CallbackDispatcher;
import app.permission.BaseFragment;
import androidx.viewbinding.ViewBindings;
import app.widget.ImageViewsKt;
import app.login3.Helpers;
import app.orderhistory2.CurveUtil;
import app.register2.CommonKt;
import feature.delivery.ActionClickListener;
import databinding.BottomSheetBinding;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.delivery_channel.DeliveryChannelActivity;
import com.or.cafe_amazon.model.base.BaseImage;
import com.or.cafe_amazon.model.product.Product;

import preference.UserPrefs;
import di.AppComponent;
import kotlin.jvm.functions.Function0;

public final class ZensaRelFragment extends BaseFragment {
    // The marker constant CallbackDispatcher and ActionClickListener read with this class.
    public static final int REQUEST_CODE = 0;

    /**
     * Built in onCreateView. Both setupUI and ZensaRelLoadingCallback read its views, so it is
     * null until the view has been created.
     */
    public BottomSheetBinding binding;

    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * fragment reaches the created state. Its results go to a CallbackDispatcher that holds this
     * fragment.
     */
    public final androidx.activity.result.ActivityResultLauncher<Intent> loginLauncher;

    /**
     * Wraps the lookup of the fragment-scoped ZensaRelViewModel, and getViewModel reads it through
     * getValue.
     */
    public final Lazy viewModelLazy;

    /**
     * Set from the "product" argument in setupUI. It stays null when that argument is absent; the
     * product block there is then skipped, but the button listeners are still installed.
     */
    public Product product;

    public UserPrefs preferenceUtil;

    public ZensaRelFragment() {
        this.viewModelLazy = CurveUtil.lazyOf(new Function0<ZensaRelViewModel> (){
            @Override
            public ZensaRelViewModel invoke() {
                return (ZensaRelViewModel) CommonKt.fragmentViewModel(ZensaRelFragment.this, ZensaRelViewModel.class, null, 2);
            }
        });
        androidx.activity.result.ActivityResultLauncher<Intent> launcher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026        }\n        }\n    }");
        this.loginLauncher = launcher;
    }

    public final ZensaRelViewModel getViewModel() {
        return (ZensaRelViewModel)this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_product_viewer, container, false);
        // missingId always holds the id of the lookup about to run, so the first lookup that
        // returns null is the one named. For example, if btnFavorite and btnOrdering are found but
        // header is not, the exception reports R.id.header.
        int missingId = R.id.btnFavorite;
        ImageView btnFavorite = (ImageView) ViewBindings.findChildViewById(view, R.id.btnFavorite);
        if (btnFavorite != null) {
            missingId = R.id.btnOrdering;
            Button btnOrdering = (Button) ViewBindings.findChildViewById(view, R.id.btnOrdering);
            if (btnOrdering != null) {
                missingId = R.id.header;
                ImageView header = (ImageView) ViewBindings.findChildViewById(view, R.id.header);
                if (header != null) {
                    missingId = R.id.ivImage;
                    ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivImage);
                    if (ivImage != null) {
                        missingId = R.id.tvDescription;
                        TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                        if (tvDescription != null) {
                            missingId = R.id.tvName;
                            TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                            if (tvName != null) {
                                // The root of the layout must be a ConstraintLayout, or this cast
                                // throws ClassCastException.
                                ConstraintLayout root = (ConstraintLayout) view;
                                this.binding = new BottomSheetBinding(root, btnFavorite, btnOrdering, header, ivImage, tvDescription, tvName);
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the six child lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupUI(Bundle savedInstanceState) {
        // Fetched from the application component on each setupUI call, and it must be set before
        // the guest check below reads it.
        this.preferenceUtil = ((AppComponent) MainApplication.getApplicationComponent()).preferenceUtilProvider.get();
        Bundle arguments = this.getArguments();
        Product argument;
        if (arguments == null) {
            argument = null;
        } else {
            argument = (Product) arguments.getParcelable("product");
        }

        // The instanceof check also turns a null argument into null.
        this.product = argument instanceof Product ? argument : null;
        // The fragment is the lifecycle owner, so these observers receive values only while it is
        // started and are removed when it is destroyed. Kinds 0, 1 and 2 pick how ZensaRelObserver
        // reacts.
        this.getViewModel().fetchSuccess.observe(this, new ZensaRelObserver(this, 0));
        this.getViewModel().infoSuccess.observe(this, new ZensaRelObserver(this, 1));
        this.getViewModel().errorEvent.observe(this, new ZensaRelObserver(this, 2));
        Product current = this.product;
        if (current != null) {
            // When the up-size option is selected, the high-resolution image, name and description
            // of the up-size product are shown instead. Each of these is null when upSizeProduct
            // is null, and is passed on as null.
            if (current.selectedUpSize) {
                Product upSizeProduct = current.upSizeProduct;
                BaseImage image;
                String imageUrl;
                if (upSizeProduct != null && (image = upSizeProduct.image) != null) {
                    imageUrl = image.highImageUrl;
                } else {
                    imageUrl = null;
                }

                String name;
                if (upSizeProduct == null) {
                    name = null;
                } else {
                    Context context = this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    name = upSizeProduct.getProductName(context);
                }

                String description;
                if (upSizeProduct == null) {
                    description = null;
                } else {
                    Context context = this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    description = upSizeProduct.getDescription(context);
                }

                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ImageView ivImage = (ImageView) this.binding.ivImage;
                Intrinsics.checkNotNullExpressionValue(ivImage, "binding.ivImage");
                ImageViewsKt.loadUrlAsBitmap(ivImage, imageUrl);
                ((TextView) this.binding.tvName).setText(name);
                ((TextView) this.binding.tvDescription).setText(description);
            } else {
                // Otherwise the product's own image, name and description are shown. Only the
                // image URL can be null here; name and description are read from the product with
                // the current context.
                BaseImage image = current.image;
                String imageUrl = image == null ? null : image.highImageUrl;
                Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                String name = current.getProductName(context);
                Context descriptionContext = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(descriptionContext, "requireContext()");
                String description = current.getDescription(descriptionContext);
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ImageView ivImage = (ImageView) this.binding.ivImage;
                Intrinsics.checkNotNullExpressionValue(ivImage, "binding.ivImage");
                ImageViewsKt.loadUrlAsBitmap(ivImage, imageUrl);
                ((TextView) this.binding.tvName).setText(name);
                ((TextView) this.binding.tvDescription).setText(description);
            }

            // The tag mirrors the drawable shown, so the favourite state can be read from the tag.
            // ZensaRelLoadingCallback resets both together.
            if (current.isFavorite) {
                ImageView btnFavorite = (ImageView) this.binding.btnFavorite;
                btnFavorite.setTag(R.drawable.ic_favorite_selected);
                btnFavorite.setImageResource(R.drawable.ic_favorite_selected);
            } else {
                ImageView btnFavorite = (ImageView) this.binding.btnFavorite;
                btnFavorite.setTag(R.drawable.ic_favorite);
                btnFavorite.setImageResource(R.drawable.ic_favorite);
            }

            if (this.preferenceUtil == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
                throw null;
            }

            // Guests cannot use favourites; ordering is hidden for everyone here.
            if (this.preferenceUtil.isGuest()) {
                // 4 is View.INVISIBLE, which hides the button but keeps its layout space.
                ImageView btnFavorite = (ImageView) this.binding.btnFavorite;
                Intrinsics.checkNotNullExpressionValue(btnFavorite, "binding.btnFavorite");
                btnFavorite.setVisibility(4);
                ((Button) this.binding.btnOrdering).setVisibility(4);
            } else {
                ImageView btnFavorite = (ImageView) this.binding.btnFavorite;
                Intrinsics.checkNotNullExpressionValue(btnFavorite, "binding.btnFavorite");
                // 0 is View.VISIBLE. The ordering button stays invisible in this branch as well.
                btnFavorite.setVisibility(0);
                ((Button) this.binding.btnOrdering).setVisibility(4);
            }
        }

        ((ImageView)this.binding.btnFavorite).setOnClickListener(new ActionClickListener(this));
        // Opens DeliveryChannelActivity through loginLauncher, so its result reaches the
        // CallbackDispatcher registered in the constructor. Like the favourite listener, it is
        // installed even when product is null.
        Button btnOrdering = (Button) this.binding.btnOrdering;
        Intrinsics.checkNotNullExpressionValue(btnOrdering, "binding.btnOrdering");
        Helpers.setDebouncedClickListener(btnOrdering, () -> {
            Intent intent = new Intent(ZensaRelFragment.this.requireContext(), DeliveryChannelActivity.class);
            ZensaRelFragment.this.loginLauncher.launch(intent);
            return Unit.INSTANCE;
        });
    }
}
