package image;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.or.cafe_amazon.model.base.BaseImage;

/**
 * Room type converter for Product.image: a BaseImage kept as its Gson JSON text in the "image" TEXT
 * column. A null image is stored as NULL and NULL or empty text reads back as null.
 */
public final class ImageConverter {
    private final Gson gson = new Gson();

    @TypeConverter
    public String ConvertToJson(BaseImage image) {
        return image == null ? null : gson.toJson(image);
    }

    @TypeConverter
    public BaseImage toImage(String json) {
        return json == null || json.isEmpty() ? null : gson.fromJson(json, BaseImage.class);
    }
}
