package app.cutout.edit;

import app.common.adapter.ImageConfig;
import app.cutout.edit.page.CutoutEditPage;
import app.ui.widget.marker.PanelMarker;
import norvenix.StickerEditor;

/**
 * The cutout editor as the page its layer list (StickerHistoryTracker) reads: the editor's canvas,
 * and whether the user has VIP rights. It has no view of its own.
 */
public class EditorPage extends CutoutEditPage<PanelMarker> {

    public final CutoutEditFragment fragment;

    public EditorPage(CutoutEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public StickerEditor getAdsView() {
        return fragment.editor;
    }

    @Override
    public boolean isPremium() {
        return ImageConfig.mode.isActive();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onDestroy() {
    }
}
