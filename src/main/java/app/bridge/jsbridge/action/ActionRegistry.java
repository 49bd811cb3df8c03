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
        private ShareSheetOpener adListener;
        private GalleryImageSaver stickerInfo;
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

        public ShareSheetOpener getAdListener() {
            return adListener;
        }

        public void setAdListener(ShareSheetOpener adListener) {
            this.adListener = adListener;
        }

        public GalleryImageSaver getStickerInfo() {
            return stickerInfo;
        }

        public void setStickerInfo(GalleryImageSaver stickerInfo) {
            this.stickerInfo = stickerInfo;
        }

        public void setCondition(Condition condition) {
            this.condition = condition;
        }

        public void setStringCheck(StringCheck stringCheck) {
            this.stringCheck = stringCheck;
        }
    }
}
