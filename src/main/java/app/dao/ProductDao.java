package app.dao;

import com.or.cafe_amazon.model.product.Product;

import java.util.List;

/**
 * Every derived value in this interface depends on which product rows are stored.
 */
public interface ProductDao {
    List<Product> getAll();

    void insert(Product product);

    void deleteById(int id);

    void clear();

    void updateQuantity(int primaryKey, int qty);

    /**
     * Rewrites the stored row that has this product's primaryKey with all of its values. Nothing
     * happens when no row has that key.
     */
    void update(Product product);

    int getTotalQty();

    Product findByPrimaryKey(int primaryKey);

    boolean hasItems();

    /**
     * The total comes back as a formatted string, not a number.
     */
    String getTotalPrice();
}
