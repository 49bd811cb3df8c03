/*
 * Sets compound drawable bounds from per-side width and height attributes, and can tint every
 * compound drawable with one color. initAttrs fills drawableSizes and tintColor from XML, then
 * passes the drawables the super constructor already set back through the overridden
 * setCompoundDrawables. That override resizes and tints them on each later call as well.
 */
package norvenix;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import com.normetra.cameraorpcts.R;


/**
 * TextView that supports specifying the size of the drawables used via xml attribute.
 */
public class DrawableSizeTextView extends AppCompatTextView {

    /**
     * One row per side in left, top, right, bottom order, matching the rows of drawableSizes;
     * column 0 holds the width attribute and column 1 the height attribute.
     */
    public static final int[][] DRAWABLE_ATTRS = new int[][]{
            {
                    R.styleable.EnhancedTextView_drawableLeftWidth, R.styleable.EnhancedTextView_drawableLeftHeight
            },
            {
                    R.styleable.EnhancedTextView_drawableTopWidth, R.styleable.EnhancedTextView_drawableTopHeight
            },
            {
                    R.styleable.EnhancedTextView_drawableRightWidth,R.styleable.EnhancedTextView_drawableRightHeight
            },
            {
                    R.styleable.EnhancedTextView_drawableBottomWidth,  R.styleable.EnhancedTextView_drawableBottomHeight
            },
    };

    /**
     * 0: left <br>
     * 1: top <br>
     * 2: right <br>
     * 3: bottom <br>
     */
    public final int [][]drawableSizes = new int[][]{
            {
                    0 , 0
            } ,
            {
                    0 , 0
            },
            {
                    0, 0
            },
            {
                    0, 0
            }
    };

    /**
     * 0 means no tint is applied.
     */
    public int tintColor;

    public DrawableSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Called from the super constructor before the sizes are initialized
        if (drawableSizes == null){
            super.setCompoundDrawables(left, top, right, bottom);
            return;
        }
        Drawable[] drawableArray = new Drawable[]{
                left, top, right, bottom
        };
        for (int i = 0; i < drawableArray.length; i++) {
            Drawable drawable = drawableArray[i];
            if (drawable != null) {
                // Bounds are set only when both sizes are positive; otherwise the drawable keeps
                // the bounds it came with.
                int width = drawableSizes[i][0];
                int height = drawableSizes[i][1];
                if (height > 0 && width > 0) {
                    drawable.setBounds(0, 0, width, height);
                }
                if (tintColor != 0) {
                    // mutate keeps the color filter from reaching other drawables that share the
                    // same constant state; SRC_ATOP colors the opaque pixels and keeps their
                    // alpha.
                    drawableArray[i] = drawable.mutate();
                    drawableArray[i].setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP));
                }
            }
        }
        super.setCompoundDrawables(drawableArray[0], drawableArray[1], drawableArray[2], drawableArray[3]);
    }

    public final void initAttrs(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EnhancedTextView, defStyle, 0);
            tintColor = typedArray.getColor(R.styleable.EnhancedTextView_drawableTint, 0);
            Drawable[] drawables = getCompoundDrawables();
            // getCompoundDrawables gives four entries, so i stays within the four rows of
            // DRAWABLE_ATTRS and drawableSizes.
            int drawablesCount = (drawables == null ? 0 : drawables.length);
            // Set when at least one side has both dimensions positive and a drawable present.
            boolean closeToApplySizes = false;
            for (int i = 0; i < drawablesCount; i++) {
                int width = typedArray.getDimensionPixelSize(DRAWABLE_ATTRS[i][0], 0);
                int height = typedArray.getDimensionPixelSize(DRAWABLE_ATTRS[i][1], 0);
                drawableSizes[i][0] = width;
                drawableSizes[i][1] = height;
                if (height > 0 && width > 0 && drawables[i] != null) {
                    closeToApplySizes = true;
                }
            }
            // Only then are the existing drawables passed back through the override so that the
            // sizes and the tint are applied.
            if (closeToApplySizes) {
                setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
            }
            typedArray.recycle();
        }
    }
    @Override
    public boolean hasOverlappingRendering() {
        // Returning false lets the framework skip an offscreen buffer when alpha is applied.
        return false;
    }
}
