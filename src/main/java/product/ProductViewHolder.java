/*
 * Binds one product card in a RecyclerView. bindProduct fills the name, description, price, image
 * and colors, updateFavoriteState sets the heart icon and favorite detail text, and toggleFavorite
 * reacts to a tap on the heart. The heart ImageView's tag holds a favorite drawable id as the
 * card's state: updateFavoriteState and toggleFavorite write it, and toggleFavorite reads it.
 * Because bindProduct hides the favorite detail view and updateFavoriteState may show it,
 * updateFavoriteState has to run after bindProduct for the detail to appear.
 */
package product;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardBinding;
import app.cafe.model.ListFilter;
import app.dialog.DecideDialog;
import app.home.NetworkUtilKt;
import app.login3.Helpers;
import app.permission.BaseActivity;
import app.widget.ImageViewsKt;
import bluecard.register.PriceFormatter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.product.Product;
import androidx.core.content.ContextCompat;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import preference.ActivityHolder;
import kotlin.text.StringsKt;

import java.util.Objects;

/**
 * ViewHolder for displaying individual product items in a RecyclerView.
 *
 * This class binds product data (name, description, price, image, favorite state)
 * to UI components and supports toggling favorites with confirmation dialog.
 *
 * Key Responsibilities:
 * - Display product info and price
 * - Display localized favorite detail (EN/TH) when product is marked as favorite
 * - Apply grayscale image for products not ready to buy in store mode
 * - Handle favorite toggling
 * - Show user confirmation when removing from favorites
 */

public final class ProductViewHolder extends RecyclerView.ViewHolder {

    /**
     * Views are reused across rows, so every bind must reset anything an earlier product changed.
     */
    public final CardBinding binding;

