/*
 * Shows a popup with detail, rename and set-as actions above an anchor view, forwarding each tap
 * to a PanelCallbacks and then closing the popup. show inflates the layout, wires the click
 * handlers, builds a focusable PopupWindow and stores it in popupWindow; the click helpers dismiss
 * through that field. Any dismissal runs onDismiss, which clears the field, so it is non-null only
 * while a menu is open.
 */
package app.photo.ui.album.menu;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.photo.ui.album.R;

public final class PreviewMenu {
    /**
     * Set only at the end of show and cleared by onDismiss; the click helpers null-check it before
     * dismissing.
     */
    public PopupWindow popupWindow;

    public final void show(View view, final PanelCallbacks panelCallbacks) {
        final View inflate = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_preview_menu, (ViewGroup) null);
        // Measuring with 0 specs (UNSPECIFIED) gives the content's natural size, which the
        // placement below needs before the popup has been laid out.
        inflate.measure(0, 0);
        View findViewById;
        // Each row gets a handler only if the layout contains it; a missing row simply leaves that
        // action out.
        if (!(inflate == null || (findViewById = inflate.findViewById(R.id.rl_preview_detail)) == null)) {
            findViewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PreviewMenu.detailClick(panelCallbacks, PreviewMenu.this, view);
                }
            });
        }
        if (!(inflate == null || (findViewById = inflate.findViewById(R.id.rl_preview_rename)) == null)) {
            findViewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PreviewMenu.renameClick(panelCallbacks, PreviewMenu.this, view);
                }
            });
        }
        if (!(inflate == null || (findViewById = inflate.findViewById(R.id.rl_preview_set_as)) == null)) {
            findViewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PreviewMenu.setAsClick(panelCallbacks, PreviewMenu.this, view);
                }
            });
        }
        // -2 is WRAP_CONTENT for both sizes; the last argument makes the popup focusable so it
        // takes touch and key focus.
        PopupWindow popupWindow = new PopupWindow(inflate, -2, -2, true);
        // A transparent background drawable together with outside-touchable lets a touch outside
        // the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.getContentView().setFocusableInTouchMode(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public final void onDismiss() {
                PreviewMenu.onDismiss(PreviewMenu.this);
            }
        });
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        // centered horizontally on the anchor, directly above it
        popupWindow.showAtLocation(view, 0, (iArr[0] + (view.getWidth() / 2)) - (inflate.getMeasuredWidth() / 2), iArr[1] - inflate.getMeasuredHeight());
        this.popupWindow = popupWindow;
    }

    /**
     * Runs the detail action when a callback was given, then closes the menu; the rename and
     * set-as helpers below follow the same order.
     */
    public static final void detailClick(PanelCallbacks panelCallbacks, PreviewMenu previewMenu, View view) {
        if (panelCallbacks != null) {
            panelCallbacks.onDetail();
        }
        PopupWindow popupWindow = previewMenu.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public static final void renameClick(PanelCallbacks panelCallbacks, PreviewMenu previewMenu, View view) {
        if (panelCallbacks != null) {
            panelCallbacks.onRename();
        }
        PopupWindow popupWindow = previewMenu.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public static final void setAsClick(PanelCallbacks panelCallbacks, PreviewMenu previewMenu, View view) {
        if (panelCallbacks != null) {
            panelCallbacks.onSetAs();
        }
        PopupWindow popupWindow = previewMenu.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Called through the dismiss listener for every dismissal, whether from a click helper or an
     * outside touch, so the field never points at a closed window.
     */
    public static final void onDismiss(PreviewMenu previewMenu) {
        previewMenu.popupWindow = null;
    }
}
