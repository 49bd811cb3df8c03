package app.cache.ads.model.json;

import androidx.annotation.NonNull;

import com.google.common.base.Functions;
import com.google.common.base.Optional;
import com.google.common.base.Predicates;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimaps;
import com.google.common.collect.Ordering;
import com.google.common.collect.Range;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.args.SearchArgs;
import app.cache.data.util.NumberParser;

import app.common.util.StringDecoder;

import app.settings.store.AssetHelper;

public final class RangeConfig
{
    public static final String STORE_KEY = StringDecoder.decode("");
    public static final String COUNT_KEY = StringDecoder.decode("");

    public static final Integer DEFAULT_COUNT = 2;

    @NonNull
    public static Optional<Map<String, Map<Range<Integer>, String>>> loadRanges()
    {
        final File file = AssetHelper.getFile(StringDecoder.decode(""));
        if (file == null || !file.exists() || !file.isFile())
        {
            final SearchArgs args = new SearchArgs();
            args.setTag(StringDecoder.decode(""));
            args.setTitle(StringDecoder.decode(""));
            args.setLevel(StringDecoder.decode(""));
            args.setToken(StringDecoder.decode(""));
            args.build().send();
            return Optional.absent();
        }
        try (final InputStreamReader reader = new InputStreamReader(new FileInputStream(file)))
        {
            final StringWriter writer = new StringWriter();
            final char[] array = new char[8192];
            for (int count = reader.read(array); count >= 0; count = reader.read(array)) {
                writer.write(array, 0, count);
            }
            final String string = writer.toString();
            final JSONObject object;
            try
            {
                object = new JSONObject(string);
            }
            catch (JSONException ex2)
            {
                final SearchArgs args = new SearchArgs();
                args.setTag(StringDecoder.decode(""));
                args.setTitle(StringDecoder.decode(""));
                args.setLevel(StringDecoder.decode(""));
                args.setToken(StringDecoder.decode(""));
                args.setLanguage(ex2.getMessage());
                args.build().send();
                return Optional.absent();
            }
            // keep only non-empty keys
            final Iterator<String> keys = object.keys();
            if (keys == null)
            {
                final SearchArgs args = new SearchArgs();
                args.setTag(StringDecoder.decode(""));
                args.setTitle(StringDecoder.decode(""));
                args.setLevel(StringDecoder.decode(""));
                args.setToken(StringDecoder.decode(""));
                args.build().send();
                return Optional.absent();
            }
            final Collection<String> keyCollection = Collections2.filter(
                    Lists.newArrayList(keys),
                    Predicates.not(Strings::isNullOrEmpty)
            );
            final int size = keyCollection.size();
            if (size == 0)
            {
                final SearchArgs args = new SearchArgs();
                args.setTag(StringDecoder.decode(""));
                args.setTitle(StringDecoder.decode(""));
                args.setLevel(StringDecoder.decode(""));
                args.setToken(StringDecoder.decode(""));
                args.build().send();
                return Optional.absent();
            }
            final ImmutableListMultimap<String, String> duplicatedKeysMap = Multimaps.index(
                    keyCollection,
                    Functions.identity()
            );
            for (final String v : duplicatedKeysMap.keys())
            {
                final int count = duplicatedKeysMap.get(v).size();
                if (count > 1)
                {
                    // duplicated keys
                    final SearchArgs args = new SearchArgs();
                    args.setTag(StringDecoder.decode(""));
                    args.setTitle(StringDecoder.decode(""));
                    args.setLevel(StringDecoder.decode(""));
                    args.setToken(StringDecoder.decode(""));
                    args.setKey(v);
                    args.setCount(count);
                    args.build().send();
                }
            }
            final Map<String, Map<Range<Integer>, String>> keyRawMap = Maps.newHashMapWithExpectedSize(size);
            for (final String key : keyCollection)
            {
                final JSONObject obj = object.optJSONObject(key);
                if (obj == null)
                {
                    final SearchArgs args = new SearchArgs();
                    args.setTag(StringDecoder.decode(""));
                    args.setTitle(StringDecoder.decode(""));
                    args.setLevel(StringDecoder.decode(""));
                    args.setKey(key);
                    args.setToken(StringDecoder.decode(""));
                    args.build().send();
                    continue;
                }
                final Iterator<String> rangeKeys = obj.keys();
                if (rangeKeys == null)
                {
                    final SearchArgs args = new SearchArgs();
                    args.setTag(StringDecoder.decode(""));
                    args.setTitle(StringDecoder.decode(""));
                    args.setLevel(StringDecoder.decode(""));
                    args.setKey(key);
                    args.setToken(StringDecoder.decode(""));
                    args.build().send();
                    continue;
                }
                final Collection<String> rangeKeyCollection = Collections2.filter(
                        Lists.newArrayList(rangeKeys),
                        Predicates.not(Strings::isNullOrEmpty)
                );
                final int rangeKeyCollectionSize = rangeKeyCollection.size();
                if (rangeKeyCollectionSize == 0)
                {
                    final SearchArgs args = new SearchArgs();
                    args.setTag(StringDecoder.decode(""));
                    args.setTitle(StringDecoder.decode(""));
                    args.setLevel(StringDecoder.decode(""));
                    args.setKey(key);
                    args.setToken(StringDecoder.decode(""));
                    args.build().send();
                    continue;
                }
                final ImmutableListMultimap<String, String> rangeDuplicatedKeysMap = Multimaps.index(
                        rangeKeyCollection,
                        Functions.identity()
                );
                for (final String rangeString : rangeDuplicatedKeysMap.keys())
                {
                    final int size0 = rangeDuplicatedKeysMap.get(rangeString).size();
                    if (size0 > 1)
                    {
                        // duplicated keys
                        final SearchArgs args = new SearchArgs();
                        args.setTag(StringDecoder.decode(""));
                        args.setTitle(StringDecoder.decode(""));
                        args.setLevel(StringDecoder.decode(""));
                        args.setToken(StringDecoder.decode(""));
                        args.setKey(key);
                        args.setValue(rangeString);
                        args.setCount(size0);
                        args.build().send();
                    }
                }
                // convert String keys to Integer keys
                final List<Integer> rangeIntegerKeys = Lists.newArrayList(
                        Collections2.filter(
                                Collections2.transform(
                                        rangeKeyCollection,
                                        v -> {
                                            final Optional<Integer> opt0 = NumberParser.parseInt(v);
                                            if (opt0.isPresent())
                                            {
                                                return opt0.get();
                                            }
                                            else
                                            {
                                                final SearchArgs args = new SearchArgs();
                                                args.setTag(StringDecoder.decode(""));
                                                args.setTitle(StringDecoder.decode(""));
                                                args.setLevel(StringDecoder.decode(""));
                                                args.setKey(key);
                                                args.setValue(v);
                                                args.setToken(StringDecoder.decode(""));
                                                args.build().send();
                                                return null;
                                            }
                                        }
                                ),
                                Predicates.notNull()
                        )
                );
                // sort keys in descending order
                Collections.sort(
                        rangeIntegerKeys,
                        Ordering.natural().reverse()
                );
                final Map<Range<Integer>, String> rawRangeMap = Maps.newHashMapWithExpectedSize(rangeKeyCollectionSize);
                Integer lastRangeKey = null;
                for (final int rangeKey : rangeIntegerKeys)
                {
                    final String value = obj.optString(Integer.toString(rangeKey));
                    if (Strings.isNullOrEmpty(value))
                    {
                        final SearchArgs args = new SearchArgs();
                        args.setTag(StringDecoder.decode(""));
                        args.setTitle(StringDecoder.decode(""));
                        args.setLevel(StringDecoder.decode(""));
                        args.setKey(key);
                        args.setValue(Integer.toString(rangeKey));
                        args.setToken(StringDecoder.decode(""));
                        args.build().send();
                        continue;
                    }
                    final Range<Integer> range;
                    if (lastRangeKey == null)
                    {
                        // highest key, range is unbounded above
                        range = Range.atLeast(
                                rangeKey
                        );
                    }
                    else
                    {
                        range = Range.closedOpen(
                                rangeKey,
                                lastRangeKey
                        );
                    }
                    if (range.isEmpty())
                    {
                        final SearchArgs args = new SearchArgs();
                        args.setTag(StringDecoder.decode(""));
                        args.setTitle(StringDecoder.decode(""));
                        args.setLevel(StringDecoder.decode(""));
                        args.setKey(key);
                        args.setToken(StringDecoder.decode(""));
                        args.setValue(range.toString());
                        args.build().send();
                        continue;
                    }
                    rawRangeMap.put(
                            range,
                            value
                    );
                    lastRangeKey = rangeKey;
                }
                if (rawRangeMap.isEmpty())
                {
                    final SearchArgs args = new SearchArgs();
                    args.setTag(StringDecoder.decode(""));
                    args.setTitle(StringDecoder.decode(""));
                    args.setLevel(StringDecoder.decode(""));
                    args.setKey(key);
                    args.setToken(StringDecoder.decode(""));
                    args.build().send();
                }
                else
                {
                    keyRawMap.put(
                            key,
                            rawRangeMap
                    );
                }
            }
            if (keyRawMap.isEmpty())
            {
                final SearchArgs args = new SearchArgs();
                args.setTag(StringDecoder.decode(""));
                args.setTitle(StringDecoder.decode(""));
                args.setLevel(StringDecoder.decode(""));
                args.setToken(StringDecoder.decode(""));
                args.build().send();
                return Optional.absent();
            }
            final SearchArgs args = new SearchArgs();
            args.setTag(StringDecoder.decode(""));
            args.setTitle(StringDecoder.decode(""));
            args.setLevel(String.valueOf(keyRawMap.size()));
            args.build().send();
            return Optional.of(keyRawMap);
        }
        catch (IOException ex)
        {
            final SearchArgs args = new SearchArgs();
            args.setTag(StringDecoder.decode(""));
            args.setTitle(StringDecoder.decode(""));
            args.setLevel(StringDecoder.decode(""));
            args.setToken(StringDecoder.decode(""));
            args.setLanguage(ex.getMessage());
            args.build().send();
            return Optional.absent();
        }
    }

