/*
 * Declares a single boolean check() for testing a condition on demand.
 */
package app.camera.touch;

public interface ConditionCheck {
    boolean check();
}
