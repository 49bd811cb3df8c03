package app.camera.lib.ui.effect.ripple;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import norvenix.RippleAnimationView;

/**
 * One ripple circle: a circle filling the view, drawn with the paint of the ripple view that owns
 * it, so all circles share its colour, style and stroke.
 */
public final class RippleCircleView extends View {
    private final RippleAnimationView rippleView;

    public RippleCircleView(RippleAnimationView rippleView) {
        super(rippleView.getContext());
        this.rippleView = rippleView;
        setVisibility(INVISIBLE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // the stroke is drawn centred on the outline, so half of it stays inside the view
        float inset = rippleView.paint.getStyle() == Paint.Style.FILL ? 0f : rippleView.paint.getStrokeWidth() / 2f;
        canvas.drawCircle(radius, radius, radius - inset, rippleView.paint);
    }
}
