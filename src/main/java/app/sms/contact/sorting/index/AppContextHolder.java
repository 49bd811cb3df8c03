package app.sms.contact.sorting.index;

import android.content.Context;
import android.icu.text.AlphabeticIndex;

import java.util.Locale;

/**
 * Index letters of the platform's alphabetic index for the context's locale, with the Latin
 * letters added for names written in them.
 */
public class AppContextHolder {

    public final Locale locale;

    public final AlphabeticIndex.ImmutableIndex<String> index;

    public AppContextHolder(Context context) {
        this.locale = context.getResources().getConfiguration().locale;
        this.index = new AlphabeticIndex<String>(locale).addLabels(Locale.ENGLISH).buildImmutableIndex();
    }

    /**
     * True for the languages that have an indexer of their own (Chinese, Arabic, Thai), whose
     * letters do not come from this index.
     */
    public boolean isAvailable() {
        String language = locale.getLanguage();
        return "zh".equals(language) || "ar".equals(language) || "th".equals(language);
    }

    /**
     * The label of the index bucket that the text falls in.
     */
    public String getLetters(CharSequence text) {
        return index.getBucket(index.getBucketIndex(text)).getLabel();
    }
}
