// Stand-in for PictureSelector's picker title bar (io.github.lucksiege:pictureselector, not served):
// a subclass inflates its own layout and names its cancel view; taps do nothing here.
package com.luck.picture.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TitleBar extends RelativeLayout implements View.OnClickListener {
    protected TextView tvCancel;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
        handleLayoutUI();
    }

    public void inflateLayout() {
    }

    public void handleLayoutUI() {
    }

    public TextView getTitleCancelView() {
        return tvCancel;
    }

    @Override
    public void onClick(View view) {
    }
}
