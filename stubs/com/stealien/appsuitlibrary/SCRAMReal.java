// Stand-in for the proprietary app-protection library (not served): the app only declares a field
// of this type; nothing is called.
package com.stealien.appsuitlibrary;

public class SCRAMReal {
}
