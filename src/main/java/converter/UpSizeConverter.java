package converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.or.cafe_amazon.model.product.Product;

/**
 * Room type converter for Product.upSizeProduct: the large-cup Product kept whole as Gson JSON text
 * in the "upSizeProduct" TEXT column. A null product is stored as NULL and NULL or empty text reads
 * back as null.
 */
public final class UpSizeConverter {
    private final Gson gson = new Gson();

    @TypeConverter
    public String ConvertToJson(Product upSizeProduct) {
        return upSizeProduct == null ? null : gson.toJson(upSizeProduct);
    }

    @TypeConverter
    public Product fromUpSize(String json) {
        return json == null || json.isEmpty() ? null : gson.fromJson(json, Product.class);
    }
}
