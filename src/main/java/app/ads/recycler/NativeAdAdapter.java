package app.ads.recycler;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.context.core.AppContextHolder;
import adsdk.mediation.request.view.NativeAdPresenter;
import app.ui.notch.BaseAdapter;
import app.common.util.StringDecoder;
import ad.flow.nativead.CacheHolder;
import app.common.core.sdk.ads.NativeAdLoader;
import ads.interstitial.AdKeys;
import app.common.core.sdk.ads.model.NativeAd;
import app.gallery.model.ItemChangeListener;
import app.gallery.model.MediaItem2;
import app.gallery.model.NativeAdController;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdAdapter implements NativeAdController, AdLifecycle {
    public static boolean debugEnabled;
    public static final String TAG = StringDecoder.decode("");
    public HashMap<Integer, NativeAd> adItems = new HashMap<>();
    public NativeAdLoader loader;
    public int adCount;

    public final ArrayList<Integer> removedPositions = new ArrayList<>();

    public static final boolean isDebugEnabled() {
        return debugEnabled;
    }

    @Override
    public void loadAd() {
        NativeAdLoader loader = this.loader;
        if (loader == null) {
            return;
        }
        loader.reset();
        loader.setLimit(adCount);
        loader.setLoadMode(1);
    }

    @Override
    public void onPause() {
        NativeAdLoader loader = this.loader;
        if (loader == null) {
            return;
        }
        loader.pause();
    }

    @Override
    public void onResume() {
        NativeAdLoader loader = this.loader;
        if (loader == null) {
            return;
        }
        loader.resume();
    }


    @Override
    public void setPosition(int position) {
        removedPositions.add(position);
        NativeAd nativeAd = adItems.get(position);
        int status = (nativeAd == null) ? 0 : nativeAd.getType();
        NativeAdLoader loader = this.loader;
        if (loader != null) {
            loader.setStatus(status);
        }
        if (DEFAULT_CONFIG.isEnabled()) {
            Log.e(TAG, StringDecoder.decode("") + position + StringDecoder.decode("") + adItems.keySet());
        }
        if (adItems.containsKey(position)) {
            List<Integer> keys = CollectionsKt.sorted(adItems.keySet());
            int startPosition = CollectionsKt.minOrThrow(keys);
            HashMap<Integer, NativeAd> nativeAdHashMap = new HashMap<>();
            for (int i : keys) {
                if (DEFAULT_CONFIG.isEnabled()) {
                    Log.e(TAG, StringDecoder.decode("") + i);
                }
                if (i <= -1) {
                    continue;
                }
                if (i > position) {
                    nativeAdHashMap.put(i - 1, adItems.get(i));
                } else if (i < position) {
                    nativeAdHashMap.put(i, adItems.get(i));
                }
            }
            adItems.clear();
            adItems = nativeAdHashMap;

            if (DEFAULT_CONFIG.isEnabled()) {
                Log.e(TAG, StringDecoder.decode("") + startPosition);
            }

            NativeAdLoader _loader = this.loader;
            if(_loader != null) {
                _loader.refresh();
            }
            if (DEFAULT_CONFIG.isEnabled()) {
                Log.e(TAG, StringDecoder.decode("") + position + StringDecoder.decode("") + adItems.keySet());
            }
        }
    }

    @Override
    public Map<Integer, NativeAd> getAdItems() {
        return adItems;
    }

    public final Object createMediaItem(Object item, Context context) {
        MediaItem2 mediaItem = (item instanceof MediaItem2) ? new MediaItem2(context) : null;
        if (mediaItem != null) {
            mediaItem.setType(1);
        }
        return mediaItem;
    }

    @Override
    public void bindAds(List<Object> data, Context context) {
        Intrinsics.checkNotNullParameter(data, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));

        if (DEFAULT_CONFIG.isEnabled()) {
            Log.e(TAG, StringDecoder.decode("") + adCount + StringDecoder.decode("") + adItems.keySet());
        }

        // put an ad placeholder back at every known ad position that lacks one
        for (int i : CollectionsKt.sorted(adItems.keySet())) {
            if (data.size() > i && i > 0) {
                Object item = CollectionsKt.getOrNull(data, i);
                MediaItem2 mediaItem = (item instanceof MediaItem2) ? (MediaItem2) item : null;
                Integer type = (mediaItem == null) ? null : mediaItem.getType();
                if (type != null && type == 1) continue;
                if(DEFAULT_CONFIG.isEnabled()) {
                    Log.e(TAG, StringDecoder.decode("") + i + StringDecoder.decode("") + (data.get(i) instanceof MediaItem2 ? ((MediaItem2) data.get(i)).getType() : null));
                }
                MediaItem2 newAdMediaItem = new MediaItem2(context);
                newAdMediaItem.setType(1);
                data.add(i, newAdMediaItem);
            }
        }

        if(DEFAULT_CONFIG.isEnabled()) {
            Log.e(TAG, StringDecoder.decode("") + adItems.keySet());
        }
    }

    @Override
    public BaseAdapter.ItemViewHolder createViewHolder(ViewGroup parent, Function1<? super Integer, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ur, parent, false);
        return new PhotoViewHolder(view, onItemClick, this);
    }

    @Override
    public void attachTo(RecyclerView recyclerView, String from, ItemChangeListener listener) {
        Intrinsics.checkNotNullParameter(recyclerView, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(""));
        if(DEFAULT_CONFIG.isEnabled()) {
            Log.e(TAG, StringDecoder.decode(""));
        }

        removedPositions.clear();

        loader = new NativeAdLoader(recyclerView.getContext(), 39, AdKeys.getPlacementName(39), 40, AdKeys.getPlacementName(40), from, new NativeAdLoader.AdListener() {
            @Override
            public void onAdLoaded(int index, NativeAd ad, boolean needRefresh) {
                if (ad != null) {
                    adItems.put(index, ad);

                    if(DEFAULT_CONFIG.isEnabled()) {
                        Log.e(TAG, StringDecoder.decode("") + index + StringDecoder.decode("") + adItems.keySet());
                    }

                    MediaItem2 adMediaItem = new MediaItem2(recyclerView.getContext());
                    adMediaItem.setType(1);
                    listener.onItemChanged(index, adMediaItem, needRefresh);
                }
            }

            @Override
            public void onAdUpdated(int position, NativeAd ad) {
                if (ad != null) {
                    adItems.put(position, ad);

                    if(DEFAULT_CONFIG.isEnabled()) {
                        Log.e(TAG, StringDecoder.decode("")+ position + StringDecoder.decode("") + adItems.keySet());
                    }

                    MediaItem2 adMediaItem = new MediaItem2(recyclerView.getContext());
                    adMediaItem.setType(1);
                    listener.onItemAdded(position, adMediaItem);
                }
            }
        }, recyclerView);
    }

    @Override
    public void refreshAds(List<Object> data, Context context) {
        Intrinsics.checkNotNullParameter(data, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        if (CacheHolder.getInstance().isAdFree()) return;
        if (data.isEmpty() || data.size() < adCount) return;
        if (loader == null) return;
        Object last = CollectionsKt.first(data);
        Object mediaItem = createMediaItem(last, context);
        if (mediaItem == null) return;

        loader.clearCache();
        loader.setLimit(adCount);
        int index = loader.getIndex();
        boolean ready = loader.isReady();
        if (!ready
                || data.isEmpty()
                || index < 0
                || data.size() <= index) return;

        NativeAdPresenter presenter = loader == null ? null : loader.getPresenter();
        if (presenter == null) presenter = new NativeAdPresenter(AppContextHolder.getContext(), null);
        NativeAd nativeAd = new NativeAd(41, presenter);
        if (DEFAULT_CONFIG.isEnabled()) {
            Log.e(TAG, StringDecoder.decode("") + index + StringDecoder.decode("") + nativeAd);
        }
        adItems.put(index, nativeAd);
        data.add(index, mediaItem);
    }

    public static final DefaultConfig DEFAULT_CONFIG = new DefaultConfig(null);
    public static final class DefaultConfig {
        public DefaultConfig() {}

        public final boolean isEnabled() {
            return isDebugEnabled();
        }

        public DefaultConfig(DefaultConstructorMarker marker) {
            this();
        }
    }
}
