/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.bridge.js.base;

public abstract class BaseActionHandler {
}
