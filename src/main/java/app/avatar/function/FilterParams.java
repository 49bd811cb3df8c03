/*
 * Mutable holder for the options of an effect: a flat item list, key list, two tag-indexed
 * groupings of options and the current tag. The collections start as null and their setters accept
 * null, while tag starts as an empty string and setTag rejects null through checkNotNullParameter.
 */
package app.avatar.function;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.core.util.Preconditions2;

public final class FilterParams {
    /**
     * AgeFilter looks up options here by tag when the primary option is not selected.
     */
    public LinkedHashMap<String, List<AgeOption>> groupsByKey;
    /**
     * AgeFilter looks up options here by tag when the primary option is selected.
     */
    public LinkedHashMap<String, List<AgeOption>> groupsByType;
    public ArrayList<AgeOption> items;
    public ArrayList<String> keys;
    public String tag = "";

    public final void setTag(String str) {
        Preconditions2.checkNotNullParameter(str, "<set-?>");
        this.tag = str;
    }

    public final void setItems(ArrayList<AgeOption> arrayList) {
        this.items = arrayList;
    }

    public final void setGroupsByType(LinkedHashMap<String, List<AgeOption>> linkedHashMap) {
        this.groupsByType = linkedHashMap;
    }

    public final ArrayList<String> getKeys() {
        return this.keys;
    }

    public final void setGroupsByKey(LinkedHashMap<String, List<AgeOption>> linkedHashMap) {
        this.groupsByKey = linkedHashMap;
    }

    public final void setKeys(ArrayList<String> arrayList) {
        this.keys = arrayList;
    }

    public final ArrayList<AgeOption> getItems() {
        return this.items;
    }

    public final LinkedHashMap<String, List<AgeOption>> getGroupsByType() {
        return this.groupsByType;
    }

    public final String getTag() {
        return this.tag;
    }

    public final LinkedHashMap<String, List<AgeOption>> getGroupsByKey() {
        return this.groupsByKey;
    }
}
