package common.utils.view.helper;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Builds styled text for a TextView piece by piece: each setColor or clickable call styles the
 * piece appended just before it, and build puts the whole text into the view.
 */
public final class SpanBuilder {
    private final TextView textView;
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    private int pieceStart;
    private boolean hasClickable;

    private SpanBuilder(TextView textView) {
        this.textView = textView;
    }

    public static SpanBuilder of(TextView textView) {
        return new SpanBuilder(textView);
    }

    public SpanBuilder append(CharSequence piece) {
        pieceStart = text.length();
        text.append(piece);
        return this;
    }

    public SpanBuilder newLine() {
        return append("\n");
    }

    public SpanBuilder setColor(int color) {
        text.setSpan(new ForegroundColorSpan(color), pieceStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Sets the text size of the last piece, in dp when dip is true, else in pixels.
     */
    public SpanBuilder setTextSize(int size, boolean dip) {
        text.setSpan(new AbsoluteSizeSpan(size, dip), pieceStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Makes the last piece a link drawn in the given colour, underlined or not, that runs the
     * listener when tapped.
     */
    public SpanBuilder clickable(int color, boolean underline, View.OnClickListener listener) {
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
                paint.setUnderlineText(underline);
            }
        }, pieceStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hasClickable = true;
        return this;
    }

    public void build() {
        if (hasClickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
    }
}
