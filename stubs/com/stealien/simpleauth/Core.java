// Stand-in for the proprietary simple-authentication library (not served): the app only declares a
// field of this type; nothing is called.
package com.stealien.simpleauth;

public class Core {
}
