/*
 * Room database declaration that exposes six DAOs. Room generates the subclass that implements
 * these accessors.
 */
package com.or.cafe_amazon.database;

import androidx.room.RoomDatabase;

import app.dao.DeliveryAddressDao;
import app.dao.OrderItemDao;
import app.dao.ProductDao;
import app.dao.SelectedStoreDao;
import app.dao.TokenDao;
import app.dao.WebPageCallbackDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract DeliveryAddressDao deliveryAddressDao();
    /**
     * Callers get the OrderItemDao through the providerInfoDao method.
     */
    public abstract OrderItemDao providerInfoDao();
    public abstract TokenDao tokenDao();
    public abstract ProductDao productDao();
    public abstract SelectedStoreDao selectedStoreDao();
    public abstract WebPageCallbackDao webPageCallbackDao();
}
