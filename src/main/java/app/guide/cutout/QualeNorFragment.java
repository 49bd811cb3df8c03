/*
 * Shows a sequence of QualeNor guide overlays on a cutout template screen: step 1 points at the
 * Next button, step 256 at the template list, and step 4096 at the Save button. getDataAdapter is
 * the entry point and is called from onResume, setCurrentTemplate and each step 1 or 256
 * dismissal. It reads QualeNor progress and calls tryShowGuide, which hides any overlay and shows
 * the earliest step QualeNor reports as not shown. Dismissing step 1 or 256 goes through the
 * shared dismissListener back into getDataAdapter, so the chain advances one step per pass.
 * firstCheck, nextClicked and skipAutoGuide limit how far later passes go.
 */
package app.guide.cutout;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import app.resource.lock.UnlockedResourceStore;
import material.model.StickerMaterial;
import app.config.remote.RemoteConfigFlags;
import app.analytics.event.EventSender;
import app.common.util.PartnerAppHelper;
import app.ui.view.Pager;
import app.qualenor.QualeNor;
import app.res.drawables.AdTotalControl;
import app.gesture.overlay.GuideEventListener;
import app.gesture.overlay.GuideView;

/**
 * Drives a stepped in-app guide: Next button (step 1), template list (step 256), then Save button
 * (step 4096); each pass re-reads QualeNor state and shows whichever step is active.
 */
public class QualeNorFragment extends BaseTemplateFragment {
    /**
     * Built lazily by getDismissListener and handed to QualeNor and templateView, so every step 1
     * and 256 dismissal uses this one instance.
     */
    public GuideEventListener dismissListener; // created once and reused
    /**
     * When set through setTemplate, isTemplateEligible checks this instead of the template view's
     * current selection.
     */
    public StickerMaterial template; // alternate template for guide checks
    public View nextButton;
    public View saveButton;
    public View contentView;
    /**
     * Cleared only when progress reaches 0x1111; after that getDataAdapter does nothing for the
     * rest of the fragment's life.
     */
    public boolean firstCheck = true;
    /**
     * Set by a Next tap or by the step 1 action and cleared by onNextDismissed; while it is set
     * and flag 16 is not shown, tryShowGuide stops.
     */
    public boolean nextClicked = false;
    /**
     * Pushed to templateView in initViews and in updateEmotion.
     */
    public boolean emotion = false;

    public boolean skipAutoGuide = false; // set once the save guide is scheduled; keeps setCurrentTemplate from restarting the chain

    /**
     * Falls back to the PartnerAppHelper context when rootView is null, so posted guide calls that
     * run late still get a context.
     */
    private Context getContext() {
        return rootView == null ? PartnerAppHelper.getContext() : rootView.getContext();
    }


    @Override
    public void initViews() {
        super.initViews();

        // selectTab also sets this panel's visibility, and tryShowGuide checks it, so it must be
        // looked up before any guide pass.
        this.contentView = this.rootView.findViewById(R.id.eu);
        this.contentView.setVisibility(View.VISIBLE);

        this.nextButton = this.rootView.findViewById(R.id.a6c);
        this.nextButton.setOnClickListener(this);

        this.saveButton = this.rootView.findViewById(R.id.an1);
        this.saveButton.setOnClickListener(this);

        // emotion is re-applied here because updateEmotion may have run before the views existed.
        if (this.templateView != null) {
            this.templateView.setEmotion(this.emotion);
        }
    }


