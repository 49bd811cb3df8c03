/*
 * A centered, full-width dialog with a title image, description text, a confirm button and a close
 * button, reporting the choice to a ResourceDialogListener. The constructor sets the layout before
 * initWindow and initViews, because initViews looks up views in that content. Confirm and close
 * clicks pass through ClickThrottle, and an allowed click notifies the listener and then
 * dismisses. Back press also reports onClose. The setters work only after construction has found
 * the views, and they do nothing if a view was not found.
 */
package app.ui.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.camera.util.ClickThrottle;
import app.resource.ids.ResourceIds;
import app.ui.common.SafeDialogHelper;
import com.normetra.cameraorpcts.R;

/**
 * 资源不支持弹窗
 */
public class ResourceNotSupportDialog extends Dialog implements View.OnClickListener{
    public ResourceDialogListener listener;
    public ImageView titleImage;
    public TextView descText;

    public ResourceNotSupportDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.resource_not_support_dialog_layout);
        initWindow();
        initViews();
    }

    @Override
    public void onBackPressed() {
        // The default handling runs first and cancels the dialog, then onClose fires, so back
        // press and the close button give the same callback.
        super.onBackPressed();
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public void onClick(View v) {
        // A throttled click returns before dismiss, so the dialog stays open; a click from any
        // other id notifies nothing but still dismisses.
        int id = v.getId();
        if (id == ResourceIds.confirm_btn) {
            if (!ClickThrottle.allow()) {
                return;
            }
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (id == ResourceIds.close_btn) {
            if (!ClickThrottle.allow()) {
                return;
            }
            if (listener != null) {
                listener.onClose();
            }
        }
        SafeDialogHelper.dismissSafely(this);
    }

    public void setListener(ResourceDialogListener listener) {
        this.listener = listener;
    }

    public void setTitleImageRes(@DrawableRes int resId) {
        if (titleImage != null) {
            titleImage.setImageResource(resId);
        }
    }

    public void setDescRes(@StringRes int resId) {
        if (descText != null) {
            descText.setText(resId);
        }
    }

    public final void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.square_moment_report_dialog_style);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Outside taps are ignored while back press still cancels, which goes through
        // onBackPressed above.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);
    }

    public final void initViews() {
        findViewById(ResourceIds.confirm_btn).setOnClickListener(this);
        findViewById(ResourceIds.close_btn).setOnClickListener(this);
        descText = findViewById(ResourceIds.desc_view);
        titleImage = findViewById(ResourceIds.img_title);
    }

    public interface ResourceDialogListener {
        void onConfirm();

        void onClose();
    }
}
