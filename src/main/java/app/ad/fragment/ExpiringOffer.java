package app.ad.fragment;

import kotlin.text.StringsKt;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.common.util.StringDecoder;
import app.core.util.Preconditions2;

public final class ExpiringOffer {
    public final float discount;
    public final float minSpend;
    public final int repeatCount;
    public final int maxShows;
    
    public final String pattern;
    
    public final String startText;
    
    public final String endText;
    
    public final int kind;
    
    public final String link;
    
    public final String label;
    
    public ExpiringOffer(float discount, float minSpend, int repeatCount, int maxShows, String pattern,
            String startText, String endText, int kind, String link,
            String label) {
        Preconditions2.checkNotNullParameter(pattern, StringDecoder.decode(""));
        Preconditions2.checkNotNullParameter(startText, StringDecoder.decode(""));
        Preconditions2.checkNotNullParameter(endText, StringDecoder.decode(""));
        Preconditions2.checkNotNullParameter(link, StringDecoder.decode(""));
        Preconditions2.checkNotNullParameter(label, StringDecoder.decode(""));
        this.discount = discount;
        this.minSpend = minSpend;
        this.repeatCount = repeatCount;
        this.maxShows = maxShows;
        this.pattern = pattern;
        this.startText = startText;
        this.endText = endText;
        this.kind = kind;
        this.link = link;
        this.label = label;
    }
    
    public final float getDiscount() {
        return discount;
    }
    
    public final int getRepeatCount() {
        return repeatCount;
    }
    
    public final String getLink() {
        return link;
    }
    
    public final String getLabel() {
        return label;
    }
    
    // Valid only for a known kind whose link matches it, and while the current time lies between start and end.
    public final boolean isValid() {
        if (discount == 0) {
            return false;
        }
        if (!(kind == 1 || kind == 0)) {
            return false;
        }
        if (kind == 1) {
            if (!StringsKt.contains(link, StringDecoder.decode(""), false)) {
                return false;
            }
        }
        if (kind == 0) {
            if (!StringsKt.contains(link, StringDecoder.decode(""), false)) {
                return false;
            }
        }
        boolean empty = (pattern.length() == 0);
        if (empty) {
            return false;
        }
        if (!StringsKt.contains(pattern, StringDecoder.decode(""), false)) {
            return false;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(
                StringDecoder.decode(""), Locale.getDefault());
        long from = 0;
        try {
            Date ret = formatter.parse(
                    StringsKt.replace(StringsKt.replace(
                                    StringsKt.replace(startText,
                                            StringDecoder.decode(""),
                                            StringDecoder.decode(""), false),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""), false), " ", " ", false), new ParsePosition(0));
            if (ret != null) {
                from = ret.getTime();
            }
        } catch (Exception e) {
            /* do nothing */
        }
        long to = 0;
        try {
            Date ret = formatter.parse(
                    StringsKt.replace(StringsKt.replace(StringsKt.replace(endText,
                                            StringDecoder.decode(""),
                                            StringDecoder.decode(""), false),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""), false), " ", " ", false), new ParsePosition(0));
            if (ret != null) {
                to = ret.getTime();
            }
            
        } catch (Exception e) {
            /* do nothing */
        }
        
        long now = System.currentTimeMillis();
        return (from + 1 <= now && now < to);
    }
    
    public final int getKind() {
        return kind;
    }
    
    public final String getPattern() {
        return pattern;
    }
    
    public final float getMinSpend() {
        return minSpend;
    }
    
    public final int getMaxShows() {
        return maxShows;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ExpiringOffer))
            return false;
        ExpiringOffer that = (ExpiringOffer) o;
        if (!Preconditions2.areEqual(Float.valueOf(discount), Float.valueOf(that.discount)))
            return false;
        if (!Preconditions2.areEqual(Float.valueOf(minSpend), Float.valueOf(that.minSpend)))
            return false;
        if (repeatCount != that.repeatCount)
            return false;
        if (maxShows != that.maxShows)
            return false;
        if (!Preconditions2.areEqual(pattern, that.pattern))
            return false;
        if (!Preconditions2.areEqual(startText, that.startText))
            return false;
        if (!Preconditions2.areEqual(endText, that.endText))
            return false;
        if (kind != that.kind)
            return false;
        if (!Preconditions2.areEqual(link, that.link))
            return false;
        if (!Preconditions2.areEqual(label, that.label))
            return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        int ret = Float.floatToIntBits(discount);
        ret = ret * 31 + Float.floatToIntBits(minSpend);
        ret = ret * 31 + repeatCount;
        ret = ret * 31 + maxShows;
        ret = ret * 31 + pattern.hashCode();
        ret = ret * 31 + startText.hashCode();
        ret = ret * 31 + endText.hashCode();
        ret = ret * 31 + kind;
        ret = ret * 31 + link.hashCode();
        ret = ret * 31 + label.hashCode();
        return ret;
    }
    
    @Override
    public String toString() {
        return StringDecoder.decode("") + discount +
                StringDecoder.decode("") + minSpend +
                StringDecoder.decode("") + repeatCount +
                StringDecoder.decode("") + maxShows +
                StringDecoder.decode("") + pattern +
                StringDecoder.decode("") + startText +
                StringDecoder.decode("") + endText +
                StringDecoder.decode("") + kind +
                StringDecoder.decode("") + link +
                StringDecoder.decode("") + label + ")";
    }
}
