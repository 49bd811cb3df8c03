/*
 * Adapts a lazily built PrivacyDialog to AgreementDialog. The PrivacyDialog is created through
 * PrivacyAgreementDialogFactory on the first call to getDialog, so even isShowing builds it. show
 * delegates to showDialog, while isShowing and setOnShowListener act on its inner Dialog, which
 * may be null.
 */
package app.base;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyAgreementDialog implements AgreementDialog {
    public final Lazy dialog$delegate;

    public final PrivacyDialog getDialog() {
        return (PrivacyDialog)this.dialog$delegate.getValue();
    }

    @Override
    public boolean isShowing() {
        Dialog dialog = this.getDialog().getDialog();
        // A null inner Dialog counts as not showing.
        return dialog == null ? false : dialog.isShowing();
    }

    @Override
    public void show() {
        this.getDialog().showDialog();
    }

    @Override
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        Dialog dialog = this.getDialog().getDialog();
        // While the inner Dialog is still null the listener is dropped, not stored for later.
        if (dialog != null) {
            dialog.setOnShowListener(listener);
        }

    }

    public PrivacyAgreementDialog(@NotNull ComponentActivity activity, @NotNull Function0<Unit> doOnAgreed, @NotNull Function0<Unit> doOnDisagreed) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(doOnAgreed, "doOnAgreed");
        Intrinsics.checkNotNullParameter(doOnDisagreed, "doOnDisagreed");
        this.dialog$delegate = LazyKt.lazy(new PrivacyAgreementDialogFactory(activity, doOnAgreed, doOnDisagreed));
    }
}
