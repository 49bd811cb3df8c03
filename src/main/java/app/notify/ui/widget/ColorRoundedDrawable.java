package app.notify.ui.widget;

/**
 * A rounded rectangle of one colour.
 */
public class ColorRoundedDrawable extends RoundedDrawable {

    public ColorRoundedDrawable(int color) {
        paint.setColor(color);
    }
}
