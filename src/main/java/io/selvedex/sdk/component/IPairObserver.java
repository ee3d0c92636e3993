/*
 * Two-argument callback; AbxLog uses it to pass a log level and message.
 */
package io.selvedex.sdk.component;

public interface IPairObserver<F, S> {
  void update(final F f, final S s);
}
