package app.base;

import androidx.activity.ComponentActivity;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred factory for PrivacyAgreementDialog's lazy dialog. It keeps the activity and both callbacks
 * until invoke runs, so those references live as long as the tracker does.
 */
public final class PrivacyAgreementDialogFactory extends Lambda<PrivacyDialog> implements Function0<PrivacyDialog> {
        public final ComponentActivity var$activity;
        public final Function0<Unit> var$doOnAgreed;
        public final Function0<Unit> var$doOnDisagreed;

        @Override
        @NotNull
        public final PrivacyDialog invoke() {
            // Runs at most once, through the Lazy. The agree and disagree callbacks are passed to
            // the dialog unchanged.
            return PrivacyDialog.companion.create(this.var$activity, this.var$doOnAgreed, this.var$doOnDisagreed);
        }

        public PrivacyAgreementDialogFactory(ComponentActivity activity, Function0<Unit> doOnAgreed, Function0<Unit> doOnDisagreed) {
            // Arity 0 matches Function0.
            super(0);
            this.var$activity = activity;
            this.var$doOnAgreed = doOnAgreed;
            this.var$doOnDisagreed = doOnDisagreed;
        }
    }
