/*
 * Loads province and district lists from bundled JSON assets while the object is constructed, so
 * both lists are filled before any caller reads them. loadJson reads one asset as UTF-8 text and
 * parses it with Gson. The constructor calls it once per file and keeps each parsed addressList,
 * or an empty list when the file has none.
 */
package preference;

import android.content.Context;

import com.or.cafe_amazon.model.util.Address;
import com.or.cafe_amazon.model.util.Addresses;
import com.google.gson.Gson;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.TextStreamsKt;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

public final class AddressLoader {

    public ArrayList<Address> provinces = new ArrayList<Address>();

    public ArrayList<Address> districts = new ArrayList<Address>();

    /**
     * Reads assets/json/<fileName> fully into a string before parsing, so the stream is closed
     * before Gson runs; any failure, checked or not, escapes unchanged through rethrow.
     */
    public final <T> T loadJson(Context context, String fileName, Class<T> classOfT) {
        try {
            InputStream inputStream = context.getAssets().open("json/" + fileName);
            Intrinsics.checkNotNullExpressionValue(inputStream, "assets.open(\"json/$fileName\")");
            Reader reader = new InputStreamReader(inputStream, Charsets.UTF_8);
            BufferedReader bufferedReader = (reader instanceof BufferedReader) ? (BufferedReader) reader : new BufferedReader(reader, 8192);

            String json;
            try {
                json = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable error) {
                // On a read failure the reader is still closed, and closeFinally attaches any
                // close error to the original one as suppressed.
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(bufferedReader, error);
                }
            }
            CloseableKt.closeFinally(bufferedReader, null);

            Gson gson = new Gson();
            return gson.fromJson(json, classOfT);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public AddressLoader(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        provinces =  new ArrayList<Address>();
        districts =  new ArrayList<Address>();
        // allocated and discarded
        new ArrayList<Address>();

        String provinceJson = "Provinces.json";
        Addresses addressProvince = (Addresses) loadJson(context,provinceJson, Addresses.class);
        // A file whose JSON lacks the list leaves the matching field as the empty list made above.
        if (addressProvince.addressList!=null)
            provinces = (ArrayList<Address>) addressProvince.addressList;

        String districtJson = "Districts.json";
        Addresses addressDistrict = (Addresses) loadJson(context,districtJson, Addresses.class);
        if (addressDistrict.addressList!=null)
            districts = (ArrayList<Address>) addressDistrict.addressList;
    }

    /**
     * Casting to the type parameter lets a checked exception leave the method without a throws
     * clause; the RuntimeException return type only lets callers write throw rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
