/*
 * A mutable holder for exercise and rest settings: nullable strings, millisecond-style Long times
 * defaulting to 0, and an exercise list. The apiString getter is the only logic; it hands the
 * current Api value to CallDispatcher and returns the dispatched result as a String.
 */
package com.galrira.android.app.thehealth.data

import unnamed.CallDispatcher
import unnamed.StringDecoder

class MotionData {
    var Api: String? = null
    var homeUrl: String? = null
    var rightRestTime = 0L
    var rightRestBody: String? = null
    var appKillTime = 0L
    var exerciseList: kotlin.collections.ArrayList<ExerciseData>? =
        null
    /**
     * The value is decoded once per instance when the object is constructed, not on each read.
     */
    val emptyUrl: String = StringDecoder.decodeString(byteArrayOf(),2052497449,-1782859831,false)
    var videoType: String? = null
    var loadingExerciseBody: String? = null
    var loadingExerciseDetailMsg: String? = null
    var loadingExerciseMovBody: String? = null
    var nextLoadingExerciseBody: String? = null
    var nextLoadingExerciseNotInitBody: String? = null
    var loadingExerciseInfoBody: String? = null
    var onBodyingMaxTime = 0L
    var loadingOnBodyingMovBody: String? = null
    var loadingOnBodyingBody: String? = null
    var nextLoadingOnBodyingBody: String? = null
    var nextLoadingOnBodyingNotInitBody: String? = null
    var onBodyingMovUrl: String? = null
    var onBodyingBody: String? = null
    var onBodyingAudiourl: String? = null
    var restBody: String? = null


    // Resolves the API string through the call dispatcher.
    val apiString: String
        get() {
            // Api is read into a local first, so the dispatch call gets one consistent value even
            // if the field is reassigned meanwhile.
            val value = Api
            val callId = CallDispatcher.API_STRING
            // The array length and the slot index below both come from parsing decoded numerals at
            // runtime; Integer.parseInt throws NumberFormatException if a decoded value is not
            // numeric.
            val args = arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decodeNumeral(1866329051, byteArrayOf(-69), -1951717865, false)) > 0) 1 else 0
            )
            args[if (Integer.parseInt(StringDecoder.decodeDigits(-1627053242, 1203468389, byteArrayOf(11), 709464189, false)) <= 1) 0 else 1] = value
            // The unchecked cast throws if the dispatcher returns null or a non-String value.
            return CallDispatcher.dispatch(null, callId, args) as String
        }
    }
