/*
 * A base fragment that lets a subclass build its view in onInitView with setContentView and
 * findViewById, and that implements OverlayHost. Overlays handed to addOverlay get detach with
 * this fragment and are kept until onDestroyView, which calls attach then release on each and
 * empties the list. Progress is shown and hidden through the LoadingOverlay of the host activity,
 * and only while that activity is neither finishing nor destroyed.
 */
package app.page.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
     * Each overlay appears at most once, since addOverlay checks contains before adding.
     */
    public final LinkedList<OverlayController> overlays = new LinkedList<>();

    /** The view a subclass sets from onInitView through setContentView; null when it sets none. */
    public View contentView;
    public LayoutInflater contentInflater;
    public ViewGroup contentContainer;

    /**
     * Runs onInitView, in which a subclass sets its layout and looks its views up; without a layout
     * set there the fragment makes its view as a plain Fragment does.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentInflater = inflater;
        contentContainer = container;
        // Reset each time so a view from an earlier creation is not returned when onInitView sets
        // no layout this time.
        contentView = null;
        onInitView(savedInstanceState);
        return contentView != null ? contentView : super.onCreateView(inflater, container, savedInstanceState);
    }

    /** Sets up the fragment's view: call setContentView first, then findViewById. */
    public void onInitView(Bundle savedInstanceState) {
    }

    /**
     * Call only from onInitView: contentInflater is null before the first onCreateView. The false
     * flag leaves attaching the view to the fragment manager.
     */
    public final void setContentView(int layoutId) {
        contentView = contentInflater.inflate(layoutId, contentContainer, false);
    }

    public final <V extends View> V findViewById(int id) {
        // Null before setContentView, or when no layout was set.
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        for (OverlayController overlay : overlays) {
            overlay.attach(this);
            overlay.release();
        }
        overlays.clear();
        super.onDestroyView();
    }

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
        return getContext();

    }
    public final void addOverlay(OverlayController p) {
        if (!overlays.contains(p)) {
            p.detach(this);
            overlays.add(p);
        }
    }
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
        // requireContext throws when the fragment is not attached to a context.
        ToastUtil.show(requireContext(), message);
    }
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
