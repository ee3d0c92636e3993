/*
 * Receives log messages as text through a single report method.
 */
package io.selvedex.sdk.user;

public interface LogHolder {
    void report(String message);
}
