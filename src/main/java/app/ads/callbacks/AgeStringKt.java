/*
 * Turns age keys such as "18岁" into integers, with -1 meaning the text is not a number.
 */
package app.ads.callbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AgeStringKt {
    public static final int parseAge(String cate) {
        Intrinsics.checkNotNullParameter(cate, "cate");
        int idx = StringsKt.indexOf(cate, "岁", 0, false);
        // The text is cut only when 岁 appears after the first character. So "18岁" gives "18",
        // while "岁" alone fails to parse and yields -1.
        if (idx > 0) {
            cate = cate.substring(0, idx);
            Intrinsics.checkNotNullExpressionValue(cate, "this as java.lang.String…ing(startIndex, endIndex)");
        }
        return safeParseInt(cate);
    }

    public static final int safeParseInt(String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        int out = -1;
        try {
            out = Integer.parseInt(s);
        } catch (Exception e) {
        }
        return out;
    }
}
