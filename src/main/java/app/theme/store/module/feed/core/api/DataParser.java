package app.theme.store.module.feed.core.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.model2.CategoryInfo;
import app.store.api.ListParser;

/**
 * Turns a theme-store feed response into the categories one feed shows. The flag is true for a
 * fresh network response (the category parser then caches the tree) and false for a cached one.
 */
public interface DataParser extends ListParser<CategoryInfo> {
    List<CategoryInfo> parse(JSONObject jsonObject, boolean cache) throws JSONException;
}