    public ProductViewHolder(CardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * The tag decides the branch. An unselected heart turns selected at once and reports the
     * product to the listener. Any other tag, including null when updateFavoriteState has not run,
     * asks for confirmation through a DecideDialog and leaves the icon unchanged here.
     */
    public void toggleFavorite(View context, Product product, ProductAdapter.ProductListener listener) {
        ImageView imageView = binding.imageB;
        Object tag = imageView.getTag();

        if (Intrinsics.areEqual(tag, R.drawable.ic_favorite)) {
            int favoriteDrawable = R.drawable.ic_favorite_selected;
            imageView.setTag(favoriteDrawable);
            imageView.setImageResource(favoriteDrawable);
            listener.onProductClick(product);
        } else {
            FragmentActivity activity = ActivityHolder.activity;
            // With no held activity or fragment manager the tap does nothing: no dialog is shown
            // and the listener is not called.
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    String title = context.getContext().getString(R.string.remove_favorite_product_title);
                    Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri…e_favorite_product_title)");
                    String description = context.getContext().getString(R.string.remove_favorite_product_description);
                    Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri…rite_product_description)");
                    DecideDialog.Companion.newInstance(
                            DecideDialog.companion,
                            title,
                            description,
                            new FavoriteAction(this, listener, product),
                            null,
                            null,
                            null,
                            56
                    ).show(fragmentManager, null);
                }
            }
        }
    }

    /**
     * Clears and hides the text views first so a recycled card shows none of the previous
     * product's text, then fills them from product, which may be null.
     */
    public void bindProduct(
            View context,
            Product product,
            Boolean isFavorite,
            ListFilter listFilter
    ) {
        ((TextView) binding.textB).setText("");
        ((TextView) binding.buttonA).setText("");
        ((TextView) binding.textC).setText("");

        TextView descView = (TextView) binding.buttonA;
        Intrinsics.checkNotNullExpressionValue(descView, "itemBinding.tvDescription");
        Helpers.gone(descView);

        TextView favDetailView = (TextView) binding.textC;
        Intrinsics.checkNotNullExpressionValue(favDetailView, "itemBinding.tvFavoriteDetail");
        Helpers.gone(favDetailView);

        String productName = product == null ? null
                : product.getProductName(context.getContext());

        String description = product == null ? null
                : product.getDescription(context.getContext());

        // The favorite total is used only when the product is a favorite and the caller passes
        // isFavorite true. Example: price 50 and totalPrice 65 show 65 on that list and 50
        // elsewhere. A null product gives a null price.
        Double price = (product != null && product.isFavorite
                && Intrinsics.areEqual(isFavorite, true))
                ? Double.valueOf(product.totalPrice)
                : (product == null ? null : product.price);

        String formattedPrice = PriceFormatter.format(price);

        // A null product counts as ready to buy. Only a not-ready product under the Store filter
        // is grayed out.
        boolean isReadyToBuy = product == null || product.readyToBuy;
        boolean isStore = listFilter == ListFilter.Store;

        ImageView imageView = binding.imageC;
        Intrinsics.checkNotNullExpressionValue(imageView, "itemBinding.ivImage");
        // The default image is set before any URL load, so it remains when the URL is blank or
        // Glide throws.
        ImageViewsKt.loadResource(imageView, R.drawable.img_default_product);

        // Stays null when the product has no image URL, so the default image is applied below
        Unit imageLoaded = null;
        if (product != null) {
            String urlString = product.image == null ? null : product.image.getLowImageUrl();
            if (urlString != null) {
                ImageView targetView = binding.imageC;
                Intrinsics.checkNotNullExpressionValue(targetView, "itemBinding.ivImage");

                boolean grayScale = !isReadyToBuy && isStore;

                // Exceptions from building the request are printed and swallowed, so binding
                // continues with the default image.
                try {
                    if (!StringsKt.isBlank(urlString)) {

                        Drawable errorDrawable = ContextCompat.getDrawable(
                                targetView.getContext(),
                                R.drawable.img_logo_circle
                        );

                        RequestOptions requestOptions;
                        if (grayScale) {
                            GrayscaleTransformation transformation = new GrayscaleTransformation();
                            requestOptions = new RequestOptions().transform(transformation);
                        } else {
                            requestOptions = new RequestOptions();
                        }

                        Intrinsics.checkNotNullExpressionValue(
                                requestOptions,
                                "if (isGrayScale) {\n     \u2026stOptions()\n            }"
                        );

                        // The circle logo serves as the placeholder while loading. Grayscale, when
                        // chosen, is applied through the request options after fitCenter.
                        Glide.with(targetView)
                                .asDrawable()
                                .load(urlString)
                                .placeholder(errorDrawable)
                                .fitCenter()
                                .apply(requestOptions)
                                .into(targetView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Set whenever a URL exists, even a blank one, so the fallback below runs only
                // when the product or its URL is null.
                imageLoaded = Unit.INSTANCE;
            }
        }

        if (imageLoaded == null) {
            ImageView defaultView = binding.imageC;
            Intrinsics.checkNotNullExpressionValue(defaultView, "itemBinding.ivImage");
            ImageViewsKt.setResource(defaultView, R.drawable.img_default_product);
        }

        ((TextView) binding.textB).setText(productName);

        // The description is shown only when it is not blank and isFavorite is not true. A null
        // isFavorite counts as false.
        boolean hasDescription = description != null && !StringsKt.isBlank(description);
        if (hasDescription) {
            ((TextView) binding.buttonA).setText(description);
            ((TextView) binding.buttonA).setVisibility(
                    (isFavorite != null ? isFavorite : false) ? View.GONE : View.VISIBLE
            );
        }

        ((TextView) binding.inputText).setText("฿ " + formattedPrice);

        int textColor;
        int buttonBg;
        ImageView btnAdd;
        int btnAddRes;

        // Not-ready Store items get gray text, a gray card background and a gray add icon. All
        // others use the theme color for the text and the card.
        if (!isReadyToBuy && isStore) {
            textColor = ContextCompat.getColor(context.getContext(), R.color.gray6);

            buttonBg = ContextCompat.getColor(context.getContext(), R.color.gray_scale);

            ((TextView) binding.textB).setTextColor(textColor);
            ((TextView) binding.inputText).setTextColor(textColor);

            btnAdd = binding.imageA;
            Intrinsics.checkNotNullExpressionValue(btnAdd, "itemBinding.btnAdd");

            btnAddRes = R.drawable.ic_add_gray;
        } else {
            textColor = ContextCompat.getColor(context.getContext(), R.color.theme);

            buttonBg = ContextCompat.getColor(context.getContext(), R.color.theme);

            ((TextView) binding.textB).setTextColor(textColor);
            ((TextView) binding.inputText).setTextColor(textColor);

            btnAdd = binding.imageA;
            Intrinsics.checkNotNullExpressionValue(btnAdd, "itemBinding.btnAdd");

            btnAddRes = R.drawable.ic_add;
        }

        ImageViewsKt.loadResource(btnAdd, btnAddRes);

        ((CardView) binding.cardA).setCardBackgroundColor(buttonBg);
    }

    /**
     * Also sets the heart tag that toggleFavorite reads, so it must run on every bind, or a
     * recycled card keeps the last product's favorite state.
     */
    public void updateFavoriteState(View context, Product product) {
        ImageView imageView = binding.imageB;

        if (product != null && product.isFavorite) {
            Context ctx = context.getContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "context");

            Objects.requireNonNull(product);
            // When the context is not a BaseActivity, the language defaults to Thai.
            BaseActivity baseActivity = ctx instanceof BaseActivity
                    ? (BaseActivity) ctx
                    : null;

            boolean isThai = Intrinsics.areEqual(
                    String.valueOf(baseActivity == null ? "th" : baseActivity.getLanguage()),
                    "th"
            );

            // The English detail is taken unless the language is th, in which case the Thai field
            // is used. Null or empty becomes an empty string.
            String rawDetail = product.favoriteDetailEn;
            if (isThai) {
                String thaiDetail = product.favoriteDetailTh;
                rawDetail = thaiDetail;
            }

            String detail = NetworkUtilKt.ifNullOrEmpty(
                    rawDetail,
                    ""
            );
            imageView.setTag(R.drawable.ic_favorite_selected);
            imageView.setImageResource(R.drawable.ic_favorite_selected);

            // A blank detail leaves the view as bindProduct left it, hidden.
            if (!StringsKt.isBlank(detail)) {
                TextView tvFavoriteDetail = (TextView) binding.textC;
                tvFavoriteDetail.setText(detail);
                TextView favoriteDetail = (TextView) binding.textC;
                Intrinsics.checkNotNullExpressionValue(
                        favoriteDetail,
                        "itemBinding.tvFavoriteDetail"
                );
                // 0 is View.VISIBLE.
                favoriteDetail.setVisibility(0);
            }
        } else {
            imageView.setTag(R.drawable.ic_favorite);
            imageView.setImageResource(R.drawable.ic_favorite);

            TextView favoriteDetail = (TextView) binding.textC;
            Intrinsics.checkNotNullExpressionValue(
                    favoriteDetail,
                    "itemBinding.tvFavoriteDetail"
            );
            // The detail view is hidden here too, so a non-favorite card never shows one.
            Helpers.gone(favoriteDetail);
        }
    }
}
