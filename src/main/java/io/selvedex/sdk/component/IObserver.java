/*
 * Single-argument callback that receives one value of type T.
 */
package io.selvedex.sdk.component;

@FunctionalInterface
public interface IObserver<T> {
  void update(final T t);
}
