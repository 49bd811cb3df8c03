/*
 * Draws an EditText whose text can sit on a filled block with rounded corners, and can render that
 * text and block into a bitmap. When the background is visible, the chosen color fills the block
 * and the text turns black or white; otherwise the color goes to the text itself. Each layout pass
 * fills textRect and firstLineRect through updateTextRect, and drawBackground reads them, so the
 * block shape follows the last layout. draw and drawTextLayer both paint the block before the
 * text, and toBitmap runs drawTextLayer on its own canvas.
 */
package com.abc.camera.text.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.imaging.bitmap.DensityUtils;
import app.feature.page.app.text.Text;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public final class BackgroundedEditText extends AppCompatEditText {

    /**
     * Created on first use and reset on each stepped-shape draw, so a single Path is reused rather
     * than allocated per frame.
     */
    public final Lazy<Path> backgroundPathLazy = LazyKt.lazy(Path::new);
    public boolean backgroundVisible;
    /**
     * Corner radius of the block: 12 dp converted to pixels by DensityUtils.
     */
    public final float cornerRadius;
    public final Paint backgroundPaint;
    /**
     * Block bounds in view coordinates; for wrapped text it covers only the last line, and
     * firstLineRect covers the lines above it.
     */
    public Rect textRect;
    public Rect firstLineRect;
    /**
     * True when the text has a line break; such text gets one plain rounded rectangle instead of
     * the stepped shape.
     */
    public boolean isMultiLine;
    public int textBackgroundColor;
    public BackgroundedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerRadius = DensityUtils.dipToPx(getContext(), 12.0F);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textRect = new Rect();
        firstLineRect = new Rect();
        initPaint();
    }

    private Path getBackgroundPath() {
        return backgroundPathLazy.getValue();
    }

    private void setTextBackgroundColor(int textBackgroundColor) {
        // Picks a readable text color for the block: black on white, white on any other color
        // except fully transparent, which leaves the text color as it was.
        if (textBackgroundColor == Color.WHITE) {
            setTextColor(Color.BLACK);
        } else if (textBackgroundColor != Color.TRANSPARENT) {
            setTextColor(Color.WHITE);
        }
        this.textBackgroundColor = textBackgroundColor;
        backgroundPaint.setColor(textBackgroundColor);
    }

    @Override
    public void draw(Canvas canvas) {
        // The block is painted by drawBackground, so any view background is dropped before
        // drawing.
        if (getBackground() != null) {
            setBackground(null);
        }

        if (isBackgroundVisible()) {
            // no background block while the text is empty or blank
            Editable text = getText();
            boolean isBlankTextState = text == null || StringsKt.isBlank(text);
            if (!isBlankTextState) {
                drawBackground(canvas);
            }
        }

        // Called last so the text lands on top of the block.
        super.draw(canvas);
    }

    public final int getCurrentColor() {
        return currentColor;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateTextRect();
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Only the flag changes here; textRect is recomputed on the next layout pass through
        // onLayout.
        isMultiLine = Text.INSTANCE.hasLineBreak(String.valueOf(text));
    }

    public int currentColor = Color.WHITE;
    /**
     * Stores the color and sends it to the text or to the block, depending on backgroundVisible,
     * then redraws.
     */
    public final void setColor(int color) {
        currentColor = color;
        applyColor(color);
        invalidate();
    }

    public final void setBackgroundVisible(boolean background) {
        this.backgroundVisible = background;
        // Reapplies the current color so it moves between text and block to match the new mode.
        applyColor(currentColor);
        invalidate();
    }

    /**
     * Stores the color without applying it or redrawing; setColor or setBackgroundVisible applies
     * it later.
     */
    public final void setCurrentColor(int color) {
        currentColor = color;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        if (text != null) {
            // Places the cursor after the new text.
            setSelection(text.length());
        }
    }

    public final boolean isBackgroundVisible() {
        return backgroundVisible;
    }

    public final void updateTextRect() {
        // Text with line breaks gets a block as wide as the view and as tall as all lines plus
        // vertical padding.
        if (isMultiLine) {
            textRect = new Rect(
                    0,
                    0,
                    getWidth(),
                    getLineHeight() * getLineCount() + getPaddingBottom() + getPaddingTop()
            );
            return;
        }

        // With no layout there is no line width yet, so both rects keep their previous values.
        Float lineWidth = getLayout() == null ? null : getLayout().getLineWidth(getLineCount() - 1);
        if (lineWidth == null) {
            return;
        }

        int lineRightOffset = (int) lineWidth.floatValue();

        getLineBounds(getLineCount() - 1, textRect);

        getLineBounds(0, firstLineRect);

        textRect.right = lineRightOffset + getPaddingLeft();
        padRect(textRect);

        // Wrapped text: the top returns to the last line's top, which becomes the bottom of the
        // first-line box; the last-line box then starts paddingBottom lower, and its right edge is
        // kept from passing the first-line box, so drawBackground sees a step of zero or more.
        if (getLineCount() > 1) {
            textRect.top += getPaddingTop();

            firstLineRect.bottom = textRect.top;
            padRect(firstLineRect);

            textRect.top += getPaddingBottom();
            textRect.right = Math.min(firstLineRect.right, textRect.right);
        } else {
            // A single line needs no first-line box, so it is emptied.
            firstLineRect.left = 0;
            firstLineRect.top = 0;
            firstLineRect.right = 0;
            firstLineRect.bottom = 0;
        }
    }

    public final void drawTextLayer(Canvas canvas) {
        if (isBackgroundVisible()) {
            // no background block while the text is empty or blank
            Editable text = getText();
            boolean isBlankTextState = text == null || StringsKt.isBlank(text);
            if (!isBlankTextState) {
                drawBackground(canvas);
            }
        }

        canvas.save();

        // Moves the origin to the content area so the layout draws where the text sits in the
        // view.
        canvas.translate(getPaddingLeft(), getPaddingTop());

        // Removes input-method composing state from the text before it is laid out.
        clearComposingText();

        // The layout is rebuilt from the current text and wraps at the content width.
        int staticLayoutWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        StaticLayout staticLayout;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            staticLayout = StaticLayout.Builder.obtain(String.valueOf(getText()), 0, getText() == null ? 0 : getText().length(), getPaint(), staticLayoutWidth)
                    .build();
        } else {
            staticLayout = new StaticLayout(getText(), getPaint(), staticLayoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        }

        staticLayout.draw(canvas);
        canvas.restore();
    }

    public final void padRect(Rect rect) {
        rect.left -= getPaddingLeft();
        rect.top -= getPaddingTop();
        rect.right += getPaddingRight();
        rect.bottom += getPaddingBottom();
    }

    public final void drawBackground(Canvas canvas) {
        // Text with line breaks, or a single line, gets one rounded rectangle over textRect; only
        // wrapped text builds the stepped path below.
        if (isMultiLine || getLineCount() < 2) {
            if (canvas != null) {
                canvas.drawRoundRect(new RectF(textRect), cornerRadius, cornerRadius, backgroundPaint);
            }
            return;
        }

        RectF firstLine = new RectF(firstLineRect);
        RectF lastLine = new RectF(textRect);
        // Width of the step between the first-line box and the shorter last line.
        float rightOffset = firstLine.right - lastLine.right;

        getBackgroundPath().reset();
        // The path runs clockwise from the top-left: across the top, down the first-line box's
        // right side, inward along its bottom to the last line, down that line's right side, along
        // the bottom, and back up the left edge on close.
        getBackgroundPath().moveTo(firstLine.left, firstLine.top + cornerRadius);

        getBackgroundPath().cubicTo(firstLine.left, firstLine.top + cornerRadius, firstLine.left, firstLine.top, firstLine.left + cornerRadius, firstLine.top);

        getBackgroundPath().lineTo(firstLine.right - cornerRadius, firstLine.top);

        getBackgroundPath().cubicTo(firstLine.right - cornerRadius, firstLine.top, firstLine.right, firstLine.top, firstLine.right, firstLine.top + cornerRadius);
        getBackgroundPath().lineTo(firstLine.right, firstLine.bottom - cornerRadius);
        // Local radius for the step corners, cut to half the step so both curves fit. Example:
        // with a radius of 30 and a step of 40 it becomes 20, and no straight segment is added,
        // since 40 is not over 60.
        float cornerRadius = this.cornerRadius;
        if (rightOffset < 2 * cornerRadius) {
            cornerRadius = rightOffset / 2f;
        }

        getBackgroundPath().cubicTo(firstLine.right, firstLine.bottom - cornerRadius, firstLine.right, firstLine.bottom, firstLine.right - cornerRadius, firstLine.bottom);
        if (rightOffset > 2 * this.cornerRadius) {
            getBackgroundPath().lineTo(lastLine.right + cornerRadius, firstLine.bottom);
        }

        // Curves from the step into the last line's right side.
        getBackgroundPath().cubicTo(lastLine.right + cornerRadius, firstLine.bottom, lastLine.right, lastLine.top, lastLine.right, lastLine.top + cornerRadius);

        // Straight edges are added only when the side is longer than two radii; these corners use
        // the full radius again.
        if (lastLine.height() > 2 * this.cornerRadius) {
            getBackgroundPath().lineTo(lastLine.right, lastLine.bottom - this.cornerRadius);
        }

        getBackgroundPath().cubicTo(lastLine.right, lastLine.bottom - this.cornerRadius, lastLine.right, lastLine.bottom, lastLine.right - this.cornerRadius, lastLine.bottom);

        if (lastLine.width() > 2 * this.cornerRadius) {
            getBackgroundPath().lineTo(lastLine.left + this.cornerRadius, lastLine.bottom);
        }

        getBackgroundPath().cubicTo(lastLine.left + this.cornerRadius, lastLine.bottom, lastLine.left, lastLine.bottom, lastLine.left, lastLine.bottom - this.cornerRadius);

        getBackgroundPath().close();

        if (canvas != null) {
            canvas.drawPath(getBackgroundPath(), backgroundPaint);
        }
    }

    public final void initPaint() {
        // textBackgroundColor is still zero at construction, so the block has no color until one
        // is applied.
        backgroundPaint.setColor(textBackgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    public final Bitmap toBitmap() {
        int height = getLineHeight() * getLineCount() + getPaddingTop() + getPaddingBottom();
        // Each side is at least 1 px, since Bitmap.createBitmap rejects zero sizes; the height
        // counts every line plus vertical padding.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap);
        // Adds anti-aliasing and bitmap filtering to every paint drawn on this canvas.
        canvas1.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        drawTextLayer(canvas1);
        return bitmap;
    }

    public final void applyColor(int color) {
        // In block mode the color fills the block; otherwise it colors the text.
        if (backgroundVisible) {
            setTextBackgroundColor(color);
        } else {
            setTextColor(color);
        }
    }

}
