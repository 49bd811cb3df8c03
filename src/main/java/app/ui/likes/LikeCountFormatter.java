/*
 * Turns a like count into display text. Counts below one million are formatted with a shared
 * DecimalFormat built lazily from ",###", which groups digits by thousands. Larger counts are
 * divided by one million, dropping the remainder, and given a "M+" suffix. The static
 * formatLikeTimes passes the call to Companion, which holds the logic. The format instance is a
 * public mutable static, so a format passed to setSDecimalFormat is used instead of the default.
 */
package app.ui.likes;

import java.text.DecimalFormat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LikeCountFormatter {
    public static final Companion companion = new Companion(null);

    public static DecimalFormat sDecimalFormat;

    public static final DecimalFormat getSDecimalFormat() {
        return sDecimalFormat;
    }

    public static final void setSDecimalFormat(DecimalFormat format) {
        sDecimalFormat = format;
    }

    public static final String formatLikeTimes(long likeTimes) {
        return companion.formatLikeTimes(likeTimes);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final String formatLikeTimes(long likeTimes) {
            // The format is created on the first call only when none was set; later calls reuse
            // it.
            if (sDecimalFormat == null) {
                sDecimalFormat = new DecimalFormat(",###");
            }
            // With an English default locale, 999999 gives "999,999", while 1234567 becomes 1 and
            // gives "1M+". Negative counts also take this branch.
            if (likeTimes < 1000000) {
                DecimalFormat decimalFormat = sDecimalFormat;
                Intrinsics.checkNotNull(decimalFormat);
                String format = decimalFormat.format(likeTimes);
                Intrinsics.checkNotNullExpressionValue(format, "sDecimalFormat!!.format(likeTimes)");
                return format;
            }
            // one million and above is shown in millions with a "M+" suffix
            long count = likeTimes / 1000000;
            DecimalFormat decimalFormat2 = sDecimalFormat;
            Intrinsics.checkNotNull(decimalFormat2);
            return Intrinsics.stringPlus(decimalFormat2.format(count), "M+");
        }
    }
}
