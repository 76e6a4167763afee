package cart;

import com.google.gson.annotations.SerializedName;
import com.or.cafe_amazon.model.product.Extra;
import com.or.cafe_amazon.model.product.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * One cart line as the API takes it: in OrderRequest.cartItems (Order/Preverify, Verify,
 * AvailableTimeList, Create2) and alone as the body of Product/AddFavorite and EditFavorite. It is
 * the product id with the options picked on it: size, sweetness, extras (only those with a qty),
 * quantity, the note, and the favourite it edits.
 */
public final class CartItem {
    @SerializedName("productId")
    public Integer productId;

    @SerializedName("qty")
    public int qty;

    /** The large cup was picked; productId may be the base or the large product. */
    @SerializedName("selectedUpSize")
    public boolean selectedUpSize;

    /** Null for a product without sweetness choices. */
    @SerializedName("sweetnessLevel")
    public Integer sweetnessLevel;

    @SerializedName("extras")
    public List<Extra> extras;

    /** The user's note. */
    @SerializedName("detail")
    public String detail;

    @SerializedName("favoriteId")
    public Integer favoriteId;

    public CartItem() {
        this.extras = new ArrayList<>();
    }

    /** Takes the line from a product with its options as picked; a null product gives an empty line. */
    public CartItem(Product product) {
        this();
        if (product == null) {
            return;
        }
        this.productId = product.productId;
        this.qty = product.qty;
        this.selectedUpSize = product.selectedUpSize;
        this.sweetnessLevel = product.hasSweetness ? Integer.valueOf(product.sweetnessLevel) : null;
        if (product.extras != null) {
            for (Extra extra : product.extras) {
                if (extra != null && extra.qty > 0) {
                    this.extras.add(extra);
                }
            }
        }
        this.detail = product.detail;
        this.favoriteId = product.favoriteId;
    }
}
