package app.gpu.image.tonecurve;

import app.graphics.curve.geom.LineMapper;
import app.gpu.image.geom.LineSegment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TintRange extends Lambda<LineSegment> implements Function0<LineSegment> {
    public static final TintRange INSTANCE = new TintRange();

    public TintRange() {
        super(0);
    }

    @Override
    public final LineSegment invoke() {
        // This maps the range 0 to 100 linearly onto 0 to 1, so 50 gives 0.5.
        return LineMapper.create(0.0f, 100.0f, 0.0f, 1.0f);
    }
}
