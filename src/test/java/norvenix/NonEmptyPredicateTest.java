package norvenix;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.avatar.function.FunctionHelper;
import app.share.result.ShareParams;

import org.junit.Test;

public class NonEmptyPredicateTest {

    private static FunctionHelper.Bridge withUnlocks(int left) {
        return new FunctionHelper.Bridge() {
            @Override
            public int count() {
                return left;
            }

            @Override
            public void setCount(int count) {
            }

            @Override
            public void openResult(Activity activity, String path, String originalPath, ShareParams params, String functionType) {
            }
        };
    }

    @Test
    public void onlyHostsWithUnlocksLeftAreKept() {
        FunctionHelper.Bridge two = withUnlocks(2);
        List<FunctionHelper.Bridge> kept = new ArrayList<>();
        for (FunctionHelper.Bridge b : Arrays.asList(two, withUnlocks(0), withUnlocks(-1))) {
            if (NonEmptyPredicate.INSTANCE.invoke(b)) {
                kept.add(b);
            }
        }
        assertEquals(Arrays.asList(two), kept);
    }
}
