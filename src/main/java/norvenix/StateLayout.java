/*
 * Shows a state overlay above page content: a loading spinner, an empty, error or no-network
 * message, or a custom extended message, and hides itself once data is ready. The constructor
 * reads styled attributes, falling back to default resources, inflates the child views and applies
 * sizes, colors and margins to them. setLayoutState picks the matching show method and records
 * currentState. onChanged lets the view act as an Observer, turning each PageState into a
 * LayoutState. Clicks on the retry view are passed to reloadListener.
 */
package norvenix;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.base.common.R;
import app.page.state.PageState;

import kotlin.NoWhenBranchMatchedException;

public final class StateLayout extends FrameLayout implements View.OnClickListener,
        Observer<PageState> {

  /**
   * Drawable resource ids, applied with setBackgroundResource rather than as image source.
   * expendIcon defaults to 0, which clears the icon background in the extended state.
   */
  public int errorIcon;
  public int emptyIcon;
  public int noNetIcon;
  public int expendIcon;
  /**
   * The attribute in the constructor overwrites this initializer. Its default is also true, so the
   * icon shows unless a layout sets has_icon to false.
   */
  public boolean hasIcon = true;

  /**
   * Pixel sizes for the icon. They are applied only when both are nonzero: width 0 with height 120
   * changes neither.
   */
  public int iconWidth;
  public int iconHeight;

  /**
   * String resource ids passed to setText(int) by the show methods.
   */
  public int emptyText;
  public int errorText;
  public int noNetText;
  public int expendText;

  /**
   * expendRetry decides whether the retry view shows in the EXTEND state. centerLoading moves the
   * progress bar to the center.
   */
  public boolean expendRetry;
  public boolean centerLoading;

  /**
   * Looked up by id in the inflated layout. Each may be null, so every use checks for null first.
   */
  public TextView retryView;
  public ImageView iconView;
  public TextView descView;
  public CircleProgressBar refreshLayout;

  /**
   * Stays null until setReloadOnclickListener is called. While it is null, retry clicks do
   * nothing.
   */
  public OnReloadListener reloadListener;

  /**
   * Null until the first setLayoutState call.
   */
  public LayoutState currentState;

  public StateLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // 1.获取属性
    TypedArray typedArray = context
            .obtainStyledAttributes(attrs, R.styleable.ExceptionLayout, defStyleAttr, 0);
    // getResourceId returns the second argument when the attribute is absent from the XML or
    // style.
    errorIcon = typedArray.getResourceId(R.styleable.ExceptionLayout_icon_error, R.drawable.icon_g_error);
    emptyIcon = typedArray.getResourceId(R.styleable.ExceptionLayout_icon_empty, R.drawable.icon_g_empty);
    noNetIcon = typedArray.getResourceId(R.styleable.ExceptionLayout_icon_no_net, R.drawable.icon_g_no_net);
    expendIcon = typedArray.getResourceId(R.styleable.ExceptionLayout_icon_expend, 0);

    iconWidth = typedArray.getDimensionPixelSize(
            R.styleable.ExceptionLayout_icon_width, getResources()
                    .getDimensionPixelSize(R.dimen.exception_icon_width));
    iconHeight = typedArray.getDimensionPixelSize(
            R.styleable.ExceptionLayout_icon_height, getResources()
                    .getDimensionPixelSize(R.dimen.exception_icon_height));

    emptyText = typedArray
            .getResourceId(R.styleable.ExceptionLayout_desc_empty_txt, R.string.community_no_data);
    errorText = typedArray
            .getResourceId(R.styleable.ExceptionLayout_desc_error_txt, R.string.store_load_failed);
    noNetText = typedArray.getResourceId(R.styleable.ExceptionLayout_desc_no_net_txt, R.string.no_network);
    expendText = typedArray.getResourceId(R.styleable.ExceptionLayout_desc_expend_txt, 0);

    expendRetry = typedArray.getBoolean(R.styleable.ExceptionLayout_expend_retry, false);
    centerLoading = typedArray.getBoolean(R.styleable.ExceptionLayout_center_loading, false);
    hasIcon = typedArray.getBoolean(R.styleable.ExceptionLayout_has_icon, true);

    int descColor = typedArray.getColor(
            R.styleable.ExceptionLayout_desc_text_color, ContextCompat
                    .getColor(context, R.color.exception_text_grey_color));
    int descTextSize = typedArray.getDimensionPixelSize(
            R.styleable.ExceptionLayout_desc_text_size, getResources()
                    .getDimensionPixelSize(R.dimen.exception_text_size));

    // Null when the attribute is absent, and then the inflated layout's own retry text is kept.
    CharSequence retryText = typedArray.getText(R.styleable.ExceptionLayout_retry_text);
    int retryColor = typedArray.getColor(
            R.styleable.ExceptionLayout_retry_text_color, ContextCompat
                    .getColor(context, R.color.exception_text_grey_color));
    int retryTextSize = typedArray.getDimensionPixelSize(
            R.styleable.ExceptionLayout_retry_text_size, getResources()
                    .getDimensionPixelSize(R.dimen.exception_text_size));
    int retryBackground = typedArray.getResourceId(R.styleable.ExceptionLayout_retry_background, 0);
    int retryMarginTop = typedArray.getDimensionPixelSize(
            R.styleable.ExceptionLayout_retry_margin_top, getResources()
                    .getDimensionPixelSize(R.dimen.exception_retry_margin_top));

    // Every value has already been copied out, so the array can be recycled here. Reading from it
    // after this call is not allowed.
    typedArray.recycle();

    // 2.绑定布局
    LayoutInflater.from(context).inflate(R.layout.view_exception_layout, this);

    retryView = findViewById(R.id.tv_reload);
    refreshLayout = findViewById(R.id.refresh_layout);
    iconView = findViewById(R.id.img_icon);
    descView = findViewById(R.id.tv_desc);

    if (retryView != null) {
      retryView.setOnClickListener(this);
    }

    // 3.赋值
    // icon的宽高初始化
    if (iconWidth != 0 && iconHeight != 0) {
      ViewGroup.LayoutParams iconLayoutParams;
      iconLayoutParams = iconView == null ? null : iconView.getLayoutParams();
      if (iconLayoutParams != null) {
        iconLayoutParams.width = iconWidth;
      }

      iconLayoutParams = iconView == null ? null : iconView.getLayoutParams();

      if (iconLayoutParams != null) {
        iconLayoutParams.height = iconHeight;
      }
    }

    // 初始化desc
    if (descColor != 0 && descView != null) {
      descView.setTextColor(descColor);
    }
    if (descTextSize != 0 && descView != null) {
      // PX is used because getDimensionPixelSize has already converted the value. Using SP here
      // would scale it a second time.
      descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descTextSize);
    }

    // 初始化重试
    if (retryText != null && retryView != null) {
      retryView.setText(retryText);
    }
    if (retryColor != 0 && retryView != null) {
      retryView.setTextColor(retryColor);
    }
    if (retryTextSize != 0 && retryView != null) {
      retryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, retryTextSize);
    }
    if (retryBackground != 0 && retryView != null) {
      retryView.setBackgroundResource(retryBackground);
    }
    // The top margin is applied only when the retry view's parent gives it LinearLayout params.
    // Otherwise the value is ignored.
    if (retryMarginTop != 0 && retryView != null) {
      ViewGroup.LayoutParams layoutParams = retryView.getLayoutParams();

      if (layoutParams != null && layoutParams instanceof LinearLayout.LayoutParams) {
        ((LinearLayout.LayoutParams) layoutParams).topMargin = retryMarginTop;
      }
    }

    // 使刷新loading居中
    if (centerLoading && refreshLayout != null) {
      ViewGroup.LayoutParams layoutParams = refreshLayout.getLayoutParams();

      if (layoutParams != null && layoutParams instanceof FrameLayout.LayoutParams) {
        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
        ((FrameLayout.LayoutParams) layoutParams).topMargin = 0;
      }
    }
  }

  public final LayoutState getCurrentState() {
    return currentState;
  }

  /**
   * Acts only on clicks from the view with id tv_reload and ignores other ids.
   */
  @Override
  public void onClick(View v) {
    if (v == null) {
      return;
    }

    if (v.getId() == R.id.tv_reload) {
      if (reloadListener != null) {
        reloadListener.onReload();
      }
    }
  }

  /**
   * state must not be null, because a Java switch on a null enum throws NullPointerException.
   * currentState is updated only after the show method returns.
   */
  public final void setLayoutState(LayoutState state) {
    switch (state) {
      // DATA stops the spinner and hides the whole overlay. Child visibilities stay as they were
      // until the next show call resets them.
      case DATA:
        if (refreshLayout != null) {
          refreshLayout.stopLoading();
        }

        setVisibility(View.GONE);
        break;
      case EMPTY:
        showEmpty();
        break;
      case EMPTY_NO_TRY:
        showEmptyNoTry();
        break;
      case ERROR:
        showError();
        break;
      case LOADING:
        showLoading();
        break;
      case NO_NET:
        showNoNet();
        break;
      case EXTEND:
        showExtend();
        break;
    }

    currentState = state;
  }

  public final void setReloadOnclickListener(OnReloadListener reloadOnclickListener) {
    reloadListener = reloadOnclickListener;
  }

  /**
   * Stops and hides the spinner, then shows the icon (if hasIcon), the description and retry, with
   * the no-network text and icon. The description is centered, as in showError.
   */
  public final void showNoNet() {
    this.setVisibility(View.VISIBLE);

    if (refreshLayout != null) {
      refreshLayout.setVisibility(View.GONE);
    }
    if (refreshLayout != null) {
      refreshLayout.stopLoading();
    }

    if (iconView != null) {
      iconView.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
    }
    if (descView != null) {
      descView.setVisibility(View.VISIBLE);
    }
    if (retryView != null) {
      retryView.setVisibility(View.VISIBLE);
    }

    if (descView != null) {
      descView.setText(noNetText);
    }
    if (descView != null) {
      descView.setGravity(Gravity.CENTER);
    }
    if (iconView != null) {
      iconView.setBackgroundResource(noNetIcon);
    }
  }

  /**
   * Same steps as showNoNet, but with the error text and icon.
   */
  public final void showError() {
    this.setVisibility(View.VISIBLE);

    if (refreshLayout != null) {
      refreshLayout.setVisibility(View.GONE);
    }
    if (refreshLayout != null) {
      refreshLayout.stopLoading();
    }

    if (iconView != null) {
      iconView.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
    }
    if (descView != null) {
      descView.setVisibility(View.VISIBLE);
    }
    if (retryView != null) {
      retryView.setVisibility(View.VISIBLE);
    }

    if (descView != null) {
      descView.setText(errorText);
    }
    if (descView != null) {
      descView.setGravity(Gravity.CENTER);
    }
    if (iconView != null) {
      iconView.setBackgroundResource(errorIcon);
    }
  }

  /**
   * Like showError but with the empty text and icon. It never sets the description's gravity, so
   * the layout's own gravity, or one left by an earlier error or no-network call, still applies.
   */
  public final void showEmpty() {
    this.setVisibility(View.VISIBLE);

    if (refreshLayout != null) {
      refreshLayout.setVisibility(View.GONE);
    }
    if (refreshLayout != null) {
      refreshLayout.stopLoading();
    }

    if (iconView != null) {
      iconView.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
    }
    if (descView != null) {
      descView.setVisibility(View.VISIBLE);
    }
    if (retryView != null) {
      retryView.setVisibility(View.VISIBLE);
    }

    if (descView != null) {
      descView.setText(emptyText);
    }
    if (iconView != null) {
      iconView.setBackgroundResource(emptyIcon);
    }
  }

  /**
   * Starts the spinner and hides icon, description and retry. Their text and icon are left
   * unchanged, and the next show method replaces them.
   */
  public final void showLoading() {
    this.setVisibility(View.VISIBLE);
    if (refreshLayout != null) {
      refreshLayout.setVisibility(View.VISIBLE);

      refreshLayout.startLoading();
    }

    if (iconView != null) {
      iconView.setVisibility(View.GONE);
    }
    if (descView != null) {
      descView.setVisibility(View.GONE);
    }
    if (retryView != null) {
      retryView.setVisibility(View.GONE);
    }
  }

  /**
   * Uses expendText and expendIcon. Retry is shown only when expendRetry is true, otherwise it is
   * hidden.
   */
  public final void showExtend() {
    this.setVisibility(View.VISIBLE);

    if (refreshLayout != null) {
      refreshLayout.setVisibility(View.GONE);
    }
    if (refreshLayout != null) {
      refreshLayout.stopLoading();
    }

    if (iconView != null) {
      iconView.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
    }
    if (descView != null) {
      descView.setVisibility(View.VISIBLE);
    }

    if (descView != null) {
      descView.setText(expendText);
    }
    if (iconView != null) {
      iconView.setBackgroundResource(expendIcon);
    }

    if (expendRetry) {
      if (retryView != null) {
        retryView.setVisibility(View.VISIBLE);
      }
    } else {
      if (retryView != null) {
        retryView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Same as showEmpty except that retry is hidden, so the user cannot trigger a reload from this
   * state.
   */
  public final void showEmptyNoTry() {
    this.setVisibility(View.VISIBLE);

    if (refreshLayout != null) {
      refreshLayout.setVisibility(View.GONE);
    }
    if (refreshLayout != null) {
      refreshLayout.stopLoading();
    }

    if (iconView != null) {
      iconView.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
    }
    if (descView != null) {
      descView.setVisibility(View.VISIBLE);
    }
    if (retryView != null) {
      retryView.setVisibility(View.GONE);
    }

    if (descView != null) {
      descView.setText(emptyText);
    }
    if (iconView != null) {
      iconView.setBackgroundResource(emptyIcon);
    }
  }

  /**
   * A null value is ignored and the state does not change. COMPLETE maps to DATA, which hides the
   * overlay. No PageState maps to EXTEND, so that state is reached only through setLayoutState or
   * showExtend.
   */
  @Override
  public void onChanged(PageState PageResult) {
    if (PageResult == null) {
      return;
    }

    LayoutState StickerInfo;
    switch (PageResult) {
      case EMPTY:
        StickerInfo = LayoutState.EMPTY;
        break;
      case EMPTY_NO_TRY:
        StickerInfo = LayoutState.EMPTY_NO_TRY;
        break;
      case ERROR:
        StickerInfo = LayoutState.ERROR;
        break;
      case LOADING:
        StickerInfo = LayoutState.LOADING;
        break;
      case NO_NET:
        StickerInfo = LayoutState.NO_NET;
        break;
      case COMPLETE:
        StickerInfo = LayoutState.DATA;
        break;
      // Any PageState constant not listed above throws NoWhenBranchMatchedException. A new
      // constant therefore needs a case added here.
      default:
        throw new NoWhenBranchMatchedException();
    }
    setLayoutState(StickerInfo);
  }

  /**
   * States that setLayoutState handles. Each one except DATA shows the overlay.
   */
  public enum LayoutState {
    LOADING,
    EMPTY,
    EMPTY_NO_TRY,
    ERROR,
    NO_NET,
    DATA,
    EXTEND
  }

  /**
   * Called from onClick when the retry view is tapped.
   */
  public interface OnReloadListener {
    void onReload();
  }
}
