/*
 * Base type whose subclasses act on one int passed to apply.
 */
package app.ui.res.base;

public abstract class AbstractSetter {

  public abstract void apply(int tim);

}
