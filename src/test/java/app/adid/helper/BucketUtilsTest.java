package app.adid.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import java.util.zip.CRC32;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BucketUtilsTest {
    private static final String ANDROID_ID = "5f2b8c41d0a9e377";

    private Context context;
    private int userBucket;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        BucketUtils.bucketCache.clear();
        CRC32 crc32 = new CRC32();
        crc32.update(ANDROID_ID.getBytes());
        userBucket = (int) (crc32.getValue() % 1000) + 1;
    }

    @Test
    public void aUserFallsInTheRangeHoldingTheBucketOfTheirDeviceIdOnly() {
        assertTrue(BucketUtils.isInRange(context, userBucket, userBucket, 1000));
        assertFalse(BucketUtils.isInRange(context, 0, userBucket - 1, 1000));
        assertTrue(BucketUtils.isInBucket(context, 1000));
        assertFalse(BucketUtils.isInBucket(context, 0));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aRangeBeyondTheTotalIsRefused() {
        BucketUtils.isInRange(context, 0, 1001, 1000);
    }
}
