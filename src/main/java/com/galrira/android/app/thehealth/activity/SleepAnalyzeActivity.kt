/*
 * Drives a sleep measurement through the SleepMode values READY, SERVICE_START and WAKE_UP, which
 * are held in mode. Every change of mode is followed by SleepAnalyzeActivityModeVisibility. The
 * start button asks for the microphone permission, and a grant continues in
 * onAudioPermissionGranted. startSleepService launches the foreground service and dims the window,
 * keeping the earlier brightness for changePrevScreenBright. The view model's LiveData report
 * errors, the end of the session and the wake-up, which switches to WAKE_UP and plays the default
 * alarm ringtone until stopSound. Clock and weather LiveData from WeatherViewModel fill the night
 * view, and getCurrentAmPm and getWeatherAfterHour each schedule one delayed refresh. If the
 * service is already running on creation, the screen binds to it instead of showing READY.
 */
package com.galrira.android.app.thehealth.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrira.android.app.thehealth.R
import com.galrira.android.app.thehealth.data.SleepMode
import com.galrira.android.app.thehealth.dialog.DialogAlert
import com.galrira.android.app.thehealth.service.SleepRecordService
import com.galrira.android.app.thehealth.viewmodel.SleepAnalyzeViewModel
import com.galrira.android.app.thehealth.viewmodel.WeatherViewModel
import com.galrira.android.app.thehealth.viewmodel.WeatherViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivitySleepAnalyzeBinding
import unnamed.AppUpdateHelper
import unnamed.EventBus
import unnamed.HealthEntryRepository
import unnamed.HistoryAdapter
import unnamed.Logger
import unnamed.SharedPrefs
import unnamed.SleepAlarmManager
import unnamed.WeatherClient

/**
 * The sleep-measurement screen, opened by the page's sleep job (MainActivity): it starts the
 * sleep-tracking service, shows the alarm, the time and the weather while measuring, and returns
 * the session id (extra "sessionId") when the session ends.
 */
@AndroidEntryPoint
class SleepAnalyzeActivity : HiltComponentActivity() {
    val TAG = "SleepAnalyzeActivity"

    lateinit var binding: ActivitySleepAnalyzeBinding
    /** Set by SleepAnalyzeActivity_MembersInjector. */
    @JvmField
    var asleepLogDao: HealthEntryRepository? = null
    val viewModel: SleepAnalyzeViewModel by viewModels()
    lateinit var weatherViewModel: WeatherViewModel

    /**
     * Starts as READY; startSleepService, a running service found in onCreate, and onWakeUp change
     * it.
     */
    var mode = SleepMode.READY
    /**
     * Holds the int extra as text, "0" when the extra is absent.
     */
    var sleepCase: String? = null
    /**
     * Both flags are written only by exit, just before the service is stopped.
     */
    var isClickedWakUp = false
    var isBefore20MinExit = false

    /**
     * Restoring BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system setting.
     */
    private var prevBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
    private var ringtone: Ringtone? = null

