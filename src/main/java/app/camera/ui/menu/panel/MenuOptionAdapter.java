/*
 * Shows the options of one cycling menu in a RecyclerView, with one text button per option.
 * setData swaps in a menu and rebinds every row. Each holder shows its option's title and
 * highlights the option whose position equals the menu's current index. Tapping a button sets the
 * menu's index to that position. On short screens the holder also sizes itself and hides the
 * option at position 1.
 */
package app.camera.ui.menu.panel;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.List;

import app.camera.flash.ui.item.CyclingMenuItem;
import app.camera.flash.ui.item.MenuOptionInfo;
import app.imaging.bitmap.DensityUtils;
import app.common.adapter.ImageUtils;

public class MenuOptionAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<MenuOptionInfo> options;

    /**
     * True when ImageUtils reports a short screen; only then does bind call updateLayout.
     */
    public Boolean isActivity;

    public CyclingMenuItem menu;

    public MenuOptionAdapter(@NonNull Context context) {
        this.context = context;

        isActivity = ImageUtils.isShortScreen(context);
    }

    public void setVisible(boolean visible) {
    }

    public void setData(CyclingMenuItem menu) {
        this.menu = menu;
        options = menu.getOptions();

        // The old and new option lists are not compared, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // There are zero rows until setData has been called.
        if (options == null) {
            return 0;
        }
        return options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only FlashButtonHolder instances.
        if (holder instanceof FlashButtonHolder) {
            ((FlashButtonHolder) holder).bind(menu, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new FlashButtonHolder(inflater.inflate(R.layout.d6, parent, false));
    }

    public class FlashButtonHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View itemView;
        public View btnOptionLayout;
        public TextView btnOptionTv;

        /**
         * The position and menu are stored at bind time so that onClick acts on the row as it was
         * last bound.
         */
        public int position;
        public CyclingMenuItem menu;

        public FlashButtonHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            btnOptionLayout = itemView.findViewById(R.id.a84);
            btnOptionTv = itemView.findViewById(R.id.b2n);

            btnOptionLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (menu != null) {
                // This method triggers no redraw of the adapter itself.
                menu.setIndex(position);
            }
        }

        public void bind(CyclingMenuItem menu, int position) {
            this.menu = menu;
            this.position = position;

            btnOptionTv.setText(menu.getOptions().get(this.position).getTitle());
            // There are three styles: the current option gets the drawable background and white
            // text; the other options have a cleared background, with the color resource when the
            // menu is enabled and white text when it is disabled.
            if (menu.getIndex() == position) {
                btnOptionTv.setBackgroundResource(R.drawable.eo);
                btnOptionTv.setTextColor(Color.WHITE);
            } else {
                btnOptionTv.setBackgroundColor(0);
                if (menu.isEnabled()) {
                    btnOptionTv.setTextColor(btnOptionTv.getContext().getResources().getColor(R.color.h9));
                } else {
                    btnOptionTv.setTextColor(Color.WHITE);
                }
            }
            if (isActivity) {
                updateLayout(this.position);
            }
        }

        // The option at index 1 is hidden entirely.
        public final void updateLayout(int position) {
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            if (position == 1) {
                itemView.setVisibility(View.GONE);
                params.height = 0;
                params.width = 0;
            } else {
                // Visibility and size are set in both branches because holders are recycled, so a
                // row hidden at position 1 must become visible again when it is rebound elsewhere,
                // this time 40 dp tall with a wrapped width.
                itemView.setVisibility(View.VISIBLE);
                params.height = DensityUtils.Dp.toPx(CameraApp.getGlobalContext(), 40.0F);
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            itemView.setLayoutParams(params);
        }
    }
}
