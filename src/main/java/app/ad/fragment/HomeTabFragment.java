package app.ad.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * The home page of the main tabs. It tells its host whether it shows its selected variant, which
 * the host's first tab icon and label follow: {@link #refresh()} reports the current state again,
 * {@link #hide()} leaves the selected variant.
 */
public class HomeTabFragment extends Fragment {

    public interface OnSelectionChanged {
        void onSelectionChanged(boolean selected);
    }

    private OnSelectionChanged onSelectionChanged;
    private boolean selected;

    public void setOnSelectionChanged(OnSelectionChanged listener) {
        this.onSelectionChanged = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void refresh() {
        notifySelection();
    }

    public void hide() {
        selected = false;
        notifySelection();
    }

    private void notifySelection() {
        if (onSelectionChanged != null) {
            onSelectionChanged.onSelectionChanged(selected);
        }
    }
}
