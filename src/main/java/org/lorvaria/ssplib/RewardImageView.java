package org.lorvaria.ssplib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class RewardImageView extends FrameLayout {
    public final Context mContext;
    public IRewardImageListener mIRewardImageListener;

    public interface IRewardImageListener {
        void onAdImageClicked();

        void onAdPageClose();
    }

    public /* synthetic */ RewardImageView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    private final void initView() {
        FrameLayout.inflate(this.mContext, R.layout.reward_image_view, this);
        ((FrameLayout) findViewById(R.id.interstitial_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                IRewardImageListener listener = RewardImageView.this.mIRewardImageListener;
                if (listener != null) {
                    listener.onAdPageClose();
                }
            }
        });
        ((ImageView) findViewById(R.id.video_cover_end)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                IRewardImageListener listener = RewardImageView.this.mIRewardImageListener;
                if (listener != null) {
                    listener.onAdImageClicked();
                }
            }
        });
    }

    public final void setIRewardImageListener(IRewardImageListener iRewardImageListener) {
        Intrinsics.checkParameterIsNotNull(iRewardImageListener, StringDecoder.decode(""));
        this.mIRewardImageListener = iRewardImageListener;
    }

    public final void setVideoEndCover(String str) {
        Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
        Glide.with(this.mContext).load(str).into((ImageView) findViewById(R.id.video_cover_end));
    }

    public RewardImageView(Context context) {
        this(context, null, 0, 6, null);
    }

    public RewardImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public RewardImageView(Context context, AttributeSet attributeSet, int i) {
        super(checkedContext(context), attributeSet, i);
        this.mContext = context;
        initView();
    }

    // Null check on the context, run before the super constructor uses it.
    private static Context checkedContext(Context context) {
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
        return context;
    }
}
