package app.store.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Turns a server response into a list of items. The flag is true for a fresh network response
 * (parsers may then write what they read to the local cache) and false for a cached one.
 */
public interface ListParser<T> {
    List<T> parse(JSONObject jsonObject, boolean isResource) throws JSONException;
}
