/*
 * Defines an empty public class whose instances hold no state and offer only the methods inherited
 * from Object.
 */
package unnamed;

public class EmptyMarkerTwo {
}
