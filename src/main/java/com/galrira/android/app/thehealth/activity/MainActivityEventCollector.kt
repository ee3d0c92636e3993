/*
 * Handles web-page events on behalf of MainActivity, turning each PageEvent2 into a reply to the
 * WebView, a page load, a log line or a dialog. Any flow it is handed to calls emit once per
 * event, and event kinds outside the five matched are ignored. A sleep-report result first stores
 * the reward data in a text file on the caller's dispatcher. It then switches to the main
 * dispatcher for WebView and fragment work, where the current page decides between a redirect and
 * a dialog.
 */
package com.galrira.android.app.thehealth.activity

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.galrira.android.app.thehealth.R
import com.galrira.android.app.thehealth.data.DeviceToWebParams
import com.galrira.android.app.thehealth.dialog.DialogAlert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.DialogAlertListener
import unnamed.NotificationHelper
import unnamed.PageEvent2

class MainActivityEventCollector(private val activity: MainActivity):FlowCollector<PageEvent2> {
    override suspend fun emit(value:PageEvent2) {
        when(value){
            is PageEvent2.GetSessionId ->{
                // The request's scb and api go back unchanged with status "ok" and a payload
                // nested as session then id, e.g. id "abc" gives {"session":{"id":"abc"}}.
                var(req,id) = value
                Timber.d("[Asleep] OnGetSessionId $id")
                activity.mainViewModel.addLog("[Asleep] OnGetSessionId $id")
                var map = HashMap<String, Any>()
                var session = hashMapOf("id" to id)
                map["session"] = session
                activity.sendDeviceToWeb(
                    req.scb,
                    DeviceToWebParams(
                        req.api,
                        "ok",
                        map
                    )
                )
            }
            is PageEvent2.MovePage ->{
                // endPoint is appended after /webapps/ without encoding, so it must already be a
                // valid path, e.g. sleep/index.do.
                activity.loadUrl(MainActivity.HOME_PAGE_URL + "/webapps/"+value.endPoint)
            }
            is PageEvent2.Retry -> {
                // Retry and Close only log and leave the page as it is.
                Timber.d("[Asleep] OnMoveSleepResultPage")
            }
            is PageEvent2.Close -> {
                Timber.d("[Asleep] OnSuccessGetSleepReport")
            }
            is PageEvent2.SuccessSendSleepReport -> {
                val (response) = value
                // Only a successful report writes the reward data; a failed one leaves any earlier
                // SLEEP_REWARD_LIST file as it was.
                if (response.isSucceed) {
                    val json = Gson().toJson(response.data)
                    NotificationHelper.writeTextFile(
                        activity.applicationContext,
                        "SLEEP_REWARD_LIST",
                        json
                    )
                    Timber.d("[Asleep] data=$json")
                    activity.mainViewModel.addLog("[Asleep] data=$json")
                }
                // UI Thread로 변경해서 수행
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    // The WebView url and fragment transactions need the main thread, and running
                    // in lifecycleScope cancels this block if the activity is destroyed first.
                    Timber.d("[Asleep] OnSuccessSendSleepReport, ${activity.binding.webView.url}")
                    activity.mainViewModel.addLog("[Asleep] OnSuccessSendSleepReport, ${activity.binding.webView.url}")
                    // url is nullable, so == true sends a null url to the dialog branch; only a
                    // page still waiting on the report is redirected instead.
                    if (activity.binding.webView.url?.contains("webapps/sleep/sleepWaitReport.do") == true) {
                        val redirectUrl = if (response.isSucceed) { // 전송 성공
                            MainActivity.HOME_PAGE_URL + "/webapps/sleep/index.do"
                        } else {    // 전송 실패
                            // Uri.encode keeps the message a single query value, e.g. msg "bad
                            // data" becomes errorMsg=bad%20data; a null msg leaves errorMsg empty.
                            MainActivity.HOME_PAGE_URL + "/webapps/sleep/sleepRecordInfo.do?errorMsg=" + Uri.encode(response.msg ?: "")
                        }
                        activity.loadUrl(redirectUrl)
                    } else {
                        // Every dialog string switches on the same isSucceed flag; on failure the
                        // body is the response msg, or empty when msg is null.
                        val title =
                            if (response.isSucceed) R.string.asleep_report_success_title else R.string.asleep_report_fail_title
                        val message =
                            if (response.isSucceed) activity.getString(R.string.asleep_report_success_message) else response.msg ?: ""

                        val cancel =
                            if (response.isSucceed) R.string.asleep_report_cancel else R.string.asleep_report_fail_cancle

                        val confirm =
                            if (response.isSucceed) R.string.asleep_report_confirm else R.string.asleep_report_fail_confirm
                        val dialog =
                            DialogAlert(
                                activity.getString(title),
                                message,
                                activity.getString(cancel),
                                activity.getString(confirm), object : DialogAlertListener {
                                    override fun onConfirm(alert: DialogAlert?) {
                                        alert?.dismiss()
                                        // Confirm leads to the sleep home on success, or to the
                                        // inquiry form on failure with bltnUuid left empty.
                                        val path =
                                            if (value.response.isSucceed) {
                                                "/webapps/sleep/index.do"
                                            } else {
                                                "/webapps/cs/csInquiryWrite.do?page=sleep&bltnUuid="
                                            }
                                        activity.loadUrl(MainActivity.HOME_PAGE_URL + path)
                                    }

                                    override fun onCancel(alert: DialogAlert?) {
                                        alert?.dismiss()
                                    }
                                })

                        // commitAllowingStateLoss adds the dialog even after onSaveInstanceState,
                        // where commit would throw, at the cost of the dialog not being restored.
                        activity.supportFragmentManager.beginTransaction()
                            .add(dialog, "DialogAlert")
                            .commitAllowingStateLoss()
                    }
                }
            }
            else -> {}
        }
    }

}
