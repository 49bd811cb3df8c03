/*
 * Converts between JSON arrays, their string form, lists, varargs and separator-joined strings.
 * The helpers chain: jsonArrayStr2List parses with jsonArrayStr2JsonArray and then copies with
 * jsonArray2list, and list2JsonArrayStr builds on list2JsonArray. Null or empty input gives an
 * empty list, array or string, except that jsonArrayStr2JsonArray and varargs2List return null and
 * isJsonStringNull returns true.
 */
package org.lorvaria.mediation.am.flatbuffer.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import app.common.util.StringDecoder;

public class AdStrategyConvertUtil {
    public static final String TAG = null;

    public static final boolean DEBUG = false;

    /**
     * True for null, for empty, or for a string equal, ignoring case, to the decoded literal
     * below.
     */
    public static boolean isJsonStringNull(String data) {
        if (TextUtils.isEmpty(data)) {
            return true;
        }
        if (StringDecoder.decode("Dx9VOQ==").equalsIgnoreCase(data)) {
            return true;
        }
        return false;
    }

    /**
     * A null array gives an empty list; optString turns each element into a string, so the list
     * has one entry per index.
     */
    public static ArrayList<String> jsonArray2list(JSONArray jsonArray) {
        ArrayList<String> list = new ArrayList<>();
        if (null != jsonArray) {
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.optString(i));
            }
        }
        return list;
    }

    /**
     * Returns null for empty input and for text JSONArray cannot parse, so callers must check for
     * null.
     */
    public static JSONArray jsonArrayStr2JsonArray(String jsonArrayStr) {
        if (TextUtils.isEmpty(jsonArrayStr)) {
            return null;
        }
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonArrayStr);
        } catch (JSONException e) {
            // malformed input yields null
        }
        return jsonArray;
    }

    /**
     * Null or malformed input ends as an empty list, since jsonArray2list accepts null.
     */
    public static ArrayList<String> jsonArrayStr2List(String jsonArrayStr) {
        return jsonArray2list(jsonArrayStr2JsonArray(jsonArrayStr));
    }

    @NonNull
    public static <T> JSONArray list2JsonArray(List<T> inputList) {
        JSONArray jsonArray = new JSONArray();
        if (null != inputList && !inputList.isEmpty()) {
            for (T t : inputList) {
                jsonArray.put(t);
            }
        }
        return jsonArray;
    }

    public static<T> String list2JsonArrayStr(List<T> inputList) {
        return list2JsonArray(inputList).toString();
    }

    /**
     * Puts the separator only between items, e.g. [a, b, c] with "," gives a,b,c. A null list or
     * an empty separator gives an empty string. When the list is non-null, the separator's length
     * is read, so it must not be null.
     */
    public static String list2StringWithSeparator(String separator, List<String> inputList) {
        if (null == inputList || separator.length() == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < inputList.size(); i++) {
            stringBuilder.append(inputList.get(i));
            if (i != (inputList.size() - 1)) {
                stringBuilder.append(separator);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Unlike the other helpers, this returns null rather than an empty list when no arguments are
     * given.
     */
    @SafeVarargs
    public static <T> ArrayList<T> varargs2List(T... inputVarargs) {
        if (null == inputVarargs || inputVarargs.length == 0) {
            return null;
        }
        ArrayList<T> resultList = new ArrayList<>(inputVarargs.length);
        resultList.addAll(Arrays.asList(inputVarargs));
        return resultList;
    }

    /**
     * Joins the same way as list2StringWithSeparator; StringBuilder appends a null element as the
     * text null.
     */
    public static String varargs2StringWithSeparator(String separator, String... inputVarargs) {
        if (null == inputVarargs || separator.length() == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < inputVarargs.length; i++) {
            stringBuilder.append(inputVarargs[i]);
            if (i != (inputVarargs.length - 1)) {
                stringBuilder.append(separator);
            }
        }
        return stringBuilder.toString();
    }
}
