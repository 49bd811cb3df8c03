package app.cache7;

import android.content.Context;
import android.widget.TextView;

import app.ui.policy.AgreementLinks;
import app.camera.util.VipManager;
import app.res.drawables.CloseTypeHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * 展示弹窗,关闭时设置会员状态。
 */
public final class LoadingState {

    public static final LoadingState INSTANCE = new LoadingState();

    public void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        CloseTypeHolder.show(context, new CloseTypeHolder.LocalTemplateViewHolder() {
            @Override
            public void bind(Context ctx, TextView tv) {
                AgreementLinks.bind(ctx, tv);
            }

            @Override
            public void onClose(int status) {
                VipManager.INSTANCE.setVip(true);
            }
        });
    }
}
