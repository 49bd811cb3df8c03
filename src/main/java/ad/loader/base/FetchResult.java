/*
 * An empty abstract base type with no fields or methods.
 */
package ad.loader.base;

public abstract class FetchResult {

}
