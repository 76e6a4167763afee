/*
 * Shows one product's detail screen: image, name with price, description, quantity, a free-text
 * note and the size, extra and sweetness option groups. It also turns taps into cart or favourite
 * actions on a shared CartViewModel. onCreateView builds the view binding by hand. setupUI then
 * reads the fragment arguments, attaches the view-model observers and click handlers, and starts
 * loading: in Edit mode it fetches the cart line by id, otherwise it calls toggleFavorite.
 * bindProduct repaints the views from the product and viewType fields, which the handlers also
 * read and write. The binding and preferenceUtil must be set before bindProduct runs, or it
 * throws.
 */
package app.cart;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.w0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.FragmentProductDetailBinding;
import app.cafe.model.FavoriteAction;
import app.cafe.model.TravelMode;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.dao.ProductDao;
import app.dao.SelectedStoreDao;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import di.AppComponent;
import app.home.NetworkUtilKt;
import app.login3.Helpers;
import app.luckydraw.CallbackDispatcher;
import app.orderhistory2.CurveUtil;
import app.permission.BaseFragment;
import app.productoptions.SweetnessAdapter;
import app.register2.CommonKt;
import kotlin.text.StringsKt;
import app.widget.ImageViewsKt;
import app.widget.TextFieldsKt;

import bluecard.register.PriceFormatter;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseImage;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;
import com.or.cafe_amazon.model.product.Product;
import com.or.cafe_amazon.model.store.SelectedStore;
import com.or.cafe_amazon.model.store.Store;

import java.io.Serializable;
import java.util.Collection;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import preference.UserPrefs;

/**
 * Holds the state shared by bindProduct and the listeners built in setupUI. Every view access goes
 * through the binding field, which stays null until onCreateView has found every required child
 * view.
 */
public final class ProductDetailFragment extends BaseFragment
{
    /**
     * Filled from the application component in setupUI. The handlers in this class reach the cart
     * through the view model's getProductDao instead of this field.
     */
    public ProductDao cartDao;
    /**
     * The view model is created on the first getViewModel call, not in the constructor. The lambda
     * asks CommonKt.fragmentViewModel for a CartViewModel tied to this fragment, and the lazy
     * keeps that one instance for every later call.
     */
    public final Lazy viewModel$delegate;

    /**
     * Filled in setupUI. bindProduct reads it to choose whether the favourite button shows, and
     * throws if setupUI has not filled it yet.
     */
    public UserPrefs preferenceUtil;

    public static final int DEFAULT_VALUE;

    /**
     * Assigned only at the end of onCreateView, after all 35 required child views were found. Each
     * access in this class throws UninitializedPropertyAccessException while it is still null.
     */
    public FragmentProductDetailBinding binding;

    /**
     * Comes from the store argument in setupUI and is null when that argument is absent or not a
     * Store. Its storeId is compared with the selected store before adding, and is passed to
     * toggleFavorite.
     */
    public Store store;

    /**
     * bindProduct, the note callback and the add handler skip their work while this is null. The
     * edit-favourite handler passes it to updateProduct as it is.
     */
    public Product product;

    /**
     * Comes from the delivery_address argument and is null when that argument is absent or of
     * another type. The add path hands it either to addOrMergeProduct or to setDeliveryAddress
     * before asking to switch stores.
     */
    public DeliveryAddress deliveryAddress;

    /**
     * Replaced on each bindProduct call whose product offers more than one sweetness. Otherwise
     * the adapter from an earlier call stays in the field.
     */
    public SweetnessAdapter sweetnessAdapter;

    /**
     * Decides which buttons bindProduct shows and which path the add button takes. It starts as
     * Add and setupUI replaces it with the value from the arguments.
     */
    public FavoriteAction viewType;

    /**
     * Only prepares fields and the result registration. No view work can happen here because the
     * binding does not exist yet.
     */
    public ProductDetailFragment() {
        this.viewType = FavoriteAction.Add;
        this.viewModel$delegate = CurveUtil.lazyOf((Function0<CartViewModel>) () -> (CartViewModel) CommonKt.fragmentViewModel(this, CartViewModel.class, null, 2));
        // AndroidX requires registerForActivityResult before the fragment reaches the created
        // state, which is why the call sits in the constructor. CallbackDispatcher receives the
        // results and holds this fragment.
        this.registerForActivityResult(new StartActivityForResult(), new CallbackDispatcher(this));
    }

