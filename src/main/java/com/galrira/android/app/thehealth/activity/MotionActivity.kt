/*
 * Runs a timed workout from MotionData that arrives as JSON. onCreate parses it and starts the
 * first exercise. Each set runs a coroutine countdown that ends in endSet, which chooses a rest
 * followed by another set, a rest followed by the next exercise, or the result view. exerciseIndex
 * and setCount track the position in the list, while doneSets and elapsed build up the values that
 * onExit returns. The view model's totalTime observer sets the overall progress bar's maximum, and
 * elapsed is shown against it after each set and each rest second. onDestroy releases both the
 * ExoPlayer and the rest-sound MediaPlayer.
 */
package com.galrira.android.app.thehealth.activity

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.galrira.android.app.thehealth.R
import com.galrira.android.app.thehealth.data.ExerciseData
import com.galrira.android.app.thehealth.data.MotionData
import com.galrira.android.app.thehealth.viewmodel.MotionViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityMotionBinding

/**
 * The exercise screen, opened by the page's exercise job with its MotionData (extra "motionData",
 * JSON): it plays each exercise's video through its sets, with the rest timer and its sound between
 * them, counts the sets and the total time, and closes with its result (extras "reason",
 * "totalTime", "setCount").
 */
@AndroidEntryPoint
class MotionActivity : BaseActivity() {
    val TAG = "MotionActivity"

    lateinit var binding: ActivityMotionBinding
    var mMotionData: MotionData? = null
    private lateinit var motionViewModel: MotionViewModel
    private lateinit var player: ExoPlayer
    private var audio: MediaPlayer? = null

