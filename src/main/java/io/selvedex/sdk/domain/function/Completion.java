/*
 * One-method callback; the controller hands it a Success or an Error result.
 */
package io.selvedex.sdk.domain.function;

@FunctionalInterface
public interface Completion<T> {
    void handle(T t);
}
