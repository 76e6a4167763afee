/*
 * Contract for saving, reading and deleting stored WebPageCallbackObject records.
 */
package app.dao;

import com.or.cafe_amazon.model.web.WebPageCallbackObject;

public interface WebPageCallbackDao {

    void insert(WebPageCallbackObject obj);

    WebPageCallbackObject get();

    void clear();
}
