/*
 * Panel that embeds an ErrorPageFragment into a container of the hosting CutoutEditActivity and
 * ties it to the panel's operation. initViews creates the page once and passes it the editor
 * session's source when there is one. It wires the page's dismiss callback to close the operation
 * and its pending callback to refresh it. Back presses are forwarded to the page, and the two
 * handled click ids likewise map to refresh and close.
 */
package app.vip.equity.dialog;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import norvenix.CutoutEditActivity;

import com.normetra.cameraorpcts.R;

import app.ads.leave.ErrorPageFragment;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;
import app.config.remote.RemoteConfigFlags;
import app.ui.view.Screen;

public class VipEquityFragment extends BasePanel<Screen> implements View.OnClickListener {
    /**
     * Created only on the first initViews and reused after that, so its callbacks and order id are
     * set once.
     */
    public ErrorPageFragment errorFragment;

    @Override
    public int getLayoutId() {
        return R.layout.ry;
    }

    @Override
    public boolean onBackPressed() {
        if (errorFragment != null) errorFragment.handleBack();
        // Back is always consumed here, even when no page exists yet.
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.an0) {
            if (operation == null) return;
            operation.refresh();
        } else if (id == R.id.j9) {
            if (operation == null) return;
            operation.close();
        }
    }

    @Override
    public void onDestroy() {
        // Only the root view is dropped; errorFragment stays, so the next initViews reuses it.
        rootView = null;
    }

    @Override
    public void initViews() {
        setupViews();

        Context context = rootView.getContext();
        if (errorFragment == null) {
            errorFragment = new ErrorPageFragment();
            errorFragment.setActive(true);
            // As VipBuyActivity does, the page gets the entry it was opened from: the editor's session source
            if (context instanceof CutoutEditActivity && ((CutoutEditActivity) context).session != null) {
                errorFragment.setOrderId(((CutoutEditActivity) context).session.source);
            }

            // In mode 2 closing the page also finishes the hosting activity
            errorFragment.setDismissCallback(() -> {
                if (context instanceof CutoutEditActivity) {
                    // The mode is read each time the page is dismissed, not when the callback is
                    // registered.
                    if (RemoteConfigFlags.getRetryBackoffMode() == 2) {
                        ((CutoutEditActivity) context).finish();
                    }
                }
                if (operation != null) {
                    operation.close();
                }
                return null;
            });
            errorFragment.setPendingCallback(() -> {
                if (operation != null) {
                    operation.refresh();
                }
                return null;
            });
        }
        // With any other host the page is built but never attached.
        if (context instanceof CutoutEditActivity) {
            FragmentManager fragmentManager = ((CutoutEditActivity) context).getSupportFragmentManager();
            // Replace removes whatever fragment is in that container; allowing state loss lets it
            // commit even after the activity has saved its state.
            fragmentManager.beginTransaction()
                    .replace(R.id.su, errorFragment, "VipEquityFragment")
                    .commitAllowingStateLoss();
        }
        if (operation != null) operation.onShow();
    }

    @Override
    public int getMinDragHeight(View panelParent) {
        // Integer math: a 1000 px parent gives 300, a 7 px parent gives 2.
        return panelParent.getHeight() * 30 / 100;
    }

    @Override
    public void setItem(PanelItem item) {
        this.item = item;
    }

    public final void setupViews() {
    }
}
