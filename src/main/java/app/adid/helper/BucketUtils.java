package app.adid.helper;

import android.content.Context;

import androidx.annotation.IntRange;

import java.util.HashMap;
import java.util.zip.CRC32;

import app.adid.DeviceSdkInfo;
import app.common.util.StringDecoder;

public class BucketUtils {

    public static HashMap<String, Integer> bucketCache = new HashMap<String, Integer>(4);

    public static boolean isInBucket(Context context, @IntRange(from = 0, to = 1000) int bucket) {
        return isInRange(context, 0, bucket, 1000);
    }

    public static boolean isInRange(Context context, int from, int to, int sum) {
        if (sum <= 0 || from < 0 || to < 0 || (from > sum || to > sum || from > to)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + sum + StringDecoder.decode("") + from + StringDecoder.decode("") + to);
        }

        if (to == 0) {
            return false;
        }

        String key = "" + sum;

        Integer bucket = bucketCache.get(key);
        if (bucket == null) {
            CRC32 crc32 = new CRC32();
            crc32.update(DeviceSdkInfo.getUserKey().getBytes());
            bucket = (int) ((crc32).getValue() % sum) + 1;

            bucketCache.put(key, bucket);
        }

        if (bucket <= 0 || bucket < from || bucket > to) {
            return false;
        }

        return true;
    }

}
