package app.filter.panel2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import norvenix.FilterPanel;
import norvenix.FilterProgressBar;
import norvenix.StateLayout;

import com.normetra.cameraorpcts.R;

import java.util.HashMap;

import app.ui.callback.IndexCallback;
import app.filter2.FilterCache;
import app.filter2.FilterInfo;
import app.imaging.bitmap.DensityUtils;
import app.panel.callback.PanelListener;
import app.filter.view.ItemActionListener;
import app.ui.widget.animation.PanelAnimations;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;

public class FilterAdjustPanel extends BasePanel<PanelListener> {
    public int filterType = 16;
    public FilterPanel filterPanel;
    public FilterInfo selected;
    public StateLayout stateLayout;
    public FilterProgressBar progressBar;
    public View clearButton;
    public View panelContainer;
    public TextView nameView;
    public TextView subtitle;
    public HashMap<Integer, Float> progressMap = new HashMap<>();
    public Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // hides the filter name overlay shown on selection
                case 10010:
                    panelContainer.setVisibility(View.GONE);
                    break;
            }
        }
    };
    public ItemActionListener actionListener = new ItemActionListener() {

        @Override
        public void onStart(int tag) {
            if (null != listener) {
                listener.onAdjustStart();
            }
        }

        @Override
        public void onStop() {
            if (null != listener) {
                listener.onAdjustEnd();
            }
        }

        @Override
        public void onChanged(int percent) {
            if (null != listener) {
                listener.onAdjust(selected, percent);
            }
            if (selected != null) {
                // Stored as a 0..1 fraction keyed by filter id; 80 percent is kept as 0.8.
                progressMap.put(selected.id, percent / 100f);
            }
        }
    };


    public IndexCallback indexCallback = new IndexCallback<FilterInfo>() {

        @Override
        public void onSelected(int index, FilterInfo info) {
            // Restarts the 2 second timer so the name overlay stays visible for 2 seconds after
            // the latest selection.
            handler.removeMessages(10010);
            panelContainer.setVisibility(View.VISIBLE);
            nameView.setText(info.name);
            subtitle.setText(info.subtitle);
            handler.sendEmptyMessageDelayed(10010, 2000);
            int progress;
            // Choosing the original filter clears the selection and reports full strength 100
            // without touching the progress bar.
            if (info == FilterCache.instance.getOriginalFilter()) {
                clearButton.setVisibility(View.GONE);
                selected = null;
                progress = 100;
            } else {
                // Re-tapping the already selected filter returns early, so the listener is not
                // told again and the stored strength is not reapplied.
                if (selected != null && selected.groupId == info.groupId && selected.id == info.id) {
                    return;
                }
                selected = info;
                clearButton.setVisibility(View.VISIBLE);
                // Listeners are detached while the bar is set programmatically so setProgress does
                // not fire onChanged and overwrite the remembered strength; they are reattached
                // right after.
                removeListeners();
                // Strength is remembered per filter id as a fraction; 0.45 stored becomes 45 here,
                // otherwise defaultProgress, e.g. 0.7 gives 70.
                if (progressMap.containsKey(info.id)) {
                    progress = (int) (progressMap.get(info.id) * 100);
                } else {
                    progress = (int) (info.defaultProgress * 100);
                }
                progressBar.setProgress(progress);
                addListeners();
            }
            if (null != listener) {
                listener.onSelect(info, progress);
            }
        }

        @Override
        public void onChanged(int progress) {
            if (null != listener) {
                listener.onAdjust(selected,progress);
            }

        }
    };

    public FilterAdjustPanel() {
    }

    public FilterAdjustPanel(int filterType) {
        this.filterType = filterType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.qz;
    }

    @Override
    public int getMaxHeight(View parentView) {
        // The panel takes at most 35 percent of the parent height, e.g. 560 px for a 1600 px
        // parent.
        return parentView.getHeight() * 35 / 100;
    }

    @Override
    public void setItem(PanelItem item) {
        this.item = item;
    }

    @Override
    public void onViewCreated() {
        filterPanel = (FilterPanel) view.findViewById(R.id.qg);
        filterPanel.setFilterType(filterType);
        stateLayout = (StateLayout) view.findViewById(R.id.od);
        panelContainer = view.findViewById(R.id.a76);
        nameView = view.findViewById(R.id.b0c);
        subtitle = view.findViewById(R.id.az_);
        stateLayout.setReloadOnclickListener(this::setupStateLayout);
        clearButton = view.findViewById(R.id.any);
        clearButton.setVisibility(View.GONE);
        filterPanel.setMode(FilterPanel.EditMode.EDIT);
        progressBar = (FilterProgressBar) view.findViewById(R.id.ap9);
        progressBar.setProgressBarType(0);
        progressBar.setFilterBackground(R.color.h7);
        // The initial 70 is set with listeners removed so it is not reported as a user adjustment.
        removeListeners();
        progressBar.setProgress(70.0F);
        int y = DensityUtils.getScreenSize(view.getContext()).y;
        // Raises the name overlay above the panel by two fifths of the screen height, e.g. 960 px
        // on a 2400 px screen.
        setMargins(panelContainer, 0, 0, 0, y * 2 / 5);
        setupStateLayout();
        if (null != listener) {
            listener.onShow();
        }
    }


    /**
     * Also used as the reload action of the state layout, so a retry rewires the click and
     * progress listeners.
     */
    public final void setupStateLayout() {
        filterPanel.setStateLayout(stateLayout);
        addListeners();
    }

    public void resetFilter() {
        if (filterPanel != null) {
            filterPanel.reset();
        }
    }

    public void removeListeners() {
        // Guarded on filterPanel because both views are only found in onViewCreated; before that
        // this does nothing.
        if (filterPanel != null) {
            filterPanel.setFilterClickListener(null);
            progressBar.setProgressListener(null);
        }
    }

    public void addListeners() {
        if (filterPanel != null) {
            filterPanel.setFilterClickListener(indexCallback);
            progressBar.setProgressListener(actionListener);
        }

    }

    public void setProgressValue(float value) {
        if (progressBar != null) {
            progressBar.setProgress((int) (value * 100));
        }
    }

    public void applySelection(FilterInfo info) {
        if (filterPanel == null) {
            return;
        }
        selected = info;
        // A null selection falls back to highlighting the original filter and hiding the clear
        // button.
        if (info != null) {
            filterPanel.setFilterSelected(info.id);
            if (info != FilterCache.instance.getOriginalFilter()) {
                clearButton.setVisibility(View.VISIBLE);
            } else {
                clearButton.setVisibility(View.GONE);
            }
        } else {
            clearButton.setVisibility(View.GONE);
            filterPanel.setFilterSelected(FilterCache.instance.getOriginalFilter().id);
        }
    }

    @Override
    public void onPause() {
        if (handler != null) {
            // Drops the pending hide message so it cannot run on the overlay after the panel is
            // paused.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroy() {
        PanelAnimations.fadeOut(view);
    }

    public void setMargins(View v, int l, int t, int r, int b) {
        // Margins are applied only when the view's layout params support them; otherwise the call
        // has no effect.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }
}
