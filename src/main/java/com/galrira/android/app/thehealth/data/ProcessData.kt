/*
 * Mutable state for one permission request and its success and failure callback names.
 */
package com.galrira.android.app.thehealth.data

class ProcessData {
    var mApi : API? =null
    var mPermission: String? = null
    var isSuccess =  false
    var mSucFunction : String? = null
    var mFailFunction : String? = null
}
