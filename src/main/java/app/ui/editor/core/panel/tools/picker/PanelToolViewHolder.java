/*
 * Binds one tool entry of the strip, showing an icon, a label and an optional badge for a
 * PanelContract, and forwards taps to the listener it was given. bind stores the contract as the
 * item view's tag, which onClick reads back, so a click depends on an earlier bind. Disabled items
 * are dimmed in bind and ignored in onClick.
 */
package app.ui.editor.core.panel.tools.picker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import app.camera.util.ClickThrottle;
import app.common.adapter.ImageConfig;
import app.ui.guide.gate.QualeNorGate;
import app.sticker.edit.EditPanelRegistry;
import app.ui.widget.panel.PanelContract;
import app.ui.widget.panel.PanelEventListener;

public class PanelToolViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView icon;
    public TextView label;
    public PanelEventListener listener;
    public ImageView badge;

    public PanelToolViewHolder(@NonNull View itemView, PanelEventListener listener) {
        super(itemView);
        icon = itemView.findViewById(R.id.zt);
        badge = itemView.findViewById(R.id.a2a);
        label = itemView.findViewById(R.id.b0c);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The throttle check runs before anything else, so rapid repeat taps are dropped even on
        // enabled items.
        if(!ClickThrottle.isAllowed()) return;
        PanelContract operation = (PanelContract) v.getTag();
        if (operation.getItem().disabled) {
            return;
        }
        if (listener != null) {
            // This is the listener the adapter held when this holder was created; a later
            // setListener on the adapter does not reach it.
            listener.onPanelEvent(operation);
        }
    }

    public void bind(PanelContract operation) {
        Context context = itemView.getContext();
        int textColor = context.getResources().getColor(R.color.gn);
        label.setTextColor(textColor);
        // A consumed contract shows the selected icon and the item's top text instead of the
        // normal icon and title resource.
        if (operation.isConsumed()) {
            icon.setImageResource(operation.getItem().selectedIconRes);
            label.setText(operation.getItem().top);
        } else {
            icon.setImageResource(operation.getItem().iconRes);
            label.setText(operation.getItem().titleRes);
        }
        // Only items the registry reports as targets get a badge; all others hide it, so a
        // recycled view never keeps a stale badge.
        if(EditPanelRegistry.isTargetItem(operation.getItem().id)) {
            badge.setVisibility(View.VISIBLE);
            // Badge choice order: an id listed in ImageConfig.ids wins, then the QualeNorGate
            // state, then the default badge.
            if (ImageConfig.unlockedIds.contains(String.valueOf(operation.getItem().id))) {
                badge.setImageResource(R.drawable.ahw);
            } else if (QualeNorGate.INSTANCE.shouldShow()) {
                badge.setImageResource(R.drawable.alp);
            } else {
                badge.setImageResource(R.drawable.alj);
            }
        } else {
            badge.setVisibility(View.GONE);
        }
        itemView.setTag(operation);
        if (operation.getItem().disabled) {
            // Disabled entries drop the label to 30% opacity and the icon to 128 of 255, about
            // half; enabled ones are reset to full, which recycled views need.
            label.setAlpha(0.3f);
            icon.setImageAlpha(128);
        } else {
            label.setAlpha(1f);
            icon.setImageAlpha(255);
        }
        // Item 22020 shows a label that depends on the pinned state
        if (operation.getItem().id == 22020) {
            if (operation.getItem().pinned) {
                label.setText(R.string.a1d);
            } else {
                label.setText(R.string.arn);
            }
        }
    }
}
