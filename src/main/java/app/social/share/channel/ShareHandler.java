package app.social.share.channel;

import android.content.Intent;

/** Share dispatch interface. */
public interface ShareHandler {
    void share() throws Exception;

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
