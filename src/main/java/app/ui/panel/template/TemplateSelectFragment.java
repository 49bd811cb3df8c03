/*
 * Hosts a template head list for an edit session and passes the template picked there to the
 * panel's operation. initViews wires the confirm button and registers this panel as the head's
 * FilterCallback. It then fills the head, calls operation.onShow and logs a page event.
 * refreshHead needs both the edit session and the head view, so it is called from initViews and
 * from onEditSession, and only the later of the two does any work. selectedTemplateId is shared by
 * onSelect and refreshHead, so a pick made by the user outlives later refreshes.
 */
package app.ui.panel.template;

import android.text.TextUtils;
import android.view.View;

import norvenix.TemplateHeadListView;

import com.normetra.cameraorpcts.R;

import app.edit.base.session.model.EditSession;
import app.analytics.event.AnalyticsEvents;
import material.model.StickerMaterial;
import app.ui.view.OverlayCallback;
import app.ui.callback.FilterCallback;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;

public class TemplateSelectFragment extends BasePanel<OverlayCallback> implements View.OnClickListener, FilterCallback {

    public View confirmButton;

    public TemplateHeadListView templateHead;
    /**
     * Starts empty, which makes refreshHead fall back to the session's fallbackId until a template
     * is picked.
     */
    public String selectedTemplateId = "";
    public EditSession editSession;

    @Override
    public void setItem(PanelItem item) {
        this.item = item;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rq;
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onClick(android.view.View view) {
        if (view.getId() == R.id.an0) {
            if (operation != null) {
                operation.refresh();
            }
        }
    }

    @Override
    public void initViews() {
        confirmButton = rootView.findViewById(R.id.an0);
        templateHead = rootView.findViewById(R.id.aip);

        confirmButton.setOnClickListener(this);

        templateHead.setOnTemplateHandleListener(this);
        refreshHead();
        if (operation != null) {
            operation.onShow();
        }

        AnalyticsEvents.logNamedTimedWithStyle("cutout_edit_page", null, "makehead_feed", null, null, null);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Marks a template as selected from outside the list and logs that selection with the
     * template's id; it is ignored before initViews has found the head view.
     */
    public void applyTemplate(StickerMaterial info) {
        if (info == null || templateHead == null) {
            return;
        }
        templateHead.setSelectTemplate(info.getId());

        AnalyticsEvents.logItemEventWithAnimation(
                "edit_makehead_feed",
                null,
                null,
                "sticker",
                null,
                null,
                null,
                info.getId()
        );
    }

    @Override
    public void onSelect(StickerMaterial templateInfo) {
        if (operation != null) {
            // A null pick stores an empty id, so the next refreshHead falls back to the session's
            // fallbackId. The id is recorded only while an operation is set.
            selectedTemplateId = templateInfo != null ? templateInfo.getId() : "";
            operation.onSelect(templateInfo);
        }
    }

    public void setCloseVisibility(int visibility) {
        if (confirmButton == null) {
            return;
        }
        // Despite its name this toggles the confirm button: 0 and 1 show it, 2 hides it while
        // keeping its space, and other values change nothing.
        switch (visibility) {
            case 0:
            case 1:
                confirmButton.setVisibility(android.view.View.VISIBLE);
                break;
            case 2:
                confirmButton.setVisibility(android.view.View.INVISIBLE);
                break;
        }
    }

    public void onEditSession(EditSession editSession) {
        this.editSession = editSession;
        refreshHead();
    }

    public final void refreshHead() {
        if (editSession == null || templateHead == null) {
            return;
        }

        // A null or non-numeric sessionId makes parseLong throw NumberFormatException, so the id
        // stays 0: "42" gives 42, while "abc" gives 0.
        long id = 0;
        try {
            id = Long.parseLong(editSession.sessionId);
        } catch (NumberFormatException ignored) {
        }

        // Fills in the fallback only when nothing has been picked yet; a picked id is kept across
        // later refreshes.
        if (TextUtils.isEmpty(selectedTemplateId)) {
            selectedTemplateId = editSession.fallbackId;
        }
        templateHead.initData(id, selectedTemplateId);
    }
}