    /**
     * Each call returns the lazily created instance, so repeated calls inside handlers do not
     * create new view models.
     */
    public final CartViewModel getViewModel() {
        return (CartViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Shows the filled icon only when the product is non-null and marked favourite; a null product
     * counts as not favourite. The chosen drawable id goes into both the image and the view's tag,
     * so after this call the tag matches the icon on screen.
     */
    public final void updateFavoriteIcon(final Product product) {
        final int drawableRes;
        FragmentProductDetailBinding target;
        if (product != null && product.isFavorite) {
            final FragmentProductDetailBinding binding = this.binding;
            if (binding == null) {
                // throwUninitializedPropertyAccessException never returns, so the throw null after
                // it is unreachable. The same guard comes before each later read of binding or
                // preferenceUtil.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final ImageView btnFavorite = binding.btnFavorite;
            drawableRes = R.drawable.ic_favorite_selected;
            btnFavorite.setTag(Integer.valueOf(R.drawable.ic_favorite_selected));
            target = this.binding;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        else {
            final FragmentProductDetailBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final ImageView btnFavorite = binding.btnFavorite;
            drawableRes = R.drawable.ic_favorite;
            btnFavorite.setTag(Integer.valueOf(R.drawable.ic_favorite));
            target = this.binding;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Both branches leave target non-null, so the image is set once, after the drawable has
        // been chosen.
        target.btnFavorite.setImageResource(drawableRes);
    }

    /**
     * Does nothing when product is null. With selectedUpSize set, the image, name, price,
     * description and favourite icon come from upSizeProduct. Quantity, note, option groups,
     * sweetness, action buttons and the total-price request use the base product on both paths.
     */
    public final void bindProduct() {
        final Product product = this.product;
        if (product == null) {
            return;
        }
        // With upsize chosen, the large radio is checked and the small one cleared. Each upsize
        // field below falls back to null when upSizeProduct is null.
        if (product.selectedUpSize) {
            final FragmentProductDetailBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // setChecked does not fire the click listeners set on these radios in setupUI, so
            // binding never triggers a size change by itself.
            binding.rbSizeSmall.setChecked(false);
            final FragmentProductDetailBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.rbSizeLarge.setChecked(true);
            final Product upSizeProduct = product.upSizeProduct;
            BaseImage image;
            String imageUrl;
            if (upSizeProduct != null && (image = upSizeProduct.image) != null) {
                imageUrl = image.highImageUrl;
            }
            else {
                imageUrl = null;
            }
            String productName;
            if (upSizeProduct == null) {
                productName = null;
            }
            else {
                // requireContext throws when the fragment is not attached, so bindProduct can only
                // run while the fragment is attached to a context.
                final Context requireContext = this.requireContext();
                productName = upSizeProduct.getProductName(requireContext);
            }
            String description;
            if (upSizeProduct == null) {
                description = null;
            }
            else {
                final Context requireContext2 = this.requireContext();
                description = upSizeProduct.getDescription(requireContext2);
            }
            // A null upsize product passes null to formatPrice instead of a boxed price.
            final String formattedPrice = PriceFormatter.formatPrice(upSizeProduct == null ? null : Double.valueOf(upSizeProduct.price));
            final FragmentProductDetailBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final ImageView ivImage = binding3.ivImage;
            ImageViewsKt.loadUrlAsBitmap(ivImage, imageUrl);
            final FragmentProductDetailBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Name and price share one text view on two lines. A name Latte with a formatted price
            // of 65 gives Latte, a line break, then ฿ 65. A null name shows as the word null,
            // because Java string concatenation turns null into that text.
            binding4.tvName.setText(productName + "\n฿ " + formattedPrice);
            // A null or blank description leaves tvDescription's text and visibility as an earlier
            // bind left them. Only a non-blank description is written and made visible.
            if (description != null && !StringsKt.isBlank(description)) {
                final FragmentProductDetailBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.tvDescription.setText(description);
                final FragmentProductDetailBinding binding6 = this.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final TextView tvDescription = binding6.tvDescription;
                Helpers.visible(tvDescription);
            }
            // While upsize is selected, the favourite icon follows the upsize product, not the
            // base product.
            this.updateFavoriteIcon(upSizeProduct);
        }
        else {
            // Without upsize, the base product fills the same views. The size radios are not set
            // on this path.
            final BaseImage image2 = product.image;
            final String imageUrl2 = image2 == null ? null : image2.highImageUrl;
            final Context requireContext3 = this.requireContext();
            final String productName2 = product.getProductName(requireContext3);
            final Context requireContext4 = this.requireContext();
            final String description2 = product.getDescription(requireContext4);
            final String formattedPrice2 = PriceFormatter.formatPrice(product.price);
            final FragmentProductDetailBinding binding7 = this.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final ImageView ivImage2 = binding7.ivImage;
            ImageViewsKt.loadUrlAsBitmap(ivImage2, imageUrl2);
            final FragmentProductDetailBinding binding8 = this.binding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding8.tvName.setText(productName2 + "\n฿ " + formattedPrice2);
            if (!StringsKt.isBlank(description2)) {
                final FragmentProductDetailBinding binding9 = this.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding9.tvDescription.setText(description2);
                final FragmentProductDetailBinding binding10 = this.binding;
                if (binding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final TextView tvDescription2 = binding10.tvDescription;
                Helpers.visible(tvDescription2);
            }
            this.updateFavoriteIcon(product);
        }
        final FragmentProductDetailBinding binding11 = this.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Quantity and note are taken from the base product even when the upsize product is on
        // screen.
        binding11.tvQty.setText(String.valueOf(product.qty));
        final FragmentProductDetailBinding binding12 = this.binding;
        if (binding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A null detail goes through NetworkUtilKt.orDefault before it reaches the note field.
        binding12.etDetail.setText(NetworkUtilKt.orDefault(product.detail, null, 1));
        // The size picker shows only for products with an upsize and only outside Favorite mode,
        // so a favourite cannot change size on this screen.
        if (product.hasUpSize && this.viewType != FavoriteAction.Favorite) {
            final FragmentProductDetailBinding binding13 = this.binding;
            if (binding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final LinearLayout groupSize = binding13.groupSize;
            Helpers.visible(groupSize);
        }
        else {
            final FragmentProductDetailBinding binding14 = this.binding;
            if (binding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final LinearLayout groupSize2 = binding14.groupSize;
            Helpers.gone(groupSize2);
        }
        // groupExtra's visibility follows hasExtra alone. rvExtra gets no adapter or layout
        // manager in this class.
        if (product.hasExtra) {
            final FragmentProductDetailBinding binding15 = this.binding;
            if (binding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final LinearLayout groupExtra = binding15.groupExtra;
            Helpers.visible(groupExtra);
        }
        else {
            final FragmentProductDetailBinding binding16 = this.binding;
            if (binding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final LinearLayout groupExtra2 = binding16.groupExtra;
            Helpers.gone(groupExtra2);
        }
        // The sweetness picker needs both the flag and more than one choice. A product with
        // hasSweetness and a single sweetness hides the group, and so does one with a null list,
        // which counts as size 0.
        final boolean hasSweetness = product.hasSweetness;
        final Collection<?> sweetnesses = product.sweetnesses;
        final int size = sweetnesses == null ? 0 : sweetnesses.size();
        if (hasSweetness && size > 1) {
            // The listener captures the product bound at this call, so picks in this adapter act
            // on that product object.
            final SweetnessPickListener sweetnessPickListener = new SweetnessPickListener(this, product);
            this.sweetnessAdapter = new SweetnessAdapter(sweetnessPickListener);
            final FragmentProductDetailBinding binding17 = this.binding;
            if (binding17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final RecyclerView rvSweetness = binding17.rvSweetness;
            this.requireContext();
            // Orientation 0 is RecyclerView's horizontal layout, and false keeps the order
            // unreversed, so the choices run left to right in a row.
            rvSweetness.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
            final FragmentProductDetailBinding binding18 = this.binding;
            if (binding18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding18.rvSweetness.setAdapter(this.sweetnessAdapter);
            final SweetnessAdapter sweetnessAdapter = this.sweetnessAdapter;
            if (sweetnessAdapter != null) {
                // The adapter is attached to the list first and then given the choices together
                // with the product's current sweetnessLevel.
                sweetnessAdapter.updateSweetnesses(product.sweetnesses, product.sweetnessLevel);
            }
            final FragmentProductDetailBinding binding19 = this.binding;
            if (binding19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final LinearLayout groupSweetness = binding19.groupSweetness;
            Helpers.visible(groupSweetness);
        }
        else {
            final FragmentProductDetailBinding binding20 = this.binding;
            if (binding20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final LinearLayout groupSweetness2 = binding20.groupSweetness;
            Helpers.gone(groupSweetness2);
        }
        // A missing view type leaves the action buttons untouched.
        final FavoriteAction currentViewType = this.viewType;
        if (currentViewType != null) {
            // Edit and Add both show btnAdd and differ only in its label. Favorite swaps btnAdd
            // for btnEdit. Any other value leaves both buttons as they were.
            switch (currentViewType) {
                case Edit: {
                    final FragmentProductDetailBinding binding21 = this.binding;
                    if (binding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding21.tvAdd.setText(this.getString(R.string.edit));
                    final FragmentProductDetailBinding binding22 = this.binding;
                    if (binding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final LinearLayout btnAdd = binding22.btnAdd;
                    Helpers.visible(btnAdd);
                    final FragmentProductDetailBinding binding23 = this.binding;
                    if (binding23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final Button btnEdit = binding23.btnEdit;
                    Helpers.gone(btnEdit);
                    break;
                }
                case Add: {
                    final FragmentProductDetailBinding binding24 = this.binding;
                    if (binding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding24.tvAdd.setText(this.getString(R.string.add_to_cart));
                    final FragmentProductDetailBinding binding25 = this.binding;
                    if (binding25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final LinearLayout btnAdd2 = binding25.btnAdd;
                    Helpers.visible(btnAdd2);
                    final FragmentProductDetailBinding binding26 = this.binding;
                    if (binding26 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final Button btnEdit2 = binding26.btnEdit;
                    Helpers.gone(btnEdit2);
                    break;
                }
                case Favorite: {
                    final FragmentProductDetailBinding binding27 = this.binding;
                    if (binding27 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final LinearLayout btnAdd3 = binding27.btnAdd;
                    Helpers.gone(btnAdd3);
                    final FragmentProductDetailBinding binding28 = this.binding;
                    if (binding28 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final Button btnEdit3 = binding28.btnEdit;
                    Helpers.visible(btnEdit3);
                    break;
                }
                default:
                    break;
            }
        }
        // The total is recomputed from the base product on every bind. Its result comes back
        // through the view model's totalPrice LiveData, which setupUI observes.
        this.getViewModel().updateTotalPrice(product);
        // Favourite mode hides the quantity controls with invisible, which keeps their space in
        // the layout. This also turns the gone state that setupUI gave btnMinus outside Edit mode
        // into invisible.
        if (this.viewType == FavoriteAction.Favorite) {
            final FragmentProductDetailBinding binding29 = this.binding;
            if (binding29 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final ImageView btnMinus = binding29.btnMinus;
            Helpers.invisible(btnMinus);
            final FragmentProductDetailBinding binding30 = this.binding;
            if (binding30 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final ImageView btnPlus = binding30.btnPlus;
            Helpers.invisible(btnPlus);
            final FragmentProductDetailBinding binding31 = this.binding;
            if (binding31 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final TextView tvQty = binding31.tvQty;
            Helpers.invisible(tvQty);
        }
        // preferenceUtil is filled in setupUI, so a bind that runs before it throws here.
        final UserPrefs preferenceUtil = this.preferenceUtil;
        if (preferenceUtil == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
            throw null;
        }
        // Guests do not get the favourite button. It is made invisible rather than gone, so its
        // space in the layout stays.
        if (preferenceUtil.isGuest()) {
            final FragmentProductDetailBinding binding32 = this.binding;
            if (binding32 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final ImageView btnFavorite = binding32.btnFavorite;
            Helpers.invisible(btnFavorite);
        }
        else {
            final FragmentProductDetailBinding binding33 = this.binding;
            if (binding33 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final ImageView btnFavorite2 = binding33.btnFavorite;
            Helpers.visible(btnFavorite2);
        }
    }

    /**
     * Inflates the layout without attaching it, because the container adds the returned view
     * itself. It then looks up each required child in a fixed order and builds the binding only
     * when all 35 are found.
     */
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_product_detail, viewGroup, false);
        // missingId is set just before each lookup. When a lookup returns null, the nested ifs
        // fall through with that view's id still in missingId. Example: if tvQty is absent, every
        // earlier check passed, missingId holds R.id.tvQty, and the exception below names tvQty.
        int missingId = R.id.btnAdd;
        final LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, R.id.btnAdd);
        if (linearLayout != null) {
            missingId = R.id.btnEdit;
            final Button button = ViewBindings.findChildViewById(inflate, R.id.btnEdit);
            if (button != null) {
                missingId = R.id.btnFavorite;
                final ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.btnFavorite);
                if (imageView != null) {
                    missingId = R.id.btnMinus;
                    final ImageView imageView2 = ViewBindings.findChildViewById(inflate, R.id.btnMinus);
                    if (imageView2 != null) {
                        missingId = R.id.btnPercent0;
                        final LinearLayout linearLayout2 = ViewBindings.findChildViewById(inflate, R.id.btnPercent0);
                        if (linearLayout2 != null) {
                            missingId = R.id.btnPercent100;
                            final LinearLayout linearLayout3 = ViewBindings.findChildViewById(inflate, R.id.btnPercent100);
                            if (linearLayout3 != null) {
                                missingId = R.id.btnPercent25;
                                final LinearLayout linearLayout4 = ViewBindings.findChildViewById(inflate, R.id.btnPercent25);
                                if (linearLayout4 != null) {
                                    missingId = R.id.btnPercent50;
                                    final LinearLayout linearLayout5 = ViewBindings.findChildViewById(inflate, R.id.btnPercent50);
                                    if (linearLayout5 != null) {
                                        missingId = R.id.btnPlus;
                                        final ImageView imageView3 = ViewBindings.findChildViewById(inflate, R.id.btnPlus);
                                        if (imageView3 != null) {
                                            missingId = R.id.etDetail;
                                            final EditText editText = ViewBindings.findChildViewById(inflate, R.id.etDetail);
                                            if (editText != null) {
                                                missingId = R.id.groupExtra;
                                                final LinearLayout linearLayout6 = ViewBindings.findChildViewById(inflate, R.id.groupExtra);
                                                if (linearLayout6 != null) {
                                                    missingId = R.id.groupSize;
                                                    final LinearLayout linearLayout7 = ViewBindings.findChildViewById(inflate, R.id.groupSize);
                                                    if (linearLayout7 != null) {
                                                        missingId = R.id.groupSweetness;
                                                        final LinearLayout linearLayout8 = ViewBindings.findChildViewById(inflate, R.id.groupSweetness);
                                                        if (linearLayout8 != null) {
                                                            missingId = R.id.header;
                                                            final ImageView imageView4 = ViewBindings.findChildViewById(inflate, R.id.header);
                                                            if (imageView4 != null) {
                                                                missingId = R.id.ivImage;
                                                                final ImageView imageView5 = ViewBindings.findChildViewById(inflate, R.id.ivImage);
                                                                if (imageView5 != null) {
                                                                    missingId = R.id.progress;
                                                                    final FrameLayout frameLayout = ViewBindings.findChildViewById(inflate, R.id.progress);
                                                                    if (frameLayout != null) {
                                                                        missingId = R.id.rbSizeLarge;
                                                                        final RadioButton radioButton = ViewBindings.findChildViewById(inflate, R.id.rbSizeLarge);
                                                                        if (radioButton != null) {
                                                                            missingId = R.id.rbSizeSmall;
                                                                            final RadioButton radioButton2 = ViewBindings.findChildViewById(inflate, R.id.rbSizeSmall);
                                                                            if (radioButton2 != null) {
                                                                                missingId = R.id.rvExtra;
                                                                                final RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.rvExtra);
                                                                                if (recyclerView != null) {
                                                                                    missingId = R.id.rvSweetness;
                                                                                    final RecyclerView recyclerView2 = ViewBindings.findChildViewById(inflate, R.id.rvSweetness);
                                                                                    if (recyclerView2 != null) {
                                                                                        missingId = R.id.tvAdd;
                                                                                        final TextView textView = ViewBindings.findChildViewById(inflate, R.id.tvAdd);
                                                                                        if (textView != null) {
                                                                                            missingId = R.id.tvDescription;
                                                                                            final TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.tvDescription);
                                                                                            if (textView2 != null) {
                                                                                                missingId = R.id.tvName;
                                                                                                final TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.tvName);
                                                                                                if (textView3 != null) {
                                                                                                    missingId = R.id.tvPercent0;
                                                                                                    final TextView textView4 = ViewBindings.findChildViewById(inflate, R.id.tvPercent0);
                                                                                                    if (textView4 != null) {
                                                                                                        missingId = R.id.tvPercent100;
                                                                                                        final TextView textView5 = ViewBindings.findChildViewById(inflate, R.id.tvPercent100);
                                                                                                        if (textView5 != null) {
                                                                                                            missingId = R.id.tvPercent25;
                                                                                                            final TextView textView6 = ViewBindings.findChildViewById(inflate, R.id.tvPercent25);
                                                                                                            if (textView6 != null) {
                                                                                                                missingId = R.id.tvPercent50;
                                                                                                                final TextView textView7 = ViewBindings.findChildViewById(inflate, R.id.tvPercent50);
                                                                                                                if (textView7 != null) {
                                                                                                                    missingId = R.id.tvPercentTag0;
                                                                                                                    final TextView textView8 = ViewBindings.findChildViewById(inflate, R.id.tvPercentTag0);
                                                                                                                    if (textView8 != null) {
                                                                                                                        missingId = R.id.tvPercentTag100;
                                                                                                                        final TextView textView9 = ViewBindings.findChildViewById(inflate, R.id.tvPercentTag100);
                                                                                                                        if (textView9 != null) {
                                                                                                                            missingId = R.id.tvPercentTag25;
                                                                                                                            final TextView textView10 = ViewBindings.findChildViewById(inflate, R.id.tvPercentTag25);
                                                                                                                            if (textView10 != null) {
                                                                                                                                missingId = R.id.tvPercentTag50;
                                                                                                                                final TextView textView11 = ViewBindings.findChildViewById(inflate, R.id.tvPercentTag50);
                                                                                                                                if (textView11 != null) {
                                                                                                                                    missingId = R.id.tvQty;
                                                                                                                                    final TextView textView12 = ViewBindings.findChildViewById(inflate, R.id.tvQty);
                                                                                                                                    if (textView12 != null) {
                                                                                                                                        missingId = R.id.tvSizeLarge;
                                                                                                                                        final TextView textView13 = ViewBindings.findChildViewById(inflate, R.id.tvSizeLarge);
                                                                                                                                        if (textView13 != null) {
                                                                                                                                            missingId = R.id.tvSizeSmall;
                                                                                                                                            final TextView textView14 = ViewBindings.findChildViewById(inflate, R.id.tvSizeSmall);
                                                                                                                                            if (textView14 != null) {
                                                                                                                                                missingId = R.id.tvTotalPrice;
                                                                                                                                                final TextView textView15 = ViewBindings.findChildViewById(inflate, R.id.tvTotalPrice);
                                                                                                                                                if (textView15 != null) {
                                                                                                                                                    // The cast requires the layout's top-level view to
                                                                                                                                                    // be a ConstraintLayout, otherwise it throws
                                                                                                                                                    // ClassCastException.
                                                                                                                                                    final ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                                                                                    // Arguments follow the order of the lookups above.
                                                                                                                                                    // Swapping two views of the same type would still
                                                                                                                                                    // compile but would bind each to the other's field.
                                                                                                                                                    this.binding = new FragmentProductDetailBinding(root,
                                                                                                                                                            linearLayout, button, imageView, imageView2, linearLayout2,
                                                                                                                                                            linearLayout3, linearLayout4, linearLayout5, imageView3, editText,
                                                                                                                                                            linearLayout6, linearLayout7, linearLayout8, imageView4, imageView5,
                                                                                                                                                            frameLayout, radioButton, radioButton2, recyclerView, recyclerView2,
                                                                                                                                                            textView, textView2, textView3, textView4, textView5,
                                                                                                                                                            textView6, textView7, textView8, textView9, textView10,
                                                                                                                                                            textView11, textView12, textView13, textView14, textView15);
                                                                                                                                                    return root;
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
            }
        }
        // Reached only when some lookup failed. getResourceName returns the id in
        // package:type/entry form, so the message names the missing view exactly as the layout
        // declares it.
        final String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Must run after onCreateView. It reads the binding, and getViewLifecycleOwner throws
     * IllegalStateException when the fragment has no view.
     */
    @Override
    public void setupUI(final Bundle bundle) {
        // The DAO and the preferences come from the application component. They are filled before
        // any observer is attached or any load starts, so later binds can read preferenceUtil.
        final AppComponent appComponent = (AppComponent) MainApplication.getApplicationComponent();
        this.cartDao = appComponent.productDaoProvider.get();
        this.preferenceUtil = appComponent.preferenceUtilProvider.get();
        // A typed null, used as the store id passed to toggleFavorite when no store argument was
        // given.
        final Integer noId = null;
        final Bundle arguments = this.getArguments();
        Object storeArg;
        if (arguments == null) {
            storeArg = null;
        }
        else {
            // getParcelable's result is kept only if it is a Store; the instanceof test below
            // turns anything else into null.
            storeArg = arguments.getParcelable("store");
        }
        if (!(storeArg instanceof Store)) {
            storeArg = null;
        }
        this.store = (Store) storeArg;
        final Bundle arguments2 = this.getArguments();
        Integer productId;
        if (arguments2 == null) {
            productId = null;
        }
        else {
            // Bundle.getInt returns 0 when the key is absent. So productId is null only when there
            // are no arguments at all, and a bundle without product_id gives 0.
            productId = arguments2.getInt("product_id");
        }
        final Bundle arguments3 = this.getArguments();
        Boolean favoriteCat;
        if (arguments3 == null) {
            favoriteCat = null;
        }
        else {
            // getBoolean likewise returns false for a missing favorite_cat key, so favoriteCat is
            // null only without arguments.
            favoriteCat = arguments3.getBoolean("favorite_cat");
        }
        final Bundle arguments4 = this.getArguments();
        Integer viewTypeArg;
        if (arguments4 == null) {
            viewTypeArg = null;
        }
        else {
            viewTypeArg = arguments4.getInt("product_detail_view_type");
        }
        int viewTypeValue;
        // The Add default applies only when there are no arguments. A bundle without
        // product_detail_view_type yields 0, which goes to the lookup unchanged.
        if (viewTypeArg == null) {
            viewTypeValue = FavoriteAction.Add.getValue();
        }
        else {
            viewTypeValue = viewTypeArg;
        }
        final Bundle arguments5 = this.getArguments();
        Serializable travelModeArg;
        if (arguments5 == null) {
            travelModeArg = null;
        }
        else {
            travelModeArg = arguments5.getSerializable("travel_mode");
        }
        if (travelModeArg instanceof TravelMode) {
            TravelMode travelMode = (TravelMode) travelModeArg;
        }
        final Bundle arguments6 = this.getArguments();
        Object addressArg;
        if (arguments6 == null) {
            addressArg = null;
        }
        else {
            addressArg = arguments6.getParcelable("delivery_address");
        }
        // Same filter as the store argument: a value of any other type becomes null.
        if (!(addressArg instanceof DeliveryAddress)) {
            addressArg = null;
        }
        this.deliveryAddress = (DeliveryAddress) addressArg;
        // Set before the observers are attached and before the loading calls at the end. Anything
        // those calls trigger therefore sees the final mode.
        this.viewType = (FavoriteAction) FavoriteAction.LOOKUP.fromValue(viewTypeValue);
        // Each view-model field gets its own ProductDetailObserver index, 0 through 8, with this
        // fragment's view lifecycle as the lifecycle owner.
        this.getViewModel().productDetail.observe(this.getViewLifecycleOwner(), new ProductDetailObserver(this, 0));
        this.getViewModel().totalPrice.observe(this.getViewLifecycleOwner(), new ProductDetailObserver(this, 1));
        this.getViewModel().selectedProduct.observe(this.getViewLifecycleOwner(), new ProductDetailObserver(this, 2));
        this.getViewModel().cartUpdated.observe(this.getViewLifecycleOwner(), new ProductDetailObserver(this, 3));
        this.getViewModel().completedEvent.observe(this.getViewLifecycleOwner(), new ProductDetailObserver(this, 4));
        this.getViewModel().addProductSuccess.observe(this.getViewLifecycleOwner(), new ProductDetailObserver(this, 5));
        this.getViewModel().updateProductSuccess.observe(this.getViewLifecycleOwner(), new ProductDetailObserver(this, 6));
        this.getViewModel().deleteProductSuccess.observe(this.getViewLifecycleOwner(), new ProductDetailObserver(this, 7));
        this.getViewModel().errorEvent.observe(this.getViewLifecycleOwner(), new ProductDetailObserver(this, 8));
        final FragmentProductDetailBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each option view gets its own ProductOptionClickListener, holding this fragment and a
        // distinct index from 0 to 4.
        binding.btnFavorite.setOnClickListener(new ProductOptionClickListener(this, 4));
        final FragmentProductDetailBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.btnMinus.setOnClickListener(new ProductOptionClickListener(this, 0));
        final FragmentProductDetailBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.btnPlus.setOnClickListener(new ProductOptionClickListener(this, 1));
        final FragmentProductDetailBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.rbSizeSmall.setOnClickListener(new ProductOptionClickListener(this, 2));
        final FragmentProductDetailBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding5.rbSizeLarge.setOnClickListener(new ProductOptionClickListener(this, 3));
        final FragmentProductDetailBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final EditText etDetail = binding6.etDetail;
        // Keeps the product's detail note in sync with the text field.
        TextFieldsKt.addTextChangedCallback(etDetail, (Function0<Unit>) () -> {
            final FragmentProductDetailBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The field is read again on every change, so the callback stores the whole current
            // note rather than a single edit.
            final EditText detailField = currentBinding.etDetail;
            final String detailText = TextFieldsKt.getTextString(detailField);
            final Product currentProduct = this.product;
            if (currentProduct != null) {
                // Only the in-memory product changes here, and with no product the text is
                // dropped. The note leaves this fragment when the add or edit handler passes the
                // product on.
                currentProduct.detail = detailText;
            }
            return Unit.INSTANCE;
        });
        final FragmentProductDetailBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final LinearLayout btnAdd = binding7.btnAdd;
        // The debounced listener routes by viewType. Edit updates the existing cart line. Every
        // other mode goes through the store check and add-or-merge, though bindProduct hides this
        // button in Favorite mode.
        Helpers.setDebouncedClickListener(btnAdd, (Function0<Unit>) () -> {
            if (this.viewType == FavoriteAction.Edit) {
                final CartViewModel viewModel = this.getViewModel();
                final Context requireContext = this.requireContext();
                final Product currentProduct = this.product;
                if (currentProduct != null) {
                    viewModel.updateProductDescription(requireContext, currentProduct);
                    viewModel.syncParentProduct(currentProduct);
                    // The edit path writes straight to the cart DAO and then posts
                    // updateProductSuccess. No store check is made, because the line is already in the
                    // cart.
                    viewModel.getProductDao().update(currentProduct);
                    viewModel.updateProductSuccess.postValue(Unit.INSTANCE);
                }
            }
            else {
                final CartViewModel viewModel2 = this.getViewModel();
                final Context requireContext2 = this.requireContext();
                final Store currentStore = this.store;
                final Product currentProduct = this.product;
                final DeliveryAddress address = this.deliveryAddress;
                if (currentProduct != null) {
                    // updateProductDescription runs before syncParentProduct on both the edit path
                    // and the add path. The product handed to the DAO or to add-or-merge has always passed
                    // through both.
                    viewModel2.updateProductDescription(requireContext2, currentProduct);
                    viewModel2.syncParentProduct(currentProduct);
                    // selectedStoreDao is read directly from the view model and throws here if the
                    // view model never set it.
                    final SelectedStoreDao selectedStoreDao = viewModel2.selectedStoreDao;
                    final Integer noStoreId = null;
                    if (selectedStoreDao == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedStoreDao");
                        throw null;
                    }
                    final SelectedStore selectedStore = selectedStoreDao.get();
                    // With no selected store, or one whose storeId is null, selectedStoreId is
                    // null and the switch prompt is skipped.
                    final Integer selectedStoreId = selectedStore == null ? null : selectedStore.storeId;
                    // An empty cart never prompts, whichever store it was last tied to. Example:
                    // selected store 12, this screen's store 30 and two cart lines post
                    // selectedProduct. With an empty cart, or a selected store of 30, the product
                    // goes to addOrMergeProduct. A null store compares unequal to 12, so a
                    // non-empty cart still prompts.
                    final boolean hasItems = viewModel2.getProductDao().hasItems();
                    // The cart already belongs to another store: ask before switching.
                    if (selectedStoreId != null && !Intrinsics.areEqual(selectedStoreId, currentStore != null ? currentStore.storeId : noStoreId) && hasItems) {
                        // The address is put on the view model first, because only the product
                        // travels with selectedProduct.
                        viewModel2.setDeliveryAddress(address);
                        viewModel2.selectedProduct.postValue(currentProduct);
                    }
                    else {
                        // No prompt is needed here: the cart is empty, has no selected store, or
                        // already belongs to this screen's store.
                        viewModel2.addOrMergeProduct(currentStore, currentProduct, address);
                    }
                }
            }
            return Unit.INSTANCE;
        });
        final FragmentProductDetailBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final Button btnEdit = binding8.btnEdit;
        // Shows the loading dialog, then has the view model send the edited favourite (note,
        // options, quantity) to the server.
        Helpers.setDebouncedClickListener(btnEdit, (Function0<Unit>) () -> {
            // The dialog handling ends in one of three ways. An existing loadingDialog that is not
            // added is shown. If there is none, a new ProgressDialog is stored in
            // LoadingDialogManager.loadingDialog and shown under the Loading tag. If it is already
            // added, it is dismissed and cleared, and a new one is created and shown.
            final FragmentManager childFragmentManager = this.getChildFragmentManager();
            if (childFragmentManager != null) {
                final ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                Unit shown;
                if (currentDialog == null) {
                    shown = null;
                }
                else {
                    if (!currentDialog.isAdded()) {
                        // show commits a fragment transaction, so isAdded may still be false right
                        // after this call, until the transaction runs.
                        currentDialog.show(childFragmentManager, "Loading");
                    }
                    else {
                        final androidx.fragment.app.DialogFragment previousDialog = LoadingDialogManager.loadingDialog;
                        if (previousDialog != null && previousDialog.isAdded()) {
                            previousDialog.dismiss();
                        }
                        // Clearing the field means the next read returns null. resetDialog is
                        // therefore null, and the code below builds a fresh dialog rather than
                        // reusing the dismissed one.
                        LoadingDialogManager.loadingDialog = null;
                        final ProgressDialog resetDialog = LoadingDialogManager.loadingDialog;
                        Unit reshown;
                        if (resetDialog == null) {
                            reshown = null;
                        }
                        else {
                            if (!resetDialog.isAdded()) {
                                resetDialog.show(childFragmentManager, "Loading");
                            }
                            else {
                                final LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                                manager.dismiss();
                                manager.show(childFragmentManager, null);
                            }
                            reshown = Unit.INSTANCE;
                        }
                        if (reshown == null) {
                            final ProgressDialog newDialog = new ProgressDialog();
                            w0_2.a("content", null, newDialog);
                            // The new dialog is stored in the shared field before it is shown, so
                            // the next tap finds it and takes one of the existing-dialog branches.
                            LoadingDialogManager.loadingDialog = newDialog;
                            newDialog.show(childFragmentManager, "Loading");
                        }
                    }
                    shown = Unit.INSTANCE;
                }
                if (shown == null) {
                    final ProgressDialog newDialog2 = new ProgressDialog();
                    w0_2.a("content", null, newDialog2);
                    LoadingDialogManager.loadingDialog = newDialog2;
                    newDialog2.show(childFragmentManager, "Loading");
                }
            }
            int defaultValue = ProductDetailFragment.DEFAULT_VALUE;
            // updateProduct is requested right after the dialog. Because the dialog appears
            // through a fragment transaction, it may not be on screen yet when this call starts.
            this.getViewModel().updateProduct(this.product);
            return Unit.INSTANCE;
        });
        // In Edit mode the cart line is loaded by id and pushed into productDetail, which then
        // drives bindProduct.
        if (this.viewType == FavoriteAction.Edit) {
            final CartViewModel viewModel = this.getViewModel();
            // With no arguments at all, the product id becomes -1 here; with arguments but no
            // product_id it is 0. postValue hands the result to the productDetail observer later,
            // on the main thread, not during this call.
            final Product found = viewModel.getProductDao().findByPrimaryKey(productId == null ? -1 : productId.intValue());
            viewModel.productDetail.postValue(found);
        }
        else {
            final FragmentProductDetailBinding binding9 = this.binding;
            if (binding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final ImageView btnMinus = binding9.btnMinus;
            // Outside Edit mode, the minus button is removed from the layout before any product
            // has arrived.
            Helpers.gone(btnMinus);
            final CartViewModel viewModel2 = this.getViewModel();
            final Store currentStore = this.store;
            // The store id is null when there is no store. productId and favoriteCat are passed as
            // read, so when arguments exist they are never null, only 0 or false if their keys
            // were missing.
            viewModel2.toggleFavorite(currentStore != null ? currentStore.storeId : noId, productId, favoriteCat);
        }
        Objects.requireNonNull(this.getViewModel());
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
