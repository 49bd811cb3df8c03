/*
 * Shared base for the result panels: holds the listener that subclasses call back through, one
 * pulsing scale animation for a button, and empty setDescription and setData hooks that subclasses
 * override when they show that content.
 */
package app.magic.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import app.model.tree.TreeNode;

public class MagicBaseLayout extends ConstraintLayout {
    public ScaleAnimation scaleAnimation;
    public ResultListener listener;

    public MagicBaseLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public final ScaleAnimation getScaleAnimation() {
        return this.scaleAnimation;
    }

    public final ResultListener getListener() {
        return listener;
    }

    public final void setAnimation(ScaleAnimation scaleAnimation) {
        this.scaleAnimation = scaleAnimation;
    }

    public final void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public void startScaleAnimation(View view) {
        if (view == null) {
            return;
        }
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the view shrinks about its centre from
        // full size to 90%; with REVERSE and INFINITE it takes 600 ms to shrink and 600 ms to grow
        // back, repeating forever.
        scaleAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
        ScaleAnimation scaleAnimation2 = scaleAnimation;
        if (scaleAnimation2 != null) {
            scaleAnimation2.setDuration((long) 600);
        }
        ScaleAnimation st = scaleAnimation;
        if (st != null) {
            st.setRepeatMode(Animation.REVERSE);
        }
        ScaleAnimation scaleAnimation4 = scaleAnimation;
        if (scaleAnimation4 != null) {
            scaleAnimation4.setRepeatCount(Animation.INFINITE);
        }
        view.startAnimation(scaleAnimation);
    }

    /**
     * Cancels only the animation last stored in the field, then clears it; the next
     * startScaleAnimation builds a fresh one.
     */
    public void stopScaleAnimation() {
        ScaleAnimation scaleAnimation2 = scaleAnimation;
        if (scaleAnimation2 != null) {
            scaleAnimation2.cancel();
        }
        scaleAnimation = null;
    }

    /**
     * Sets the free button pulsing, as the age view does for its own; nothing happens without one.
     */
    public void setupFreeView(View freeView) {
        startScaleAnimation(freeView);
    }

    /**
     * Afterwards getListener() returns null, so every callback that subclasses guard with a null
     * check is skipped.
     */
    public void clearListener() {
        listener = null;
    }

    public void setDescription(String desc) {
    }

    public void setData(List<TreeNode> list) {
    }
}