    /** The store's update flow; a declined update leaves the screen as it is. */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        Logger.log(TAG, "in-app update result: ${result.resultCode}")
    }

    /**
     * A grant continues the start in a coroutine; a denial shows the error dialog with false.
     */
    private val permissionAudioLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            lifecycleScope.launch { onAudioPermissionGranted() }
        } else {
            showErrorDialogAlert(getString(R.string.sleep_audio_permission), false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as SleepAnalyzeActivity_GeneratedInjector).injectSleepAnalyzeActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivitySleepAnalyzeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sleepCase = intent.getIntExtra("sleepCase", 0).toString()
        showSleepTitle()

        viewModel.errorCode.observe(this, FunctionObserver(SleepAnalyzeActivityErrorCodeObserver(this)))
        viewModel.isFinish.observe(this, FunctionObserver(FinishObserver(this)))
        // WakeUpAlarmObserver sees both values, and only true also triggers onWakeUp.
        viewModel.isWakeUpNow.observe(this, FunctionObserver { isWakeUpNow: Boolean ->
            WakeUpAlarmObserver(this)(isWakeUpNow)
            if (isWakeUpNow) onWakeUp()
        })
        initWeatherViewModel()

        binding.readyLayout.startButton.setOnClickListener {
            SleepAnalyzeActivityStartClick(this)()
            // The start click's own handling runs first, and then the permission request follows.
            permissionAudioLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
        binding.wakeUpButton.setOnClickListener {
            DialogAlert(getString(R.string.sleep_wake_up_button),
                getString(R.string.sleep_wake_up_confirm), getString(R.string.in_app_update_cancel),
                getString(R.string.sleep_wake_up_button), WakeUpDialogListener(this)
            ).show(supportFragmentManager, "DialogAlert")
        }
        // refreshRetryAlarm runs on the IO dispatcher, off the main thread.
        binding.alarmButton.setOnClickListener { lifecycleScope.launch(Dispatchers.IO) { refreshRetryAlarm() } }
        showAlarm()

        val adapter = HistoryAdapter()
        binding.historyList.layoutManager = LinearLayoutManager(this)
        binding.historyList.adapter = adapter
        HistoryLoader(this, adapter).load()

        // The event collection lasts as long as the activity's lifecycle scope.
        lifecycleScope.launch { EventBus.getEvents().collect(SleepEventCollector(this@SleepAnalyzeActivity)) }
        AppUpdateHelper.helper.getUpdateManager(this).checkInAppUpdate(activityResultLauncher) { status ->
            if (status == AppUpdateHelper.InAppUpdateStatus.AVAILABLE_UPDATE) SleepAnalyzeActivityUpdateDialog(this)()
        }

        // When the service already runs, for example after the activity was recreated, the screen
        // binds to it and shows SERVICE_START.
        if (SleepRecordService.isServiceRunning(applicationContext)) {
            mode = SleepMode.SERVICE_START
            viewModel.bindService()
        }
        SleepAnalyzeActivityModeVisibility(mode, this)()
    }

    override fun onResume() {
        super.onResume()
        AppUpdateHelper.helper.recheckInAppUpdate()
    }

    override fun onDestroy() {
        stopSound()
        super.onDestroy()
    }

    private fun initWeatherViewModel() {
        // A factory is needed because this view model is built with the application context and
        // the weather client.
        weatherViewModel = ViewModelProvider(this, WeatherViewModelFactory(applicationContext, WeatherClient.getInstance()))[WeatherViewModel::class.java]
        weatherViewModel.current_AmPm.observe(this, FunctionObserver(SleepAnalyzeActivityWakeUpTimeObserver(this)))
        weatherViewModel.weatherIcon.observe(this, FunctionObserver(SleepAnalyzeActivityWeatherIconObserver(this)))
        weatherViewModel.state.observe(this, FunctionObserver(SleepAnalyzeActivitySkyObserver(this)))
        weatherViewModel.currentTemperature.observe(this, FunctionObserver(SleepAnalyzeActivityTemperatureObserver(this)))
        weatherViewModel.temperature.observe(this, FunctionObserver(SleepAnalyzeActivityWeatherAfterHourObserver(this)))
        weatherViewModel.isNight.observe(this, FunctionObserver(SleepAnalyzeActivityNightObserver(this)))
        weatherViewModel.getCurrentAmPmHourMin()
        requestWeather()
    }

    /** The forecast for the device's last known place, when the location permission was given. */
    private fun requestWeather() {
        // Without the coarse-location permission it returns quietly, and the weather LiveData keep
        // their earlier values.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        // The network provider is tried before GPS; with no last known location from either, no
        // weather is requested.
        val location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            ?: manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: return
        // dfsXyConv turns latitude and longitude into the grid x and y that both weather requests
        // take.
        val grid = weatherViewModel.dfsXyConv(location.latitude, location.longitude)
        weatherViewModel.getWeather(grid.x, grid.y)
        weatherViewModel.getCurrentWeather(grid.x, grid.y)
        weatherViewModel.checkNightMode(System.currentTimeMillis())
    }

    /** The stored wake-up alarm: its time, or the smart wake-up window. */
    private fun showAlarm() {
        // A missing or switched-off alarm leaves the alarm views as they are.
        val alarm = SleepAlarmManager.getInstance(applicationContext).loadAlarm() ?: return
        if (!alarm.isOn) return
        // The smart window is used only when both ends are set; colons become spaces, so "07:30"
        // is shown as "07 30".
        if (alarm.smartStartTime.isNotEmpty() && alarm.smartEndTime.isNotEmpty()) {
            showSmartAlarmTime(alarm.smartStartTime.replace(':', ' '), alarm.smartEndTime.replace(':', ' '))
        } else {
            showAlarmTime(alarm.alarmTime.replace(':', ' '))
        }
    }

    /** The clock of the wake-up view, read again each minute. */
    fun getCurrentAmPm() {
        lifecycleScope.launch {
            // Schedules a single refresh a minute later; it repeats only if it is called again.
            delay(60_000L)
            weatherViewModel.getCurrentAmPmHourMin()
        }
    }

    /** The forecast, asked again an hour later. */
    fun getWeatherAfterHour() {
        lifecycleScope.launch {
            // Schedules a single forecast request an hour later, which again needs the location
            // permission.
            delay(3_600_000L)
            requestWeather()
        }
    }

    fun changeBackground(isNight: Boolean) {
        binding.root.setBackgroundColor(if (isNight) Color.rgb(0x1B, 0x24, 0x40) else Color.rgb(0x3A, 0x6E, 0xA5))
    }

    fun updateRetryTime(retryTime: String) {
        // Colons become spaces here, as in showAlarm.
        AlarmTimeUpdater(this, retryTime.replace(':', ' ')).update()
    }

    fun ignoreBatteryOptimizations() {
        val power = getSystemService(POWER_SERVICE) as PowerManager
        // The system request is opened only when the app is not already exempt.
        if (!power.isIgnoringBatteryOptimizations(packageName)) {
            startActivity(Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:$packageName")))
        }
    }

    /** Starts the tracking service and dims the screen for the night. */
    fun startSleepService() {
        // On API 26 and above this uses startForegroundService, so the service must call
        // startForeground shortly after it starts.
        ContextCompat.startForegroundService(this, Intent(this, SleepRecordService::class.java))
        mode = SleepMode.SERVICE_START
        SleepAnalyzeActivityModeVisibility(mode, this)()
        // The brightness is saved before dimming, so changePrevScreenBright can restore it.
        prevBrightness = window.attributes.screenBrightness
        // The attributes are assigned back because changing the returned LayoutParams alone does
        // not update the window.
        window.attributes = window.attributes.apply { screenBrightness = 0.01f }
    }

    /** Stops the tracking service; the service ends the session as it stops. */
    fun stopSleepService() {
        stopService(Intent(this, SleepRecordService::class.java))
    }

    fun closeSleepService() {
        viewModel.unbindService()
    }

    /**
     * The service is stopped and unbound before the error dialog is shown.
     */
    fun stopSleepServiceOnError() {
        stopSleepService()
        closeSleepService()
        showErrorDialogAlert(viewModel.errorDetail.value ?: "", true)
    }

    /** The wake-up: the wake-up view, the screen's brightness back and the alarm sound. */
    private fun onWakeUp() {
        mode = SleepMode.WAKE_UP
        SleepAnalyzeActivityModeVisibility(mode, this)()
        applyWakeUpVisibility()
        // getRingtone may return null, and then nothing plays and stopSound has nothing to stop.
        ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))?.also { it.play() }
    }

    fun closeAlarm() {
        SleepAlarmManager.getInstance(applicationContext).refreshAlarm()
    }

    fun stopSound() {
        ringtone?.stop()
        // Clearing the reference makes a second call do nothing.
        ringtone = null
    }

    fun changePrevScreenBright() {
        // If startSleepService never ran, this restores BRIGHTNESS_OVERRIDE_NONE.
        window.attributes = window.attributes.apply { screenBrightness = prevBrightness }
    }

    /** Ends the measurement at the user's wake-up; a night shorter than 20 minutes is not reported. */
    fun exit() {
        // Set before the service stops, so it is already true when the session ends.
        isClickedWakUp = true
        val start = SharedPrefs.getTimestamp(applicationContext)
        // A stored start of 0 or less leaves the flag false; a start 15 minutes ago gives 900000 <
        // 1200000, so the flag is true.
        isBefore20MinExit = start > 0L && System.currentTimeMillis() - start < 20 * 60_000L
        stopSleepService()
    }
}
