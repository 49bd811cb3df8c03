package app.bundle;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;

import app.exception.KeyLengthException;

import app.cache4.BundleUtils;
import app.metrics.store.EventReporter;

import app.common.util.StringDecoder;

@SuppressLint("LongLogTag")
public class BundleSanitizer{
    public static boolean validateKey(String netFileId, String key, Object value, String serviceState) {
        boolean booleans;
        if(!TextUtils.isEmpty(key)) {
            int length = key.length();
            if (length > 60) {
                throw new KeyLengthException(netFileId + StringDecoder.decode("") + key +
                        StringDecoder.decode("") + "60" + StringDecoder.decode("") + length);
            } else {
                booleans = true;
            }
        } else {
            EventReporter.reportBasic(netFileId, key,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    serviceState);
            booleans = false;
        }
        return booleans;
    }

    public static boolean validateStringLength(String netFileId, String key, Object value, Bundle resultData, Bundle bundle) {
        boolean booleans;
        if(!validateBundleEntry(netFileId, key, value, resultData, bundle)) {
            return false;
        } else {
            if(value instanceof String) {
                String sValue = (String)value;
                int length = sValue.length();
                if(length > 1024) {
                    EventReporter
                            .reportBasic(netFileId, key,
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                    resultData.putString(key.substring(0, key.length() - StringDecoder.decode("").length()),
                            sValue.substring(0, 50) + StringDecoder.decode("") + StringDecoder.decode("") +
                                    StringDecoder.decode("") + length);
                }
            }

            booleans = true;
        }

        return booleans;
    }

    public static boolean validateListItem(String netFileId, String key, int index, String value, List<String> resultData) {
        boolean booleans;
        if(value == null) {
            EventReporter.reportBasic(netFileId, key, StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            booleans = false;
        } else {
            int length = value.length();
            if(length > 1024) {
                EventReporter
                        .reportBasic(netFileId, key,
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""));
                resultData.set(index,
                        value.substring(0, 50) + StringDecoder.decode("") + StringDecoder.decode("") +
                                StringDecoder.decode("") + length);
            }

            booleans = true;
        }

        return booleans;
    }

    public static boolean validateLongStringValue(String netFileId, int count, String key, Object value, Bundle resultData, boolean isPerson) {
        boolean booleans;
        if(value == null || isSupportedType(value)) {
            if(!validateBundleEntryStrict(netFileId, count, key, value, resultData)) {
                return false;
            } else {
                if(value instanceof String) {
                    String sValue = (String)value;
                    int length = sValue.length();
                    if(!isPerson) {
                        if(length > 1024) {
                            EventReporter.reportBasic(netFileId, key,
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            resultData
                                    .putString(key.substring(0, key.length() - StringDecoder.decode("").length()),
                                            sValue.substring(0, 50) + StringDecoder.decode("") + StringDecoder.decode("") +
                                                    StringDecoder.decode("") + length);
                        }
                    } else if(length > 10240) {
                        EventReporter
                                .reportBasic(netFileId, key,
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""));
                        resultData
                                .putString(key.substring(0, key.length() - StringDecoder.decode("").length()),
                                        sValue.substring(0, 50) + StringDecoder.decode("") + StringDecoder.decode("") +
                                                StringDecoder.decode("") + length);
                    }
                }

                booleans = true;
                return booleans;
            }
        } else {
            booleans = false;
        }

        return booleans;
    }

    // Moves a value stored under a type-suffixed key to the key without the suffix, checking the value's type.
    public static boolean validateBundleEntry(String appId, String key, Object value, Bundle appData, Bundle bundle) {
        boolean booleans;
        checkKey:
        {
            if(!key.startsWith(StringDecoder.decode(""))) {
                if(key.endsWith(StringDecoder.decode(""))) {
                    if(BundleUtils.isString(value)) {
                        appData.remove(key);
                        appData.putString(key.substring(0, key.length() - StringDecoder.decode("").length()), (String)value);
                    } else if(value != null) {
                        EventReporter.reportBasic(appId, key,
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        booleans = false;
                        break checkKey;
                    } else {
                        appData.remove(key);
                        appData.putString(key.substring(0, key.length() - StringDecoder.decode("").length()), (String)null);
                    }
                } else if(key.endsWith(StringDecoder.decode(""))) {
                    if(BundleUtils.isIntegral(value)) {
                        appData.remove(key);
                        if(value instanceof Integer) {
                            appData.putInt(key.substring(0, key.length() - StringDecoder.decode("").length()), ((Integer)value).intValue());
                        } else if(value instanceof Long) {
                            appData.putLong(key.substring(0, key.length() - StringDecoder.decode("").length()), ((Long)value).longValue());
                        }
                    } else {
                        EventReporter.reportBasic(appId, key,
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        booleans = false;
                        break checkKey;
                    }
                } else if(key.endsWith(StringDecoder.decode(""))) {
                    if(BundleUtils.isFloatingPoint(value)) {
                        appData.remove(key);
                        if(value instanceof Double) {
                            appData.putDouble(key.substring(0, key.length() - StringDecoder.decode("").length()), ((Double)value).doubleValue());
                        } else if(value instanceof Float) {
                            appData.putFloat(key.substring(0, key.length() - StringDecoder.decode("").length()), ((Float)value).floatValue());
                        }
                    } else {
                        EventReporter.reportBasic(appId, key,
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        booleans = false;
                        break checkKey;
                    }
                } else if(key.endsWith(StringDecoder.decode(""))) {
                    if(BundleUtils.isBoolean(value)) {
                        appData.remove(key);
                        appData.putBoolean(key.substring(0, key.length() - StringDecoder.decode("").length()), ((Boolean)value).booleanValue());
                    } else {
                        EventReporter.reportBasic(appId, key,
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        booleans = false;
                        break checkKey;
                    }
                } else if(key.endsWith(StringDecoder.decode(""))) {
                    List valueOfParent = bundle.getStringArrayList(key);
                    JSONArray vaule = new JSONArray();
                    if(valueOfParent != null) {
                        int size = valueOfParent.size();
                        String listValue;
                        for(int i = 0; i < size; ++i) {
                            listValue = (String)valueOfParent.get(i);
                            if(validateListItem(appId, key, i, listValue, valueOfParent)) {
                                // the item may have been shortened by validateListItem
                                vaule.put((String)valueOfParent.get(i));
                            }
                        }

                        if(BundleUtils.isArrayList(value)) {
                            appData.remove(key);
                            appData.putString(key.substring(0, key.length() - StringDecoder.decode("").length()), vaule.toString());
                        } else if(value != null) {
                            EventReporter.reportBasic(appId, key,
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            booleans = false;
                            break checkKey;
                        } else {
                            appData.remove(key);
                            appData.putString(key.substring(0, key.length() - StringDecoder.decode("").length()), (String)null);
                        }
                    } else {
                        appData.remove(key);
                        appData.putString(key.substring(0, key.length() - StringDecoder.decode("").length()), (String)null);
                    }
                } else {
                    EventReporter.reportBasic(appId, key,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    booleans = false;
                    break checkKey;
                }
            }

            booleans = true;
        }

        return booleans;
    }

    public static boolean validateStringEntry(String appId, String key, Object value, Bundle appData, Bundle bundle) {
        return validateKey(appId, key, value, StringDecoder.decode("")) &&
                validateStringLength(appId, key, value, appData, bundle);
    }

    public static boolean validateLongStringEntry(String source, int count, String key, Object value, Bundle appData, boolean isPerson) {
        return validateKey(source, key, value, StringDecoder.decode("")) &&
                validateLongStringValue(source, count, key, value, appData, isPerson);
    }

    public static boolean isSupportedType(Object value) {
        return value instanceof Number || value instanceof String || value instanceof Boolean;
    }

    public static boolean validateBundleEntryStrict(String netFileId, int type, String key, Object value, Bundle bundle) {
        boolean booleans;
        checkKey:
        {
            if(!key.startsWith(StringDecoder.decode(""))) {
                if(key.endsWith(StringDecoder.decode(""))) {
                    if(BundleUtils.isString(value)) {
                        bundle.remove(key);
                        bundle.putString(key.substring(0, key.length() - StringDecoder.decode("").length()), (String)value);
                    } else if(value != null) {
                        EventReporter.reportBasic(netFileId, key,
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        booleans = false;
                        break checkKey;
                    } else {
                        bundle.remove(key);
                        bundle.putString(key.substring(0, key.length() - StringDecoder.decode("").length()), (String)null);
                    }
                } else if(key.endsWith(StringDecoder.decode(""))) {
                    if(BundleUtils.isIntegral(value)) {
                        bundle.remove(key);
                        if(value instanceof Integer) {
                            bundle.putInt(key.substring(0, key.length() - StringDecoder.decode("").length()), ((Integer)value).intValue());
                        } else if(value instanceof Long) {
                            bundle.putLong(key.substring(0, key.length() - StringDecoder.decode("").length()), ((Long)value).longValue());
                        }
                    } else {
                        EventReporter.reportBasic(netFileId, key,
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        booleans = false;
                        break checkKey;
                    }
                } else if(key.endsWith(StringDecoder.decode(""))) {
                    if(BundleUtils.isFloatingPoint(value)) {
                        bundle.remove(key);
                        if(value instanceof Double) {
                            bundle.putDouble(key.substring(0, key.length() - StringDecoder.decode("").length()), ((Double)value).doubleValue());
                        } else if(value instanceof Float) {
                            bundle.putFloat(key.substring(0, key.length() - StringDecoder.decode("").length()), ((Float)value).floatValue());
                        }
                    } else {
                        EventReporter.reportBasic(netFileId, key,
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        booleans = false;
                        break checkKey;
                    }
                } else if(key.endsWith(StringDecoder.decode(""))) {
                    if(BundleUtils.isBoolean(value)) {
                        bundle.remove(key);
                        bundle.putBoolean(key.substring(0, key.length() - StringDecoder.decode("").length()), ((Boolean)value).booleanValue());
                    } else {
                        EventReporter.reportBasic(netFileId, key,
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        booleans = false;
                        break checkKey;
                    }
                } else {
                    EventReporter.reportBasic(netFileId, key,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    booleans = false;
                    break checkKey;
                }
            }

            booleans = true;
        }

        return booleans;
    }
}