    @Override
    public void onClick(View v) {
        // Recording nextClicked before paging makes isNextFlowPending block further guides until
        // onNextDismissed runs.
        if (v.getId() == R.id.a6c) {
            if (this.operation != null) {
                this.nextClicked = true;
                this.operation.nextPage();
            }
        } else if (v.getId() == R.id.an1) {
            // onSaveStart runs before close, while the operation is still open.
            this.onSaveStart();
            if (this.operation != null) {
                this.operation.close();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-runs the guide check, so a step that was interrupted when the screen was
        // left is offered again.
        this.getDataAdapter();
    }


    @Override
    public void applyTemplate() {
        super.applyTemplate();
        // The template view is asked for its guide only when the primary feature flag is on, which
        // is the same flag that makes tryShowGuide return early.
        if (this.templateView != null && RemoteConfigFlags.isPrimaryFeatureEnabled()) {
            this.templateView.requestGuide();
        }
    }


    @Override
    public void getDataAdapter() {
        // Progress combines the step flags used in this class: 0x1111 is 1 + 16 + 256 + 4096.
        if (this.firstCheck) {
            int state = QualeNor.getProgress();
            // 0x1111 combines all four step flags
            if (state == 0x1111) {
                this.firstCheck = false;
            } else if (!QualeNor.isShowing()) {
                // The two branches together call tryShowGuide in every case except one: past the
                // threshold with skipAutoGuide set, which is after the save step was scheduled.
                boolean past = this.isPastThreshold(state);
                if (past && !this.skipAutoGuide) {
                    this.tryShowGuide();
                } else if (!past) {
                    this.tryShowGuide();
                }
            }
        }
    }


    /**
     * Each guard returns before QualeNor.hide, so a blocked pass leaves any current overlay
     * untouched.
     */
    public final void tryShowGuide() {
        if (this.isNextFlowPending()) {
            return;
        }
        // Only while the content panel is visible
        if (this.contentView.getVisibility() != View.VISIBLE) {
            return;
        }
        // A template that is not available, not ad-blocked and not in UnlockedResourceStore stops
        // the pass.
        if (this.isTemplateEligible()) {
            return;
        }
        if (this.rootView == null) {
            return;
        }
        if (RemoteConfigFlags.isPrimaryFeatureEnabled()) {
            return;
        }
        // The previous overlay is cleared first. Steps are then checked in the order 1, 256, 4096,
        // so only the earliest unshown one appears. Step 1 is posted so it is shown after the
        // button is laid out, and its action pages forward like a Next tap.
        QualeNor.hide();
        if (QualeNor.isNotShown(1)) {
            // Step 1: point at the next button
            this.nextButton.post(() -> QualeNor.show(this.getContext(), this.nextButton, this.getAddPortraitAction(),
                    this.getDismissListener(), 1,
                    PartnerAppHelper.getContext().getResources().getDimensionPixelSize(R.dimen.fk)));
        } else if (QualeNor.isNotShown(256)) {
            // Step 256: point at the template list
            RecyclerView guideView = this.templateView.getGuideTargetView();
            // With no items yet, step 256 is not shown. Instead the dismiss listener is posted as
            // the template view's cancel listener, so that callback re-enters getDataAdapter.
            int count = this.templateView.getDataCount();
            if (count > 0) {
                // The dismiss listener is passed only when a template is selected; with null,
                // dismissing step 256 does not start another pass.
                QualeNor.show(this.getContext(), guideView, null,
                        this.templateView.getCurrentTemplate() != null ? this.getDismissListener() : null,
                        256, 0);
            } else {
                this.templateView.post(() -> this.templateView.setCancelListener(this.getDismissListener()));
            }
        } else if (QualeNor.isNotShown(4096)) {
            // Step 4096: point at the save button
            if (this.templateView.getCurrentTemplate() != null) {
                // Set before posting so that setCurrentTemplate and getDataAdapter stop restarting
                // the chain once step 4096 is on its way; that step's dismiss only hides the
                // overlay.
                this.skipAutoGuide = true;
                this.saveButton.post(() -> QualeNor.show(this.getContext(), this.saveButton, this.getSaveAction(),
                        v -> QualeNor.hide(), 4096,
                        PartnerAppHelper.getContext().getResources().getDimensionPixelSize(R.dimen.fk)));
            }
        }
    }


    public GuideView.DismissListener getAddPortraitAction() {
        // Tapping the step 1 overlay does what the Next button does and also sends an analytics
        // event.
        return v -> {
            if (this.operation != null) {
                this.nextClicked = true;
                this.operation.nextPage();
            }
            EventSender.sendEight("cutout_guide", null, null, "guide", "cutout_cut_page", "add_portrait", null, null);
        };
    }


    public GuideView.DismissListener getSaveAction() {
        // Does what the Save button click does, plus an analytics event.
        return v -> {
            this.onSaveStart();
            if (this.operation != null) {
                this.operation.close();
            }
            EventSender.sendEight("cutout_guide", null, null, "guide", "cutout_cut_page", "save", null, null);
        };
    }


    /**
     * Empty hook that runs before the operation closes on save.
     */
    public void onSaveStart() {
    }


    public GuideEventListener getDismissListener() {
        if (this.dismissListener == null) {
            this.dismissListener = v -> {
                // Acts only while rootView exists: it hides the overlay and re-runs getDataAdapter
                // to move to the next step.
                if (this.rootView != null) {
                    QualeNor.hide();
                    this.getDataAdapter();
                }
            };
        }
        return this.dismissListener;
    }


    public final boolean isPastThreshold(int state) {
        // With flags 1, 16, 256 and 4096: 1 + 256 = 257 passes, while 256 alone or 1 + 16 = 17 do
        // not, and any value that includes 4096 passes.
        return state >= 257;
    }


    /** Whether Next was clicked while its guide step is still active */
    public boolean isNextFlowPending() {
        // Flag 16 is marked in this class only by onNextDismissed.
        return this.nextClicked && QualeNor.isNotShown(16);
    }


    public final boolean isTemplateEligible() {
        StickerMaterial currentTemplate = this.template != null ? this.template : this.templateView.getCurrentTemplate();
        // All four must hold: a template exists, it is not available, AdTotalControl is not
        // blocking, and its id is not in UnlockedResourceStore.
        return currentTemplate != null
                && !currentTemplate.isAvailable()
                && !AdTotalControl.isBlocked()
                && !UnlockedResourceStore.exists(currentTemplate.getId());
    }


    public void setTemplate(StickerMaterial bean) {
        this.template = bean;
    }


    public void onNextDismissed() {
        this.nextClicked = false;
        // Marking flag 16 turns isNextFlowPending false, so the next guide pass can go ahead.
        QualeNor.markShown(16);
    }


    public void updateEmotion(boolean emotion) {
        this.emotion = emotion;
        if (this.templateView != null) {
            this.templateView.setEmotion(emotion);
        }
    }


    @Override
    public void selectTab(int pos) {
        // Tabs 0 and 1 show the panel and tab 2 makes it INVISIBLE, which keeps its layout space;
        // any other position leaves it unchanged. A hidden panel stops tryShowGuide.
        if (this.contentView == null) {
            return;
        }
        switch (pos) {
            case 0:
            case 1:
                this.contentView.setVisibility(View.VISIBLE);
                break;
            case 2:
                this.contentView.setVisibility(View.INVISIBLE);
                break;
        }
    }


    @Override
    public void setCurrentTemplate(StickerMaterial bean) {
        super.setCurrentTemplate(bean);
        // Choosing a template can meet the condition for step 4096, so guides are checked again
        // unless the save step is already scheduled.
        if (!this.skipAutoGuide) {
            this.getDataAdapter();
        }
    }
}
