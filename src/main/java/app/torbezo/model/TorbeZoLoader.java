/*
 * Loads the magic_fusion.json asset into a single TorbeZoCategory. load opens the asset, reads it
 * whole with readStream, parses it with parseCategory and stores the result in category, which
 * getCategory returns. A null result from parseCategory sets category to null, while an exception
 * during reading or parsing leaves it unchanged.
 */
package app.torbezo.model;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

import app.settings.store.AssetHelper;
import app.platform.context.AppContext;

import app.model.tree.TreeNode;

import kotlin.jvm.internal.Intrinsics;

public final class TorbeZoLoader {
    public TorbeZoCategory category;

    /**
     * Returns null when id is missing or empty, when data is absent, or when data holds no JSON
     * objects; entries that are not objects are skipped. For example,
     * {"id":"a","data":[1,{"id":"x"}]} yields one node with id x and empty strings for title and
     * both icons, since optString returns an empty string for a missing key.
     */
    public final TorbeZoCategory parseCategory(JSONObject root) {
        String id = root.optString("id");
        if (id == null || id.length() == 0) {
            return null;
        } else {
            java.util.List<TreeNode> nodes = new java.util.ArrayList<TreeNode>();
            org.json.JSONArray dataArray = root.optJSONArray("data");
            if (dataArray == null) {
                return null;
            } else {
                // The do-while runs only when count > 0, so an empty array skips it and ends in
                // the null return for an empty list.
                int count = dataArray.length();
                int i = 0;
                if (count > 0) {
                    do {
                        int index = i;
                        ++i;
                        JSONObject item = dataArray.optJSONObject(index);
                        if (item != null) {
                            String nodeId = item.optString("id");
                            String name = item.optString("title");
                            String url = item.optString("icon");
                            String originUrl = item.optString("origin_icon");
                            // 120 marks the four null arguments as defaults for the Kotlin constructor
                            nodes.add(
                                    new TreeNode(
                                            nodeId,
                                            name,
                                            url,
                                            (String) null,
                                            (String) null,
                                            (String) null,
                                            (java.util.List<TreeNode>) null,
                                            originUrl,
                                            120,
                                            (kotlin.jvm.internal.DefaultConstructorMarker) null
                                    )
                            );
                        }
                    } while (i < count);
                }

                if (nodes.isEmpty()) {
                    return null;
                } else {
                    return new TorbeZoCategory(id, nodes);
                }
            }
        }
    }

    /**
     * Reads lines to the end of the stream and joins them with no separator, so line breaks are
     * dropped from the text.
     */
    public final String readStream(InputStream inputStream) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            sb.append(line);
        }

        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, "sb.toString()");
        return text;
    }

    public final TorbeZoCategory getCategory() {
        return category;
    }

    public final void load() {
        try {
            AppContext.getContext();
            InputStream inputStream = AssetHelper.INSTANCE.open("magic_fusion.json");
            // A missing asset stream ends the load early and leaves category unchanged.
            if (inputStream == null) {
                return;
            }
            try {
                category = parseCategory(new JSONObject(readStream(inputStream)));
            } catch (Exception e) {
                // An unreadable or malformed file leaves the category unset
            } finally {
                // Closing in finally covers both a successful parse and a swallowed failure; an
                // IOException from close reaches the outer catch.
                inputStream.close();
            }
        } catch (Throwable throwable) {
            // Errors outside the inner catch, such as from opening or closing the asset, reach the
            // caller unchecked.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
