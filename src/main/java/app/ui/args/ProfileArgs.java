package app.ui.args;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.common.base.Strings;

import app.common.util.StringDecoder;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ProfileArgs extends ArgsHolder {

    @Nullable
    public String subject;
    @Nullable
    public Integer total;
    @Nullable
    public String region;
    @Nullable
    public String country;
    @Nullable
    public String language;
    @Nullable
    public Integer level;
    @Nullable
    public String filter;
    @Nullable
    public String category;
    @Nullable
    public String name;
    @Nullable
    public String identifier;
    @Nullable
    public String action;
    @Nullable
    public String splActivities;
    @Nullable
    public String natActivities;
    @Nullable
    public String interActivities;
    @Nullable
    public String module;
    @Nullable
    public String adPosition;
    public String placementId;
    public String reason;
    @Nullable
    public String prefix;
    @Nullable
    public String source;
    @Nullable
    public String className;
    @Nullable
    public String thirdParty;
    @Nullable
    public String errorMessage;
    @Nullable
    public String tag;
    @Nullable
    public String message;
    @Nullable
    public String detail;

    @NonNull
    @Override
    public Bundle createBundle() {
        Bundle bundle = new Bundle();
        if (!Strings.isNullOrEmpty(name)) {
            bundle.putString(StringDecoder.decode(""), name);
        }
        if (!Strings.isNullOrEmpty(identifier)) {
            bundle.putString(StringDecoder.decode(""), identifier);
        }
        if (!Strings.isNullOrEmpty(category)) {
            bundle.putString(StringDecoder.decode(""), category);
        }
        if (!Strings.isNullOrEmpty(country)) {
            bundle.putString(StringDecoder.decode(""), country);
        }
        if (!Strings.isNullOrEmpty(filter)) {
            bundle.putString(StringDecoder.decode(""), filter);
        }
        if (!Strings.isNullOrEmpty(subject)) {
            bundle.putString(StringDecoder.decode(""), subject);
        }
        if (!Strings.isNullOrEmpty(language)) {
            bundle.putString(StringDecoder.decode(""), language);
        }
        if (!Strings.isNullOrEmpty(region)) {
            bundle.putString(StringDecoder.decode(""), region);
        }
        if (!Strings.isNullOrEmpty(action)) {
            bundle.putString("action", action);
        }
        if (!Strings.isNullOrEmpty(splActivities)) {
            bundle.putString("spl_activities", splActivities);
        }
        if (!Strings.isNullOrEmpty(natActivities)) {
            bundle.putString("nat_activities", natActivities);
        }
        if (!Strings.isNullOrEmpty(interActivities)) {
            bundle.putString("inter_activities", interActivities);
        }
        if (!Strings.isNullOrEmpty(module)) {
            bundle.putString("module", module);
        }
        if (!Strings.isNullOrEmpty(adPosition)) {
            bundle.putString("ad_position", adPosition);
        }
        if (!Strings.isNullOrEmpty(prefix)) {
            bundle.putString("prefix", prefix);
        }
        if (!Strings.isNullOrEmpty(placementId)) {
            bundle.putString("placement_id", placementId);
        }
        if (!Strings.isNullOrEmpty(reason)) {
            bundle.putString("reason", reason);
        }
        if (!Strings.isNullOrEmpty(source)) {
            bundle.putString("source", source);
        }
        if (!Strings.isNullOrEmpty(className)) {
            bundle.putString("class_name", className);
        }
        if (!Strings.isNullOrEmpty(thirdParty)) {
            bundle.putString("third_party", thirdParty);
        }
        if (!Strings.isNullOrEmpty(errorMessage)) {
            bundle.putString("error_message", errorMessage);
        }
        if (!Strings.isNullOrEmpty(tag)) {
            bundle.putString("tag", tag);
        }
        if (!Strings.isNullOrEmpty(message)) {
            bundle.putString("message", message);
        }
        if (!Strings.isNullOrEmpty(detail)) {
            bundle.putString("detail", detail);
        }
        if (!Strings.isNullOrEmpty(eventName)) {
            bundle.putString("event_name", eventName);
        }
        if (!Strings.isNullOrEmpty(eventType)) {
            bundle.putString("event_type", eventType);
        }
        if (!Strings.isNullOrEmpty(key)) {
            bundle.putString("key", key);
        }
        if (!Strings.isNullOrEmpty(duration)) {
            bundle.putString("duration", duration);
        }
        if (!Strings.isNullOrEmpty(sessionId)) {
            bundle.putString("session_id", sessionId);
        }
        if (!Strings.isNullOrEmpty(sourceTag)) {
            bundle.putString("source_tag", sourceTag);
        }
        if (!Strings.isNullOrEmpty(sourceTypeTag)) {
            bundle.putString("source_type_tag", sourceTypeTag);
        }
        if (!Strings.isNullOrEmpty(regionCode)) {
            bundle.putString("region_code", regionCode);
        }
        if (!Strings.isNullOrEmpty(type)) {
            bundle.putString("type", type);
        }
        if (!Strings.isNullOrEmpty(label)) {
            bundle.putString("label", label);
        }
        if (!Strings.isNullOrEmpty(extra)) {
            bundle.putString("extra", extra);
        }
        if (!Strings.isNullOrEmpty(stack)) {
            bundle.putString("stack", stack);
        }
        if (timeout != null) {
            bundle.putInt("timeout", timeout);
        }
        if (level != null) {
            bundle.putInt(StringDecoder.decode(""), level);
        }
        if (total != null) {
            bundle.putInt(StringDecoder.decode(""), total);
        }
        return bundle;
    }

    @Override
    public int getId() {
        return 67240565;
    }

    @NonNull
    @Override
    public String getActionName() {
        return StringDecoder.decode("");
    }

    public ProfileArgs setName(@Nullable String name) {
        this.name = name;
        return this;
    }

    public ProfileArgs setSubject(@Nullable String subject) {
        this.subject = subject;
        return this;
    }

    public ProfileArgs setIdentifier(@Nullable String identifier) {
        this.identifier = identifier;
        return this;
    }

    public ProfileArgs setCategory(@Nullable String category) {
        this.category = category;
        return this;
    }

    public ProfileArgs setCountry(@Nullable String country) {
        this.country = country;
        return this;
    }

    public ProfileArgs setLanguage(@Nullable String language) {
        this.language = language;
        return this;
    }

    public ProfileArgs setTotal(@Nullable Integer total) {
        this.total = total;
        return this;
    }

    public ProfileArgs setLevel(@Nullable Integer level) {
        this.level = level;
        return this;
    }

    public ProfileArgs setFilter(@Nullable String filter) {
        this.filter = filter;
        return this;
    }

    public ProfileArgs setRegion(@Nullable String region) {
        this.region = region;
        return this;
    }

    public ProfileArgs setAction(@Nullable String action) {
        this.action = action;
        return this;
    }

    public ProfileArgs setSplActivities(@Nullable String splActivities) {
        this.splActivities = splActivities;
        return this;
    }

    public ProfileArgs setNatActivities(@Nullable String natActivities) {
        this.natActivities = natActivities;
        return this;
    }

    public ProfileArgs setInterActivities(@Nullable String interActivities) {
        this.interActivities = interActivities;
        return this;
    }

    public ProfileArgs setModule(@Nullable String module) {
        this.module = module;
        return this;
    }

    public ProfileArgs setAdPosition(@Nullable String adPosition) {
        this.adPosition = adPosition;
        return this;
    }

    public ProfileArgs setPlacementId(@Nullable String placementId) {
        this.placementId = placementId;
        return this;
    }

    public ProfileArgs setReason(@Nullable String reason) {
        this.reason = reason;
        return this;
    }

    public ProfileArgs setPrefix(@Nullable String prefix) {
        this.prefix = prefix;
        return this;
    }

    public ProfileArgs setSource(@Nullable String source) {
        this.source = source;
        return this;
    }

    public ProfileArgs setClassName(@Nullable String className) {
        this.className = className;
        return this;
    }

    public ProfileArgs setThirdParty(@Nullable String thirdParty) {
        this.thirdParty = thirdParty;
        return this;
    }

    public ProfileArgs setErrorMessage(@Nullable String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    public ProfileArgs setTag(@Nullable String tag) {
        this.tag = tag;
        return this;
    }

    public ProfileArgs setMessage(@Nullable String message) {
        this.message = message;
        return this;
    }

    public ProfileArgs setDetail(@Nullable String detail) {
        this.detail = detail;
        return this;
    }

    // The ad load events (a source that timed out): what happened, to which source of which
    // session, and how long it took.
    @Nullable
    public String eventName;
    @Nullable
    public String eventType;
    @Nullable
    public String key;
    @Nullable
    public String duration;
    @Nullable
    public String sessionId;
    @Nullable
    public String sourceTag;
    @Nullable
    public String sourceTypeTag;
    @Nullable
    public String regionCode;
    @Nullable
    public Integer timeout;

    public ProfileArgs setEventName(@Nullable String eventName) {
        this.eventName = eventName;
        return this;
    }

    public ProfileArgs setEventType(@Nullable String eventType) {
        this.eventType = eventType;
        return this;
    }

    public ProfileArgs setKey(@Nullable String key) {
        this.key = key;
        return this;
    }

    public ProfileArgs setDuration(@Nullable String duration) {
        this.duration = duration;
        return this;
    }

    public ProfileArgs setElapsedTime(@Nullable String elapsedTime) {
        return setDuration(elapsedTime);
    }

    public ProfileArgs setSessionId(@Nullable String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public ProfileArgs setSourceTag(@Nullable String sourceTag) {
        this.sourceTag = sourceTag;
        return this;
    }

    public ProfileArgs setSourceTypeTag(@Nullable String sourceTypeTag) {
        this.sourceTypeTag = sourceTypeTag;
        return this;
    }

    public ProfileArgs setRegionCode(@Nullable String regionCode) {
        this.regionCode = regionCode;
        return this;
    }

    // The call stack of a repeated or id-less use (ads.bidding.bundle.DuplicateIdReporter).
    @Nullable
    public String stack;

    public ProfileArgs setStack(@Nullable String stack) {
        this.stack = stack;
        return this;
    }

    // The timed ad steps (ads.bidding.bundle.EventReporter): their type, label and extra text.
    @Nullable
    public String type;
    @Nullable
    public String label;
    @Nullable
    public String extra;

    public ProfileArgs setType(@Nullable String type) {
        this.type = type;
        return this;
    }

    public ProfileArgs setLabel(@Nullable String label) {
        this.label = label;
        return this;
    }

    public ProfileArgs setExtra(@Nullable String extra) {
        this.extra = extra;
        return this;
    }

    public ProfileArgs setTimeout(@Nullable Integer timeout) {
        this.timeout = timeout;
        return this;
    }
}
