package app.sms.contact.sorting.index;

import android.content.Context;

import app.common.util.StringDecoder;

public class ArabicIndexer extends BaseIndexer {

    public final static String skipCharOne = StringDecoder.decode("ucg=");
    public final static String skipCharTwo = StringDecoder.decode("uc8=");
    public final static String skipCharThree = StringDecoder.decode("uc0=");

    public final static String prefix = StringDecoder.decode("uc3g0Q==");

    public ArabicIndexer(Context context) {
        super(context);
    }

    @Override
    public char normalizeChar(char ch) {
        String str = String.valueOf(ch);
        if ((str.equals(skipCharOne)) || (str.equals(skipCharTwo)) || (str.equals(skipCharThree)))
            return '\u0623';
        super.normalizeChar(ch);
        return ch;
    }

    @Override
    public int getSkipLength(char ch) {
        switch (ch) {
            case '\u200F':
                return 1;
        }
        return super.getSkipLength(ch);
    }


    @Override
    public int getPrefixLength(String text) {
        // A match returns 2, so getLetter starts reading at index 2 unless the text is no longer
        // than that.
        if (text.startsWith(prefix))
            return 2;
        return super.getPrefixLength(text);
    }
}