    /**
     * The position in exerciseList and the set number within the current exercise; setCount is
     * reset for each exercise, while doneSets counts every finished or skipped set across the
     * whole session.
     */
    private var exerciseIndex = 0
    private var setCount = 0
    private var doneSets = 0
    /**
     * Milliseconds so far: each set adds its full playTime even when skipped, and each rest second
     * adds 1000.
     */
    private var elapsed = 0L
    /**
     * The running set countdown; endSet reads its active state to ignore a second end of the same
     * set.
     */
    private var setJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_motion)
        binding.setActivity(this)
        // Gson returns null for a missing extra, so mMotionData may be null; the next steps treat
        // that like an empty list.
        mMotionData = Gson().fromJson(intent.getStringExtra("motionData"), MotionData::class.java)
        motionViewModel = ViewModelProvider(this)[MotionViewModel::class.java]
        motionViewModel.totalTime.observe(this, FunctionObserver { total: Long ->
            binding.totalTimeProgressBar.max = total
            showTotalTime()
        })
        player = ExoPlayer.Builder(this).build()
        player.addListener(MotionPlayerListener(this))
        binding.videoPlayer.player = player
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                showSslErrorDetailDialog(error, view, this@MotionActivity, handler)
            }
        }
        binding.nextSkipText.setOnClickListener { endSet() }
        binding.nextEndText.setOnClickListener { onExit(0, "stop") }
        binding.resultEndText.setOnClickListener { onExit(1, "complete") }
        lifecycleScope.launch { delayedTotalTime(mMotionData?.videoType ?: "", this@MotionActivity) }
        // An absent or empty list goes straight to the result view, so the exercise getter is
        // reached only with a non-empty list.
        if (mMotionData?.exerciseList.isNullOrEmpty()) finishExercise() else startExercise(0)
    }

    /**
     * Throws if the data or list is null or exerciseIndex is out of range; it is read only after
     * startExercise has run.
     */
    private val exercise: ExerciseData
        get() = mMotionData!!.exerciseList!![exerciseIndex]

    /** The whole session's time: each exercise's sets and the rests between them. */
    fun initTotalTime() {
        // For example, playTime 30000, set 3 and restTime 10000 give 90000 + 20000 = 110000 ms; a
        // set of 0 adds nothing, since the number of rests is clamped at zero.
        val total = mMotionData?.exerciseList.orEmpty().sumOf { it.playTime * it.set + it.restTime * (it.set - 1).coerceAtLeast(0) }
        motionViewModel.setTotalTime(total)
    }

    private fun showTotalTime() {
        binding.totalTimeProgressBar.progress = elapsed
        // Both values are in milliseconds and shown as whole seconds, so 45500 of 110000 reads
        // 45/110.
        binding.totalTimeText.text = "${elapsed / 1000}/${(motionViewModel.totalTime.value ?: 0L) / 1000}"
    }

    private fun startExercise(index: Int) {
        exerciseIndex = index
        setCount = 0
        binding.titleText.text = exercise.body ?: ""
        binding.setTotalText.text = exercise.set.toString()
        startSet()
    }

    private fun startSet() {
        // The increment comes first, so the first set is shown as 1.
        setCount++
        setSetCount(setCount, this)
        binding.setProgressBar.max = exercise.playTime
        // With no movUrl the video is skipped, but the countdown below still runs.
        exercise.movUrl?.takeIf { it.isNotEmpty() }?.let {
            player.setMediaItem(MediaItem.fromUri(it))
            player.prepare()
            player.play()
        }
        setJob = lifecycleScope.launch {
            var left = exercise.playTime
            while (left > 0) {
                // Rounds up to whole seconds: 2500 ms left shows 3, and 1 ms shows 1.
                binding.setTimeText.text = ((left + 999) / 1000).toString()
                binding.setProgressBar.progress = exercise.playTime - left
                // The last step is shortened so the loop ends exactly at zero; 2500 ms waits 1000,
                // 1000 and then 500.
                val step = minOf(1000L, left)
                delay(step)
                left -= step
            }
            // The job is still active here, so endSet's guard passes; endSet has no suspension
            // point, so its cancel does not interrupt it.
            endSet()
        }
    }

    /** The end of a set (its time is up, or it was skipped): a rest, then the next set or exercise, or the result. */
    private fun endSet() {
        // A skip tap during a rest or after the last set finds no active job and does nothing, so
        // no set is counted twice.
        if (setJob?.isActive != true) return
        setJob?.cancel()
        player.stop()
        doneSets++
        elapsed += exercise.playTime
        showTotalTime()
        when {
            setCount < exercise.set -> rest(exercise.restTime) { startSet() }
            // exerciseIndex changes only in startExercise, so the rest before the next exercise
            // uses the finished exercise's restTime.
            exerciseIndex + 1 < mMotionData!!.exerciseList!!.size -> rest(exercise.restTime) { startExercise(exerciseIndex + 1) }
            else -> finishExercise()
        }
    }

    /** The rest timer, counting down each second with its sound. */
    private fun rest(time: Long, then: () -> Unit) {
        lifecycleScope.launch {
            // Only whole seconds are counted: 2500 ms rests for 2 seconds, and less than 1000 ms
            // calls then at once.
            var left = (time / 1000).toInt()
            while (left > 0) {
                setRestView(View.VISIBLE, this@MotionActivity, left, false)
                delay(1000)
                left--
                elapsed += 1000
                showTotalTime()
            }
            setRestView(View.GONE, this@MotionActivity, 0, false)
            then()
        }
    }

    private fun finishExercise() {
        player.stop()
        binding.resultAreaLayout.visibility = View.VISIBLE
        // The web view is shown and loaded only for a non-empty homeUrl.
        mMotionData?.homeUrl?.takeIf { it.isNotEmpty() }?.let {
            binding.webView.visibility = View.VISIBLE
            loadUrl(it, this)
        }
    }

    /** The rest sound, a raw resource by its file name; null releases it. */
    fun initAudio(name: String?, isLoop: Boolean, isStart: Boolean) {
        // The previous player is released first, so only one is held at a time.
        audio?.release()
        audio = null
        if (name == null) return
        // The extension is dropped, so "beep.mp3" is looked up as the raw resource "beep".
        val id = resources.getIdentifier(name.substringBeforeLast('.'), "raw", packageName)
        audio = MediaPlayer().apply {
            setDataSource(this@MotionActivity, Uri.parse("android.resource://$packageName/$id"))
            isLooping = isLoop
            // prepare is synchronous, so startAudio can follow at once.
            prepare()
        }
        if (isStart) startAudio()
    }

    fun startAudio() {
        audio?.start()
    }

    /** Closes the screen: code 1 is a finished session, anything else a stop; the result goes to the page. */
    fun onExit(code: Int, reason: String) {
        // elapsed is in milliseconds; the page receives RESULT_OK only for code 1.
        setResult(if (code == 1) RESULT_OK else RESULT_CANCELED,
            Intent().putExtra("reason", reason).putExtra("totalTime", elapsed).putExtra("setCount", doneSets))
        finish()
    }

    override fun onDestroy() {
        // A null name only releases the sound.
        initAudio(null, false, false)
        player.release()
        super.onDestroy()
    }
}
