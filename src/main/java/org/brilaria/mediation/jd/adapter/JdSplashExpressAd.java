/*
 * Wraps the JD ad SDK's splash ad as a custom network for the mediation layer. loadAd creates a
 * JDStaticSplashAd from the context, splash parameters and close listener, then calls load on it.
 * onHulkAdLoad checks SDK initialization and the placement id, and only then does loadSplashAd
 * build a full-screen JadSplash request. The SDK's callbacks are turned into succeed, fail and
 * notify calls. The rendered view is stored so show can attach it, and destroy releases the SDK
 * object.
 */
package org.brilaria.mediation.jd.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.splash.JadSplash;
import com.jd.ad.sdk.work.JadPlacementParams;

import java.lang.ref.WeakReference;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import ad.mediation.core.model.AdStyle;
import app.cache.data.util.MessageFormatter;
import app.ads.core.impl.ActivityStack;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.ads.core.impl.common.ScreenDisplayUtils;
import ads.splash.base.SplashAdParameter;
import ads.splash.base.AdCloseListener;
import ads.splash.base.BaseSplashAd;
import app.mediation.ad.core.crawl.AdCrawler;
import app.common.util.StringDecoder;

@SuppressLint("LongLogTag")
public class JdSplashExpressAd extends
		BaseCustomNetWork<SplashAdParameter, AdCloseListener> {

	public static final boolean DEBUG = false;
	public static final String TAG = StringDecoder.decode("KR9VPkMrDmolAQAZURQJ");
	/**
	 * Replaced on every loadAd call; destroy acts only on the instance currently held here.
	 */
	public JDStaticSplashAd jdStaticSplashAd;

	@Override
	public String getSourceTag() {
		return StringDecoder.decode("Cw4=");
	}

	@Override
	public String getSourceParseTag() {
		return StringDecoder.decode("Cw5K");
	}

	@Override
	public void destroy() {
		// Null check covers destroy being called before any loadAd.
		if (jdStaticSplashAd != null) {
			jdStaticSplashAd.destroy();
		}
	}

	@Override
	public void loadAd(Context context,
			SplashAdParameter feedAdParams, AdCloseListener adListener) {
		jdStaticSplashAd = new JDStaticSplashAd(context, feedAdParams, adListener);
		jdStaticSplashAd.load();
	}

	@Override
	public boolean isSupport() {
		boolean isInclude = false;
		try {
			// Class.forName throws when the named class cannot be loaded; catching Throwable turns
			// that, including linkage errors, into a false result.
			Class<?> provider = Class.forName(StringDecoder.decode("AgVUewcFRFgxQxIOUnsEDBoXJh0NC0o9QysLXQYdDQtKPQ=="));
			if (provider != null) {
				isInclude = true;
			}
		} catch (Throwable ignored) {

		}
		return isInclude;
	}

	@Override
	public void init(Context context) {
		super.init(context);
		// Starts SDK setup through JDInitHelper, whose status onHulkAdLoad checks before any
		// request.
		JDInitHelper.init(context);
	}

	public static class JDStaticSplashAd extends BaseSplashAd<View> {

		public View adView;
		public JadSplash jadSplash;
		/**
		 * Set to true only in onAdRenderSuccess and never reset, so isAdLoaded reports a rendered
		 * ad rather than fetched data.
		 */
		public boolean isAdLoad;

		public JDStaticSplashAd(Context context,
				SplashAdParameter feedAdParams,
				AdCloseListener adListener) {
			super(context, feedAdParams, adListener);
		}

		private void loadSplashAd(String placementId) {
			WeakReference<Activity> activityWeakReference = ActivityStack.getInstance().getActivity();
			// A missing or cleared Activity reference fails the load with NO_ACTIVITY before any
			// SDK object is created.
			if (activityWeakReference == null || activityWeakReference.get() == null) {
				AdError2 noActivityError = new AdError2(AdResultType.NO_ACTIVITY.code,
						AdResultType.NO_ACTIVITY.message);
				fail(noActivityError, noActivityError.message);
				return;
			}
			// The requested size is the full screen width and height measured from mContext.
			JadPlacementParams placementParams = new JadPlacementParams.Builder()
					.setPlacementId(placementId)
					.setSize(ScreenDisplayUtils.getScreenWidth(mContext), ScreenDisplayUtils.getScreenHeight(mContext))
					.setTolerateTime(3.5f)
					.setSkipTime(5)
					.setSplashAdClickAreaType(3)
					.build();

			// 实例化开屏广告接口类
			jadSplash = new JadSplash(mContext, placementParams, new JadListener() {
				// 开发者自定义开屏广告加载完成的回调
				@Override
				public void onAdLoadSuccess() {
					if (jadSplash.getJadExtra() != null) {
						jadSplash.getJadExtra().getPrice();
					}
				}

				// 开发者自定义开屏广告加载失败的回调
				@Override
				public void onAdLoadFailed(int code, String message) {
					AdError2 adError = new AdError2(AdResultType.LOAD_FAILED.code, AdResultType.LOAD_FAILED.message);
					// The AdError2 carries only the generic LOAD_FAILED code; the SDK's own code
					// and message go into the formatted text, wrapped with sourceTypeTag.
					fail(adError,
							MessageFormatter.format(sourceTypeTag, StringDecoder.decode("SQ==") + code
									+ StringDecoder.decode("TQ==") + message + StringDecoder.decode("SA==")));
				}

				// 开发者自定义开屏广告模版广告加载成功时调用
				@Override
				public void onAdRenderSuccess(View view) {
					// Both fields are set before succeed, so isAdLoaded and show see the ad as
					// soon as success is reported.
					isAdLoad = true;
					adView = view;
					succeed(view);
				}

				// 开发者自定义开屏广告模版广告加载失败时调用
				@Override
				public void onAdRenderFailed(int code, String message) {
					AdError2 adError = new AdError2(AdResultType.RENDER_FAILED.code,
							AdResultType.RENDER_FAILED.message);
					fail(adError,
							MessageFormatter.format(sourceTypeTag, StringDecoder.decode("SQ==") + code
									+ StringDecoder.decode("TQ==") + message + StringDecoder.decode("SA==")));
				}

				// 开发者自定义开屏广告展示成功时调用
				@Override
				public void onAdExposure() {
					notifyAdDisplayed();
				}

				// 开发者自定义广告点击回调
				@Override
				public void onAdClicked() {
					notifyAdClicked();
				}

				// 开发者自定义广告关闭的回调
				@Override
				public void onAdDismissed() {
					// The SDK's dismissal is reported to the framework as a skip.
					notifyAdSkip();
				}
			});

			// 调用 load 方法拉取广告数据
			jadSplash.loadAd();
		}

		@NonNull
		@Override
		public AdCrawler<?> getAdvertiserCrawler() {
			// The crawler receives a supplier, so it reads jadSplash when it is invoked; after
			// onHulkAdDestroy it gets an absent Optional.
			return new AdvertiserCrawlers.JDSplashAdCrawler(
					() -> Optional.fromNullable(jadSplash));
		}

		@Override
		public boolean isAdLoaded() {
			return isAdLoad;
		}

		@Override
		public long getExpiredTime() {
			// 1,800,000 ms is 30 minutes.
			return 1800000L;
		}

		@Override
		public boolean isExpired() {
			return super.isExpired();
		}

		@Override
		public boolean isAllowAddCache() {
			return false;
		}

		@Override
		public void onHulkAdDestroy() {
			if (jadSplash != null) {
				jadSplash.destroy();
				// Clearing the field makes a repeated call do nothing and lets the crawler
				// supplier see no ad.
				jadSplash = null;
			}
		}

		@Override
		public AdStyle onHulkAdStyle() {
			return AdStyle.SPLASH;
		}

		@Override
		public boolean onHulkAdError(AdError2 adError) {
			return false;
		}

		@Override
		public BaseSplashAd<View> onHulkAdSucceed(View view) {
			return this;
		}

		@Override
		public void setContentAd(View o) {

		}

		@Override
		public void show(ViewGroup container) {
			if (adView != null) {
				// The view is detached from any previous parent first, because ViewGroup.addView
				// throws IllegalStateException for a child that already has a parent.
				ScreenDisplayUtils.removeFromParent(adView);
				container.addView(adView);
			}
		}

		@Override
		public void onHulkAdLoad() {
			// When the SDK is not yet initialized, init is started again but this attempt still
			// fails with INIT_FAILED.
			if (!JDInitHelper.getInitStatus()) {
				JDInitHelper.init(mContext);
				AdError2 mAdError = new
						AdError2(AdResultType.INIT_FAILED.code,
						AdResultType.INIT_FAILED.message);
				fail(mAdError, mAdError.message);
				return;
			}
			// TextUtils.isEmpty treats both null and "" as a missing placement id.
			if (TextUtils.isEmpty(mPlacementId)) {
				AdError2 mAdError = new
						AdError2(AdResultType.EMPTY_PLACEMENT_ID.code,
						AdResultType.EMPTY_PLACEMENT_ID.message);
				fail(mAdError, mAdError.message);
				return;
			}

			loadSplashAd(mPlacementId);
		}
	}
}
