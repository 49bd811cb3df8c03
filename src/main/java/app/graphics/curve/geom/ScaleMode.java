package app.graphics.curve.geom;

public enum ScaleMode
{
    /**
     * Leaves the source size unchanged; it has no entry in the ScaleMode switch map.
     */
    none,
    /** Fill the target inside, keeping the aspect ratio. */
    aspectFillInside, /** Fill the target outside, keeping the aspect ratio. */
    aspectFillOutside,

    /** Fill the width, keeping the aspect ratio. */
    aspectFillWidth,

    /** Fill the height, keeping the aspect ratio. */
    aspectFillHeight,

    /** Resize ignoring the aspect ratio. */
    stretchFill;


    ScaleMode(){
    }

    /**
     * Returns a new array on each call, listed in declaration order.
     */
    public static final ScaleMode[] allValues() {
        return new ScaleMode[]{none, aspectFillInside, aspectFillOutside, aspectFillWidth, aspectFillHeight,
                stretchFill};
    }
}
