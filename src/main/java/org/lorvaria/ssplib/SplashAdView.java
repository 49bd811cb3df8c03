package org.lorvaria.ssplib;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.util.StringDecoder;

public class SplashAdView extends FrameLayout {
    public static final boolean DEBUG = false;
    public static final String TAG = StringDecoder.decode("");
    public View clickResponseView;
    public ImageView ivMain;
    public Context mContext;
    public TextView mOpenClickTextView;
    public SspAdOffer mSspAdOffer;
    public TextView tvSkip;

    public SplashAdView(@NonNull Context context, @NonNull SspAdOffer sspAdOffer) {
        super(context);
        this.mContext = context;
        this.mSspAdOffer = sspAdOffer;
        init();
    }

    private void init() {
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View inflate = FrameLayout.inflate(this.mContext, R.layout.layout_splash_view, this);
        this.ivMain = (ImageView) inflate.findViewById(R.id.iv_main);
        this.tvSkip = (TextView) inflate.findViewById(R.id.tv_skip);
        this.mOpenClickTextView = (TextView) inflate.findViewById(R.id.click_compliance_text);
        SspAdOffer sspAdOffer = this.mSspAdOffer;
        if (sspAdOffer == null || TextUtils.isEmpty(sspAdOffer.openActionText)) {
            this.clickResponseView = this;
            this.mOpenClickTextView.setVisibility(View.GONE);
            return;
        }
        this.clickResponseView = this.mOpenClickTextView;
        this.mOpenClickTextView.setText(this.mSspAdOffer.openActionText);
        this.mOpenClickTextView.setVisibility(View.VISIBLE);
    }

    public View getClickResponseView() {
        return this.clickResponseView;
    }

    public void setSkipListener(View.OnClickListener onClickListener) {
        this.tvSkip.setOnClickListener(onClickListener);
    }

    public void setSkipText(String str) {
        this.tvSkip.setText(str);
    }

    public void setSkipVisibility(int i) {
        if (i == 0 || i == 4 || i == 8) {
            this.tvSkip.setVisibility(i);
        }
    }
}
