/*
 * Builds a preference row that works in one of three modes, chosen once from the prefer_mode
 * attribute: view-only, arrow, or switch. The constructor finds the child views, applies the
 * styled attributes, sets the initial checked state and only then installs switchListener, so the
 * initial state triggers no callbacks. switchListener retints the icon and explanation through
 * setItemStatus when itemChangeEnabled is true, then forwards the change to the caller's listener.
 * Methods that only make sense for a switch call checkMode and throw IllegalStateException in any
 * other mode. The switch listener is removed on detach and put back on attach.
 */
package norvenix;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.kyleduo.switchbutton.SwitchButton;

import com.normetra.cameraorpcts.R;
import app.resource.ids.DrawableIds;
import app.resource.ids.ResourceIds;

public class SwitchPreferenceView extends RelativeLayout implements View.OnClickListener {

    public SwitchButton switchButton;
    public TextView explanationView;
    public TextView rightTextView;
    public TextView summaryView;
    public TextView titleDividerView;
    public ImageView iconView;
    public ImageView redPointView;
    public ImageView arrowView;
    public View dividerView;
    public View spinnerView;
    /**
     * Fixed at construction: 0 is view-only, 1 is arrow, 2 is switch.
     */
    public final int mode;

    /**
     * Set by the caller through setOnCheckedChangeListener and may be null, which switchListener
     * checks for.
     */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /** The switch's own listener: it updates the item status and tells checkedChangeListener. */
    public CompoundButton.OnCheckedChangeListener switchListener;
    /**
     * Read from prefer_item_change; when false, checked changes no longer retint the icon or
     * explanation.
     */
    public boolean itemChangeEnabled = true;

    public SwitchPreferenceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchPreferenceView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        inflate(context, R.layout.sl_preference, this);
        // In the layout editor the view returns early, so every view field stays null and no
        // listener is installed; the null check in onAttachedToWindow covers this case.
        if (isInEditMode()) {
            mode = MODE_VIEW_ONLY;
            return;
        }

