/*
 * Feeds a RecyclerView with product rows followed by one spacer row. setProducts stores the list
 * and three flags, then rebinds. onBindViewHolder fills each row through ProductViewHolder,
 * choosing the up-size variant when the item has selectedUpSize; it also sets which add, edit and
 * favorite controls are visible from productType and the flags, and attaches click callbacks. Row
 * and add-button taps reach onAddToCart through RootClickAction and AddButtonAction, edit taps
 * reach onEditClick, and favorite-image taps reach ProductViewHolder.toggleFavorite through
 * ProductClickListener.
 */
package product;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.CardBinding;
import app.cafe.model.ListFilter;
import app.login3.Helpers;
import app.orderhistory2.CurveUtil;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.product.Product;

import common.SpaceViewHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final ProductListener listener;

	/**
	 * Fixed for each adapter; its ordinal picks which buttons a row shows, and the Store value
	 * makes add-to-cart depend on readiness.
	 */
	public final ListFilter productType;

	/**
	 * products and productCount are set together by setProducts; position p binds products.get(p)
	 * with no offset.
	 */
	public List<Product> products = null;

	public int productCount = 0;

	public Boolean favoriteCat = null;

	/**
	 * Only controls whether the add button is visible; the click actions use each product's own
	 * readyToBuy instead.
	 */
	public Boolean readyToBuy = null;

	/**
	 * Only TRUE hides the favorite image, and only FALSE lets the add button show; null does
	 * neither.
	 */
	public Boolean favorite = null;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");

		if (viewType == VIEW_TYPE_PRODUCT) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
			// missingId tracks the current lookup so the exception names the first required view
			// absent from item_product.
			int missingId = R.id.btnAdd;
			ImageView btnAdd = (ImageView) ViewBindings.findChildViewById(itemView, R.id.btnAdd);
			if (btnAdd != null) {
				missingId = R.id.btnEdit;
				TextView btnEdit = (TextView) ViewBindings.findChildViewById(itemView, R.id.btnEdit);
				if (btnEdit != null) {
					missingId = R.id.btnFavorite;
					ImageView btnFavorite = (ImageView) ViewBindings.findChildViewById(itemView, R.id.btnFavorite);
					if (btnFavorite != null) {
						missingId = R.id.cvBackground;
						CardView cvBackground = (CardView) ViewBindings.findChildViewById(itemView, R.id.cvBackground);
						if (cvBackground != null) {
							missingId = R.id.ivImage;
							ImageView ivImage = (ImageView) ViewBindings.findChildViewById(itemView, R.id.ivImage);
							if (ivImage != null) {
								missingId = R.id.tvDescription;
								TextView tvDescription = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvDescription);
								if (tvDescription != null) {
									missingId = R.id.tvDiscount;
									TextView tvDiscount = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvDiscount);
									if (tvDiscount != null) {
										missingId = R.id.tvFavoriteDetail;
										TextView tvFavoriteDetail = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvFavoriteDetail);
										if (tvFavoriteDetail != null) {
											missingId = R.id.tvName;
											TextView tvName = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvName);
											if (tvName != null) {
												missingId = R.id.tvPrice;
												TextView tvPrice = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvPrice);
												if (tvPrice != null) {
													missingId = R.id.tvPromotion;
													TextView tvPromotion = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvPromotion);
													if (tvPromotion != null) {
														missingId = R.id.view11;
														View view11 = ViewBindings.findChildViewById(itemView, R.id.view11);
														if (view11 != null) {
															missingId = R.id.view12;
															View view12 = ViewBindings.findChildViewById(itemView, R.id.view12);
															if (view12 != null) {
																ConstraintLayout layout = (ConstraintLayout) itemView;
																CardBinding itemBinding = new CardBinding(layout, btnAdd, btnEdit, btnFavorite,
																		cvBackground, ivImage, tvDescription, tvDiscount, tvFavoriteDetail, tvName,
																		tvPrice, tvPromotion, view11, view12);
																return new ProductViewHolder(itemBinding);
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
			String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
			throw new NullPointerException(message);
		}
		else {
			// Any other view type gets the product-list spacer layout.
			View itemSpace = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_product, parent, false);
			Intrinsics.checkNotNullExpressionValue(itemSpace, "from(parent.context)\n   \u2026e_product, parent, false)");
			return new SpaceViewHolder(itemSpace);
		}
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		Intrinsics.checkNotNullParameter((Object)holder, "holder");
		if (holder instanceof ProductViewHolder) {
			Product item = null;
			if (products != null) {
				item = products.get(position);
			}
			ProductViewHolder productViewHolder = (ProductViewHolder)holder;
			ListFilter productViewType = productType;
			Boolean favoriteCat = this.favoriteCat;
			Boolean readyToBuy = this.readyToBuy;
			Boolean favorite = this.favorite;
			ProductListener productListener = listener;
			Intrinsics.checkNotNullParameter(productViewType, "productViewType");
			Intrinsics.checkNotNullParameter(productListener, "listener");
			View itemView = productViewHolder.itemView;
			Product product = item;
			// A null item counts as not up-sized.
			boolean upSizeSelected = item == null ? false: item.selectedUpSize;

			Intrinsics.checkNotNullExpressionValue(itemView, "");
			// With the up-size flag, the row shows item.upSizeProduct and toggles favorite on it;
			// kind 0 tells ProductClickListener to pass that variant, and kind 1 passes the item
			// itself.
			if (upSizeSelected) {
				productViewHolder.bindProduct(itemView, item == null ? null : item.upSizeProduct, favoriteCat, productViewType);
				productViewHolder.updateFavoriteState(itemView, item != null ? item.upSizeProduct: null);
				productViewHolder.binding.imageB.setOnClickListener(new ProductClickListener(productViewHolder, itemView, item, productListener, 0));
			}
			else {
				productViewHolder.bindProduct(itemView, item, favoriteCat, productViewType);
				productViewHolder.updateFavoriteState(itemView, item);
				productViewHolder.binding.imageB.setOnClickListener(new ProductClickListener(productViewHolder, itemView, item, productListener, 1));
			}

			// Ordinal 1 shows only the edit button, ordinal 2 may show the add button, and any
			// other ordinal hides both.
			int ordinal = productViewType.ordinal();
			if (ordinal == 1) {
				ImageView btnAdd = productViewHolder.binding.imageA;
				Intrinsics.checkNotNullExpressionValue(btnAdd, "itemBinding.btnAdd");
				Helpers.invisible(btnAdd);
				TextView btnEdit = (TextView)productViewHolder.binding.textA;
				Intrinsics.checkNotNullExpressionValue(btnEdit, "itemBinding.btnEdit");
				Helpers.visible(btnEdit);
			}
			else if (ordinal != 2) {
				ImageView btnAdd = productViewHolder.binding.imageA;
				Intrinsics.checkNotNullExpressionValue(btnAdd, "itemBinding.btnAdd");
				Helpers.invisible(btnAdd);
				TextView btnEdit = (TextView)productViewHolder.binding.textA;
				Intrinsics.checkNotNullExpressionValue(btnEdit, "itemBinding.btnEdit");
				Helpers.invisible(btnEdit);
			}
			else {
				boolean isReadyToBuyTrue = Intrinsics.areEqual(readyToBuy, Boolean.TRUE);
				// Example: readyToBuy TRUE with favorite FALSE shows the add button; favorite null
				// or TRUE, or readyToBuy not TRUE, hides it.
				if (isReadyToBuyTrue && Intrinsics.areEqual(favorite, Boolean.FALSE)) {
					ImageView btnAdd = productViewHolder.binding.imageA;
					Intrinsics.checkNotNullExpressionValue(btnAdd, "itemBinding.btnAdd");
					Helpers.visible(btnAdd);
				}
				else {
					ImageView btnAdd = productViewHolder.binding.imageA;
					Intrinsics.checkNotNullExpressionValue(btnAdd, "itemBinding.btnAdd");
					Helpers.invisible(btnAdd);
				}
				TextView btnEdit = (TextView)productViewHolder.binding.textA;
				Intrinsics.checkNotNullExpressionValue(btnEdit, "itemBinding.btnEdit");
				Helpers.invisible(btnEdit);
			}
			// Here tvFavoriteDetail is set gone; the other branch does not touch it in this
			// method.
			if (Intrinsics.areEqual(favorite, Boolean.TRUE)) {
				ImageView btnFavorite = productViewHolder.binding.imageB;
				Intrinsics.checkNotNullExpressionValue(btnFavorite, "itemBinding.btnFavorite");
				Helpers.invisible(btnFavorite);
				TextView tvFavoriteDetail = (TextView)productViewHolder.binding.textC;
				Intrinsics.checkNotNullExpressionValue(tvFavoriteDetail, "itemBinding.tvFavoriteDetail");
				Helpers.gone(tvFavoriteDetail);
			}
			else {
				ImageView btnFavorite = productViewHolder.binding.imageB;
				Intrinsics.checkNotNullExpressionValue(btnFavorite, "itemBinding.btnFavorite");
				Helpers.visible(btnFavorite);
			}

			// Readiness comes from the product itself and defaults to true for a null product; the
			// root, add and edit actions get the base item even when its up-size variant is
			// displayed.
			boolean isReadyToBuy = product == null ? true : product.readyToBuy;
			// The whole row and the add button both forward to onAddToCart under the same Store
			// readiness rule.
			Helpers.setDebouncedClickListener(itemView, new RootClickAction(productViewType, isReadyToBuy, productListener, product, favoriteCat));

			ImageView btnAdd = productViewHolder.binding.imageA;
			Intrinsics.checkNotNullExpressionValue(btnAdd, "itemBinding.btnAdd");
			Helpers.setDebouncedClickListener((View)btnAdd, new AddButtonAction(productViewType, isReadyToBuy, productListener, product, favoriteCat));

			TextView btnEdit = (TextView)productViewHolder.binding.textA;
			Intrinsics.checkNotNullExpressionValue(btnEdit, "itemBinding.btnEdit");
			Helpers.setDebouncedClickListener(btnEdit, new EditClickAction(productListener, product));
		}
	}

	public void setProducts(List<Product> products, Boolean favoriteCat, Boolean readyToBuy, Boolean favorite) {
		this.favoriteCat = favoriteCat;
		this.readyToBuy = readyToBuy;
		this.favorite = favorite;
		// The flags are stored before the list, and all of them before notifyDataSetChanged, so
		// the rebind sees the new values together.
		this.products = products;
		Integer size;
		if (products == null) {
			size = null;
		}
		else {
			size = products.size();
		}
		// A null list passes null to unboxOrZero; example: a list of 4 gives productCount 4 and 5
		// rows.
		productCount = CurveUtil.unboxOrZero(size);
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(final int position) {
		// A spacer follows the products.
		boolean isProduct = position >= 0 && position < productCount;
		// Example: with productCount 4, positions 0 to 3 are products and 4 is the spacer.
		return isProduct ? VIEW_TYPE_PRODUCT : VIEW_TYPE_SPACE;
	}

    @Override public int getItemCount() {
        // The one extra row is the trailing spacer, so an empty list still shows one row.
        return productCount + 1;
    }

    public ProductAdapter(ListFilter productType, ProductListener listener) {
        this.productType = productType;
        this.listener = listener;
    }

    public abstract static class ProductListener {
		/**
		 * Has an empty default body, so listeners need to override only the abstract callbacks.
		 */
		public void onEditClick(com.or.cafe_amazon.model.product.Product product) {
		}

		/**
		 * isFavoriteCat receives the adapter's favoriteCat flag.
		 */
		public abstract void onAddToCart(com.or.cafe_amazon.model.product.Product product, Boolean isFavoriteCat);

		public abstract void onFavoriteChanged(Product product);

		public abstract void onProductClick(com.or.cafe_amazon.model.product.Product product);
	}

    public static final int VIEW_TYPE_SPACE = 1;
    public static final int VIEW_TYPE_PRODUCT = 2;
}
