/*
 * A one-input filter that adds only an enabled flag and a cached class simple name to
 * OneInputFilter.
 */
package app.render.gl.filter;

import app.core.util.Preconditions2;
import app.filter.OneInputFilter;

public final class ToggleableOneInputFilter extends OneInputFilter {
    /**
     * Defaults to false, so a new instance reports itself disabled until setEnabled(true) is
     * called.
     */
    public boolean enabledState;
    public String simpleName;

    public ToggleableOneInputFilter() {
        String simpleName = ToggleableOneInputFilter.class.getSimpleName();
        Preconditions2.checkNotNullExpressionValue(simpleName, "javaClass.simpleName");
        this.simpleName = simpleName;
        Preconditions2.checkNotNullExpressionValue(ToggleableOneInputFilter.class.getName(), "javaClass.name");
    }

    @Override
    public String getSimpleName() {
        return this.simpleName;
    }

    @Override
    public void setEnabled(boolean z) {
        this.enabledState = z;
    }

    @Override
    public boolean isEnabled() {
        return this.enabledState;
    }
}
