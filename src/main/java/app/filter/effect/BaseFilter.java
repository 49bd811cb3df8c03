/*
 * Empty abstract base type; subclasses inherit no fields or behavior from it.
 */
package app.filter.effect;

public abstract class BaseFilter {
}
