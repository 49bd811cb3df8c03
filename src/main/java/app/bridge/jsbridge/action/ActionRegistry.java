package app.bridge.jsbridge.action;

/**
 * The helpers the hosting web screen lends to the page's actions while it is shown; each is null
 * when no screen has set one, and the actions then answer that they could not run.
 */
public final class ActionRegistry {
    public static final Companion Companion = new Companion();

    private ActionRegistry() {
    }

    public static final class Companion {
        private WebActionHost sharer;
        private ShareSheetOpener shareSheetOpener;
        private GalleryImageSaver galleryImageSaver;
        private Condition condition;
        private StringCheck stringCheck;

        private Companion() {
        }

        public WebActionHost getSharer() {
            return sharer;
        }

        public void setSharer(WebActionHost sharer) {
            this.sharer = sharer;
        }

        public ShareSheetOpener getShareSheetOpener() {
            return shareSheetOpener;
        }

        public void setShareSheetOpener(ShareSheetOpener shareSheetOpener) {
            this.shareSheetOpener = shareSheetOpener;
        }

        public GalleryImageSaver getGalleryImageSaver() {
            return galleryImageSaver;
        }

        public void setGalleryImageSaver(GalleryImageSaver galleryImageSaver) {
            this.galleryImageSaver = galleryImageSaver;
        }

        public void setCondition(Condition condition) {
            this.condition = condition;
        }

        public void setStringCheck(StringCheck stringCheck) {
            this.stringCheck = stringCheck;
        }
    }
}
