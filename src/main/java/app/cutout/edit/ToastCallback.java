/*
 * Shows a toast when a sticker save reports success or failure, taking the context from a view of
 * the owning fragment.
 */
package app.cutout.edit;

import com.normetra.cameraorpcts.R;

import app.common.core.toast.ToastUtil;
import app.sticker.edit.StickerSaver;

public class ToastCallback implements StickerSaver.Listener2 {

    public ToastCallback(CutoutEditFragment fragment) {
        this.fragment = fragment;
    }

    public final CutoutEditFragment fragment;

    @Override
    public void onSuccess() {
        ToastUtil.show(CutoutEditFragment.getRootView(fragment).getContext(), R.string.aiu);
    }

    @Override
    public void onFailure() {
        // Failure takes its context from the container view, while success uses the root view.
        ToastUtil.show(CutoutEditFragment.getContainerView(fragment).getContext(), R.string.ail);
    }
}
