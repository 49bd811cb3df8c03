/*
 * Picks the index letter for a contact name. Blank input gets the first character of a decoded
 * default. Otherwise a shared LetterIndexer is created lazily, and its letters are used when it
 * reports not available and the locale language differs from one decoded code. All other cases,
 * and any exception, go through an indexer chosen by locale. The holder and the last indexer live
 * in static fields, which reset clears.
 */
package app.sms.contact.sorting.index;

import android.content.Context;

import java.util.Locale;

import app.common.util.StringDecoder;
import app.net.LocaleUtil;

public class IndexHelper {

    public static final String defaultChar = StringDecoder.decode("g+qb");
    public static LetterIndexer holder;
    public static BaseIndexer indexer;

    public static Character getFirstLetter(Context context, CharSequence s) {

        // Returning early on blank or whitespace-only text also keeps getLetter's charAt from
        // throwing on empty text.
        if ((s == null) || (s.length() == 0) || (s.toString().trim().isEmpty()) || (s.toString().trim().equals("")))
            return Character.valueOf(defaultChar.charAt(0));

        Locale locale = LocaleUtil.getLocale();
        if (holder == null)
            holder = new LetterIndexer(context);
        boolean languageMatches = locale.getLanguage().equals(StringDecoder.decode("GwI="));

        try {
            if ((holder != null) && (!holder.isAvailable()) && (!languageMatches)) {
                String res = holder.getLetters(s).trim();
                Character letter;
                // A result equal to the default string goes to FallbackIndexer. Another decoded
                // value, or an empty result, gives the default's first character.
                if (res.equals(defaultChar))
                    return getFallbackLetter(context, s);
                if ((StringDecoder.decode("g+qf").equals(res)) || ("".equals(res)))
                    return Character.valueOf(defaultChar.charAt(0));
                letter = Character.valueOf(res.charAt(0));
                return letter;
            } else {
                return getLetterByLocale(context, s);
            }
        } catch (Exception e) {
            return getLetterByLocale(context, s);

        }
    }

    public static void reset() {
        if (indexer != null)
            indexer = null;
        if (holder != null)
            holder = null;
    }

    public static Character getLetterByLocale(Context context, CharSequence s) {

        // The language here comes from Locale.getDefault, not LocaleUtil. Each call builds a new
        // indexer, which rereads the resource array.
        Locale locale = Locale.getDefault();
        String backupLocale = locale.getLanguage();

        if (backupLocale.equals(StringDecoder.decode("ABg="))) {
            indexer = new ArabicIndexer(context);
        } else if (backupLocale.equals(StringDecoder.decode("FQI="))) {
            indexer = new ThaiIndexer(context);
        } else {
            indexer = new ChineseIndexer(context);
        }

        return indexer.getLetter(s);
    }

    public static Character getFallbackLetter(Context context, CharSequence sequence) {
        FallbackIndexer fallbackIndexer = new FallbackIndexer(context);
        return fallbackIndexer.getLetter(sequence);
    }
}
