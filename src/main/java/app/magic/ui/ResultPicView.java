/*
 * Result panel showing a single header picture. It inflates the picture layout and forwards
 * free-button taps to the listener's onFreeClick. Its picture comes from FusionConfig's header
 * icon for the given function type.
 */
package app.magic.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.callbacks.FusionConfig;
import app.ads.callbacks.ViewIds;

import com.normetra.cameraorpcts.R;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressLint("ViewConstructor")
public final class ResultPicView extends MagicBaseLayout {
    @Nullable
    public final String functionType;

    public ResultPicView(@NotNull Context context, @Nullable String functionType) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.functionType = functionType;
        LayoutInflater.from(context).inflate(R.layout.layout_result_pic, this);
        TextView tvFreeView = (TextView) this.findViewById(ViewIds.tvFreeView);
        if (tvFreeView != null) {
            tvFreeView.setOnClickListener((view) -> handleFreeClick(this, view));
        }

        int imageRes = FusionConfig.INSTANCE.getMagicHeaderIcon(functionType);
        // Only positive resource ids are applied, so a zero or negative result leaves the layout's
        // own image in place.
        if (imageRes > 0) {
            ImageView ivPic = (ImageView) this.findViewById(ViewIds.iv_transfer_pic);
            if (ivPic != null) {
                ivPic.setImageResource(imageRes);
            }
        }

        // Hands the free view, or null when it is absent, to the base layout's setupFreeView.
        TextView tvFree = (TextView) this.findViewById(ViewIds.tvFreeView);
        setupFreeView((tvFree instanceof TextView) ? tvFree : null);
    }

    /**
     * Static target of the click lambda; the tapped view is ignored, and the tap is dropped when
     * no listener is set.
     */
    public static final void handleFreeClick(ResultPicView host, View it) {
        Intrinsics.checkNotNullParameter(host, "this$0");
        ResultListener listener = host.getListener();
        if (listener != null) {
            listener.onFreeClick();
        }
    }

    @Nullable
    public final String getFunctionType() {
        return this.functionType;
    }
}
