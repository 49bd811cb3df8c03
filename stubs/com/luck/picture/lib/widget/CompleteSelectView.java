// Stand-in for PictureSelector's "done" button view (io.github.lucksiege:pictureselector, not served):
// a subclass inflates its own layout and may restyle it.
package com.luck.picture.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CompleteSelectView extends LinearLayout {

    public CompleteSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
        setCompleteSelectViewStyle();
    }

    public void inflateLayout() {
    }

    public void setCompleteSelectViewStyle() {
    }
}
