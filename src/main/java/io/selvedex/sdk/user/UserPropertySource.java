/*
 * Supplies the current user property snapshot on request.
 */
package io.selvedex.sdk.user;

import io.selvedex.sdk.property.UserPropertySnapshot;

public interface UserPropertySource {
    UserPropertySnapshot getSnapshot();
}
