package app.sms.contact.sorting.index;

import android.content.Context;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Index letters for the context's locale: the first letter of a name without its accents, upper
 * cased; "#" for a name that starts with anything but a letter.
 */
public class LetterIndexer {

    public final Locale locale;

    public LetterIndexer(Context context) {
        this.locale = context.getResources().getConfiguration().locale;
    }

    /**
     * True for the languages that have an indexer of their own (Chinese, Arabic, Thai), whose
     * letters do not come from here.
     */
    public boolean isAvailable() {
        String language = locale.getLanguage();
        return "zh".equals(language) || "ar".equals(language) || "th".equals(language);
    }

    public String getLetters(CharSequence text) {
        String trimmed = text.toString().trim();
        if (trimmed.isEmpty()) {
            return "";
        }
        String first = Normalizer.normalize(trimmed.substring(0, trimmed.offsetByCodePoints(0, 1)), Normalizer.Form.NFD);
        if (!Character.isLetter(first.codePointAt(0))) {
            return "#";
        }
        return first.substring(0, Character.charCount(first.codePointAt(0))).toUpperCase(locale);
    }
}
