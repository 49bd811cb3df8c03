package norvenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetra.cameraorpcts.R;

import app.promo.ui.tab.model.CropType;

/**
 * The row of crop shapes of the crop panel: free, then each fixed ratio. The shown shape is
 * selected; a tap on another one selects it and tells the listener. Setting the shape from code
 * does not call the listener.
 */
public class CropTypeSelector extends LinearLayout {

    public interface OnCropTypeChangeListener {
        void onCropTypeChanged(CropType cropType);
    }

    private OnCropTypeChangeListener listener;
    private CropType cropType;

    public CropTypeSelector(Context context) {
        this(context, null);
    }

    public CropTypeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (CropType type : CropType.values()) {
            TextView item = new TextView(context);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(context.getColorStateList(R.color.panel_tab_text));
            item.setText(type.ratioWidth == 0 ? context.getString(R.string.crop_type_free)
                    : type.ratioWidth + ":" + type.ratioHeight);
            item.setTag(type);
            item.setOnClickListener(this::onItemClick);
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setOnCropTypeChangeListener(OnCropTypeChangeListener listener) {
        this.listener = listener;
    }

    public CropType getCropType() {
        return cropType;
    }

    public void setCropType(CropType cropType) {
        this.cropType = cropType;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(child.getTag() == cropType);
        }
    }

    private void onItemClick(View view) {
        CropType type = (CropType) view.getTag();
        if (type == cropType) {
            return;
        }
        setCropType(type);
        if (listener != null) {
            listener.onCropTypeChanged(type);
        }
    }
}
