/*
 * Base class for two-input filter nodes that keeps a delete-drawable flag and reports the runtime
 * class's simple name, which subclasses may override.
 */
package effect.blend;

import app.filter.TwoInputFilter;

public class ShaderNode
        extends TwoInputFilter {
    public boolean deleteDrawable;
    public String simpleName = getClass().getSimpleName();

    @Override
    public void setDeleteDrawable(boolean z) {
        this.deleteDrawable = z;
    }

    @Override
    public boolean isDeleteDrawable() {
        return this.deleteDrawable;
    }

    @Override
    public String getSimpleName() {
        return this.simpleName;
    }

    public ShaderNode() {
    }
}
