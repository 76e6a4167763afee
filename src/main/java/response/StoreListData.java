package response;

import com.google.gson.annotations.SerializedName;
import com.or.cafe_amazon.model.store.Store;

import java.util.List;

/**
 * The data of Api/v1/Store/List: the stores that pass the filters, nearest first (most recent
 * first for the "recent" mode).
 */
public final class StoreListData {
    @SerializedName("stores")
    public List<Store> stores;
}
