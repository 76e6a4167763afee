package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code fragment_product_detail}, a product's page: image, name, description, size
 * choice (rbSizeSmall / rbSizeLarge), sweetness and extra options, note field, quantity stepper,
 * total price (textPrice, view tvTotalPrice), favorite toggle and the add / edit buttons.
 * ProductDetailFragment builds it.
 */
public final class FragmentProductDetailBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final LinearLayout btnAdd;
    public final Button btnEdit;
    public final ImageView btnFavorite;
    public final ImageView btnMinus;
    public final ImageView btnPlus;
    public final EditText etDetail;
    public final LinearLayout groupExtra;
    public final LinearLayout groupSize;
    public final LinearLayout groupSweetness;
    public final ImageView ivImage;
    public final FrameLayout progress;
    public final RadioButton rbSizeLarge;
    public final RadioButton rbSizeSmall;
    public final RecyclerView recyclerExtras;
    public final RecyclerView rvSweetness;
    public final TextView tvAdd;
    public final TextView tvDescription;
    public final TextView tvName;
    public final TextView tvQty;
    public final TextView textPrice;

    /**
     * Arguments follow the view ids in alphabetical order. The extras list is kept as
     * recyclerExtras and the total price as textPrice; the btnPercent*, tvPercent*, tvPercentTag*
     * and tvSize* views and the header are not kept.
     */
    public FragmentProductDetailBinding(ConstraintLayout root, LinearLayout btnAdd, Button btnEdit,
            ImageView btnFavorite, ImageView btnMinus, LinearLayout btnPercent0,
            LinearLayout btnPercent100, LinearLayout btnPercent25, LinearLayout btnPercent50,
            ImageView btnPlus, EditText etDetail, LinearLayout groupExtra, LinearLayout groupSize,
            LinearLayout groupSweetness, ImageView header, ImageView ivImage, FrameLayout progress,
            RadioButton rbSizeLarge, RadioButton rbSizeSmall, RecyclerView recyclerExtras,
            RecyclerView rvSweetness, TextView tvAdd, TextView tvDescription, TextView tvName,
            TextView tvPercent0, TextView tvPercent100, TextView tvPercent25, TextView tvPercent50,
            TextView tvPercentTag0, TextView tvPercentTag100, TextView tvPercentTag25,
            TextView tvPercentTag50, TextView tvQty, TextView tvSizeLarge, TextView tvSizeSmall,
            TextView textPrice) {
        this.root = root;
        this.btnAdd = btnAdd;
        this.btnEdit = btnEdit;
        this.btnFavorite = btnFavorite;
        this.btnMinus = btnMinus;
        this.btnPlus = btnPlus;
        this.etDetail = etDetail;
        this.groupExtra = groupExtra;
        this.groupSize = groupSize;
        this.groupSweetness = groupSweetness;
        this.ivImage = ivImage;
        this.progress = progress;
        this.rbSizeLarge = rbSizeLarge;
        this.rbSizeSmall = rbSizeSmall;
        this.recyclerExtras = recyclerExtras;
        this.rvSweetness = rvSweetness;
        this.tvAdd = tvAdd;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
        this.tvQty = tvQty;
        this.textPrice = textPrice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
