/*
 * Contract for saving, reading and clearing the selected store, plus a Store view of it.
 */
package app.dao;

import com.or.cafe_amazon.model.store.SelectedStore;
import com.or.cafe_amazon.model.store.Store;

public interface SelectedStoreDao {

    void insert(SelectedStore selectedStore);

    SelectedStore get();

    Store getStore();

    void clear();
}
