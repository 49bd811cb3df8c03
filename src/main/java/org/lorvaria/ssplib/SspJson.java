package org.lorvaria.ssplib;

import kotlin.text.StringsKt;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bun.mittmdid.help.MiitHelper;
import org.lorvaria.ssplib.net.ParamHelper;
import org.lorvaria.ssplib.util.Util;
import org.json.JSONArray;
import org.json.JSONObject;

import textutil.TextBuilder;

import app.common.util.StringDecoder;

import app.core.util.Preconditions2;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
public final class SspJson {
    public static final SspJson INSTANCE;
    public static final String TAG;
    public static final boolean DEBUG = false;

    public final boolean getDEBUG$ssplib_1_6_6_glide4xRelease() {
        return DEBUG;
    }


    @SuppressLint("MissingPermission")
    public final JSONObject getJsonObject(final Context context, final String positionId, final String packageName) {
        try {
            Preconditions2.checkNotNullParameter(context, StringDecoder.decode(""));
            Preconditions2.checkNotNullParameter(positionId, StringDecoder.decode(""));
            final JSONObject genPermParams = new JSONObject(ParamHelper.genPermParams(context));
            genPermParams.putOpt(StringDecoder.decode(""), ParamHelper.getNetStatus(context));
            genPermParams.putOpt(StringDecoder.decode(""), ParamHelper.getLocalTime());
            genPermParams.putOpt(StringDecoder.decode(""), ParamHelper.getLocalZone());
            genPermParams.putOpt(StringDecoder.decode(""), UUID.randomUUID().toString());
            ParamHelper.isCOPPA();
            genPermParams.putOpt(StringDecoder.decode(""), StringDecoder.decode(""));
            genPermParams.putOpt(StringDecoder.decode(""), positionId);
            final String imei = ParamHelper.getImei(context);
            genPermParams.putOpt(StringDecoder.decode(""), imei);
            if (DEBUG) {
                final String tag = TAG;
                final String message = TextBuilder.newBuilder(StringDecoder.decode(""))
                        .append(ParamHelper.getImei(context)).toString();
                Log.d(tag, message);
            }
            genPermParams.putOpt(StringDecoder.decode(""), Util.getMacFromHardware());
            genPermParams.putOpt(StringDecoder.decode(""), Integer.valueOf(0));
            genPermParams.putOpt(StringDecoder.decode(""), Util.getConfigurationOrientation(context));
            if (TextUtils.isEmpty((CharSequence)packageName)) {
                genPermParams.putOpt(StringDecoder.decode(""), ParamHelper.getPackageName(context));
            }
            else {
                genPermParams.putOpt(StringDecoder.decode(""), packageName);
            }
            genPermParams.putOpt(StringDecoder.decode(""), null);
            genPermParams.putOpt(StringDecoder.decode(""), null);
            try {
                final String oaid = MiitHelper.getOAID();
                if (oaid != null && oaid.length() > 0 && !Preconditions2.areEqual(oaid, StringDecoder.decode(""))) {
                    genPermParams.putOpt(StringDecoder.decode(""), oaid);
                    if (DEBUG) {
                        final String tag = TAG;
                        final StringBuilder builder = new StringBuilder();
                        final String prefix = StringDecoder.decode("");
                        Log.d(tag, builder.append(prefix).append(oaid).toString());
                    }
                }
            }
            catch (Exception ignored) {
                // Failures while reading the OAID are ignored.
            }
            genPermParams.putOpt(StringDecoder.decode(""), ParamHelper.getBoot());
            if (ParamHelper.isLibraryLoaded) {
                final String update = ParamHelper.getUpdate();
                genPermParams.putOpt(StringDecoder.decode(""), update);
            }
            else {
                genPermParams.putOpt(StringDecoder.decode(""), "");
            }
            if (StringsKt.equals(StringDecoder.decode(""), Build.BRAND, true) || StringsKt.equals(StringDecoder.decode(""), Build.BRAND, true)) {
                final String directGetHmsVersionCode = this.directGetHmsVersionCode(context);
                genPermParams.putOpt(StringDecoder.decode(""), directGetHmsVersionCode);
                final String directGetAgVersionCode = this.directGetAgVersionCode(context);
                genPermParams.putOpt(StringDecoder.decode(""), directGetAgVersionCode);
            }
            return genPermParams;
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final Map<String, List<SspAdOffer>> parseAdData(final JSONObject jsonObject, final SspAdConstants.AD_TYPE type) {
        Preconditions2.checkNotNullParameter(type, StringDecoder.decode(""));
        if (jsonObject == null) {
            return null;
        }
        try {
            final Map<String, List<SspAdOffer>> result = new LinkedHashMap<String, List<SspAdOffer>>();
            final Iterator<String> iterator = jsonObject.keys();
            Preconditions2.checkNotNullExpressionValue(iterator, StringDecoder.decode(""));
            while (iterator.hasNext()) {
                final String key = iterator.next();
                if (Preconditions2.areEqual(key, StringDecoder.decode(""))) {
                    continue;
                }
                final JSONArray outerArray = jsonObject.getJSONObject(key).getJSONArray(StringDecoder.decode(""));
                final JSONArray offerArray = outerArray.getJSONArray(0);
                Preconditions2.checkNotNullExpressionValue(key, StringDecoder.decode(""));
                final Iterable<Integer> indices = RangesKt.until(0, offerArray.length());
                final List<SspAdOffer> list = new ArrayList<SspAdOffer>(CollectionsKt.collectionSizeOrDefault(indices, 10));
                final Iterator<Integer> indexIterator = indices.iterator();
                while (indexIterator.hasNext()) {
                    final int nextInt = ((IntIterator)indexIterator).nextInt();
                    final SspAdOffer.Companion companion = SspAdOffer.Companion;
                    final JSONObject value = offerArray.getJSONObject(nextInt);
                    Preconditions2.checkNotNullExpressionValue(value, StringDecoder.decode(""));
                    list.add(companion.fromJsonObject(key, value, type));
                }
                result.put(key, list);
            }
            return result;
        }
        catch (Exception ex) {
            return null;
        }
    }

    private final String directGetAgVersionCode(final Context context) {
        final String versionCode = ParamHelper.getVersionCode(context, StringDecoder.decode(""));
        String s;
        if (versionCode == null) {
            s = "";
        }
        else {
            s = versionCode;
        }
        return s;
    }

    private final String directGetHmsVersionCode(final Context context) {
        final String versionCode = ParamHelper.getVersionCode(context, StringDecoder.decode(""));
        String s;
        if (versionCode == null) {
            s = "";
        }
        else {
            s = versionCode;
        }
        return s;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        INSTANCE = new SspJson();
        TAG = StringDecoder.decode("");
    }
}
