/*
 * Feeds a RecyclerView with categories framed by one spacer row at each end, and tracks which
 * category is selected. Category rows inflate item_category into a ToolbarBinding and show the
 * normal and selected images, from URLs or default drawables, plus a Thai or English name. A tap
 * goes through CategoryClickListener, which updates selectedPosition, informs the CategoryListener
 * and rebinds every row, so only the selected row shows its selected image. Row counts come from
 * categoryCount while rows read categories, so the two must be set together.
 */
package product;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.permission.BaseActivity;
import app.login3.Helpers;
import app.widget.ImageViewsKt;

import com.bumptech.glide.Glide;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.product.Category;
import com.or.cafe_amazon.model.product.Product;

import common.SpaceViewHolder;

import app.home.NetworkUtilKt;

import itemview.ToolbarBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Receives the chosen category's products; it is called from CategoryClickListener.
	 */
	public final CategoryListener listener;

	/**
	 * The category for adapter position p is categories.get(p - 1), because position 0 is a
	 * spacer.
	 */
	public List<Category> categories;

	/**
	 * Drives getItemCount and getItemViewType; if it exceeds the size of categories, binding the
	 * last category rows throws IndexOutOfBoundsException.
	 */
	public int categoryCount = 0;

	/**
	 * Holds an adapter position, not a list index; the initial 0 is the leading spacer, so no
	 * category shows as selected until one is tapped.
	 */
	public int selectedPosition = 0;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");

		if (viewType == VIEW_TYPE_CATEGORY) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
			// missingId follows each lookup so the exception below names the first child view
			// absent from item_category.
			int missingId = R.id.ivImage;
			ImageView ivImage = (ImageView) ViewBindings.findChildViewById(itemView, R.id.ivImage);
			if (ivImage != null) {
				missingId = R.id.ivImageSelected;
				ImageView ivImageSelected = (ImageView) ViewBindings.findChildViewById(itemView, R.id.ivImageSelected);
				if (ivImageSelected != null) {
					ConstraintLayout layout = (ConstraintLayout) itemView;
					missingId = R.id.tvName;
					TextView tvName = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvName);
					if (tvName != null) {
						ToolbarBinding binding = new ToolbarBinding(layout, ivImage, ivImageSelected, layout, tvName);
						return new CategoryViewHolder(binding);
					}
				}
			}
			String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
			throw new NullPointerException(message);
		}
        else {
			// Every view type other than VIEW_TYPE_CATEGORY gets a plain spacer row.
			View itemSpace = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space, parent, false);
			Intrinsics.checkNotNullExpressionValue(itemSpace, "from(parent.context)\n   \u2026tem_space, parent, false)");
			return new SpaceViewHolder(itemSpace);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");

		if (holder instanceof CategoryViewHolder) {
			Category item = null;
			if (categories != null) {
				// Shift by one to skip the leading spacer: position 1 binds categories.get(0).
				item = categories.get(position - 1);
			}
			CategoryViewHolder categoryViewHolder = (CategoryViewHolder)holder;
			View view = categoryViewHolder.itemView;

			if (item != null) {
				// unit2 stays null unless a URL was handed to Glide, and the fallback below uses
				// that to decide whether to load the default drawable.
				Unit unit2 = null;
				if (item.image != null) {
					if (item.image.highImageUrl != null) {
						String url = item.image.highImageUrl;

						ImageView imageView = (ImageView) categoryViewHolder.binding.ivImage;
						Intrinsics.checkNotNullExpressionValue(imageView, "itemBinding.ivImage");

						Intrinsics.checkNotNullParameter(imageView, "<this>");
						// Errors while setting up the Glide request are printed and swallowed so
						// the row still binds; unit2 is still set afterwards, so no default
						// resource is loaded in that case.
						try {
							Context context = imageView.getContext();
							int default_category = R.drawable.img_default_category;
							Drawable placeholder = ContextCompat.getDrawable(context, default_category);
							Glide.with(imageView).asDrawable().load(url).placeholder(placeholder).into(imageView);
						}
						catch (Exception e) {
							e.printStackTrace();
						}

						unit2 = Unit.INSTANCE;
					}
				}

				if (unit2 == null) {
					ImageView imageView2 = (ImageView) categoryViewHolder.binding.ivImage;
					Intrinsics.checkNotNullExpressionValue(imageView2, "itemBinding.ivImage");
					ImageViewsKt.loadResource(imageView2, R.drawable.img_default_category);
				}

				// Reset so the selected image makes its own URL-or-default decision.
				unit2 = null;

				if (item.imageSelected != null) {
					if (item.imageSelected.highImageUrl != null) {
						String url = item.imageSelected.highImageUrl;

						ImageView imageView = (ImageView) categoryViewHolder.binding.ivImageSelected;
						Intrinsics.checkNotNullExpressionValue(imageView, "itemBinding.ivImageSelected");

						ImageViewsKt.loadUrl(imageView, url);
						unit2 = Unit.INSTANCE;
					}
				}

				if (unit2 == null) {
					ImageView imageView2 = (ImageView) categoryViewHolder.binding.ivImageSelected;
					Intrinsics.checkNotNullExpressionValue(imageView2, "itemBinding.ivImageSelected");
					ImageViewsKt.loadResource(imageView2, R.drawable.img_default_category_selected);
				}

				TextView textView = (TextView) categoryViewHolder.binding.tvName;
				Context context = view.getContext();
				Intrinsics.checkNotNullExpressionValue(context, "context");
				BaseActivity activity = null;
				if (context instanceof BaseActivity) {
					activity = (BaseActivity) context;
				}
				// The shown name follows the activity's language, Thai by default.
				String language = String.valueOf(activity == null ? "th" : (Object) activity.getLanguage());
				// String.valueOf turns a null language from the activity into "null", which is not
				// "th", so the English name is used; a context that is not a BaseActivity gets
				// "th".
				textView.setText(NetworkUtilKt.orDefault(Intrinsics.areEqual(language, "th") ? item.categoryNameTh : item.categoryNameEn, "-"));
			}

			Intrinsics.checkNotNullExpressionValue(view, "itemView.apply {\n       …(context)\n        }\n    }");

			ToolbarBinding binding = categoryViewHolder.binding;

			if (categories != null) {
				// Looked up again for the click and selection state, with the same one-position
				// shift.
				item = categories.get(position - 1);

				if (item != null) {
					((ConstraintLayout) binding.root).setOnClickListener(new CategoryClickListener(this, position, item));

					// Only the selected row hides ivImage and shows ivImageSelected; every other
					// row shows the reverse, and the click listener's full rebind relies on this
					// to clear the old selection.
					if (selectedPosition == position) {
						ImageView ivImage = (ImageView) binding.ivImage;
						Intrinsics.checkNotNullExpressionValue(ivImage, "itemBinding.ivImage");
						Helpers.invisible(ivImage);
						ImageView ivImageSelected = (ImageView) binding.ivImageSelected;
						Intrinsics.checkNotNullExpressionValue(ivImageSelected, "itemBinding.ivImageSelected");
						Helpers.visible(ivImageSelected);
					}
					else {
						ImageView ivImage = (ImageView) binding.ivImage;
						Intrinsics.checkNotNullExpressionValue(ivImage, "itemBinding.ivImage");
						Helpers.visible(ivImage);
						ImageView ivImageSelected = (ImageView) binding.ivImageSelected;
						Intrinsics.checkNotNullExpressionValue(ivImageSelected, "itemBinding.ivImageSelected");
						Helpers.invisible(ivImageSelected);
					}
				}
			}
		}
	}

	@Override
	public int getItemViewType(int position) {
		// The first and the last position are spacers around the categories.
		if (position == 0) {
			return VIEW_TYPE_SPACE;
		}

		boolean isCategory;
		// Example: with categoryCount 3, positions 1 to 3 are categories and 4 is the trailing
		// spacer.
		isCategory = position >= 1 &&
				position < categoryCount + 1;

		if (isCategory) {
			return VIEW_TYPE_CATEGORY;
		}
		else {
			return VIEW_TYPE_SPACE;
		}
	}

    @Override public int getItemCount() {
        // One spacer goes before the categories and one after, so an empty list still yields two
        // spacer rows.
        return categoryCount + 1 + 1;
    }

    public CategoryAdapter(CategoryListener listener) {
        this.listener = listener;
    }

    public interface CategoryListener {
        /**
         * categoryPos is the adapter position, one more than the category's index in categories.
         */
        void onCategorySelected(int categoryPos, List<Product> products, Boolean isFavorite);
    }

    public static final int VIEW_TYPE_CATEGORY = 2;
    public static final int VIEW_TYPE_SPACE = 1;
}
