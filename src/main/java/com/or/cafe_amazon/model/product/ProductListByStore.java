package com.or.cafe_amazon.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The menu as Api/v1/Product/ProductList and Product/ProductListByStore return it: the categories,
 * each with its products (for one store, with availability at that store).
 */
public final class ProductListByStore {
    @SerializedName("categories")
    public List<Category> categories;
}
