/*
 * A RelativeLayout toolbar that inflates a layout with a home icon, a title and a menu container.
 * The constructor reads title text, style, alignment, color, nav icon and menu resource from XML,
 * and onFinishInflate applies the title settings and inflates the menu. Home icon clicks pass a
 * click throttle and then call the host's onBackPressed, so the context must be an Activity.
 */
package norvenix;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.camera.util.ClickThrottle;
import com.normetra.cameraorpcts.R;

/**
 * Custom toolbar with a home icon, a title and optional menu items.
 */
public class ToolbarView extends RelativeLayout implements View.OnClickListener {

    /**
     * Set by bindViews during construction; every method below uses them without a null check.
     */
    public ImageView homeIcon;
    public TextView titleView;
    public LinearLayout menuItems;

    /**
     * 0 means no menu layout is inflated.
     */
    public int menuRes = 0;
    public String titleText;
    public String titleStyle = null;
    public String titleAlign = null;

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    @Override
    public void onClick(View v) {
        // The throttle gates clicks from the home icon and from the menu items alike.
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        // Only the home icon goes back; a menu item does not.
        if (v == homeIcon) {
            ((Activity) getContext()).onBackPressed();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Title settings were read in the constructor and are applied here, after the XML children
        // have been added.
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        setTitleText(titleText);
        setTextStyle(titleStyle);
        setTextAlign(titleAlign);
        inflateMenuItems();
    }

    /**
     * null or "left" places the title to the right of the home icon, "center" centers it, and any
     * other value leaves the layout params unchanged.
     */
    public void setTextAlign(String align) {
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) titleView.getLayoutParams();
        if (align == null || "left".equals(align)) {
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.toolbar_home);
        } else if ("center".equals(align)) {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        titleView.setLayoutParams(layoutParams);
    }

    public void setTextStyle(String style) {
        // Any value other than exactly "bold", including null, gives a normal typeface.
        if (style == null || !"bold".equals(style)) {
            titleView.setTypeface(null, Typeface.NORMAL);
        } else {
            titleView.setTypeface(null, Typeface.BOLD);
        }
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /**
     * Goes through onClick, so the throttle applies to this call too.
     */
    public void performHomeClick() {
        onClick(homeIcon);
    }

    public final void inflateMenuItems() {
        // remove any items that already exist
        menuItems.removeAllViews();
        if (menuRes != 0) {
            // With attachToRoot true, inflate returns menuItems itself, so the loop visits every
            // item that was just added.
            ViewGroup menuGroup = (ViewGroup) LayoutInflater.from(getContext())
                    .inflate(menuRes, menuItems, true);
            // set click listeners for added menu items
            for (int i = 0; i < menuGroup.getChildCount(); i++) {
                menuGroup.getChildAt(i).setOnClickListener(this);
            }
        }
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        // Attaches the toolbar layout into this view, which bindViews needs before it can find the
        // children.
        RelativeLayout.inflate(context, R.layout.toolbar, this);
        bindViews();

        // No default style is given, so only XML and theme values are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToolbarWidget);

        // A color of 0 means not set, and the layout's own text color stays.
        int nTitleColor = typedArray.getColor(R.styleable.ToolbarWidget_title_text_color, 0);
        if (nTitleColor != 0) {
            titleView.setTextColor(nTitleColor);
        }

        Drawable drawable = typedArray.getDrawable(R.styleable.ToolbarWidget_nav_icon);
        if (drawable != null) {
            homeIcon.setImageDrawable(drawable);
        }

        // Visits only the attributes present in the XML, so absent ones keep their field defaults.
        int attrCount = typedArray.getIndexCount();
        for (int i = 0; i < attrCount; ++i) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.ToolbarWidget_title_text) {
                titleText = typedArray.getString(attr);
            } else if (attr == R.styleable.ToolbarWidget_menu_items) {
                menuRes = typedArray.getResourceId(attr, 0);
            } else if (attr == R.styleable.ToolbarWidget_title_text_style) {
                titleStyle = typedArray.getString(attr);
            } else if (attr == R.styleable.ToolbarWidget_title_text_align) {
                titleAlign = typedArray.getString(attr);
            }
        }

        typedArray.recycle();
    }

    public final void bindViews() {
        homeIcon = findViewById(R.id.toolbar_home);
        titleView = findViewById(R.id.toolbar_text);
        menuItems = findViewById(R.id.toolbar_menu_items);
        // Home clicks go through performHomeClick and then onClick with homeIcon, which passes the
        // throttle check before going back.
        homeIcon.setOnClickListener(view -> performHomeClick());
    }

}
