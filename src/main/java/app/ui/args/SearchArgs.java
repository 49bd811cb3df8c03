package app.ui.args;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;

import app.common.util.StringDecoder;

public class SearchArgs extends ArgsHolder {

    @Nullable
    public Integer limit;
    @Nullable
    public Integer pageCount;
    @Nullable
    public String filter;
    @Nullable
    public Integer count;
    @Nullable
    public String sortOrder;
    @Nullable
    public String source;
    @Nullable
    public String language;
    @Nullable
    public String region;
    @Nullable
    public String category;
    @Nullable
    public Integer offset;
    @Nullable
    public String keyword;
    @Nullable
    public Integer page;
    @Nullable
    public String token;
    @Nullable
    public String genre;
    @Nullable
    public String format;
    @Nullable
    public String author;
    @Nullable
    public String title;
    @Nullable
    public String query;
    @Nullable
    public String tag;
    @Nullable
    public String level;
    @Nullable
    public String key;
    @Nullable
    public String value;
    @Nullable
    public String message;

    public String subtitle;
    public String eventType;
    public String extra;

    @NonNull
    public SearchArgs setCategory(@Nullable String category) {
        this.category = category;
        return this;
    }

    @NonNull
    public SearchArgs setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    @NonNull
    public SearchArgs setEventType(@Nullable String eventType) {
        this.eventType = eventType;
        return this;
    }

    @NonNull
    public SearchArgs setExtra(@Nullable String extra) {
        this.extra = extra;
        return this;
    }

    @NonNull
    public SearchArgs setTitle(@Nullable String title) {
        this.title = title;
        return this;
    }

    @NonNull
    @Override
    public Bundle createBundle() {
        Bundle bundle = new Bundle();
        if (!Strings.isNullOrEmpty(title)) {
            bundle.putString(StringDecoder.decode(""), title);
        }
        if (!Strings.isNullOrEmpty(query)) {
            bundle.putString(StringDecoder.decode(""), query);
        }
        if (!Strings.isNullOrEmpty(author)) {
            bundle.putString(StringDecoder.decode(""), author);
        }
        if (!Strings.isNullOrEmpty(language)) {
            bundle.putString(StringDecoder.decode(""), language);
        }
        if (page != null) {
            bundle.putInt(StringDecoder.decode(""), page);
        }
        if (pageCount != null) {
            bundle.putInt(StringDecoder.decode(""), pageCount);
        }
        if (!Strings.isNullOrEmpty(region)) {
            bundle.putString(StringDecoder.decode(""), region);
        }
        if (count != null) {
            bundle.putInt(StringDecoder.decode(""), count);
        }
        if (!Strings.isNullOrEmpty(category)) {
            bundle.putString(StringDecoder.decode(""), category);
        }
        if (!Strings.isNullOrEmpty(subtitle)) {
            bundle.putString(StringDecoder.decode(""), subtitle);
        }
        if (!Strings.isNullOrEmpty(eventType)) {
            bundle.putString(StringDecoder.decode(""), eventType);
        }
        if (!Strings.isNullOrEmpty(extra)) {
            bundle.putString(StringDecoder.decode(""), extra);
        }
        if (!Strings.isNullOrEmpty(filter)) {
            bundle.putString(StringDecoder.decode(""), filter);
        }
        if (!Strings.isNullOrEmpty(format)) {
            bundle.putString(StringDecoder.decode(""), format);
        }
        if (!Strings.isNullOrEmpty(genre)) {
            bundle.putString(StringDecoder.decode(""), genre);
        }
        if (!Strings.isNullOrEmpty(keyword)) {
            bundle.putString(StringDecoder.decode(""), keyword);
        }
        if (!Strings.isNullOrEmpty(source)) {
            bundle.putString(StringDecoder.decode(""), source);
        }
        if (limit != null) {
            bundle.putInt(StringDecoder.decode(""), limit);
        }
        if (offset != null) {
            bundle.putInt(StringDecoder.decode(""), offset);
        }
        if (!Strings.isNullOrEmpty(sortOrder)) {
            bundle.putString(StringDecoder.decode(""), sortOrder);
        }
        if (!Strings.isNullOrEmpty(token)) {
            bundle.putString(StringDecoder.decode(""), token);
        }
        if (!Strings.isNullOrEmpty(tag)) {
            bundle.putString(StringDecoder.decode(""), tag);
        }
        if (!Strings.isNullOrEmpty(level)) {
            bundle.putString("level", level);
        }
        if (!Strings.isNullOrEmpty(key)) {
            bundle.putString("key", key);
        }
        if (!Strings.isNullOrEmpty(value)) {
            bundle.putString("value", value);
        }
        if (!Strings.isNullOrEmpty(message)) {
            bundle.putString("message", message);
        }
        if (!Strings.isNullOrEmpty(action)) {
            bundle.putString("action", action);
        }
        if (!Strings.isNullOrEmpty(adType)) {
            bundle.putString("ad_type", adType);
        }
        if (!Strings.isNullOrEmpty(channel)) {
            bundle.putString("channel", channel);
        }
        if (!Strings.isNullOrEmpty(destroyed)) {
            bundle.putString("destroyed", destroyed);
        }
        return bundle;
    }

