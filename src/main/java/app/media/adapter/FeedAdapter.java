package app.media.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import norvenix.StateLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.ui.account.UserInfo;
import app.common.ui.account.UserManager;
import app.common.base.core.ad.listener.DeleteListener;
import app.common.base.module.deeplink.DeepLinkNavigator;
import app.common.core.ui.feed.widget.FeedMaterialCardView;
import app.common.util.PartnerAppHelper;
import app.config.remote.RemoteConfigFlags;
import app.content.material.MaterialBean;
import app.core.base.module.home.feed.adapter.NativeAdRowHolder;
import app.core.base.module.home.feed.adapter.MaterialCardHolder;
import app.home.feed.adapter.BifacialItemViewHolder;
import app.home.feed.adapter.SimpleItemViewHolder;
import app.analytics.event.AnalyticsEvents;
import app.imaging.bitmap.DensityUtils;
import com.minotia.ui.lib.nativead.bean.NativeAdBean;
import com.studio.editor.core.feature.template.ui.TemplateRecordAdapter;
import material.model.StickerMaterial;
import app.ui.notch.BaseAdapter;
import app.ui.notch.LoadMoreAdapter;
import app.ui.notch.LoadState;
import app.common.util.ImageLoader;
import app.common.util.StringDecoder;
import app.common.core.ui.feed.bean.FeedBean;
import app.media.ui.main.header.FullSpanHolder;
import app.billing.flow.purchase.entity.record.TemplateUseRecord;
import app.mine.presenter.async.MinePresenter;
import app.promotion.PromotionBanner;
import app.promotion.PromotionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FeedAdapter extends LoadMoreAdapter<FeedBean> implements DeleteListener {
    public static final boolean DEBUG = false;
    public static final Companion Companion = new Companion();
    public static final String tag = StringDecoder.decode("");

    public int baseScale;
    public Function1<? super String, Unit> onItemClick;
    public Function0<Unit> loadCallback;
    public final MinePresenter activity;
    public final FragmentManager fragmentManager;
    public final Function1<Integer, Unit> onItemRemoved;
    public ArrayList<TemplateUseRecord> items;
    /**
     * Card holders bound at a position between rangeStart and rangeEnd (inclusive) are activated.
     */
    public int rangeStart;
    public int rangeEnd;
    public boolean loadingEnabled;

    public FeedAdapter(@org.jetbrains.annotations.NotNull()
    MinePresenter activity, FragmentManager fragmentManager,
            Function1<? super Integer, Unit> onItemRemoved) {
        super();
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.onItemRemoved = (Function1<Integer, Unit>) onItemRemoved;
        items = new ArrayList<>();
        rangeStart = -1;
        rangeEnd = -1;
        loadingEnabled = PartnerAppHelper.isInstalled(PartnerAppHelper.PartnerApp.XIUYING)
                ? RemoteConfigFlags.isAdsEnabled()
                : true;
    }

    @java.lang.Override()
    public int getItemViewType(int position) {
        int itemViewType = super.getItemViewType(position);
        if (itemViewType == 1) {
            FeedBean data = getData(position);
            if (data == null) {
                itemViewType = 1;
            } else {
                itemViewType = data.getType();
            }
        }
        return itemViewType;
    }

    /**
     * Replaces the item at the position when it is a removable entry (type 768), otherwise inserts it there.
     */
    public final void addOrReplaceItem(@org.jetbrains.annotations.NotNull()
    FeedBean item, int position) {
        FeedBean data = getData(position);
        Integer type;
        if (data == null) {
            type = null;
        } else {
            type = data.getType();
        }
        if (type == null || type.intValue() != 768) {
            getDataList().add(position, item);
            notifyItemInserted(position);
        } else {
            getDataList().set(position, item);
            notifyItemRangeChanged(position, 1);
        }
    }

    public final BaseAdapter.ItemViewHolder createFullSpanHolder(ViewGroup parent) {
        Context context = parent.getContext();
        LayoutInflater inflater = getLayoutInflater(context);
        StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setFullSpan(true);
        View view;
        if (RemoteConfigFlags.isBetaEnabled()) {
            view = inflater.inflate(R.layout.qr, parent, false);
        } else {
            view = inflater.inflate(R.layout.qq, parent, false);
        }
        view.setLayoutParams(params);
        return new FullSpanHolder(view, activity, fragmentManager);
    }

    public final void insertItem(@org.jetbrains.annotations.NotNull()
    FeedBean item, int position) {
        getDataList().add(position, item);
        notifyItemInserted(position);
    }

    public final void setItemClickListener(@org.jetbrains.annotations.Nullable()
    Function1<? super String, Unit> listener) {
        onItemClick = listener;
    }

    public final void setLoadCallback(@org.jetbrains.annotations.Nullable()
    Function0<Unit> callback) {
        loadCallback = callback;
    }

    public final boolean isSingleItem() {
        return getDataList().size() < 2;
    }

    @org.jetbrains.annotations.Nullable()
    public final Function0<Unit> getLoadCallback() {
        return loadCallback;
    }

    public final void setItems(@org.jetbrains.annotations.NotNull()
    List<TemplateUseRecord> list, int baseScale) {
        this.baseScale = baseScale;
        items.clear();
        items.addAll(list);
        notifyItemChanged(0);
    }

    @org.jetbrains.annotations.Nullable()
    public final StickerMaterial findItemByKey(@org.jetbrains.annotations.NotNull()
    String key) {
        Iterator<FeedBean> iterator = getDataList().iterator();
        FeedBean found = null;
        while (iterator.hasNext()) {
            FeedBean bean = iterator.next();
            Object beanData = bean.getData();
            StickerMaterial card = beanData instanceof StickerMaterial ? (StickerMaterial) beanData : null;
            if (Intrinsics.areEqual(key, card == null ? null : card.getKey())) {
                found = bean;
                break;
            }
        }
        Object data;
        if (found == null) {
            data = null;
        } else {
            data = found.getData();
        }
        return data instanceof StickerMaterial ? (StickerMaterial) data : null;
    }

    @java.lang.Override()
    public void onViewRecycled(@org.jetbrains.annotations.NotNull()
    BaseAdapter.ItemViewHolder holder) {
        if (holder instanceof BifacialItemViewHolder) {
            ((BifacialItemViewHolder) holder).resetView();
        }
        super.onViewRecycled(holder);
    }

    public final void setState(@org.jetbrains.annotations.NotNull()
    LoadState state) {
        if (!loadingEnabled) {
            return;
        }
        setLoadState(state);
    }

    @java.lang.Override()
    public BaseAdapter.ItemViewHolder onCreateItemViewHolder(@org.jetbrains.annotations.NotNull()
    ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = getLayoutInflater(context);
        if (DEBUG) {
            Log.d(tag, StringDecoder.decode("") + viewType);
        }
        BaseAdapter.ItemViewHolder holder;
        if (viewType == 1) {
            holder = new MaterialCardHolder(new FeedMaterialCardView(parent.getContext()));
        } else if (viewType == 5) {
            if (DEBUG) {
                Log.d(tag, StringDecoder.decode(""));
            }
            View view = inflater.inflate(R.layout.sm, parent, false);
            Function1<? super String, Unit> listener = onItemClick;
            holder = new BifacialItemViewHolder(view, listener, null);
        } else if (viewType == 768) {
            holder = new NativeAdRowHolder(inflater.inflate(R.layout.o4, parent, false), this);
        } else if (viewType == 4096) {
            holder = createFullSpanHolder(parent);
        } else {
            View view = inflater.inflate(R.layout.sp, parent, false);
            Function1<? super String, Unit> listener = onItemClick;
            holder = new SimpleItemViewHolder(view, listener, null);
        }
        return holder;
    }

    @java.lang.Override()
    public void onDelete(int position) {
        ArrayList<FeedBean> list = getDataList();
        if (position >= 0 && position < list.size()) {
            FeedBean item = list.get(position);
            if (item.getType() == 768 && item.getData() instanceof NativeAdBean) {
                Function1<Integer, Unit> callback = onItemRemoved;
                if (callback != null) {
                    Object data = item.getData();
                    callback.invoke(((NativeAdBean) data).getIndex());
                }
                notifyItemRemoved(position);
                list.remove(position);
            }
        }
    }

    public final void appendItems(@org.jetbrains.annotations.NotNull()
    List<FeedBean> list) {
        if (!loadingEnabled) {
            return;
        }
        getItemCount();
        getDataList().addAll(list);
        notifyDataSetChanged();
    }

    @java.lang.Override()
    public void onBindItemViewHolder(@org.jetbrains.annotations.NotNull()
    BaseAdapter.ItemViewHolder holder, int position) {
        FeedBean data = getData(position);
        if (data == null) {
            return;
        }
        if (DEBUG) {
            Log.d(tag, StringDecoder.decode("")
                    + holder.getClass().getCanonicalName());
        }
        if (holder instanceof SwatchAdapter) {
            ((SwatchAdapter) holder).bind(items, isSingleItem(), baseScale);
        } else if (holder instanceof MaterialCardHolder) {
            MaterialCardHolder entryHolder = (MaterialCardHolder) holder;
            entryHolder.card.setFromSource(StringDecoder.decode(""));
            entryHolder.card.setContainer(StringDecoder.decode(""));
            entryHolder.bind((MaterialBean) data.getData(), position - 1);
        } else if (holder instanceof NativeAdRowHolder) {
            Object entryData = data.getData();
            NativeAdBean entry;
            if (entryData instanceof NativeAdBean) {
                entry = (NativeAdBean) entryData;
            } else {
                entry = null;
            }
            if (entry == null) {
                return;
            }
            NativeAdRowHolder entryHolder = (NativeAdRowHolder) holder;
            entryHolder.bind(entry.getNativeAd(), position);
        } else if (holder instanceof BifacialItemViewHolder) {
            StickerMaterial card = (StickerMaterial) data.getData();
            BifacialItemViewHolder cardHolder = (BifacialItemViewHolder) holder;
            cardHolder.bind(card);
            int start = rangeStart;
            if (position <= rangeEnd && start <= position) {
                cardHolder.select();
            }
        } else if (holder instanceof SimpleItemViewHolder) {
            SimpleItemViewHolder cardHolder = (SimpleItemViewHolder) holder;
            cardHolder.bind((StickerMaterial) data.getData());
        } else if (holder instanceof FullSpanHolder) {
            FullSpanHolder fullSpanHolder = (FullSpanHolder) holder;
            fullSpanHolder.bind(items, isSingleItem(), baseScale);
            fullSpanHolder.setOnActionListener(() -> {
                Function0<Unit> callback = getLoadCallback();
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            });
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final boolean getDEBUG() {
            return DEBUG;
        }

        public final String getTag() {
            return tag;
        }
    }

    public static final class SwatchAdapter extends BaseAdapter.ItemViewHolder {
        public String currentImageUrl;
        public ImageView avatarView;
        public TextView countView;
        public StateLayout stateLayout;
        public boolean showEmpty;
        public boolean isImageReady;
        public TextView nameView;
        public RecyclerView recyclerView;
        public TextView moreView;
        public ImageView vipBadgeView;
        public boolean showCover;
        public TextView infoView;
        public LinearLayoutCompat userLayout;
        public LinearLayoutCompat titleLayout;
        public ImageView coverView;
        public TemplateRecordAdapter adapter;
        public LinearLayout emptyLayout;

        public static final void onCoverClick(@org.jetbrains.annotations.NotNull()
        PromotionBanner banner, @org.jetbrains.annotations.NotNull()
        String url, View view) {
            Context context = view.getContext();
            banner.navigate(context, "");
            String path = DeepLinkNavigator.INSTANCE.canNavigate(url)
                    ? DeepLinkNavigator.INSTANCE.getPathWithQuery(url)
                    : "";
            AnalyticsEvents.logEvent(StringDecoder.decode(""),
                    null, null, StringDecoder.decode(""), path, null, url, null, null,
                    null, null, null, null, null, null, null, null, 130982, null);
        }

        @org.jetbrains.annotations.Nullable()
        public final PromotionBanner getFirstBanner(int position) {
            List<PromotionBanner> list = PromotionManager.INSTANCE.getPromotions(position);
            if (!list.isEmpty()) {
                return list.get(0);
            }
            return null;
        }

        public final void setContentVisible(boolean visible) {
            if (visible) {
                ViewGroup group = recyclerView;
                if (group != null) {
                    group.setVisibility(View.VISIBLE);
                }
                LinearLayout layout = emptyLayout;
                if (layout != null) {
                    layout.setVisibility(View.GONE);
                }
            } else {
                ViewGroup group = recyclerView;
                if (group != null) {
                    group.setVisibility(View.GONE);
                }
                LinearLayout layout = emptyLayout;
                if (layout != null) {
                    layout.setVisibility(View.VISIBLE);
                }
            }
        }

        public final void bind(@org.jetbrains.annotations.NotNull()
        List<TemplateUseRecord> list, boolean isSingleItem, int scale) {
            TemplateRecordAdapter recordAdapter = adapter;
            if (recordAdapter != null) {
                recordAdapter.setItems(list);
            }
            if (FeedAdapter.Companion.getDEBUG()) {
                Log.d(FeedAdapter.Companion.getTag(),
                        StringDecoder.decode("") + list);
            }
            if (list.isEmpty()) {
                setContentVisible(false);
            } else {
                setContentVisible(true);
            }
            UserInfo user = UserManager.Companion.getCurrentUser();
            if (FeedAdapter.Companion.getDEBUG()) {
                Log.d(FeedAdapter.Companion.getTag(),
                        StringDecoder.decode("") + user);
            }
            if (user != null) {
                nameView.setText(user.getNickname());
                infoView.setText(StringDecoder.decode("") + user.getAccountId());
                ImageView avatar = avatarView;
                ImageLoader.loadImage(avatar, user.getAvatar(), R.drawable.alr, R.drawable.alr, null,
                        false, false, 112, null);
                userLayout.setClickable(false);
                userLayout.setEnabled(false);
            } else {
                TextView name = nameView;
                name.setText(name.getContext().getString(R.string.a33));
                TextView info = infoView;
                info.setText(info.getContext().getString(R.string.a1j));
                userLayout.setClickable(true);
                userLayout.setEnabled(true);
                avatarView.setImageResource(R.drawable.alr);
            }
            View user_layout = userLayout;
            if (user_layout != null) {
                user_layout.setVisibility(View.VISIBLE);
            }
            View title_layout = titleLayout;
            if (title_layout != null) {
                title_layout.setVisibility(View.VISIBLE);
            }
            if (scale > 0) {
                TextView count = countView;
                if (count != null) {
                    count.setVisibility(View.VISIBLE);
                }
                TextView countText = countView;
                if (countText != null) {
                    countText.setText(String.valueOf(scale));
                }
            } else {
                TextView count = countView;
                if (count != null) {
                    count.setVisibility(View.GONE);
                }
            }
            if (scale > 2) {
                TextView more = moreView;
                if (more != null) {
                    more.setVisibility(View.VISIBLE);
                }
            } else {
                TextView more = moreView;
                if (more != null) {
                    more.setVisibility(View.GONE);
                }
            }
            if (!showEmpty ? false : isSingleItem) {
                FrameLayout layout = stateLayout;
                if (layout != null) {
                    layout.setVisibility(View.VISIBLE);
                }
                StateLayout state = stateLayout;
                if (state != null) {
                    state.setLayoutState(StateLayout.LayoutState.EMPTY);
                }
            } else {
                FrameLayout layout = stateLayout;
                if (layout != null) {
                    layout.setVisibility(View.GONE);
                }
            }
            ImageView cover = coverView;
            if (cover != null) {
                if (!showCover) {
                    cover.setVisibility(View.GONE);
                } else {
                    PromotionBanner banner = getFirstBanner(9);
                    if (banner != null) {
                        String url = banner.getBannerUrl();
                        if (url != null) {
                            Float ratio = banner.getRatio();
                            if (ratio != null) {
                                float ratioValue = ratio;
                                // Reload only when the image is not shown yet or the banner changed
                                if (!isImageReady || !Intrinsics.areEqual(url, currentImageUrl)) {
                                    if (FeedAdapter.Companion.getDEBUG()) {
                                        Log.d(FeedAdapter.Companion.getTag(),
                                                StringDecoder.decode(""));
                                    }
                                    currentImageUrl = url;
                                    cover.setVisibility(View.VISIBLE);
                                    cover.setOnClickListener(v -> onCoverClick(banner, url, v));
                                    if (ratioValue > 0.0F) {
                                        int width = DensityUtils.getScreenSize(cover.getContext()).x;
                                        cover.getLayoutParams().width = width;
                                        cover.getLayoutParams().height = (int) (width / ratioValue);
                                    } else {
                                        cover.setAdjustViewBounds(true);
                                    }
                                    Glide.with(cover)
                                            .load(ImageLoader.resolveUri(url))
                                            .placeholder(R.drawable.a4j)
                                            .error(R.drawable.a4j)
                                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                            .centerCrop()
                                            .dontAnimate()
                                            .into(new DrawableImageViewTarget(cover) {
                                                @Override
                                                public void onResourceReady(Drawable resource,
                                                        Transition<? super Drawable> transition) {
                                                    super.onResourceReady(resource, transition);
                                                    isImageReady = true;
                                                }

                                                @Override
                                                public void onLoadFailed(Drawable errorDrawable) {
                                                    super.onLoadFailed(errorDrawable);
                                                    isImageReady = false;
                                                }
                                            });
                                }
                            }
                        }
                    }
                }
            }
            View badge = vipBadgeView;
            if (badge != null) {
                badge.setVisibility(!UserManager.Companion.isVip() ? View.GONE : View.VISIBLE);
            }
        }

        protected SwatchAdapter() {
            super(null);
        }
    }
}
