package app.page.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.LinkedList;

import ui.loading.overlay.LoadingOverlay;
import ui.loading.overlay.OverlayController;
import ui.loading.overlay.OverlayHost;
import app.common.core.toast.ToastUtil;

/**
 * 功能介绍：所有fragment的基类
 */
public class BaseFragment extends Fragment implements OverlayHost {
    /**
     * Controllers registered on this fragment. They are released and cleared when its view is
     * destroyed.
     */
    public final LinkedList<OverlayController> overlays = new LinkedList<>();

    /**
     * Controllers are released before super.onDestroyView(), while the fragment's view still
     * exists.
     */
    @Override
    public void onDestroyView() {
        for (OverlayController overlay : overlays) {
            overlay.attach(this);
            overlay.release();
        }
        overlays.clear();
        super.onDestroyView();
    }

    /**
     * Does nothing when the fragment is not attached or the activity is finishing or destroyed.
     * This avoids showing an overlay on a dying window.
     */
    @Override
    public void showProgress() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            LoadingOverlay.factory.get(activity).show(activity);
        }
    }

    public Context getHostContext() {
        // May return null when the fragment is not attached to a context.
        return getContext();

    }
    /**
     * Same rule as the activity: add once, and detach from this host before storing.
     */
    public final void addOverlay(OverlayController p) {
        if (!overlays.contains(p)) {
            p.detach(this);
            overlays.add(p);
        }
    }
    /**
     * Uses the same guards as attachOverlay, so a hide can be skipped after the activity starts
     * finishing.
     */
    @Override
    public void hideProgress() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            LoadingOverlay.factory.get(activity).hide(activity);
        }

    }

    @Override
    public void setMessage(String message) {
        // requireContext() throws if the fragment is detached, so call this only while it is
        // attached.
        ToastUtil.show(requireContext(), message);
    }
    /**
     * True only while the fragment is added and is neither being removed nor detached.
     */
    public final boolean isActive() {
        return isAdded() && !isRemoving() && !isDetached();
    }

    @Override
    public void showAd() {

    }
    @Override
    public void closeAd() {
    }

}
