/*
 * Runs food recognition over a list of image paths one at a time, collects each outcome as a JSON
 * object and broadcasts the whole list when the last image is done. onCreate attaches LiveData
 * observers through initViewModel, then onAnalysis requests the first image. Each result or error
 * callback appends an entry, advances index and requests the next image, so requests are chained
 * rather than run in parallel. The fields analysis, index, url and imageFiles are shared state
 * that these callbacks mutate in turn. A close request cancels at once before the first image
 * finishes, and otherwise at the next callback.
 */
package com.galrira.android.app.thehealth.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dalvatra.foodlens.sdk.network.model.RecognitionResult
import com.google.gson.Gson
import com.galrira.android.app.thehealth.R
import com.galrira.android.app.thehealth.viewmodel.FoodViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import unnamed.FoodAnalysisBinding
import unnamed.Logger

class FoodAnalysisActivity : AppCompatActivity() {
    private val TAG: String = "FoodAnalysisActivity"
    lateinit var binding: FoodAnalysisBinding

    private val viewModel: FoodViewModel by viewModels()

    /**
     * Holds one JSON object per processed image, in imageFiles order; it is created only once
     * onAnalysis finds at least one file.
     */
    private lateinit var analysis: ArrayList<JSONObject>
    /**
     * Counts finished images, which also makes it the position of the image currently being
     * recognized.
     */
    private var index = 0
    /**
     * Holds the path sent in the latest request, so it labels whichever result or error comes back
     * next.
     */
    private lateinit var url: String
    private lateinit var imageFiles: ArrayList<String>

    /**
     * Any ACTION_CLOSE broadcast finishes this screen without sending results.
     */
    private val closeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger.debug(TAG, "closeReceiver")
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FoodAnalysisBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setActivity(this)

        // initViewModel runs first so the observers are in place before the first recognition
        // result can arrive.
        lifecycleScope.launch {
            initViewModel()

            onAnalysis()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(closeReceiver, IntentFilter("ACTION_CLOSE"), Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(closeReceiver, IntentFilter("ACTION_CLOSE"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the registration in onCreate, so the receiver lives exactly as long as the
        // activity.
        unregisterReceiver(closeReceiver)
    }

    /**
     * This only raises the close flag; the isClose observer or the next result callback performs
     * the actual cancel.
     */
    fun onClose(v: View) {
        viewModel.setIsClose()
    }

    private suspend fun onAnalysis() = withContext(Dispatchers.IO) {
        imageFiles = intent.getStringArrayListExtra("data") ?: ArrayList()
        Logger.debug(TAG, "file count = ${imageFiles.size}")

        binding.progress.max = imageFiles.size
        index = 0
        displayCount()

        // With no files, the screen returns RESULT_CANCELED and never starts a request.
        if (imageFiles.size == 0) {
            setResult(RESULT_CANCELED)
            finish()
            return@withContext
        }

        analysis = ArrayList()

        url = imageFiles[index]
        viewModel.recognizePhoto(this@FoodAnalysisActivity, url)
    }

    private suspend fun initViewModel() = withContext(Dispatchers.Main) {
        viewModel.result.observe(this@FoodAnalysisActivity) {
            lifecycleScope.launch {
                setResultSuccess(it)
            }
        }

        viewModel.error.observe(this@FoodAnalysisActivity) {
            lifecycleScope.launch {
                setResultError(it?.message ?: "사진 분석 실패")
            }
        }

        viewModel.fileError.observe(this@FoodAnalysisActivity) {
            lifecycleScope.launch {
                setResultError(it ?: "사진 분석 실패")
            }
        }

        // Cancels immediately only when index is 0; once an image has finished, the pending
        // callback sees isClose and cancels there instead.
        viewModel.isClose.observe(this@FoodAnalysisActivity) {
            if (index == 0) {
                lifecycleScope.launch {
                    cancel()
                }
            }
        }
    }

    private suspend fun displayCount() = withContext(Dispatchers.Main) {
        binding.countText.text = getString(R.string.count, imageFiles.size, index)
    }

    /**
     * With three files, the first result makes index 1, the progress bar shows 1 and imageFiles[1]
     * is requested; after the third result index equals 3 and setResult delivers all entries.
     */
    private suspend fun setResultSuccess(result: RecognitionResult?) {
        if (viewModel.isClose.value == true) {
            cancel()
            return
        }

        result?.let {
            // The result is serialized with Gson and reparsed as a JSONObject so that the image
            // path can be added under imageName.
            val gson = Gson()
            val json = gson.toJson(it)

            try {
                val data = JSONObject(json)
                data.put("imageName", url)

                analysis.add(data)
            } catch (e: JSONException) {
                setResultError(e.localizedMessage ?: "JSONException")
                Logger.debug(TAG, ">>>>>> setResultSuccess  : ${e.localizedMessage}")
            }
        } ?: run {
            setResultError("분석 결과 없음")
        }

        index++

        lifecycleScope.launch(Dispatchers.Main) {
            binding.progress.progress = index
        }

        displayCount()

        Logger.debug(TAG, "setResultSuccess index = $index")

        // When index reaches the file count, every image has an entry and the batch is delivered;
        // otherwise the next path is requested.
        if (index == imageFiles.size) {
            setResult()
        } else {
            url = imageFiles[index]
            viewModel.recognizePhoto(this@FoodAnalysisActivity, url)
        }
    }

    /**
     * Stores imageName plus the error message in place of a result, then advances and chains the
     * next request the same way a success does.
     */
    private suspend fun setResultError(error: String) {
        if (viewModel.isClose.value == true) {
            cancel()
            return
        }

        val data = JSONObject()

        try {
            data.put("imageName", url)
            data.put("error", error)
        } catch (e: JSONException) {
            Logger.debug(TAG, "setResult: error = ${e.localizedMessage}")
        }

        analysis.add(data)

        index++

        lifecycleScope.launch(Dispatchers.Main) {
            binding.progress.progress = index
        }

        displayCount()

        Logger.debug(TAG, "setResultError index = $index")

        if (index == imageFiles.size) {
            setResult()
        } else {
            url = imageFiles[index]
            viewModel.recognizePhoto(this@FoodAnalysisActivity, url)
        }
    }

    /**
     * Each entry is sent as its string form in an app-local FOOD_ANALYSIS broadcast under the data
     * extra, not through setResult.
     */
    private suspend fun setResult() = withContext(Dispatchers.IO) {
        val list = arrayListOf<String>()

        try {
            analysis.forEach {
                list.add(it.toString())
            }
        } catch (e: JSONException) {
            Logger.debug(TAG, "setResult: error = ${e.localizedMessage}")
        }

        val intent = Intent("FOOD_ANALYSIS").apply {
            setPackage(packageName)
            putStringArrayListExtra("data", list)
        }
        sendBroadcast(intent)

        analysis.clear()
        imageFiles.clear()

        delay(600)

        finish()
    }

    /**
     * Discards the collected entries and finishes with RESULT_CANCELED; no broadcast is sent, so
     * partial results are lost.
     */
    private suspend fun cancel() = withContext(Dispatchers.IO) {
        analysis.clear()
        imageFiles.clear()

        setResult(RESULT_CANCELED)
        finish()
    }
}
