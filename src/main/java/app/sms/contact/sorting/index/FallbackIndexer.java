/*
 * An indexer with hashFallback off, so unmapped non-digits get the default character.
 */
package app.sms.contact.sorting.index;

import android.content.Context;

public class FallbackIndexer extends BaseIndexer {
    public FallbackIndexer(Context context) {
        super(context);
        super.hashFallback = false;
    }
}
