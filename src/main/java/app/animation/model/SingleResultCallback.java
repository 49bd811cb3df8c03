/*
 * Generic one-method callback that receives a single result of type T.
 */
package app.animation.model;

public interface SingleResultCallback<T> {
  void onResult(T result);
}
