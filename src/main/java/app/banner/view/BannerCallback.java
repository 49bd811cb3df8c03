package app.banner.view;

import app.banner.BannerInfoBean;

public interface BannerCallback {

    void onBannerClicked(BannerInfoBean bannerInfoBean, int adLaunchSource);

    void onLoadingChanged(boolean isLoading);

    void onClose();

    void onDismiss();

    void onRefresh();

    void onShow();
}
