package app.dao;

import profile.ProfileResult;

public interface OrderItemDao {
    ProfileResult findById(int pk);

    void save(ProfileResult item);

    /**
     * getLabel takes a product id, while findById takes pk.
     */
    String getLabel(int productId);

    /** The client id the sign-in calls send for a provider type (1 bluecard ... 13 mobile). */
    default String getClientId(int providerType) {
        return getLabel(providerType);
    }

    /** The stored provider info of that type, or null. */
    default ProfileResult getByType(int providerType) {
        return findById(providerType);
    }
}
