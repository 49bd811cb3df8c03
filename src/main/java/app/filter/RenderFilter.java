package app.filter;

import app.filter.shader.FilterManager;
import kotlin.jvm.internal.Intrinsics;

public  class RenderFilter {
    public  FilterManager shaderManager;
    public  boolean logEnabled;

    public RenderFilter() {

    }

    // Fills in the defaults of draw for each argument whose bit is set in mask
    public static void draw$default(RenderFilter filter, int[] inputTexIds, int outputFboId, int timestamp,
            int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: render");
        }
        // Default values: input textures {-1,-1}, framebuffer 0 (the default target), and
        // timestamp -1.
        filter.draw((mask & 1) != 0 ? new int[]{-1, -1} : inputTexIds, (mask & 2) != 0 ? 0 : outputFboId,
                (mask & 4) != 0 ? -1 : timestamp);
    }

    public void update(float dt) {
    }

    public void draw(int[] inputTexIds, int outputFboId, int timestamp) {
    }

    public void init(FilterManager shaderManager) {
        setShaderManager(shaderManager);
    }

    public void onSizeChanged(int newWidth, int newHeight) {
    }

    public void onRelease() {
    }

    // Name of the method that called the caller of this one
    public String getMethodName() {
        // Index 3 skips getStackTrace, this method and its direct caller. Extra wrapper frames
        // would shift this index.
        String methodName = Thread.currentThread().getStackTrace()[3].getMethodName();
        return methodName;
    }

    public void setShaderManager(FilterManager shaderManager) {
        this.shaderManager = shaderManager;
    }

    public FilterManager getShaderManager() {
        FilterManager filterManager = this.shaderManager;
        if (filterManager == null) {
            // Reading shaderManager before init has set it throws instead of returning null.
            Intrinsics.throwUninitializedPropertyAccessException("shaderManager");
            throw null;
        }
        return filterManager;
    }

    // Line number in the method that called the caller of this one
    public int getLineNumber() {
        // This uses the same frame depth as getMethodName. It must be called directly from the
        // method whose caller's line is wanted.
        return Thread.currentThread().getStackTrace()[3].getLineNumber();
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

}
