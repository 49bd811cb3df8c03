/*
 * A plain Dialog asks the user to agree to policy text rendered as HTML with tappable links. A
 * checkbox gates an agree button, and a close icon sits beside them. Results go to an optional
 * DialogCallback. Every dismiss reports onDismiss first, so close, agree and back each give
 * onDismiss and then their own callback. Instances come from create, which goes through the
 * Companion.
 */
package app.crop.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.normetra.cameraorpcts.R;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class CutoutPrivacyDialog extends Dialog {
    /**
     * May stay null; every callback site checks for null, so the dialog works without a listener.
     */
    @Nullable
    public DialogCallback listener;

    public final void setListener(@Nullable DialogCallback listener) {
        this.listener = listener;
    }

    public final DialogCallback getListener() {
        return this.listener;
    }

    public CheckBox neverShowCheckBox;
    public TextView agreeButton;
    public TextView contentText;
    public ImageView closeView;
    public TextView extraText;
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    /**
     * Only the agree button's background changes with the checkbox. The button stays clickable,
     * and onAgreeClick checks the box again.
     */
    private final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            TextView view = this.agreeButton;
            if (view != null) {
                view.setBackgroundResource(R.drawable.ov);
            }
        } else {
            TextView view = this.agreeButton;
            if (view != null) {
                view.setBackgroundResource(R.drawable.po);
            }
        }
    }

    @NotNull
    public static final CutoutPrivacyDialog create(Context context) {
        return Companion.create(context);
    }
    /**
     * Order seen by the listener: onDismiss, from the overridden dismiss, and then onClose.
     */
    private final void onCloseClick(View view) {
        this.dismiss();
        DialogCallback listener = this.getListener();
        if (listener != null) {
            listener.onClose();
        }
    }

    private final void onAgreeClick(View view) {
        CheckBox box = this.neverShowCheckBox;
        // A missing checkbox yields null, and Boolean.TRUE.equals(null) is false, so agree then
        // does nothing. An unchecked box also leaves the dialog open.
        if (Boolean.TRUE.equals(box == null ? null : Boolean.valueOf(box.isChecked()))) {
            this.dismiss();
            DialogCallback listener = this.getListener();
            if (listener != null) {
                listener.onAgree();
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        DialogCallback listener = this.listener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // With cancelable set to false, Dialog's own back handling does not cancel. The explicit
        // dismiss closes the dialog, giving onDismiss and then onCancel.
        super.onBackPressed();
        this.dismiss();
        DialogCallback listener = this.listener;
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.o1);
        this.neverShowCheckBox = (CheckBox) findViewById(R.id.a9o);
        this.agreeButton = (TextView) findViewById(R.id.fo);
        this.contentText = (TextView) findViewById(R.id.awi);
        this.closeView = (ImageView) findViewById(R.id.fi);
        this.extraText = (TextView) findViewById(R.id.b4p);
        // The two URLs fill the string resource's format placeholders in order. Arrays.copyOf
        // passes them as a varargs array.
        Object[] policyUrls = new Object[]{"https://policy.example/policy/user_privacy.html", "https://policy.example/policy/privacy.html"};
        String agreeTemplate = this.getContext().getResources().getString(R.string.q8);
        String agreeText = String.format(agreeTemplate, Arrays.copyOf(policyUrls, policyUrls.length));
        if (this.contentText != null) {
            this.contentText.setText(Html.fromHtml(agreeText));
        }

        if (this.contentText != null) {
            // Without LinkMovementMethod, the links produced by Html.fromHtml would render but not
            // respond to taps.
            this.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // setAttributes must be called again for the changed gravity and size to apply to the
        // window.
        window.setAttributes(params);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        if (this.neverShowCheckBox != null) {
            CompoundButton.OnCheckedChangeListener checkedListener = (CompoundButton.OnCheckedChangeListener)(new CompoundButton.OnCheckedChangeListener() {
                public final void onCheckedChanged(CompoundButton it, boolean isChecked) {
                    CutoutPrivacyDialog.this.onCheckedChanged(it, isChecked);
                }
            });
            // The listener is attached before setChecked(true), so the first check runs
            // onCheckedChanged and the agree button starts with its checked background.
            this.neverShowCheckBox.setOnCheckedChangeListener(checkedListener);
        }

        if (this.neverShowCheckBox != null) {
            this.neverShowCheckBox.setChecked(true);
        }

        if (this.closeView != null) {
            View.OnClickListener closeListener = (View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View it) {
                    CutoutPrivacyDialog.this.onCloseClick(it);
                }
            });
            this.closeView.setOnClickListener(closeListener);
        }

        if (this.agreeButton != null) {
            View.OnClickListener agreeListener = (View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View it) {
                    CutoutPrivacyDialog.this.onAgreeClick(it);
                }
            });
            this.agreeButton.setOnClickListener(agreeListener);
        }

        View hiddenView = findViewById(R.id.ajr);
        // This view and extraText are always hidden, whatever their layout default.
        hiddenView.setVisibility(View.GONE);
        if (this.extraText != null) {
            this.extraText.setVisibility(View.GONE);
        }

    }

    public CutoutPrivacyDialog(Context context) {
        super(context, R.style.y3);
    }

    /**
     * Only forwards to the one-argument constructor. Companion.create uses it with a null marker.
     */
    public CutoutPrivacyDialog(Context context, DefaultConstructorMarker $constructor_marker) {
        this(context);
    }
    /**
     * Callback order: close gives onDismiss then onClose, agree gives onDismiss then onAgree, back
     * gives onDismiss then onCancel. An outside dismiss gives only onDismiss.
     */
    public interface DialogCallback {
        void onAgree();

        void onCancel();

        void onDismiss();

        void onClose();
    }

    /**
     * create only constructs the dialog; callers must still set a listener and call show.
     */
    public static final class Companion {
        @NotNull
        public final CutoutPrivacyDialog create(Context context) {
            return new CutoutPrivacyDialog(context, (DefaultConstructorMarker) null);
        }

        public Companion() {
        }
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
