/*
 * Indexes Chinese names: when the tokenizer's first match for a character has type 2, the first
 * character of its pinyin replaces it, and the result is then upper-cased.
 */
package app.sms.contact.sorting.index;

import android.content.Context;

import java.util.ArrayList;

public class ChineseIndexer extends BaseIndexer {
    public ChineseIndexer(Context context) {
        super(context);
    }

    @Override
    public char normalizeChar(char ch) {
        ArrayList l = PinyinTokenizer.getInstance().search(String.valueOf(ch));
        if ((l != null) && (!l.isEmpty())) {
            PinyinTokenizer.Companion entry = (PinyinTokenizer.Companion) l.get(0);
            if (entry.type == 2) {
                ch = entry.pinyin.charAt(0);
            }
        }
        return Character.toUpperCase(ch);
    }
}
