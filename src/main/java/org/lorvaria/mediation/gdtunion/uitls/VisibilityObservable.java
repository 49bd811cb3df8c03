package org.lorvaria.mediation.gdtunion.uitls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * A view that reports visibility changes to an optional observer.
 */
@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class VisibilityObservable extends View {

    public interface VisibilityObserver {
        void onVisibilityChanged(@NonNull View changedView, int visibility);
    }

    @Nullable
    public VisibilityObserver visibilityObserver;

    public VisibilityObservable(Context context) {
        super(context);
    }

    public VisibilityObservable(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VisibilityObservable(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VisibilityObservable(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void dispatchVisibilityChanged(@NonNull View changedView, int visibility) {
        super.dispatchVisibilityChanged(changedView, visibility);
        if (this.visibilityObserver != null) {
            this.visibilityObserver.onVisibilityChanged(changedView, visibility);
        }
    }

    public void setVisibilityObserver(@Nullable VisibilityObserver visibilityObserver) {
        this.visibilityObserver = visibilityObserver;
    }

}
