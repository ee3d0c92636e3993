/*
 * Holds a nullable list of UserLogUnit entries, which is null until assigned.
 */
package com.dalvatra.foodlens.sdk.ui.network.models

class UserLogList {
    var logList: ArrayList<UserLogUnit>? = null
}
