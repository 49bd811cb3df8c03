// Stand-in for PictureSelector's picker bottom bar (io.github.lucksiege:pictureselector, not served):
// a subclass inflates its own layout; taps do nothing here.
package com.luck.picture.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class BottomNavBar extends RelativeLayout implements View.OnClickListener {

    public BottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public void inflateLayout() {
    }

    @Override
    public void onClick(View view) {
    }
}
