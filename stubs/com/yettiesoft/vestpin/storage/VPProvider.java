// Stand-in for the proprietary PIN-storage library's provider (not served): the app only declares a
// field of this type; nothing is called.
package com.yettiesoft.vestpin.storage;

public class VPProvider {
}
