package app.social.share;

import android.content.Context;

/**
 * What a share channel sends.
 */
public final class ShareContent {

    /**
     * The content of one share: its text, title, description, link, MIME type, extra data and the
     * package of the app that should receive it (none: the user picks one).
     */
    public static class ConfigBuilder {

        public Context context;

        public String text;

        public String title;

        public String description;

        public String url;

        public String type;

        public String extraData;

        public String packageName;

        public String getText() {
            return text;
        }
    }
}
