package app.editor.base.res;

import com.normetra.cameraorpcts.R;

/**
 * Styleable arrays and attribute indexes, one constant per name.
 */
public final class AlbumInfo {
    public static final int[] CommonTitleBar = R.styleable.CommonTitleBar;
    public static final int CommonTitleBar_backVisible = R.styleable.CommonTitleBar_backVisible;
    public static final int CommonTitleBar_backgroundColor = R.styleable.CommonTitleBar_backgroundColor;
    public static final int CommonTitleBar_isTitleCenter = R.styleable.CommonTitleBar_isTitleCenter;
    public static final int CommonTitleBar_menuIcon = R.styleable.CommonTitleBar_menuIcon;
    public static final int CommonTitleBar_title = R.styleable.CommonTitleBar_title;

    private AlbumInfo() {
    }
}
