/*
 * Builds a title bar from a layout resource with a back button, a title and a menu icon, set up
 * once from XML attributes and later through setters. init inflates the layout, reads the
 * styleable values, looks up the three child views and waits for the first global layout to widen
 * the back button's touch area by touchExtent on every side. The setters only change visibility,
 * text, icon or click listeners of those child views, so they rely on init having found them.
 */
package norvenix;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.normetra.cameraorpcts.R;
import app.resource.ids.ResourceIds;
import app.imaging.bitmap.DensityUtils;

public class CommonTitleBar extends FrameLayout {

    /**
     * Assigned in init from the inflated layout; each setter below dereferences one of them.
     */
    public View backView;
    public TextView titleView;
    public ImageView menuView;

    // Extra touch margin around the back button, in px
    public int touchExtent;

    public CommonTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public void setBackClickListener(OnClickListener listener) {
        this.backView.setOnClickListener(listener);
    }

    public void setMenuClickListener(OnClickListener listener) {
        this.menuView.setOnClickListener(listener);
    }

    /**
     * A null drawable hides the menu with GONE so it takes no space; a non-null one is shown even
     * if the layout had it hidden.
     */
    public void setMenuIconRes(@Nullable Drawable drawable) {
        if (drawable != null) {
            this.menuView.setImageDrawable(drawable);
            this.menuView.setVisibility(View.VISIBLE);
        } else {
            this.menuView.setVisibility(View.GONE);
        }

    }

    /**
     * Makes the title visible again, since init hides it with GONE when the XML title is empty;
     * setTitleRes does the same for a string resource.
     */
    public void setTitle(String title) {
        this.titleView.setVisibility(View.VISIBLE);
        this.titleView.setText(title);
    }

    public void setTitleRes(@StringRes int res) {
        this.titleView.setVisibility(View.VISIBLE);
        this.titleView.setText(res);
    }

    public final void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.common_title_bar, this);

        // Defaults when an attribute is missing: back visible, no menu icon (-1), opaque white
        // background, no title, title not centered.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar, 0, 0);
        boolean backVisible = ta.getBoolean(R.styleable.CommonTitleBar_backVisible, true);
        int menuIcon = ta.getResourceId(R.styleable.CommonTitleBar_menuIcon, -1);
        int backgroundColor = ta.getColor(R.styleable.CommonTitleBar_backgroundColor, 0xFFFFFFFF);
        String title = ta.getString(R.styleable.CommonTitleBar_title);
        boolean isTitleCenter = ta.getBoolean(R.styleable.CommonTitleBar_isTitleCenter, false);
        ta.recycle();

        this.setBackgroundColor(backgroundColor);
        // 12dp converted to pixels for this device's density, computed once here and used by
        // expandTouchArea.
        this.touchExtent = DensityUtils.dpToPx(context, 12.0F);

        this.titleView = findViewById(ResourceIds.title_bar_title);
        // Centering applies only when the title's params are FrameLayout params; margins are
        // zeroed so gravity CENTER places it in the middle of the whole bar rather than offset by
        // its layout margins.
        if (isTitleCenter) {
            ViewGroup.LayoutParams layoutParams = this.titleView.getLayoutParams();
            if (layoutParams instanceof LayoutParams) {
                LayoutParams params = (LayoutParams) layoutParams;
                params.setMarginStart(0);
                params.setMarginEnd(0);
                params.topMargin = 0;
                params.bottomMargin = 0;
                params.gravity = Gravity.CENTER;
            }
        }
        if (TextUtils.isEmpty(title)) {
            this.titleView.setVisibility(View.GONE);
        } else {
            this.titleView.setText(title);
        }
        this.backView = this.findViewById(ResourceIds.title_bar_back);
        this.menuView = this.findViewById(ResourceIds.title_bar_menu);

        this.backView.setVisibility(backVisible ? View.VISIBLE : View.GONE);
        // Only positive resource ids are applied, so the -1 default leaves whatever image the
        // layout gives the menu view.
        if (menuIcon > 0) {
            this.menuView.setImageDrawable(context.getResources().getDrawable(menuIcon));
        }

        // The back button's hit rect is only known after the first layout
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the expansion run once; later layouts keep the
                // first hit rect even if the button moves or resizes.
                CommonTitleBar.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                CommonTitleBar.this.expandTouchArea(backView);
            }
        });
    }

    /**
     * Grows the view's hit rect, in its parent's coordinates, by touchExtent on each side and
     * installs it as the parent's TouchDelegate, e.g. a 100x100 rect at (0,0) with a 36px extent
     * becomes (-36,-36)-(136,136). The parent must be a ViewGroup, and a ViewGroup holds one
     * delegate, so any earlier one on it is replaced.
     */
    public final void expandTouchArea(final View bigView) {
        Rect bounds = new Rect();
        bigView.getHitRect(bounds);
        bounds.top -= touchExtent;
        bounds.left -= touchExtent;
        bounds.right += touchExtent;
        bounds.bottom += touchExtent;

        TouchDelegate touchDelegate = new TouchDelegate(bounds, bigView);
        ((ViewGroup) bigView.getParent()).setTouchDelegate(touchDelegate);
    }
}
