/*
 * Builds a JSONArray from the food analysis result. Each string in the "data" extra is parsed as a
 * JSON object and added to the array. The array is then sent through deviceToWebArray as a
 * success. A result with no intent reports "fail".
 */
package com.galrira.android.app.thehealth.activity

import androidx.activity.result.ActivityResult

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import unnamed.Logger

internal class FoodAnalysisResultCoroutine(
    private val result: ActivityResult,
    private val activity: MainActivity
) {
    fun run() {
        result.data?.let { intent ->
            val resultData = intent.getStringArrayListExtra("data")
            val foodArray = JSONArray()
            // A parse error stops the loop but keeps the entries already added, so for three
            // strings with a bad second one, only one object is sent.
            try {
                resultData?.let {
                    for (foodData in it) {
                        val foodJSON = JSONObject(foodData)
                        foodArray.put(foodJSON)
                    }
                }
            } catch (e: JSONException) {
                Logger.error("MainActivity" , "exception = ${e.localizedMessage}")
            }
            // Success is sent even when the extra was missing or parsing failed, and the array may
            // then be empty.
            activity.deviceToWebArray(true, activity.mCurrentItem, "ok", foodArray)
        } ?: run {
            activity.deviceToWebArray(false, activity.mCurrentItem, "fail", null)
        }
    }
}
