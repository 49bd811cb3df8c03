package org.diversion.utility.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The call-to-action button of a native ad; it keeps the ad unit it acts for. */
public class AnimationEffectButton extends AppCompatTextView {
    private String unitId;

    public AnimationEffectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
