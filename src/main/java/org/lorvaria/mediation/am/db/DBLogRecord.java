package org.lorvaria.mediation.am.db;

import android.os.Bundle;

import app.context.core.AppContextHolder;
import app.cache.data.util.LegacyEventLogger;
import app.cache.data.net.LoadRequest;
import app.ads.config.FeatureSwitches;

import app.common.util.StringDecoder;

public class DBLogRecord {


    public boolean isRecord() {
        return FeatureSwitches.getInstance(AppContextHolder.getContext()).isVersionSwitchEnabled();
    }


    public void exceptionDBRecord(LoadRequest pageResult, String err) {
        if (!isRecord()) {
            return;
        }
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        b.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        b.putString(StringDecoder.decode(""), pageResult.getTag());
        b.putString(StringDecoder.decode(""), pageResult.getCacheKey());
        b.putString(StringDecoder.decode(""), pageResult.getUrls().toString());
        b.putString(StringDecoder.decode(""), err);
        LegacyEventLogger.logEvent(b);
    }

    public void responseDBRecord(LoadRequest pageResult, long start_time, boolean is_success, String err, int id) {
        if (!isRecord()) {
            return;
        }
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        b.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        b.putString(StringDecoder.decode(""), pageResult.getTag());
        b.putString(StringDecoder.decode(""), pageResult.getCacheKey());
        b.putString(StringDecoder.decode(""), pageResult.getUrls().toString());
        b.putLong(StringDecoder.decode(""), start_time);
        b.putInt(StringDecoder.decode(""), is_success ? 1 : 0);
        b.putInt(StringDecoder.decode(""), id);
        b.putString(StringDecoder.decode(""), err);
        LegacyEventLogger.logEvent(b);
    }

    public void requestDBRecord(LoadRequest pageResult) {
        if (!isRecord()) {
            return;
        }
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        b.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        b.putString(StringDecoder.decode(""), pageResult.getTag());
        b.putString(StringDecoder.decode(""), pageResult.getCacheKey());
        b.putString(StringDecoder.decode(""), pageResult.getUrls().toString());
        LegacyEventLogger.logEvent(b);
    }

}
