/*
 * Declares an empty class with no constructor parameters or members.
 */
package com.galrira.android.app.thehealth.activity

class ExternalSyntheticApiModelOutline1
