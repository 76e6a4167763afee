package converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.or.cafe_amazon.model.product.Extra;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Room type converter for Product.extras: the list kept as Gson JSON text in the "extras" TEXT
 * column. ProductDaoImpl binds the text without a null check, so a null list is written as "[]";
 * NULL or empty text reads back as an empty list.
 */
public final class ExtrasConverter {
    private static final Type LIST_TYPE = new TypeToken<List<Extra>>() { }.getType();
    private final Gson gson = new Gson();

    @TypeConverter
    public String ConvertToJson(List<Extra> extras) {
        return gson.toJson(extras == null ? new ArrayList<Extra>() : extras, LIST_TYPE);
    }

    @TypeConverter
    public List<Extra> fromExtras(String json) {
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        List<Extra> extras = gson.fromJson(json, LIST_TYPE);
        return extras == null ? new ArrayList<>() : extras;
    }
}