    @NonNull
    public SearchArgs setTag(@Nullable String tag) {
        this.tag = tag;
        return this;
    }

    @NonNull
    public SearchArgs setCount(@Nullable Integer count) {
        this.count = count;
        return this;
    }

    @NonNull
    public SearchArgs setLevel(@Nullable String level) {
        this.level = level;
        return this;
    }

    @NonNull
    public SearchArgs setKey(@Nullable String key) {
        this.key = key;
        return this;
    }

    @NonNull
    public SearchArgs setValue(@Nullable String value) {
        this.value = value;
        return this;
    }

    @NonNull
    public SearchArgs setMessage(@Nullable String message) {
        this.message = message;
        return this;
    }

    @NonNull
    public SearchArgs setLanguage(@Nullable String language) {
        this.language = language;
        return this;
    }

    @NonNull
    public SearchArgs setLimit(@Nullable Integer limit) {
        this.limit = limit;
        return this;
    }

    @NonNull
    public SearchArgs setRegion(@Nullable String region) {
        this.region = region;
        return this;
    }

    @NonNull
    public SearchArgs setSource(@Nullable String source) {
        this.source = source;
        return this;
    }

    @NonNull
    public SearchArgs setFormat(@Nullable String format) {
        this.format = format;
        return this;
    }

    @NonNull
    public SearchArgs setKeyword(@Nullable String keyword) {
        this.keyword = keyword;
        return this;
    }

    @NonNull
    public SearchArgs setAuthor(@Nullable String author) {
        this.author = author;
        return this;
    }

    @NonNull
    public SearchArgs setQuery(@Nullable String query) {
        this.query = query;
        return this;
    }

    @NonNull
    public SearchArgs setToken(@Nullable String token) {
        this.token = token;
        return this;
    }

    @NonNull
    public SearchArgs setFilter(@Nullable String filter) {
        this.filter = filter;
        return this;
    }

    @NonNull
    public SearchArgs setGenre(@Nullable String genre) {
        this.genre = genre;
        return this;
    }

    @Override
    public int getId() {
        return 67244405;
    }

    @NonNull
    @Override
    public String getActionName() {
        return StringDecoder.decode("");
    }

    // The ad layer's diagnostics (an ad whose price info was missing): what was being done, to
    // which kind of ad on which channel, and whether the ad was already destroyed.
    @Nullable
    public String action;
    @Nullable
    public String adType;
    @Nullable
    public String channel;
    @Nullable
    public String destroyed;

    @NonNull
    public SearchArgs setAction(@Nullable String action) {
        this.action = action;
        return this;
    }

    @NonNull
    public SearchArgs setSortOrder(@Nullable String sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    @NonNull
    public SearchArgs setAdType(@Nullable String adType) {
        this.adType = adType;
        return this;
    }

    @NonNull
    public SearchArgs setChannel(@Nullable String channel) {
        this.channel = channel;
        return this;
    }

    @NonNull
    public SearchArgs setDestroyed(@Nullable String destroyed) {
        this.destroyed = destroyed;
        return this;
    }
}
