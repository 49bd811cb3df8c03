/*
 * Pages through a list of media items in a fragment pager, building one preview fragment per item
 * and reporting the current page to a listener. setItems replaces the list and refreshes the
 * pager, while addItems only appends and leaves the refresh to the caller.
 */
package album.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import app.album.media.PreviewFragment;
import app.gallery.model.MediaItem2;

public class PreviewPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    public ArrayList<MediaItem2> items = new ArrayList<>();

    public PageSelectListener listener;

    public interface PageSelectListener {
        void onPageSelected(int position);
    }

    public PreviewPagerAdapter(FragmentManager fm, PageSelectListener listener) {
        // With this behavior only the current page's fragment reaches the resumed state;
        // off-screen pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        return PreviewFragment.newInstance(items.get(position));
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls setPrimaryItem on each layout pass, so the listener can hear the same
        // position more than once.
        if (listener != null)
            listener.onPageSelected(position);
    }

    public void setItems(List<MediaItem2> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(List<MediaItem2> items) {
        // Nothing is notified here; the pager keeps its old page count until notifyDataSetChanged
        // is called.
        this.items.addAll(items);
    }

    public MediaItem2 getMediaItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE for every fragment makes each data change rebuild all pages
        // instead of keeping the existing ones.
        return androidx.viewpager.widget.PagerAdapter.POSITION_NONE;
    }
}
