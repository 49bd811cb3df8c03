package app.ads.recycler;

import android.util.Log;
import android.view.View;

import com.normetra.cameraorpcts.R;

import app.gallery.model.PickerHost;
import app.camera.guide.GuideHelper;
import app.common.core.toast.ToastUtil;
import app.common.util.StringDecoder;
import app.analytics.event.EventSender;
import app.config.remote.RemoteConfigFlags;
import app.prefs2.DefaultPrefs;
import app.gesture.overlay.GuideView;
import app.core.util.Preconditions2;

public final class CameraTipController implements PickerHost {
    public final String tag = StringDecoder.decode("");
    public boolean debug = false;
    public GuideView guideView;

    /**
     * Whether the settings screen offers the face-API consent switch (the consent the cutout's
     * privacy dialog asks for). The cutout is in every build, so it always is.
     */
    public static boolean isFaceEnabled() {
        return true;
    }

    @Override
    public void attach(View anchor) {
        Preconditions2.checkNotNull(anchor, StringDecoder.decode(""));
        guideView = GuideHelper.showQualeNor(anchor.getContext(), anchor);
    }

    @Override
    public boolean dismiss() {
        if (guideView == null || !guideView.isShown()) return false;

        guideView.hide();
        if (RemoteConfigFlags.isPrimaryFeatureEnabled()) {
            ToastUtil.show(guideView.getContext(), R.string.ee);
        }
        EventSender.sendEight(StringDecoder.decode(""), null, null,
                StringDecoder.decode(""), StringDecoder.decode(""), null, null, null);
        guideView = null;

        if (debug) {
            Log.d(tag, StringDecoder.decode(""));
        }
        return true;
    }

    @Override
    public boolean shouldShow() {
        return !DefaultPrefs.getBoolean(StringDecoder.decode(""), false)
                && RemoteConfigFlags.isTipsEnabled();
    }

    @Override
    public boolean isShowing() {
        return guideView != null && guideView.isShown();
    }
}