        iconView = findView(this, ResourceIds.sl_preference_icon);
        explanationView = findView(this, ResourceIds.sl_preference_explanation);
        summaryView = findView(this, ResourceIds.sl_preference_summary);
        titleDividerView = findView(this, ResourceIds.sl_preference_title_divider);
        switchButton = findView(this, ResourceIds.sl_preference_switch);
        redPointView = findView(this, ResourceIds.sl_preference_red_point);
        arrowView = findView(this, ResourceIds.sl_preference_arrow);
        dividerView = findView(this, ResourceIds.sl_preference_divider);
        spinnerView = findView(this, ResourceIds.spinner);
        rightTextView = findView(this, ResourceIds.tv_right_text);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SLPreference);
        // A value other than 0, 1 or 2, such as 3, matches no branch in setMode, so the arrow and
        // switch keep the visibility the layout gave them.
        mode = typedArray.getInteger(R.styleable.SLPreference_prefer_mode, MODE_VIEW_ONLY);
        setMode(mode);

        itemChangeEnabled = typedArray.getBoolean(R.styleable.SLPreference_prefer_item_change, true);

        Drawable drawable = typedArray.getDrawable(R.styleable.SLPreference_prefer_icon);
        if (drawable == null) {
            iconView.setVisibility(GONE);
        } else {
            // A tint of 0 means no tint; otherwise the colour filter is applied to the drawable
            // before it is set as the icon.
            int color = typedArray.getColor(R.styleable.SLPreference_prefer_icon_tint, 0);
            if (color != 0) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
            setIcon(drawable);
        }

        String explanation = typedArray.getString(R.styleable.SLPreference_prefer_explanation);
        setExplanation(explanation);

        // -1 is the "not set" default; in that case the layout's own text colour is kept.
        int explanation_color = typedArray.getColor(R.styleable.SLPreference_prefer_explanation_color, -1);
        if (explanation_color != -1) {
            explanationView.setTextColor(explanation_color);
        }

        String summary = typedArray.getString(R.styleable.SLPreference_prefer_summary);
        // The summary is shown only when its text is non-empty; otherwise its visibility stays as
        // the layout set it.
        if (!TextUtils.isEmpty(summary)) {
            summaryView.setText(summary);
            summaryView.setVisibility(VISIBLE);
        }

        int summary_color = typedArray.getColor(R.styleable.SLPreference_prefer_summary_color, -1);
        if (summary_color != -1) {
            summaryView.setTextColor(summary_color);
        }

        String dividerTitle = typedArray.getString(R.styleable.SLPreference_prefer_divider_title);
        if (!TextUtils.isEmpty(dividerTitle)) {
            titleDividerView.setText(dividerTitle);
            titleDividerView.setVisibility(VISIBLE);
        }

        boolean showRedPoint = typedArray.getBoolean(R.styleable.SLPreference_prefer_showRedPoint, false);
        redPointView.setVisibility(showRedPoint ? VISIBLE : GONE);

        boolean showDivider = typedArray.getBoolean(R.styleable.SLPreference_prefer_showDivider, false);
        dividerView.setVisibility(showDivider ? VISIBLE : GONE);

        boolean showRightText = typedArray.getBoolean(R.styleable.SLPreference_prefer_show_right_text, false);
        if (showRightText) {
            rightTextView.setVisibility(VISIBLE);
            // The right-text colour is read only when the right text is shown.
            int right_text_color = typedArray.getColor(R.styleable.SLPreference_prefer_right_text_color, -1);
            if (right_text_color != -1) {
                rightTextView.setTextColor(right_text_color);
            }
        }
        // The left drawable on the right text is applied whether or not the right text is shown.
        Drawable rightTextDrawable = typedArray.getDrawable(R.styleable.SLPreference_prefer_right_text_drawable_left);
        if (rightTextDrawable != null) {
            rightTextView.setCompoundDrawablesWithIntrinsicBounds(rightTextDrawable, null, null, null);
            int rightTextDrawablePadding = typedArray.getDimensionPixelSize(R.styleable.SLPreference_prefer_right_text_drawable_padding, 0);
            rightTextView.setCompoundDrawablePadding(rightTextDrawablePadding);
        }

        // setChecked runs before switchListener is installed, so the initial state neither retints
        // the row nor reaches checkedChangeListener.
        if (mode == MODE_SWITCH) {
            setChecked(typedArray.getBoolean(R.styleable.SLPreference_prefer_checked, false));
        }
        if (mode == MODE_ARROW) {
            // The prefer_arrow attribute only acts as a presence flag; the image shown is always
            // sl_icon_arrow tinted with arrow_tint, not the attribute's own drawable.
            if (typedArray.getDrawable(R.styleable.SLPreference_prefer_arrow) != null) {
                Drawable arrow = ContextCompat.getDrawable(context, DrawableIds.sl_icon_arrow);
                if (arrow != null) {
                    arrow.setColorFilter(ContextCompat.getColor(context, R.color.arrow_tint), PorterDuff.Mode.SRC_ATOP);
                    arrowView.setImageDrawable(arrow);
                }
            }
        }

        // The whole row is clickable; onClick decides whether a tap toggles the switch.
        setOnClickListener(this);
        typedArray.recycle();

        switchListener = new SwitchButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setItemStatusInner(isChecked);
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        };
        switchButton.setOnCheckedChangeListener(switchListener);
    }

    /**
     * This gate is how itemChangeEnabled suppresses retinting, both for switch changes and for
     * setCheckedImmediately.
     */
    private void setItemStatusInner(boolean checked) {
        if (!itemChangeEnabled) return;
        setItemStatus(checked);
    }

    /**
     * Only shows or hides the arrow and the switch; the other children are set up by the
     * constructor.
     */
    private void setMode(int mode) {
        if (mode == MODE_ARROW) {
            arrowView.setVisibility(View.VISIBLE);
            switchButton.setVisibility(View.GONE);
        } else
            if (mode == MODE_SWITCH) {
                arrowView.setVisibility(View.GONE);
                switchButton.setVisibility(View.VISIBLE);
            } else
                if (mode == MODE_VIEW_ONLY) {
                    arrowView.setVisibility(View.GONE);
                    switchButton.setVisibility(View.GONE);
                }
    }

    /**
     * The return type is inferred from the assignment, so a view of the wrong type fails with
     * ClassCastException at the caller's assignment.
     */
    public static <T extends View> T findView(View parent, @IdRes int viewId) {
        return parent.findViewById(viewId);
    }


    public static final int MODE_ARROW = 1;

    public static final int MODE_SWITCH = 2;

    public static final int MODE_VIEW_ONLY = 0;

    public int getMode() {
        return mode;
    }

    /**
     * The row click toggles the switch in switch mode only; in arrow and view-only modes the
     * switch is hidden and a tap leaves it alone.
     */
    @Override public void onClick(View view) {
        if (mode == MODE_SWITCH) {
            switchButton.toggle();
        }
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered again on every attach, as a detach clears it (no switch in edit mode).
        if (switchButton != null) {
            switchButton.setOnCheckedChangeListener(switchListener);
        }
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the inner switch listener is cleared; onAttachedToWindow registers it again, so a
        // view reattached later still forwards checked changes to checkedChangeListener.
        switchButton.setOnCheckedChangeListener(null);
    }

    /**
     * Any mismatch throws; for example, calling setChecked on an arrow-mode row (mode 1) fails
     * because it requires mode 2.
     */
    public final void checkMode(int targetMode) {
        if (mode != targetMode) {
            throw new IllegalStateException("mode incorrect");
        }
    }

    public void setChecked(boolean b) {
        checkMode(MODE_SWITCH);
        switchButton.setChecked(b);
    }

    public void setCheckedImmediately(boolean b) {
        checkMode(MODE_SWITCH);
        // The switch state changes without animation, and the tint is then applied here as well,
        // subject to itemChangeEnabled.
        switchButton.setCheckedImmediately(b);
        setItemStatusInner(b);
    }

    @Override public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The switch is enabled or disabled together with the row, so a disabled row cannot be
        // toggled from the switch itself.
        switchButton.setEnabled(enabled);
    }

    public void setExplanation(@StringRes int resid) {
        explanationView.setText(resid);
    }

    public void setExplanation(CharSequence text) {
        explanationView.setText(text);
    }

    public void setIcon(Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }

    /**
     * Takes a colour resource id and requires an icon to be set already, because the current
     * drawable is retinted in place.
     */
    public void setIconTintColorResource(int color) {
        Drawable icon = iconView.getDrawable();
        icon.setColorFilter(ContextCompat.getColor(getContext(), color), PorterDuff.Mode.SRC_ATOP);
        setIcon(icon);
    }

    /**
     * Only GONE, INVISIBLE and VISIBLE are acted on; any other value leaves the icon unchanged.
     */
    public void setIconVisibility(int visibility) {
        if (iconView != null) {
            if (visibility == View.GONE) {
                iconView.setVisibility(View.GONE);
            } else if (visibility == View.INVISIBLE) {
                iconView.setVisibility(View.INVISIBLE);
            } else if (visibility == View.VISIBLE) {
                iconView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * When no prefer_icon was given, the icon is null and only the explanation colour changes.
     */
    public void setItemStatus(boolean enable) {
        Drawable icon = iconView.getDrawable();
        if (enable) {
            explanationView.setTextColor(ContextCompat.getColor(getContext(), R.color.sl_preference_title));
            if (icon != null) {
                icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.sl_blue), PorterDuff.Mode.SRC_ATOP);
                setIcon(icon);
            }
        } else {
            explanationView.setTextColor(ContextCompat.getColor(getContext(), R.color.darker_gray));
            if (icon != null) {
                icon.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
                setIcon(icon);
            }
        }
    }

    public void setLeftTextColor(int color) {
        if (explanationView != null) {
            explanationView.setTextColor(color);
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Switch mode only; this replaces any earlier listener, and passing null stops the
        // forwarding while the retinting continues.
        checkMode(MODE_SWITCH);
        checkedChangeListener = listener;
    }

    public void setRightText(CharSequence text) {
        if (rightTextView != null) {
            rightTextView.setText(text);
        }
    }

    public void setRightTextVisible(int visibility) {
        if (rightTextView != null) {
            // The visibility value is passed straight through without any filtering.
            rightTextView.setVisibility(visibility);
        }
    }

    public void setSummary(CharSequence text) {
        // The summary is always made visible, even when the text is empty.
        summaryView.setVisibility(VISIBLE);
        summaryView.setText(text);
    }
}
