/*
 * Declares the callbacks an external handler supplies for saving results, labels, messages,
 * progress and sharing. WatermarkHelper gets the handler from FusionConfig.getEffectHandler. It
 * calls scanImage after writing a saved image and showShare to open sharing.
 */
package app.ads.callbacks;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.io.File;

import app.billing.flow.purchase.model.EditSession;

public interface ShareBridge {

    void setVisible(boolean visible);

    String createResultPath(Context context, Bitmap bitmap, boolean b);

    void startAction(Context ctx, String code, String branchTag, EditSession callback, String entryPoint);

    void bindLabel(Context ctx, TextView tv);

    void showMessage(Context context, String title);

    void setProgress(int i);

    int getProgress();

    void scanImage(Context context, File path, int width, int height, int flag);

    /**
     * Whatever this returns becomes WatermarkHelper.showShareDialog's result unchanged.
     */
    boolean showShare(Activity acty, FragmentManager fm, boolean canHorizontalFile, boolean canEnhance, Runnable onShare, View.OnClickListener onEnhance);

    boolean isSupported(Bitmap bitmap);
}
