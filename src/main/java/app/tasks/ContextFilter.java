/*
 * Generic callback contract: call takes a value and returns a boolean result.
 */
package app.tasks;

public interface ContextFilter<T> {
    boolean call(T t);
}
