package app.image.loader;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

import app.common.util.StringDecoder;

public class StringUtils {

    public static String join(String delimiter, String... parts){
        if (parts == null || delimiter.length() == 0){
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < parts.length; i++){
            sb.append(parts[i]);
            if (i != (parts.length - 1)){
                sb.append(delimiter);
            }
        }

        return sb.toString();
    }

    public static boolean isNullOrEmpty(String str){
        return TextUtils.isEmpty(str)
                || StringDecoder.decode("").equalsIgnoreCase(str);
    }

    @SafeVarargs
    public static <T> ArrayList<T> toArrayList(final T... array) {
        if (array == null || array.length == 0) {
            return null;
        }

        final ArrayList<T> list = new ArrayList<>(array.length);
        list.addAll(Arrays.asList(array));
        return list;
    }

}
