/*
 * Declares reading, saving and clearing the stored delivery address records.
 */
package app.dao;

import com.or.cafe_amazon.model.delivery.DeliveryAddress;

public interface DeliveryAddressDao {
    DeliveryAddress get();

    void insert(DeliveryAddress item);

    void clear();
}
