/*
 * Asks the user about a permission in a plain dialog: the constructor stores the title, texts,
 * which buttons show and a request code, and onCreate fills the layout from them. onStart
 * stretches the window to full width and to the display height. Button taps and the back key both
 * report to Callback2 with the same request code, so a single callback can tell requests apart.
 * The dialog never closes itself; that is left to the callback.
 */
package app.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.camera.util.ClickThrottle;
import app.resource.ids.ResourceIds;
import com.normetra.cameraorpcts.R;
import app.image.icon.provider.AppIconProvider;

public class PermissionDialog extends Dialog implements View.OnClickListener {
    public Callback2 callback = null;
    public String title, description, cancelText, enableText;
    public boolean showCancel = true, showEnable = true;
    public TextView cancelView = null, enableView = null;
    /**
     * Passed back unchanged in every Callback2 call.
     */
    public int requestCode = -1;
    public PermissionDialog(Context context, Callback2 PageResult, String title, String description, int RequestCode,
                            String cancelText, String enableText, boolean showCancel, boolean showEnable) {
        super(context);
        this.title = title;
        this.description = description;
        this.cancelText = cancelText;
        this.enableText = enableText;
        this.showCancel = showCancel;
        this.showEnable = showEnable;
        this.callback = PageResult;
        this.requestCode = RequestCode;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the dialog; it counts as cancel when the
        // cancel button is shown, otherwise as enable.
        if (showCancel)
            callback.onCancel(requestCode);
        else
            callback.onEnable(requestCode);
    }

    @Override
    public void onClick(View v) {
        // ClickThrottle drops rapid repeated taps; once a tap is accepted, both buttons stop
        // taking clicks, so later taps on them are not reported.
        if (!ClickThrottle.canClick()) return;
        enableView.setClickable(false);
        cancelView.setClickable(false);
        int id = v.getId();

        if (id == ResourceIds.cancel) {
            callback.onCancel(requestCode);
        } else if (id == ResourceIds.enable) {
            callback.onEnable(requestCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.snippet_permission_dialog);

        TextView tvHeading = (TextView) findViewById(ResourceIds.heading);
        TextView tvDescription = (TextView) findViewById(ResourceIds.description);
        cancelView = (TextView) findViewById(ResourceIds.cancel);
        enableView = (TextView) findViewById(ResourceIds.enable);

        tvHeading.setText(title);
        tvDescription.setText(description);
        setCancelable(true);
        // A hidden button is GONE rather than invisible, so it takes up no space in the layout.
        cancelView.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        enableView.setVisibility(showEnable ? View.VISIBLE : View.GONE);

        cancelView.setText(cancelText);
        enableView.setText(enableText);

        enableView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        ImageView img = ((ImageView) findViewById(ResourceIds.imageView));
        img.setImageDrawable(AppIconProvider.getIcon());
    }

    @Override
    public void onStart() {
        super.onStart();

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        // The height comes from the system display metrics, not from the window's own area; for
        // example, a reported 2400 pixels gives a window 2400 pixels tall.
        int h = Resources.getSystem().getDisplayMetrics().heightPixels;
        params.height = h;

        getWindow().setAttributes(params);
    }


    public interface Callback2 {

        void onCancel(int requestCode);

        void onEnable(int requestCode);
    }
}
