/*
 * Indexes Thai names by skipping one leading vowel sign written before its consonant, so the
 * consonant decides the letter.
 */
package app.sms.contact.sorting.index;

import android.content.Context;

public class ThaiIndexer extends BaseIndexer {

    public ThaiIndexer(Context context) {
        super(context);
    }

    @Override
    public int getSkipLength(char ch) {
        switch (ch) {
            case 'เ':
            case 'แ':
            case 'โ':
            case 'ใ':
            case 'ไ':
                return 1;
        }
        return super.getSkipLength(ch);
    }
}
