package app.sms.contact.sorting.index;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/**
 * Splits text into tokens, one a character: Latin letters as they are, Chinese characters with
 * their pinyin in upper case, anything else unknown.
 */
public class PinyinTokenizer {

    public static final int LATIN = 1;

    public static final int PINYIN = 2;

    public static final int UNKNOWN = 3;

    public static PinyinTokenizer instance;

    public final Transliterator transliterator = Transliterator.getInstance("Han-Latin/Names; Latin-Ascii; Any-Upper");

    public static synchronized PinyinTokenizer getInstance() {
        if (instance == null) {
            instance = new PinyinTokenizer();
        }
        return instance;
    }

    public ArrayList<Companion> search(String text) {
        ArrayList<Companion> tokens = new ArrayList<>();
        if (text == null) {
            return tokens;
        }
        for (int i = 0; i < text.length(); i++) {
            char character = text.charAt(i);
            Companion token = new Companion();
            token.source = String.valueOf(character);
            if (Character.UnicodeScript.of(character) == Character.UnicodeScript.HAN) {
                token.type = PINYIN;
                token.pinyin = transliterator.transliterate(token.source);
            } else if (Character.UnicodeScript.of(character) == Character.UnicodeScript.LATIN) {
                token.type = LATIN;
                token.pinyin = token.source;
            } else {
                token.type = UNKNOWN;
                token.pinyin = token.source;
            }
            tokens.add(token);
        }
        return tokens;
    }

    /**
     * One token: its source text, its type and its Latin form.
     */
    public static class Companion {

        public String source;

        public int type;

        public String pinyin;
    }
}
