/*
 * Carries a picker's settings. Builder collects them through chained setters that return the same
 * Builder, and build wraps that Builder in a PickerConfig without copying it. Every getter reads
 * the Builder when called, so changes made to the Builder or its public fields after build still
 * show through the config. Some getters derive a value instead of echoing a field: isSinglePage,
 * isPickType4 and hasNoResultCallback compare values, while getPreviewOnly, getSingleMode and
 * getPreviewCount reuse allowVideo, rangeEnabled and minSize.
 */
package app.gallery.model;

import java.util.List;

import app.gallery.base.main.model.GalleryAdProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PickerConfig {
    /**
     * The one shared Builder that every getter reads; if it is null, every getter throws
     * NullPointerException.
     */
    public final Builder builder;

    /**
     * Stores the given Builder as is; build reaches this constructor through the two-argument one.
     */
    public PickerConfig(Builder builder) {
        this.builder = builder;
    }

    public final boolean isLabelEnabled() {
        return builder.isLabelEnabled();
    }

    public final String getLabel() {
        // Returns the stored label whether or not isLabelEnabled is true; setLabel sets both
        // together.
        return builder.getLabel();
    }

    public final boolean isShowTitle() {
        return builder.isShowTitle();
    }

    public final String getTitle() {
        // Returns "" by default, not null, unless setTitle is given null.
        return builder.getTitle();
    }

    /** The page that opened the picker, as set on the builder. */
    public final String getSource() {
        // Null until setSource is called.
        return builder.source;
    }

    /** The opener's position (e.g. of the notification), -1 when unset. */
    public final int getPosition() {
        return builder.position;
    }

    public final boolean isSelectAll() {
        // Builder has no setter for selectAll, so this stays false unless the field is assigned
        // directly.
        return builder.isSelectAll();
    }

    public final boolean isShowCamera() {
        return builder.isShowCamera();
    }

    public final GalleryAdProvider getAdProvider() {
        return builder.getAdProvider();
    }

    public final NativeAdController getAdView() {
        // Returns the NativeAdController given to setAdView, or null if none was set.
        return builder.getAdView();
    }

    public final PickerHost getHost() {
        // Null until setHost is called, and setHost rejects null.
        return builder.getHost();
    }

    public final ImageCallback getImageCallback() {
        // May be null, because setImageCallback accepts null.
        return builder.getImageCallback();
    }

    public final boolean isMultiSelect() {
        return builder.isMultiSelect();
    }

    public final ResultCallback getResultCallback() {
        return builder.getResultCallback();
    }

    public final boolean isShowBack() {
        return builder.isShowBack();
    }

    public final int getMode() {
        // Returns the int passed to setMode, or 0 by default.
        return builder.getMode();
    }

    public final MediaActionHandler getActionHandler() {
        return builder.getActionHandler();
    }

    /** The guide shown over the album's sample row; none unless the builder is given one. */
    public final app.gallery.base.main.model.AlbumGuideHandler getGuideHandler() {
        return builder.guideHandler;
    }

    public final boolean isAllowVideo() {
        return builder.isAllowVideo();
    }

    public final boolean isAutoFinish() {
        return builder.isAutoFinish();
    }

    public final boolean isRangeEnabled() {
        return builder.isRangeEnabled();
    }

    /**
     * Returns -1 by default. setRange stores both bounds even when it leaves the range disabled,
     * so check isRangeEnabled before using them.
     */
    public final int getMinSize() {
        return builder.getMinSize();
    }

    public final int getMaxSize() {
        return builder.getMaxSize();
    }

    public final int getPageSize() {
        return builder.getPageSize();
    }

    public final boolean isSinglePage() {
        // pageSize starts at 1, so a Builder that never calls setPageSize yields a single-page
        // config; setPageSize(3) makes this false.
        return builder.getPageSize() == 1;
    }

    public final int getMaxSelection() {
        // Returns -1 until setMaxSelection is called.
        return builder.getMaxSelection();
    }

    public final int getRequestCode() {
        // Returns -1 until setRequestCode is called.
        return builder.getRequestCode();
    }

    public final List<String> getItems() {
        return builder.getItems();
    }

    public final int getSpanCount() {
        return builder.getSpanCount();
    }

    public final boolean isPickType4() {
        // pickType starts at 1, so this is false unless setPickType(4) was called.
        return builder.getPickType() == 4;
    }

    public final boolean hasNoResultCallback() {
        // True until setResultCallback gets a non-null callback; setResultCallback(null) makes it
        // true again.
        return builder.getResultCallback() == null;
    }

    public final boolean isEnabled() {
        // True by default; only setEnabled(false) turns it off.
        return builder.isEnabled();
    }

    public final boolean isSingleReturn() {
        // False unless the singleReturn field is assigned.
        return builder.singleReturn;
    }

    public final boolean isCropEnabled() {
        // True by default.
        return builder.cropEnabled;
    }

    /**
     * A picker whose tapped picture is handed on at once (no ticks): the cutout pickers, which
     * set it through setAllowVideo.
     */
    public final boolean getPreviewOnly() {
        // Reads the same allowVideo flag as isAllowVideo, so the two always agree.
        return builder.isAllowVideo();
    }

    public final boolean getCameraOnly() {
        // False unless the cameraOnly field is assigned.
        return builder.cameraOnly;
    }

    /**
     * A picker with a crop range picks one picture at a time, through the crop page (which hands
     * its crop back to the picker, request 5000).
     */
    public final boolean getSingleMode() {
        // Same flag as isRangeEnabled, so it is true only when setRange got enabled true and both
        // bounds above zero.
        return builder.rangeEnabled;
    }

    public final boolean isPreviewAllowed() {
        // True unless the previewAllowed field is assigned false.
        return builder.previewAllowed;
    }

    /**
     * Items picked before this picker opened; they count against the page size.
     */
    public final int getSelectedCount() {
        // Returns 0 unless the selectedCount field is assigned.
        return builder.selectedCount;
    }

    /** The crop page's ratio width: the range's first bound (setRange(true, 3, 4) asks for 3:4). */
    public final int getPreviewCount() {
        // Same value as getMinSize, so it is -1 when setRange was never called.
        return builder.getMinSize();
    }

    /**
     * Keeps every setting as a public mutable field. Setters return this for chaining, and fields
     * without a setter are assigned directly.
     */
    public static final class Builder {
        public MediaActionHandler actionHandler;
        public app.gallery.base.main.model.AlbumGuideHandler guideHandler;
        public PickerHost host;
        public ImageCallback imageCallback;
        public ResultCallback resultCallback;
        public List<String> items;
        public GalleryAdProvider adProvider;
        public NativeAdController adView;
        public boolean allowVideo;
        public boolean autoFinish;
        public boolean labelEnabled;
        public String label;
        public boolean multiSelect;
        public boolean selectAll;
        public int mode;
        public boolean showCamera;
        public boolean showTitle;
        /**
         * Starts as "", so getTitle returns an empty string, not null, when no title is set.
         */
        public String title = "";
        public boolean showBack;
        /** The page that opened the picker ("cutout", "new_guide", ...). */
        public String source;
        /** The opener's position, logged with the "newphoto" click; -1 when unset. */
        public int position = -1;
        /**
         * maxSelection, minSize, maxSize and requestCode all use -1 to mean never set.
         */
        public int maxSelection = -1;
        public int minSize = -1;
        public int maxSize = -1;
        public boolean rangeEnabled;
        /**
         * The default of 1 makes isSinglePage true until setPageSize changes it.
         */
        public int pageSize = 1;
        public int requestCode = -1;
        /**
         * items has no setter here, so it stays null unless the public field is assigned
         * directly; spanCount stays 0 until setSpanCount.
         */
        public int spanCount;
        /** The page the picker opens on (a link's "toWhere"); 0 is the first. */
        public int startPage;
        /**
         * isPickType4 compares this with 4, so the default 1 reads as false.
         */
        public int pickType = 1;
        /**
         * enabled, cropEnabled and previewAllowed start true; the other booleans start false.
         */
        public boolean enabled = true;
        /**
         * The picker-selector settings below have no setter; they are set by assigning the
         * fields.
         */
        public boolean singleReturn;
        public boolean cropEnabled = true;
        public boolean cameraOnly;
        public boolean previewAllowed = true;
        public int selectedCount;

        public final boolean isAllowVideo() {
            return this.allowVideo;
        }

        public final Builder setAllowVideo(boolean allowVideo) {
            this.allowVideo = allowVideo;
            return this;
        }

        public final boolean isAutoFinish() {
            return this.autoFinish;
        }

        public final Builder setAutoFinish(boolean autoFinish) {
            this.autoFinish = autoFinish;
            return this;
        }

        public final boolean isLabelEnabled() {
            return this.labelEnabled;
        }

        public final String getLabel() {
            return this.label;
        }

        /**
         * Sets the flag and the text together; the label is kept even when enabled is false.
         */
        public final Builder setLabel(boolean enabled, String label) {
            this.labelEnabled = enabled;
            this.label = label;
            return this;
        }

        public final boolean isMultiSelect() {
            return this.multiSelect;
        }

        public final Builder setMultiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public final boolean isSelectAll() {
            return this.selectAll;
        }

        public final int getMode() {
            return this.mode;
        }

        /**
         * The argument is stored in mode and read back by getMode.
         */
        public final Builder setMode(int type) {
            this.mode = type;
            return this;
        }

        public final boolean isShowCamera() {
            return this.showCamera;
        }

        public final Builder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public final boolean isShowTitle() {
            return this.showTitle;
        }

        public final Builder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public final String getTitle() {
            return this.title;
        }

        public final Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public final boolean isShowBack() {
            return this.showBack;
        }

        public final Builder setShowBack(boolean showBack) {
            this.showBack = showBack;
            return this;
        }

        public final PickerHost getHost() {
            return this.host;
        }

        public final Builder setHost(PickerHost host) {
            // Throws when host is null, with the message naming "o". The check runs before the
            // assignment, so a rejected call leaves the earlier host in place.
            Intrinsics.checkNotNullParameter(host, "o");
            this.host = host;
            return this;
        }

        public final GalleryAdProvider getAdProvider() {
            return this.adProvider;
        }

        public final Builder setAdProvider(GalleryAdProvider adProvider) {
            // Rejects null before assigning, with the message naming "adProxy".
            Intrinsics.checkNotNullParameter(adProvider, "adProxy");
            this.adProvider = adProvider;
            return this;
        }

        public final NativeAdController getAdView() {
            return this.adView;
        }

        public final Builder setAdView(NativeAdController adView) {
            // Rejects null before assigning, also naming "adProxy".
            Intrinsics.checkNotNullParameter(adView, "adProxy");
            this.adView = adView;
            return this;
        }

        public final int getMinSize() {
            return this.minSize;
        }

        public final int getMaxSize() {
            return this.maxSize;
        }

        public final boolean isRangeEnabled() {
            return this.rangeEnabled;
        }

        public final Builder setRange(boolean enabled, int minSize, int maxSize) {
            // The range is on only when all three conditions hold, but the bounds are stored
            // either way. setRange(true, 3, 0) stores 3 and 0 and leaves the range off;
            // setRange(true, 3, 4) turns it on.
            this.rangeEnabled = enabled && minSize > 0 && maxSize > 0;
            this.minSize = minSize;
            this.maxSize = maxSize;
            return this;
        }

        public final int getPageSize() {
            return this.pageSize;
        }

        /**
         * Any value other than 1, including 0, makes isSinglePage false.
         */
        public final Builder setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public final int getMaxSelection() {
            return this.maxSelection;
        }

        public final Builder setMaxSelection(int maxSelection) {
            this.maxSelection = maxSelection;
            return this;
        }

        public final int getRequestCode() {
            return this.requestCode;
        }

        public final Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public final int getPickType() {
            return this.pickType;
        }

        /**
         * Only setPickType(4) makes isPickType4 true.
         */
        public final Builder setPickType(int pickType) {
            this.pickType = pickType;
            return this;
        }

        public final int getSpanCount() {
            return this.spanCount;
        }

        public final Builder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        /**
         * PickerConfig has no getter for startPage, so readers use the public builder field.
         */
        public final Builder setStartPage(int startPage) {
            this.startPage = startPage;
            return this;
        }

        public final List<String> getItems() {
            return this.items;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        public final Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public final MediaActionHandler getActionHandler() {
            return this.actionHandler;
        }

        public final Builder setActionHandler(MediaActionHandler actionHandler) {
            // Rejects null before assigning, naming "o", like setHost.
            Intrinsics.checkNotNullParameter(actionHandler, "o");
            this.actionHandler = actionHandler;
            return this;
        }

        public final ImageCallback getImageCallback() {
            return this.imageCallback;
        }

        public final Builder setImageCallback(ImageCallback callback) {
            // Unlike setHost, this does no null check, so null clears the callback.
            this.imageCallback = callback;
            return this;
        }

        public final ResultCallback getResultCallback() {
            return this.resultCallback;
        }

        public final Builder setResultCallback(ResultCallback callback) {
            // Accepts null, which makes hasNoResultCallback true.
            this.resultCallback = callback;
            return this;
        }

        public final Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public final Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public final PickerConfig build() {
            // Passes null as the marker. Calling build twice gives two configs over this same
            // Builder.
            return new PickerConfig(this, null);
        }
    }

    /**
     * Ignores the marker and delegates to the one-argument constructor.
     */
    public PickerConfig(Builder builder, DefaultConstructorMarker marker) {
        this(builder);
    }
}
