/*
 * Empty marker interface with no methods for implementers to provide.
 */
package app.callback2;

public interface Placeholder{
}
