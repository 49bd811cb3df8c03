/*
 * Maps a name to its index letter using a table built from a string-array resource in the
 * constructor. getLetter trims the text, skips any prefix and one leading character the subclass
 * reports, normalizes the chosen character and looks it up. Unmapped characters fall back to '#'
 * or to the first character of a decoded default, depending on hashFallback. Subclasses change
 * this only through normalizeChar, getSkipLength and getPrefixLength, which do nothing here.
 */
package app.sms.contact.sorting.index;

import android.content.Context;

import java.util.HashMap;

import app.sms.contact.R.array;
import app.common.util.StringDecoder;

public abstract class BaseIndexer {

    public HashMap<Character, Character> charMap;

    public static final String defaultChar = StringDecoder.decode("g+qb");
    /**
     * When true, every unmapped character yields '#'. A subclass can clear it after calling this
     * constructor.
     */
    public boolean hashFallback = true;

    public Context context;


    public BaseIndexer(Context context) {
        StringDecoder.decode("JwNLJhkiAlgnJA8OXC0=");
        this.context = context;
        // charMap has no initializer, so it is null here and initMap runs, rereading the resource,
        // on each construction.
        if (this.charMap == null) {
            this.charMap = new HashMap<>();
            initMap();
        }
    }

    // Every character of an entry maps to the entry's first character
    public final void initMap() {
        for (String str : context.getResources().getStringArray(array.all_char_index_array)) {
            int length = str.length();
            char first = str.charAt(0);
            for (int j = 0; j < length; j++) {
                char current = str.charAt(j);
                // The first entry that lists a character wins, and later entries cannot remap it.
                if (!this.charMap.containsKey(Character.valueOf(current)))
                    this.charMap.put(Character.valueOf(current), Character.valueOf(first));
            }
        }
    }

    public Character getLetter(CharSequence sequence) {
        // Text must be non-blank after trimming, or charAt throws. A prefix or skip that would
        // use up the whole text is ignored.
        sequence = sequence.toString().trim();
        int j = getPrefixLength(String.valueOf(sequence)) + 0;
        if (j >= sequence.length())
            j = 0;
        int i = getSkipLength(sequence.charAt(j));
        if (j + i >= sequence.length())
            i = 0;
        char c = normalizeChar(sequence.charAt(j + i));
        Character letter = this.charMap.get(Character.valueOf(c));
        if (letter != null)
            return letter;
        if (this.hashFallback)
            return Character.valueOf('#');
        // Reached only when hashFallback is false: digits '0' to '9' still give '#', and any other
        // character gives the default's first character.
        if ((c <= '9') && (c >= '0'))
            return Character.valueOf('#');
        return Character.valueOf(this.defaultChar.charAt(0));
    }

    public char normalizeChar(char ch) {
        return ch;
    }

    public int getSkipLength(char ch) {
        return 0;
    }

    public int getPrefixLength(String text) {
        return 0;
    }
}
