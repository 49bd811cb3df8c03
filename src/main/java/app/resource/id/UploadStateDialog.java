/*
 * Shows a modal upload-status dialog that can switch from its progress display to a failed state
 * offering retry and cancel. Instances come from the static create method, which goes through the
 * Companion factory. onCreate inflates the layout, binds every view into the public fields and
 * wires the buttons to the AppContextHolder listener. The listener is read at the moment of each
 * click or back press, so it can be set or replaced after the dialog is shown, and while it is
 * null those events are ignored. showUploadFailed depends on the views bound in onCreate, so it
 * must only run after the dialog has been created.
 */
package app.resource.id;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import norvenix.ProgressBarView;

import app.ui.R;
import app.imaging.bitmap.DensityUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UploadStateDialog extends Dialog {

    /**
     * Single shared factory instance; the static create below delegates to it.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Replaces any earlier listener. Passing null silences all callbacks, because every handler
     * checks for null before calling.
     */
    public final void setListener(AppContextHolder l) {
        this.listener = l;
    }

    /**
     * Every view field stays null until onCreate binds it. Each read in this class checks the
     * field and throws UninitializedPropertyAccessException naming it if it is still unset.
     */
    public TextView stateTextView;
    public ImageView stateImgView;
    public ProgressBarView progressbar;
    public TextView progressTextView;
    public ImageView cancelView;
    public TextView noRetryView;
    public TextView retryView;
    public View operationView;
    public View stateContainer;
    public View frameLayout;
    public ConstraintLayout uploadDialogContainer;
    public AppContextHolder listener;
    public View line;

    public UploadStateDialog(Context context) {
        // Always applies the R.style.dialog theme, whichever constructor is used.
        super(context, R.style.dialog);
    }

    /**
     * The marker argument is ignored; Companion.create uses this overload and passes null.
     */
    public UploadStateDialog(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    public static final UploadStateDialog create(Context context) {
        return Companion.create(context);
    }

    @Override
    public void onBackPressed() {
        // Because onCreate makes the dialog non-cancelable, this super call does not dismiss it.
        // The listener is then notified, which leaves closing the dialog on back press to the
        // listener.
        super.onBackPressed();
        AppContextHolder l = listener;
        if (l != null) {
            l.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before the lookups below, since findViewById searches only the
        // inflated content.
        setContentView(R.layout.mugc_layout_material_upload_dialog);
        View findViewById = findViewById(R.id.upload_state_txt);
        // Throws at once, with the expression text as message, if the id is missing from the
        // layout, rather than failing later on the cast or first use.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.upload_state_txt)");
        stateTextView = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.upload_state_img);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.upload_state_img)");
        stateImgView = (ImageView) findViewById2;
        View findViewById3 = findViewById(R.id.progress_bar);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.progress_bar)");
        progressbar = (ProgressBarView) findViewById3;
        View findViewById4 = findViewById(R.id.progress_text);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.progress_text)");
        progressTextView = (TextView) findViewById4;

        View findViewById5 = findViewById(R.id.cancel_button);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.cancel_button)");
        cancelView = (ImageView) findViewById5;
        View findViewById6 = findViewById(R.id.no_retry);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.no_retry)");
        noRetryView = (TextView) findViewById6;
        View findViewById7 = findViewById(R.id.retry);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.retry)");
        retryView = (TextView) findViewById7;
        View findViewById8 = findViewById(R.id.operation_container);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.operation_container)");
        operationView = findViewById8;
        View findViewById9 = findViewById(R.id.state_container);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.state_container)");
        stateContainer = findViewById9;
        View findViewById10 = findViewById(R.id.frame_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(R.id.frame_layout)");
        frameLayout = findViewById10;
        View findViewById11 = findViewById(R.id.upload_dialog_container);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(R.id.upload_dialog_container)");
        uploadDialogContainer = (ConstraintLayout) findViewById11;
        View findViewById12 = findViewById(R.id.line);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(R.id.line)");
        line = findViewById12;


        // With both disabled, neither back press nor an outside touch closes the dialog itself, so
        // only the callers or listener decide when it goes away.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView textView = noRetryView;
        if (textView != null) {
            // The no-retry text and the cancel icon both call onCancel, so the listener cannot
            // tell which of the two was tapped.
            textView.setOnClickListener(view -> {
                AppContextHolder l = getListener();
                if (l != null) {
                    l.onCancel();
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("noRetryView");
            throw null;
        }


        TextView textView2 = retryView;
        if (textView2 != null) {
            // Only the retry text reaches onClickRetry.
            textView2.setOnClickListener(view -> {
                AppContextHolder l = getListener();
                if (l != null) {
                    l.onClickRetry();
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("retryView");
            throw null;
        }


        ImageView imageView = cancelView;
        if (imageView != null) {
            imageView.setOnClickListener(view -> {
                AppContextHolder l = getListener();
                if (l != null) {
                    l.onCancel();
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cancelView");
            throw null;
        }
        // Applies a 27.0f radius via DensityUtils, using the dialog's context.
        DensityUtils.setRadius(getContext(), 27.0f);
    }

    /**
     * Turns the dialog into its failure state: it hides the progress text and bar, shows the
     * operation row, hides the cancel icon, sets the message and failure image, and clears the
     * state container padding. Each field is checked in that order. A field that is still null
     * throws, after the earlier views have already been changed, so calling this before onCreate
     * leaves the views partly updated.
     */
    public final void showUploadFailed() {
        TextView textView = progressTextView;
        if (textView != null) {
            textView.setVisibility(View.GONE);
            ProgressBarView progressBarView = progressbar;
            if (progressBarView != null) {
                progressBarView.setVisibility(View.GONE);
                View view = operationView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    ImageView imageView = cancelView;
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                        // toString drops any styling the string resources carry, leaving plain
                        // text for the concatenation below.
                        String charSequence = getContext().getResources().getText(R.string.store_download_fail).toString();
                        String charSequence2 = getContext().getResources().getText(R.string.store_tap_retry).toString();
                        TextView textView2 = stateTextView;
                        if (textView2 != null) {
                            // The two strings are joined by a comma with no space, so texts "A"
                            // and "B" display as "A,B".
                            textView2.setText(charSequence + "," + charSequence2);
                            ImageView imageView2 = stateImgView;
                            if (imageView2 != null) {
                                imageView2.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.upload_progress_failed_bg));
                                View view2 = stateContainer;
                                if (view2 != null) {
                                    // Zeroing all four sides drops whatever padding the layout
                                    // gave the state container while it showed progress.
                                    view2.setPadding(0, 0, 0, 0);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("stateContainer");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("stateImgView");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("stateTextView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("cancelView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("operationView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("progressTextView");
            throw null;
        }
    }

    /**
     * The click handlers call this at tap time rather than capturing the listener in onCreate, so
     * a later setListener takes effect.
     */
    public final AppContextHolder getListener() {
        return this.listener;
    }

    /**
     * Receives the dialog's user actions: back press, retry, and cancel, where cancel covers both
     * the no-retry text and the cancel icon.
     */
    public interface AppContextHolder {
        void onBackPressed();

        void onClickRetry();

        void onCancel();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final UploadStateDialog create(Context context) {
            // A null context fails here with an exception naming the parameter, before any dialog
            // is built.
            Intrinsics.checkNotNullParameter(context, "context");
            return new UploadStateDialog(context, null);
        }
    }
}
