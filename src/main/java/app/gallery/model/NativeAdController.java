/*
 * Contract for an ad component in a RecyclerView. It attaches to a list with a tag and an item
 * listener, and creates view holders whose bind callback takes an Integer. It binds or refreshes
 * ads against a List of items, loads an ad, and follows pause and resume.
 */
package app.gallery.model;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.notch.BaseAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface NativeAdController {
    void attachTo(RecyclerView recyclerView, String tag,
                  ItemChangeListener listener);

    BaseAdapter.ItemViewHolder createViewHolder(ViewGroup parent, Function1<? super Integer, Unit> onBind);

    void bindAds(List<Object> list, Context ctx);

    void refreshAds(List<Object> list, Context ctx);

    void loadAd();

    void setPosition(int position);

    void onPause();

    void onResume();
}
