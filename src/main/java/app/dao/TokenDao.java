/*
 * Contract for saving, reading back and deleting stored CateringData records.
 */
package app.dao;

import be.CateringData;

public interface TokenDao {

    void insert(CateringData token);

    CateringData getToken();

    void clear();
}
