/*
 * Holds the parts shared by the controller and the facade: the upload scheduler, the push manager,
 * and the user id and state hooks that the controller fills in.
 */
package io.selvedex.sdk.core;

import io.selvedex.sdk.push.PushManager;

public class DefaultComponentsFactory implements ComponentsFactory {
    public interface UserIdProvider {
        String getUserId();
    }

    public final EventUploadScheduler eventUploadScheduler = new EventUploadScheduler();
    public final PushManager pushManager = PushManager.getInstance();
    public UserIdProvider userIdProvider;
    public Object sdkStateSource;
}
