package app.cache.pages.parser;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

public interface ShareHost {
    void share(
            Context context,
            String subject,
            Bitmap bitmap,
            String text,
            Boolean base64,
            String photoUri
    );

    Activity activity();

    int sourceId();
}
