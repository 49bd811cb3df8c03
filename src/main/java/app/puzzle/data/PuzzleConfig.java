/*
 * Loads a JSON array of puzzle background entries from a bundled asset, once per process, through
 * a lazily created singleton. It serves each kept entry's id and two URLs by position.
 * Construction runs loadConfig, which reads the whole asset as text, parses it and hands it to
 * filterItems. Any failure leaves items null, so getCount returns 0 and the getters return empty
 * strings. The getters read the shared items field, which filterItems points at the raw array
 * while filtering and then swaps for the filtered copy.
 */
package app.puzzle.data;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.context.core.AppContextHolder;
import app.settings.store.AssetHelper;

public class PuzzleConfig {

  /**
   * Null until a config has been parsed; once filterItems finishes, it holds only the entries that
   * passed the filter.
   */
  public JSONArray items = null;

  /**
   * volatile lets the double-checked locking in getInstance publish a fully constructed object to
   * other threads.
   */
  public volatile static PuzzleConfig instance;

  public PuzzleConfig() {
    loadConfig();
  }

  public static PuzzleConfig getInstance() {
    if (instance == null) {
      synchronized (PuzzleConfig.class) {
        if (instance == null) {
          instance = new PuzzleConfig();
        }
      }
    }
    return instance;
  }

  public final void loadConfig() {

    final Application context = AppContextHolder.getApplication();
    InputStream is = null;
    try {
      is = AssetHelper.INSTANCE.openAsset("picu_puzzle_bg.json");
      String json = readStream(is);
      filterItems(new JSONArray(json), context);
    } catch (Exception e) {
      // a missing or malformed config is ignored
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
        }
      }
    }
  }

  public final String readStream(final InputStream is) throws IOException {
    StringBuilder sb = new StringBuilder();
    // InputStreamReader with no charset argument decodes with the platform default charset.
    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
    // Reads to the end of the stream. readLine drops line breaks, so lines are joined with
    // nothing between them; fine for JSON, where newlines are only whitespace.
    for (String line = reader.readLine(); line != null; line = reader.readLine()) {
      sb.append(line);
    }
    return sb.toString();
  }

  /**
   * Returns an empty string for a missing key, a non-object entry or a position outside the array,
   * because getJSONObject and getString throw JSONException in those cases.
   */
  public String getId(int position) {
    if (items == null) {
      return "";
    }
    String id = null;
    try {
      JSONObject item = items.getJSONObject(position);
      id = item.getString("id");
    } catch (JSONException e) {
      e.printStackTrace();
      return "";
    }
    if (TextUtils.isEmpty(id)) {
      return "";
    }
    return id;
  }

  /**
   * Same lookup as getId, for the "o_url" key; getPUrl below does the same for "p_url".
   */
  public String getOUrl(int position) {
    if (items == null) {
      return "";
    }
    String url = null;
    try {
      JSONObject item = items.getJSONObject(position);
      url = item.getString("o_url");
    } catch (JSONException e) {
      e.printStackTrace();
      return "";
    }
    if (TextUtils.isEmpty(url)) {
      return "";
    }
    return url;
  }

  public String getPUrl(int position) {
    if (items == null) {
      return "";
    }
    String url = null;
    try {
      JSONObject item = items.getJSONObject(position);
      url = item.getString("p_url");
    } catch (JSONException e) {
      e.printStackTrace();
      return "";
    }
    if (TextUtils.isEmpty(url)) {
      return "";
    }
    return url;
  }

  public int getCount() {
    if (items == null) {
      return 0;
    }
    return items.length();
  }

  public final void filterItems(JSONArray items, Context context) {

    if (items == null) {
      return;
    }
    // The getters used in the loop read this.items, so the raw array must be in place first, or
    // every lookup would return an empty string.
    this.items = items;

    // keep only unique entries with both urls and an id in [100000, 200000]
    JSONArray _items = new JSONArray();
    List<String> ids = new ArrayList<String>();
    for (int i = 0; i < items.length(); i++) {
      String id = getId(i);

      String pUrl = getPUrl(i);
      String oUrl = getOUrl(i);

      int iid;

      try {
        // An empty or non-numeric id such as "abc" fails to parse and is skipped here, so the
        // isEmpty check on id below never sees an empty value.
        iid = Integer.parseInt(id);
      } catch (NumberFormatException e) {
        continue;
      }

      // When an id repeats, only its first occurrence is kept; later entries with that id are
      // dropped even if their URLs differ.
      if (ids.contains(id) || TextUtils.isEmpty(id) ||
          TextUtils.isEmpty(pUrl) ||
          TextUtils.isEmpty(oUrl)) {
        continue;
      }
      // Both bounds are inclusive: "100000" and "200000" pass, while "99999" and "200001" are
      // skipped.
      if (iid < 100000 || iid > 200000) {
        continue;
      }

      try {
        _items.put(items.get(i));
        ids.add(id);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    this.items = _items;
  }
}
