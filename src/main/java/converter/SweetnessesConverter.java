package converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.or.cafe_amazon.model.product.Sweetness;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Room type converter for Product.sweetnesses: the list kept as Gson JSON text in the
 * "sweetnesses" TEXT column. A null list is stored as NULL and NULL or empty text reads back as null.
 */
public final class SweetnessesConverter {
    private static final Type LIST_TYPE = new TypeToken<List<Sweetness>>() { }.getType();
    private final Gson gson = new Gson();

    @TypeConverter
    public String ConvertToJson(List<Sweetness> sweetnesses) {
        return sweetnesses == null ? null : gson.toJson(sweetnesses, LIST_TYPE);
    }

    @TypeConverter
    public List<Sweetness> fromSweetnesses(String json) {
        return json == null || json.isEmpty() ? null : gson.fromJson(json, LIST_TYPE);
    }
}
