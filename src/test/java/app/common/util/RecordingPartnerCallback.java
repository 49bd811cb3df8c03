package app.common.util;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Test callback of {@link PartnerAppHelper}: keeps the id and bundle of every event sent.
 */
public class RecordingPartnerCallback implements PartnerAppHelper.PartnerCallback {
    public final List<Integer> ids = new ArrayList<>();
    public final List<Bundle> bundles = new ArrayList<>();

    @Override
    public String getExtra(@NonNull String key) {
        return null;
    }

    @Override
    public void onSuccess(int type, Bundle data) {
        ids.add(type);
        bundles.add(data);
    }

    @Override
    public void onFailure(int type, Bundle data) {
    }
}
