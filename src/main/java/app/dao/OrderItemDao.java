package app.dao;

import profile.ProfileResult;

public interface OrderItemDao {
    ProfileResult findById(int pk);

    void save(ProfileResult item);

    /**
     * getLabel takes a product id, while findById takes pk.
     */
    String getLabel(int productId);
}