    @NonNull
    public static Integer getCount()
    {
        final int count = AssetHelper.getInt(COUNT_KEY, -1);
        if (count <= 0)
        {
            return DEFAULT_COUNT;
        }
        else
        {
            return count;
        }
    }

    @NonNull
    public static Optional<Map<String, List<Range<Double>>>> loadDoubleRanges()
    {
        final String jsonString = AssetHelper.getString(STORE_KEY, null);
        if (Strings.isNullOrEmpty(jsonString))
        {
            return Optional.absent();
        }
        try
        {
            final JSONObject object = new JSONObject(jsonString);
            final Iterator<String> keys = object.keys();
            if (keys == null)
            {
                final SearchArgs args = new SearchArgs();
                args.setTag(StringDecoder.decode(""));
                args.setTitle(StringDecoder.decode(""));
                args.setLevel(StringDecoder.decode(""));
                args.setToken(StringDecoder.decode(""));
                args.build().send();
                return Optional.absent();
            }
            final Collection<String> keyCollection = Collections2.filter(
                    Lists.newArrayList(keys),
                    Predicates.not(Strings::isNullOrEmpty)
            );
            final int size = keyCollection.size();
            if (size == 0)
            {
                final SearchArgs args = new SearchArgs();
                args.setTag(StringDecoder.decode(""));
                args.setTitle(StringDecoder.decode(""));
                args.setLevel(StringDecoder.decode(""));
                args.setToken(StringDecoder.decode(""));
                args.build().send();
                return Optional.absent();
            }
            final ImmutableListMultimap<String, String> duplicatedKeysMap = Multimaps.index(
                    keyCollection,
                    Functions.identity()
            );
            for (final String v : duplicatedKeysMap.keys())
            {
                final int count = duplicatedKeysMap.get(v).size();
                if (count > 1)
                {
                    // duplicated keys
                    final SearchArgs args = new SearchArgs();
                    args.setTag(StringDecoder.decode(""));
                    args.setTitle(StringDecoder.decode(""));
                    args.setLevel(StringDecoder.decode(""));
                    args.setKey(v);
                    args.setCount(count);
                    args.build().send();
                }
            }
            final Map<String, List<Range<Double>>> keyRawMap = Maps.newHashMapWithExpectedSize(size);
            keys:
            for (final String key : keyCollection)
            {
                final JSONArray array = object.optJSONArray(key);
                if (array == null)
                {
                    final SearchArgs args = new SearchArgs();
                    args.setTag(StringDecoder.decode(""));
                    args.setTitle(StringDecoder.decode(""));
                    args.setLevel(StringDecoder.decode(""));
                    args.setToken(StringDecoder.decode(""));
                    args.setKey(key);
                    args.build().send();
                    continue;
                }
                final int length = array.length();
                if (length == 0)
                {
                    // no range keys found
                    final SearchArgs args = new SearchArgs();
                    args.setTag(StringDecoder.decode(""));
                    args.setTitle(StringDecoder.decode(""));
                    args.setLevel(StringDecoder.decode(""));
                    args.setToken(StringDecoder.decode(""));
                    args.setKey(key);
                    args.build().send();
                    continue;
                }
                // + 1 because of last range key
                final List<Range<Double>> rawRangeList = Lists.newArrayListWithCapacity(length + 1);
                final List<Double> doubleValues = Lists.newArrayListWithExpectedSize(length);
                for (int i = 0; i < length; i ++)
                {
                    final double value;
                    try
                    {
                        value = array.getDouble(i);
                    }
                    catch (Exception ex)
                    {
                        final SearchArgs args = new SearchArgs();
                        args.setTag(StringDecoder.decode(""));
                        args.setTitle(StringDecoder.decode(""));
                        args.setLevel(StringDecoder.decode(""));
                        args.setKey(key);
                        args.setLanguage(ex.getMessage());
                        args.setToken(StringDecoder.decode(""));
                        args.build().send();
                        continue;
                    }
                    doubleValues.add(value);
                }
                Collections.sort(
                        doubleValues,
                        Ordering.natural().reverse()
                );
                Double lastValue = null;
                for (int i = 0; i < doubleValues.size(); i ++)
                {
                    final double value = doubleValues.get(i);
                    final Range<Double> range;
                    if (lastValue == null)
                    {
                        // means that range will be at least x
                        range = Range.atLeast(value);
                    }
                    else
                    {
                        range = Range.closedOpen(value, lastValue);
                        if (range.isEmpty())
                        {
                            final SearchArgs args = new SearchArgs();
                            args.setTag(StringDecoder.decode(""));
                            args.setTitle(StringDecoder.decode(""));
                            args.setLevel(StringDecoder.decode(""));
                            args.setKey(key);
                            args.setToken(StringDecoder.decode(""));
                            args.setValue(range.toString());
                            args.build().send();
                            continue keys;
                        }
                    }
                    rawRangeList.add(range);
                    if (i == doubleValues.size() - 1)
                    {
                        // means that range will be less than x
                        rawRangeList.add(
                                Range.lessThan(value)
                        );
                    }
                    lastValue = value;
                }
                keyRawMap.put(
                        key,
                        rawRangeList
                );
            }
            if (keyRawMap.isEmpty())
            {
                final SearchArgs args = new SearchArgs();
                args.setTag(StringDecoder.decode(""));
                args.setTitle(StringDecoder.decode(""));
                args.setLevel(StringDecoder.decode(""));
                args.setToken(StringDecoder.decode(""));
                args.build().send();
                return Optional.absent();
            }
            final SearchArgs args = new SearchArgs();
            args.setTag(StringDecoder.decode(""));
            args.setTitle(StringDecoder.decode(""));
            args.setLevel(String.valueOf(keyRawMap.size()));
            args.build().send();
            return Optional.of(keyRawMap);
        }
        catch (Exception ex)
        {
            final SearchArgs args = new SearchArgs();
            args.setTag(StringDecoder.decode(""));
            args.setTitle(StringDecoder.decode(""));
            args.setLevel(StringDecoder.decode(""));
            args.setMessage(ex.getMessage());
            args.build().send();
            return Optional.absent();
        }
    }
}
