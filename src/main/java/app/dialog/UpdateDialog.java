/*
 * Builds a title-less dialog from the nox_dialog layout with the image, title, both buttons and
 * the progress area hidden, then reveals each part only when its chainable setter runs. A
 * positive-button click normally dismisses the dialog. When the update coordinator's plugin is
 * enabled and DialogActivity reports the "apk" type, the click instead hides the button row and
 * shows the progress area, which updateProgress fills until it reaches 100 and dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.promo.dialog.DialogActivity;
import app.tasks.UpdateViewIds;
import com.normetra.cameraorpcts.R;
import app.tasks.handlers.AppUpdateCoordinator;

public class UpdateDialog extends Dialog {
    public final LinearLayout buttonContainer;
    /**
     * Not final: it is read only when setPositiveButton runs with isRecommend, so a change made
     * afterwards does not recolor a button already set.
     */
    public int accentColor;
    public final TextView contentView;
    public final ImageView imageView;
    public final Button negButton;
    public final Button posButton;
    public final ProgressBar progressBar;
    public final RelativeLayout progressLayout;
    public final TextView progressText;
    public final TextView titleView;

    public UpdateDialog(Context context) {
        super(context);
        Window window = getWindow();
        if (window != null) {
            // requestFeature has to run before setContentView below, because Android rejects
            // feature requests once content is set.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(R.drawable.nox_dialog_bg);
            window.setDimAmount(0.6f);
        }
        accentColor = ContextCompat.getColor(context, R.color.app_update_accent_color);
        // Taps outside the window do not close the dialog; it closes from the positive-button
        // handler or from updateProgress.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.nox_dialog);
        imageView = findViewById(UpdateViewIds.dialog_img);
        imageView.setVisibility(View.GONE);
        titleView = findViewById(UpdateViewIds.dialog_title);
        titleView.setVisibility(View.GONE);
        contentView = findViewById(UpdateViewIds.dialog_content);
        buttonContainer = findViewById(UpdateViewIds.common_dialog_button_container);
        negButton = findViewById(UpdateViewIds.dialog_neg_button);
        negButton.setVisibility(View.GONE);
        posButton = findViewById(UpdateViewIds.dialog_pos_button);
        posButton.setVisibility(View.GONE);
        progressBar = findViewById(UpdateViewIds.nox_dialog_progressBar);
        progressText = findViewById(UpdateViewIds.nox_dialog_progressText);
        progressLayout = findViewById(UpdateViewIds.nox_dialog_rl);
        progressLayout.setVisibility(View.GONE);
        getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
    }

    /**
     * Static accessors let outside code show or hide the progress area and the button row, which
     * otherwise only the positive-button handler switches.
     */
    public static RelativeLayout getProgressLayout(UpdateDialog dialog) {
        return dialog.progressLayout;
    }

    public static LinearLayout getButtonContainer(UpdateDialog dialog) {
        return dialog.buttonContainer;
    }

    /**
     * Only exactly 100 dismisses, and the bar and text are still updated afterwards; 42 sets the
     * bar to 42 and the text to "42%".
     */
    public void updateProgress(int percent) {
        if (percent == 100) {
            dismiss();
        }
        progressBar.setProgress(percent);
        progressText.setText(percent + "%");
    }

    public UpdateDialog setContent(@NonNull CharSequence content) {
        contentView.setText(content);
        return this;
    }

    public UpdateDialog setDialogTitle(@NonNull CharSequence title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return this;
    }

    public UpdateDialog setPositiveButton(@NonNull CharSequence text, boolean isRecommend, final DialogInterface.OnClickListener listener) {
        posButton.setVisibility(View.VISIBLE);
        posButton.setText(text);
        if (isRecommend) {
            posButton.setTextColor(accentColor);
        }
        posButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both checks read the plugin state and the DialogActivity type at click time, not
                // when the button was set. The listener receives -1, which is
                // DialogInterface.BUTTON_POSITIVE. With a null listener and apk mode active, the
                // dialog neither dismisses nor shows progress.
                if (listener != null) {
                    // An apk download keeps the dialog open and shows its progress instead of the buttons.
                    if (AppUpdateCoordinator.getInstance().getPlugin().isEnabled() && "apk".equals(DialogActivity.getType())) {
                        buttonContainer.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.VISIBLE);
                    }
                    listener.onClick(UpdateDialog.this, -1);
                }
                // Dismisses in every case except apk mode, where the dialog stays up to show
                // download progress.
                if (!AppUpdateCoordinator.getInstance().getPlugin().isEnabled() || !"apk".equals(DialogActivity.getType())) {
                    UpdateDialog.this.dismiss();
                }
            }
        });
        return this;
    }

    public UpdateDialog setImage(Drawable drawable) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(drawable);
        return this;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
