package app.share.ui.sms.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import app.sms.contact.sorting.index.IndexHelper;
import app.sms.contact.sorting.model.SmsContact;

import app.common.util.StringDecoder;

public class SmsShareUtils {
    public static List<String> sortKeys(final Map<String, List<SmsContact>> listMap) {
        List<String> keyList = new ArrayList<>();
        if (listMap == null || listMap.isEmpty()) {
            return keyList;
        }
        for (String key : listMap.keySet()) {
            keyList.add(key);
        }
        // Keys matching the pattern go to the end, the rest are ordered by the locale collator
        Collections.sort(keyList, new Comparator<String>() {
            public final Collator collator = Collator.getInstance();

            @Override
            public int compare(String s, String s2) {
                if (Pattern.matches(StringDecoder.decode(""), s)) {
                    return 1;
                }
                if (Pattern.matches(StringDecoder.decode(""), s2)) {
                    return -1;
                }
                return collator.compare(s, s2);
            }
        });
        return keyList;
    }

    public static Map<String, List<SmsContact>> loadContacts(Context context) {
        List<SmsContact> dataList = new ArrayList<>();
        Map<String, List<SmsContact>> caseList = new HashMap<>();
        try {
            Cursor phoneCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")}, null, null, StringDecoder.decode(""));
            if (phoneCursor != null && phoneCursor.getCount() > 0) {
                String lastPhone = null;
                while (phoneCursor.moveToNext()) {
                    SmsContact chattingUserInfo = new SmsContact();
                    chattingUserInfo.name = phoneCursor.getString(phoneCursor.getColumnIndex(StringDecoder.decode("")));
                    phoneCursor.getLong(phoneCursor.getColumnIndex(StringDecoder.decode("")));
                    String originPhone = phoneCursor.getString(phoneCursor.getColumnIndex(StringDecoder.decode("")));
                    if (!TextUtils.isEmpty(originPhone)) {
                        String formatePhone = normalizeNumber(originPhone);
                        chattingUserInfo.number = formatePhone;
                        // Skip empty numbers and a number equal to the previous row's
                        if (TextUtils.isEmpty(formatePhone) || TextUtils.equals(lastPhone, formatePhone)) {
                            continue;
                        } else {
                            lastPhone = formatePhone;
                        }
                    }
                    dataList.add(chattingUserInfo);
                }
            }
            if (phoneCursor != null) {
                try {
                    phoneCursor.close();
                } catch (Throwable th) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""), th);
                }
            }
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }

        for (SmsContact chattingUserInfo : dataList) {
            String sortKey = String.valueOf(IndexHelper.getFirstLetter(context, chattingUserInfo.name));
            chattingUserInfo.pinyin = sortKey;
            List<SmsContact> group = caseList.get(sortKey);
            if (group == null) {
                group = new ArrayList<>();
                // Each group starts with a title entry of type 1
                SmsContact sortTitle = new SmsContact();
                sortTitle.name = sortKey;
                sortTitle.pinyin = sortKey;
                sortTitle.viewType = 1;
                group.add(sortTitle);
                caseList.put(sortKey, group);
            }
            group.add(chattingUserInfo);
        }
        return caseList;
    }

    public static void sendSms(Context context, String message, List<String> phoneList) {
        String delimiter = StringDecoder.decode(StringDecoder.decode("")
                .equalsIgnoreCase(Build.MANUFACTURER) ? "" : "");
        String number = "";
        if (phoneList != null && !phoneList.isEmpty()) {
            number = TextUtils.join(delimiter, phoneList);
        }
        Log.e(StringDecoder.decode(""), delimiter + StringDecoder.decode("") + number);
        Uri uri = Uri.parse(StringDecoder.decode("") + number);
        Intent intent = new Intent();
        intent.setData(uri);
        intent.putExtra(StringDecoder.decode(""), message);
        intent.putExtra(StringDecoder.decode(""), message);
        intent.setAction(StringDecoder.decode(""));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(context);
            if (defaultSmsPackageName != null) {
                intent.setPackage(defaultSmsPackageName);
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    public static List<SmsContact> flattenContacts(List<String> sortList, Map<String, List<SmsContact>> listMap) {
        List<SmsContact> _renderList = new ArrayList<>();
        if (listMap == null || listMap.isEmpty()) {
            return _renderList;
        }
        for (String title : sortList) {
            _renderList.addAll(listMap.get(title));
        }
        return _renderList;
    }

    public static String normalizeNumber(String phone) {
        if (phone != null) {
            phone = phone.replace(' ', '\u00a0');
            phone = phone.replace(StringDecoder.decode(""), "");
            phone = phone.replace(" ", "");
            phone = phone.replace(StringDecoder.decode(""), "");
        }
        return phone;
    }

    public static void setRoundedBackground(View view, int color, float radius) {
        if (view == null) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        drawable.setShape(GradientDrawable.RECTANGLE);
        view.setBackgroundDrawable(drawable);
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
