/*
 * Contract for types that can express themselves as an org.json JSONObject.
 */
package app.json.api;

import org.json.JSONObject;

public interface JsonProvider {

    JSONObject toJson();

}
