package app.render.gl.filter;

import app.core.util.Preconditions2;
import app.filter.OneInputFilter;

/**
 * A one-input filter that adds nothing but its own enabled flag and name to the base.
 */
public final class ActionHandler extends OneInputFilter {
    public boolean enabledState;
    public String simpleName;

    public ActionHandler() {
        String simpleName = ActionHandler.class.getSimpleName();
        Preconditions2.checkNotNullExpressionValue(simpleName, "javaClass.simpleName");
        this.simpleName = simpleName;
        Preconditions2.checkNotNullExpressionValue(ActionHandler.class.getName(), "javaClass.name");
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
