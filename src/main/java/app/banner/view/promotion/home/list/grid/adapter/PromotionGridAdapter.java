package app.banner.view.promotion.home.list.grid.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.normetra.cameraorpcts.R;

import app.banner.view.BannerLayoutUtils;
import app.ads.leave.VipNavigator;
import ad.flow.nativead.CacheHolder;
import app.ui.notch.BaseAdapter;
import app.imaging.bitmap.DensityUtils;
import app.common.util.ImageLoader;
import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;
import app.reward.dialog.RewardDialog;
import app.config.remote.RemoteConfigFlags;
import app.promotion.PromotionBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionGridAdapter extends BaseAdapter<PromotionBanner> {
    public final boolean isLarge;
    public final int columns;
    public final Function0<Unit> onDismiss;

    public PromotionGridAdapter(boolean isLarge, int columns, Function0<Unit> onDismiss) {
        this.isLarge = isLarge;
        this.columns = columns;
        this.onDismiss = onDismiss;
    }

    public static final void access$handleClick(PromotionGridAdapter adapter, Context context, PromotionBanner item, int position) {
        adapter.handleClick(context, item, position);
    }

    @Override
    public BaseAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        View view = getLayoutInflater(parent.getContext()).inflate(isLarge ? R.layout.y5 : R.layout.y6, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        float screenWidth = DensityUtils.getScreenWidth(parent.getContext());
        layoutParams.width = (int) (screenWidth - DensityUtils.dpToPx(parent.getContext(), isLarge ? 56.0F : 24.0F)) / columns;
        ViewGroup.LayoutParams iconLayoutParams = null;
        ImageView ivBannerIcon = view.findViewById(R.id.acr);
        if (ivBannerIcon != null) {
            iconLayoutParams = ivBannerIcon.getLayoutParams();
        }

        if (iconLayoutParams != null) {
            iconLayoutParams.width = DensityUtils.dpToPx(parent.getContext(), BannerLayoutUtils.getHeightDp());
        }

        return new PromotionGridItemHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseAdapter.ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        PromotionBanner item = getData(position);
        if (item == null) return;

        if(holder instanceof PromotionGridItemHolder) {
            ImageView ivIcon;
            PromotionGridItemHolder promotionGridItemHolder = (PromotionGridItemHolder) holder;
            ivIcon = promotionGridItemHolder.getIconView();
            if (ivIcon != null) {
                ivIcon.setVisibility(View.VISIBLE);
            }
            String title = item.getTitle();
            if (title != null) {
                switch (title.hashCode()) {
                    case 970830:
                        if (title.equals(StringDecoder.decode(""))) {
                            ivIcon = promotionGridItemHolder.getIconView();
                            if (ivIcon != null) {
                            ivIcon.setImageResource(R.drawable.aj9);
                            }
                            break;
                        } else {
                            ivIcon = promotionGridItemHolder.getIconView();
                            if (ivIcon != null) {
                                ivIcon.setVisibility(View.GONE);
                            }
                            break;
                        }
                    case 35037362:
                        if (title.equals(StringDecoder.decode(""))) {
                            ivIcon = promotionGridItemHolder.getIconView();
                            if (ivIcon != null) {
                                ivIcon.setImageResource(R.drawable.aj_);
                            }
                            break;
                        } else {
                            ivIcon = promotionGridItemHolder.getIconView();
                            if (ivIcon != null) {
                                ivIcon.setVisibility(View.GONE);
                            }
                            break;
                        }
                    case 699592009:
                        if (title.equals(StringDecoder.decode(""))) {
                        ivIcon = promotionGridItemHolder.getIconView();
                        if (ivIcon != null) {
                            ivIcon.setImageResource(R.drawable.aj_);
                        }
                            break;
                        } else {
                            ivIcon = promotionGridItemHolder.getIconView();
                            if (ivIcon != null) {
                                ivIcon.setVisibility(View.GONE);
                            }
                            break;
                        }
                    case 1020427849:
                        if (title.equals(StringDecoder.decode(""))) {
                            ivIcon = promotionGridItemHolder.getIconView();
                            if (ivIcon != null) {
                                ivIcon.setImageResource(R.drawable.aj9);
                            }
                            break;
                        } else {
                            ivIcon = promotionGridItemHolder.getIconView();
                            if (ivIcon != null) {
                                ivIcon.setVisibility(View.GONE);
                            }
                            break;
                        }
                    default:
                        ivIcon = promotionGridItemHolder.getIconView();
                        if (ivIcon != null) {
                            ivIcon.setVisibility(View.GONE);
                        }
                }
            } else {
                ivIcon = promotionGridItemHolder.getIconView();
                if (ivIcon != null) {
                    ivIcon.setVisibility(View.GONE);
                }
            }

            // 处理背景样式
            if (RemoteConfigFlags.isDarkTheme()) {
                View bgView = promotionGridItemHolder.getBackgroundView();
                if (bgView != null) {
                    bgView.setBackgroundResource(R.drawable.de);
                }
                TextView tvBannerName1 = promotionGridItemHolder.getTitleView();
                if (tvBannerName1 != null) {
                    tvBannerName1.setTextColor(-1);
                }
            } else {
                View bgView = promotionGridItemHolder.getBackgroundView();
                if (bgView != null) {
                    bgView.setBackgroundResource(R.drawable.dd);
                }
                TextView tvBannerName2 = promotionGridItemHolder.getTitleView();
                if (tvBannerName2 != null) {
                    tvBannerName2.setTextColor(Color.parseColor(StringDecoder.decode("")));
                }
            }

            TextView tvBannerName = promotionGridItemHolder.getTitleView();
            if (tvBannerName != null) {
                tvBannerName.setText(item.getTitle());
            }

            ImageView ivBanner = promotionGridItemHolder.getImageView();
            if (ivBanner != null) {
                ImageLoader.loadImage(ivBanner, item.getIcon(), R.drawable.i9, R.drawable.i9, DiskCacheStrategy.ALL, false, false, 96, null);
            }
            promotionGridItemHolder.itemView.setOnClickListener(v -> onBannerClick(this, item, promotionGridItemHolder, position, v));
        }
    }

    public final void handleClick(Context context, PromotionBanner item, int position) {
        String originUrl = item.getLink();
        if (originUrl == null) return;
        String originSource = item.getTypeName();
        String url = item.isDeeplink() ?
                app.common.base.module.deeplink.DeepLinkNavigator.INSTANCE.getPathWithQuery(originUrl) : originUrl;

        if (isLarge) {
            AnalyticsEvents.logEvent(StringDecoder.decode(""), null, null, StringDecoder.decode(""),
                null, null, url, null, null, null, null, null, null, null, null, null, null, 130998,
                null);
        } else {
            String itemIndex = String.valueOf(position);
            String pageIndex =String.valueOf(position / (columns * 2) + 1);
            String title = item.getTitle();
            AnalyticsEvents.logEvent(StringDecoder.decode(""), null, null,
                StringDecoder.decode(""), url, null, originSource, title, null,
                pageIndex, itemIndex, null, null, null, null, null, null, 129318, null);
        }
        item.navigate(context,originUrl);
    }
    public static final void onBannerClick(PromotionGridAdapter adapter, PromotionBanner $item, PromotionGridItemHolder $holder, int $position, View it) {
        Intrinsics.checkNotNullParameter(adapter, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter($item, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter($holder, StringDecoder.decode(""));

        Function0<Unit> onDismiss = adapter.onDismiss;
        if (onDismiss != null) {
            onDismiss.invoke();
        }
        if (!CacheHolder.getInstance().isAdFree() && Intrinsics.areEqual(StringDecoder.decode(""),
            $item.getTitle()
        )) {
            Context context = $holder.itemView.getContext();
            if (context != null && context instanceof FragmentActivity) {
                RewardDialog dialog = RewardDialog.Companion.create();
                dialog.setDismissOnBackPress(true);
                dialog.setOnDismissAction( new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        dismissAction();
                        return Unit.INSTANCE;
                    }
                    public final void dismissAction() {
                        PromotionGridAdapter.access$handleClick(adapter, context, $item, $position);
                    }
                });
                FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fm, StringDecoder.decode(""));
                dialog.show(fm, StringDecoder.decode(""));
                return;
            }
            return;
        }
            if (!CacheHolder.getInstance().isAdFree() && RemoteConfigFlags.isRewardEnabled() && ($position == 4 || $position == 5 || $position == 6 || $position == 7)) {
                Context context = it.getContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            VipNavigator.start$default(context, null, 2, null);
            return;


        }
        Context context = it.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        adapter.handleClick(context, $item, $position);
    }
}
