// Stand-in for the proprietary permission library's provider (not served): the app only declares a
// field of this type; nothing is called.
package com.mcore.permission.provider;

public class MCorePermissionProvider {
}
