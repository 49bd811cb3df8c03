/*
 * Runs the template page of the cutout editor and applies the template the user picks. onShow
 * registers the page's ad callback, switches the editor to mode 6, takes the fragment's open
 * template as the selection, and prepares layer temp data and history before logging the page
 * view. showSticker sends a newly picked template down one of three paths: an ad-ready check, a
 * reward dialog that parks it in pending for TemplateAdCallback, or a direct check. The selection
 * is committed only inside a checkAd result that is true, which keeps selected, the back handler
 * and history's current edit in step.
 */
package app.photo.core.ui.cutout.edit;

import app.cutout.edit.CutoutEditFragment;
import app.common.adapter.AdPreviewFlags;
import com.reward.sdk.core.common.config.RewardConfig;
import app.analytics.event.EventSender;
import app.ui.view.Pager;
import app.ui.view.ScreenHelper;
import material.model.StickerMaterial;

public class CutoutTemplatePage implements Pager {
    /**
     * The applied template. showSticker compares ids against it, checkAd results and
     * TemplateAdCallback write it, and currentPage overwrites it from history.
     */
    public StickerMaterial selected;
    /**
     * Set only in the reward branch of showSticker. TemplateAdCallback reads it once the dialog
     * closes.
     */
    public StickerMaterial pending;
    public final CutoutEditFragment fragment;
    public AdPreviewFlags.OnCloseCallback listener;

    public CutoutTemplatePage(CutoutEditFragment fragment) {
        this.fragment = fragment;
        this.selected = null;
        this.pending = null;
        // The same instance is registered in onShow and before the ad dialog, so both paths end in
        // TemplateAdCallback.onClose.
        this.listener = new TemplateAdCallback(this);
    }

    public static StickerMaterial getSelected(CutoutTemplatePage closure) {
        return closure.selected;
    }

    /**
     * Returns the stored value so a caller can assign and use it in one expression.
     */
    public static StickerMaterial setSelected(CutoutTemplatePage closure, StickerMaterial material) {
        closure.selected = material;
        return material;
    }

    public static StickerMaterial getPending(CutoutTemplatePage closure) {
        return closure.pending;
    }

    @Override
    public void onShow() {
        CutoutEditFragment.setListener(fragment, listener);
        CutoutEditFragment.setLoading(fragment, true);
        CutoutEditFragment.getEditor(fragment).setEditMode(6);
        // With no open template, selected keeps its earlier value, which is null on the first
        // show.
        if (CutoutEditFragment.getOpenTemplate(fragment) != null) {
            selected = CutoutEditFragment.getOpenTemplate(fragment);
        }

        CutoutEditFragment.getLayerManager(fragment).prepareTempData(fragment.appConfig.getBfItem());
        // history.prepare takes the layer manager, so it runs after prepareTempData has filled it
        // from the bf item.
        CutoutEditFragment.getHistory(fragment).prepare(CutoutEditFragment.getEditor(fragment).getLayersList(), CutoutEditFragment.getLayerManager(fragment));
        // Each session field becomes null when there is no page session.
        EventSender.sendLong("cutout_sub_page", CutoutEditFragment.getPageSession(fragment) != null ? CutoutEditFragment.getPageSession(fragment).source : null, CutoutEditFragment.getPageSession(fragment) != null ? CutoutEditFragment.getPageSession(fragment).id : null, "template", null, null, CutoutEditFragment.getPageSession(fragment) != null ? CutoutEditFragment.getPageSession(fragment).category : null, CutoutEditFragment.getPageSession(fragment) != null ? CutoutEditFragment.getPageSession(fragment).templateId : null, 0L, 0L);
    }

    @Override
    public void onHide() {
        CutoutEditFragment.refreshView(fragment);
    }

    @Override
    public void showSticker(StickerMaterial res) {
        // A tap on the template that is already selected (same id) does nothing. With no
        // selection, every tap goes on. res must not be null, because its id is read.
        if (selected == null || !selected.getId().equals(res.getId())) {
            if (CutoutEditFragment.getCallback(fragment) != null) {
                CutoutEditFragment.getCallback(fragment).onChanged(res);
            }

            if (CutoutEditFragment.isAdReady(fragment)) {
                CutoutEditFragment.setListener(fragment, listener);
                CutoutEditFragment.checkAd(fragment, res, c -> {
                    if (c) {
                        selected = res;
                        CutoutEditFragment.setOnCheckedFlag(fragment, !res.isPremium());
                        if (CutoutEditFragment.getBackHandler(fragment) != null) {
                            CutoutEditFragment.getBackHandler(fragment).setCurrentTemplate(selected);
                            if (!CutoutEditFragment.isBackEnabled(fragment)) {
                                // Only the ad-ready path does this: when back is disabled, it
                                // triggers the back handler after setting the template.
                                CutoutEditFragment.getBackHandler(fragment).onBackPressed();
                            }
                        }

                        CutoutEditFragment.getHistory(fragment).setCurrentEdit(res);
                    }

                });
                // Called once checkAd has been called, whatever c turns out to be.
                CutoutEditFragment.resetPosition(fragment);
            } else if (!res.isPremium() && RewardConfig.INSTANCE.needsReward(res.getId())) {
                // Remember the template and show the reward dialog; TemplateAdCallback applies it afterwards
                pending = res;
                // The template id becomes the cutout id, and the func and reward tags label this
                // dialog for the fragment.
                CutoutEditFragment.setCutoutId(fragment, res.getId());
                CutoutEditFragment.setFunc(fragment, "temp_cutout");
                CutoutEditFragment.setReward(fragment, "TEMPLATE_CUT_Reward");
                CutoutEditFragment.showAdDialog(fragment, listener);
            } else {
                // Reached for premium templates and for templates that need no reward. It matches
                // the ad-ready path but does not re-register the listener or press back.
                CutoutEditFragment.checkAd(fragment, res, c -> {
                    if (c) {
                        selected = res;
                        CutoutEditFragment.setOnCheckedFlag(fragment, !res.isPremium());
                        if (CutoutEditFragment.getBackHandler(fragment) != null) {
                            CutoutEditFragment.getBackHandler(fragment).setCurrentTemplate(selected);
                        }

                        CutoutEditFragment.getHistory(fragment).setCurrentEdit(res);
                    }

                });
                CutoutEditFragment.resetPosition(fragment);
            }

        }
    }

    @Override
    public void nextPage() {
        CutoutEditFragment.setAddPersonVisible(fragment, true);
        CutoutEditFragment.showAddPerson(fragment);
        CutoutEditFragment.logEvent(fragment, "add_person");
    }

    @Override
    public StickerMaterial currentPage() {
        // A getter with a side effect: selected is replaced by history's current edit, even when
        // that is null.
        selected = CutoutEditFragment.getHistory(fragment).getCurrentEdit();
        return selected;
    }

    @Override
    public boolean isLoaded() {
        // Loading is reported as the fragment's ad readiness.
        return CutoutEditFragment.isAdReady(fragment);
    }

    @Override
    public void close() {
        ScreenHelper.apply(this);
    }

}
