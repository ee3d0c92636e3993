/*
 * Runs the capture screen of a food recognition flow: it takes a photo from a CameraView, a
 * gallery pick or a manual food search, and turns it into a list of recognised foods for a
 * subclass to show. Camera and gallery images go through runBitmapProcessMulti on a worker thread,
 * which rotates, crops and resizes them and uploads the JPEG. In MULTI mode the server first
 * returns food boxes, then each box is cropped from orgBitmap and sent to predict. Each result is
 * added to multiList, and predictCnt counts down until onSucceeded fires. setCameraView must run
 * before onResume so that the permission check there can open a configured camera, and
 * resetPredictData clears the shared result fields before each new image.
 */
package com.dalvatra.foodlens.sdk.ui.app.activity.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface

import com.dalvatra.foodlens.sdk.LanguageConfig
import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.app.activity.CustomOrientationEventListener
import com.dalvatra.foodlens.sdk.ui.app.activity.helper.launchPermissionSettings
import com.dalvatra.foodlens.sdk.ui.app.activity.helper.shouldShowRequestCameraPermissionRationale
import com.dalvatra.foodlens.sdk.ui.app.dialog.GalleryImageDateDialog
import com.dalvatra.foodlens.sdk.ui.app.dialog.MealInputDialog
import com.dalvatra.foodlens.sdk.ui.app.model.ActivityFail
import com.dalvatra.foodlens.sdk.ui.app.model.LocalDate
import com.dalvatra.foodlens.sdk.ui.app.model.Picture
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKBundle
import com.dalvatra.foodlens.sdk.ui.define.Defines
import com.dalvatra.foodlens.sdk.ui.network.FoodLensServer
import com.dalvatra.foodlens.sdk.ui.network.models.Box
import com.dalvatra.foodlens.sdk.ui.network.models.Food
import com.dalvatra.foodlens.sdk.ui.network.models.Food2
import com.dalvatra.foodlens.sdk.ui.network.models.MultiPredict
import com.dalvatra.foodlens.sdk.ui.network.models.Predict
import com.dalvatra.foodlens.sdk.ui.network.provider.AccessDefaultInfoProvider
import com.dalvatra.foodlens.sdk.ui.util.BitmapEditUtil
import com.dalvatra.foodlens.sdk.ui.util.BitmapIOUtil
import com.dalvatra.foodlens.sdk.ui.util.BitmapPredictUtil
import com.dalvatra.foodlens.sdk.ui.util.BitmapUtil
import com.dalvatra.foodlens.sdk.ui.util.Food2Util
import com.dalvatra.foodlens.sdk.ui.util.ObjectUtils
import com.dalvatra.foodlens.sdk.ui.util.QExternalStorageUtils
import com.dalvatra.foodlens.sdk.ui.widget.handler.SDKUncaughtExceptionHandler
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Engine
import com.otaliastudios.cameraview.size.SizeSelectors

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Date

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("LongMethod")
abstract class BaseFoodLensCameraActivity : AbstractToolbarActivity() {
    protected var mCameraView: CameraView? = null
    /**
     * Square, rotated image kept from the last runBitmapProcessMulti pass; initPredict crops box
     * images from it, so it must have been assigned by that pass before any box is processed.
     */
    private lateinit var orgBitmap: Bitmap
    private var customOrientationEventListener: CustomOrientationEventListener? = null
    /**
     * Size of the resized image that was actually uploaded; used for the box scale factors and as
     * the box of a whole-image result.
     */
    private var resizeBitmapW = 0
    private var resizeBitmapH = 0
    var permissionConfirmationMessage = 0
    var permissionNotGrantedMessage = 0
    /**
     * A value of 2 makes onResume and setCameraView skip all camera setup and permission checks.
     */
    var startActivityType = 0
    /**
     * Local path of the saved resized JPEG, handed on as imagePath in createDefaultSDKBundle.
     */
    protected var resultFilePath: String? = null
    /**
     * Server-side file name taken from a prediction response and sent back as the file path part
     * of each later predict call.
     */
    protected var resultUrlPath: String? = null
    /**
     * Set only when a gallery image is loaded with a chosen record date; createDefaultSDKBundle
     * copies it into the bundle's date.
     */
    private var photoTimeStamp: LocalDate? = null

    private val TAG = "PredictCameraActivity"
    private val FRAGMENT_DIALOG = "dialog"
    private val REQUEST_CAMERA_PERMISSION = 1
    /**
     * Activity-result code for the food info screen; it shares the value 1 with
     * REQUEST_CAMERA_PERMISSION, but the two arrive through different callbacks.
     */
    protected val REQ_FOOD_INFO = 1
    private val REQ_GALLERY = 9
    private val REQ_SEARCH = 0x100
    /**
     * Orientation codes for runBitmapProcessMulti; this class itself passes only ROTATION_O, so
     * the extra -90 turn there runs only for other values a subclass passes.
     */
    protected val ROTATION_O = 1
    protected val ROTATION_90 = 2
    protected val ROTATION_180 = 3
    protected val ROTATION_270 = 4
    protected val PREDICTION_CAMERA = "Camera"
    protected val PREDICTION_GALLERY = "Gallery"
    protected val PREDICTION_MANUAL = "Manual"
    /**
     * Chooses whether an image first goes to multiPredict for boxes (MULTI) or straight to a
     * single whole-image predict (SINGLE).
     */
    protected var predictMode = PredictMode.MULTI
    /**
     * Number of predict responses still awaited; the response that brings it to 0 or below
     * triggers onSucceeded.
     */
    private var predictCnt = 1
    /**
     * Collects the Food2 results of the current image; emptied by resetPredictData and before a
     * manual search result is added.
     */
    protected var multiList = ArrayList<Food2>()
    protected var appUserId = -1
    private var predictionSource = PREDICTION_CAMERA

    /**
     * Activity method
     * @param savedInstanceState
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // Removes any leftover temp file at startup; failures are ignored so that a missing or
            // locked file cannot stop the activity from opening.
            File(Defines.getTempSavePath(applicationContext)).delete()
        } catch (e: Exception) {
        }

        // The `!= false` test creates the listener when the bundle, its dataBundle or the flag is
        // null, so only an explicit false turns orientation tracking off.
        if (supportBundle?.dataBundle?.isEnableCameraOrientation != false) {
            customOrientationEventListener = object :
                CustomOrientationEventListener(this) {
                override fun onSimpleOrientationChanged(orientation: Int) {
                    // Forwards each simplified orientation to the overridable hook of the outer
                    // activity.
                    this@BaseFoodLensCameraActivity.onSimpleOrientationChanged(orientation)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Enabled on every resume and disabled again in onPause, so orientation events arrive only
        // while the screen is in front.
        customOrientationEventListener?.enable()

        if (startActivityType == 2)
            return

        // Storage permissions are needed only if photos are saved to or picked from the gallery;
        // with both flags false only CAMERA is asked for. A missing bundle counts as gallery
        // enabled.
        val result = supportBundle?.dataBundle?.isSaveToGallery ?: false
        val useGallery = supportBundle?.dataBundle?.isEnablePhotoGallery ?: true
        // Falls back to Q when the provider gives no target SDK; on an Android 13+ device
        // READ_MEDIA_IMAGES is requested only when the target is at least TIRAMISU, otherwise
        // READ_EXTERNAL_STORAGE.
        val versionTargetSdk = (AccessDefaultInfoProvider.getTargetSdkVersion(applicationContext)
            ?: Build.VERSION_CODES.Q)

        // Camera Permission
        val requiredPermissions: Array<String> = if (!useGallery && !result) {
            arrayOf(Manifest.permission.CAMERA)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (versionTargetSdk >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    )
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            } else {
                // Below Q, writing to shared storage also needs WRITE_EXTERNAL_STORAGE.
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
            }
        }

        // Maps each permission to its check result and keeps only denials. If none are denied the
        // camera path starts at once; otherwise the whole array is requested.
        // onRequestPermissionsResult never opens the camera itself, so opening happens only on a
        // later pass through this check.
        val permissionCheckFails = requiredPermissions
            .map {
                ContextCompat.checkSelfPermission(this@BaseFoodLensCameraActivity, it)
            }
            .filter {
                it == PackageManager.PERMISSION_DENIED
            }

        if (permissionCheckFails.isEmpty()) {
            onCompletePermissionChecked()
        } else {
            ActivityCompat.requestPermissions(
                this,
                requiredPermissions,
                REQUEST_CAMERA_PERMISSION
            )
        }

        val model = Build.MODEL
        // Reapplies on every resume, for every model not matching this prefix, the size rules also
        // set in setCameraView: the biggest size whose area does not exceed the maxArea limit, for
        // both the picture and the preview stream.
        if (!model.startsWith("LM-X625")) {
            if (mCameraView != null) {
                mCameraView!!.setExperimental(true)
                mCameraView!!.setPictureSize(
                    SizeSelectors.and(
                        SizeSelectors.maxArea(4194304),
                        SizeSelectors.biggest()
                    )
                )
                mCameraView!!.setPreviewStreamSize(
                    SizeSelectors.and(
                        SizeSelectors.maxArea(4194304),
                        SizeSelectors.biggest()
                    )
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Wraps the current default handler in SDKUncaughtExceptionHandler only once. If the
        // default handler is null or already an SDK handler, nothing is installed and this
        // activity is not registered here.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        handler?.apply {
            if (this !is SDKUncaughtExceptionHandler) {
                val sdkHandler = SDKUncaughtExceptionHandler(this)
                Thread.setDefaultUncaughtExceptionHandler(sdkHandler)
                val currentHandler = Thread.getDefaultUncaughtExceptionHandler()
                if (currentHandler != null && currentHandler is SDKUncaughtExceptionHandler) {
                    // Registers this activity with the handler that was just installed.
                    currentHandler.addActivity(this@BaseFoodLensCameraActivity)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        customOrientationEventListener?.disable()
        // Releases the camera whenever the activity leaves the foreground; it is reopened through
        // the permission check in onResume.
        cameraStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        customOrientationEventListener?.disable()
    }

    /**
     * Activity override method
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // A single denied entry is enough to show the toast, possibly open settings, and
            // finish. An empty result array, as from a cancelled request, changes nothing.
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    // Uses the subclass-supplied string resource when permissionNotGrantedMessage
                    // is nonzero, otherwise a fixed English text.
                    val message = if (permissionNotGrantedMessage == 0) "Camera app cannot do anything without camera permission or storage permission." else applicationContext.getString(
                        permissionNotGrantedMessage
                    )
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show()

                    // Opens the app settings only when shouldShowRequestCameraPermissionRationale
                    // returns false, since the system dialog is then not offered again.
                    if (!shouldShowRequestCameraPermissionRationale()) {
                        launchPermissionSettings()
                    }

                    finish()
                    return
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK with any other request code is ignored. The value 1 is
        // Activity.RESULT_FIRST_USER, which the child screens use to report errors.
        when (resultCode) {
            Activity.RESULT_OK -> if (requestCode == REQ_FOOD_INFO) {
                onCompleted()
            } else if (requestCode == REQ_GALLERY) {
                // From Gallery
                galleryActivityResultProcess(data)
            } else if (requestCode == REQ_SEARCH) {
                searchActivityResultOkProcess(data)
            }

            Activity.RESULT_CANCELED -> {
                when (requestCode) {
                    REQ_FOOD_INFO -> {
                        onFailed(ActivityFail(ActivityFail.Type.CANCEL, "", -1, ""))
                    }
                    REQ_SEARCH -> {
                        searchActivityResultCancelProcess(data)
                    }
                }

                // Reads the bundle's startActvityType, not this activity's startActivityType; a
                // nonzero value finishes this screen after any cancelled child screen.
                if (supportBundle.startActvityType != 0) {
                    finish()
                }
            }
            // error result
            1 -> {
                // Builds the failure from the errorType, errorCode and errorMsg extras, using "",
                // -1 and "" for missing keys; with no extras at all the same defaults are used.
                onFailed(data?.extras?.let {
                    val type = it.getString("errorType", "")
                    val code = it.getInt("errorCode", -1)
                    val msg = it.getString("errorMsg", "")
                    ActivityFail(ActivityFail.Type.ERROR, type, code, msg)
                } ?: ActivityFail(ActivityFail.Type.ERROR, "", -1, ""))

            }
        }
    }

    fun setCameraView(id: Int) {
        if (startActivityType == 2) return

        // Does nothing further when the id matches no CameraView, leaving mCameraView null, so
        // cameraStart and cameraStop become no-ops.
        mCameraView = findViewById(id)
        if (mCameraView != null) {
            // LM-X625 uses the Camera1 engine
            val model = Build.MODEL
            if (model.startsWith("LM-X625")) {
                // Models whose name starts with this prefix are forced onto the Camera1 engine and
                // get no experimental mode or size rules.
                mCameraView!!.engine = Engine.CAMERA1
            } else {
                mCameraView!!.setExperimental(true)

                mCameraView!!.setPictureSize(
                    SizeSelectors.and(
                        SizeSelectors.maxArea(4194304),
                        SizeSelectors.biggest()
                    )
                )
                mCameraView!!.setPreviewStreamSize(
                    SizeSelectors.and(
                        SizeSelectors.maxArea(4194304),
                        SizeSelectors.biggest()
                    )
                )
            }

            // Only still pictures are taken, so audio and shutter sounds are turned off.
            mCameraView!!.audio = Audio.OFF
            mCameraView!!.playSounds = false
            // mCallback receives the taken picture and starts the prediction pipeline.
            mCameraView!!.addCameraListener(mCallback)
            // Binds the camera view to this activity's lifecycle.
            mCameraView!!.setLifecycleOwner(this)
        }
    }

    /**
     * Override Methods
     */
    protected open fun onSimpleOrientationChanged(orientation: Int) {}
    /**
     * Default step once all permissions are granted; an override that skips super must open the
     * camera itself.
     */
    protected open fun onCompletePermissionChecked() {
        cameraStart()
    }

    @SuppressLint("CheckResult")
    protected open fun onPictureTaken(picture: Picture) {
        resetPredictData()
    }

    protected abstract fun onCompleted()
    protected abstract fun onSucceeded(source: String)
    protected abstract fun onFailed(fail: ActivityFail)

    /**
     * Action Methods
     */
    protected fun openGallery() {
        // The picked image returns under REQ_GALLERY and is handled by
        // galleryActivityResultProcess.
        startActivityForResult(
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ),
            REQ_GALLERY
        )
    }

    protected fun openManualInput() {
        // The search screen gets a new bundle carrying only the server provider; its OK or CANCEL
        // result arrives under REQ_SEARCH.
        goFoodSearch(REQ_SEARCH, SDKBundle(serverInfoProvider = supportBundle.serverInfoProvider))
    }

    protected abstract fun goFoodSearch(requestCode: Int, sdkBundle: SDKBundle)

    protected fun cameraStart() {
        // Opens only a camera that is not already open. If opening throws, experimental mode is
        // turned off and Camera1 is tried once; a second failure propagates to the caller.
        if (mCameraView != null && !mCameraView!!.isOpened) {
            try {
                mCameraView!!.open()
            } catch (e: Exception) {
                // Fall back to the Camera1 engine
                mCameraView!!.setExperimental(false)
                mCameraView!!.engine = Engine.CAMERA1
                mCameraView!!.open()
            }
        }

        // Runs whether or not the camera was opened, ending any running progress animation.
        stopAnim()
    }

    protected fun cameraStop() {
        if (mCameraView != null) {
            mCameraView!!.close()
        }
    }

    protected fun addMultiList(food2: Food2) {
        // A negative uId marks an unassigned id; the new id is generated from the list before this
        // food is added to it.
        if (food2.uId < 0)
            food2.uId = Food2Util.generateUid(multiList)

        multiList.add(food2)
    }

    /**
     * Photo Logic
     * @param src
     * @return
     */
    protected fun getRotation(src: ByteArray): Int {
        // Returns 0, 90, 180 or 270. When camera orientation is disabled the EXIF tag is ignored:
        // landscape gives 0 and portrait always gives 90. Otherwise EXIF ROTATE_90, 180 and 270
        // map to those degrees, and every other value, including flips and undefined, gives 0. A
        // parse failure returns 0.
        var exifRotation = ExifInterface.ORIENTATION_UNDEFINED
        var rotation = 0
        try {
            exifRotation = ExifInterface(ByteArrayInputStream(src)).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )

            if (supportBundle?.dataBundle?.isEnableCameraOrientation == false) {
                if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT)
                    return rotation

                // Camera orientation disabled: portrait captures are rotated by 90
                rotation = 90
            } else {
                when (exifRotation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotation = 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotation = 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotation = 270
                }
            }
        } catch (e: Exception) {
        }

        return rotation
    }

    /**
     * Camera events for the view set up in setCameraView; only onPictureTaken does real work.
     */
    private val mCallback: CameraListener = object : CameraListener() {
        override fun onCameraOpened(cameraOptions: CameraOptions) {
            Log.d(TAG, "onCameraOpened")
        }

        override fun onCameraError(exception: CameraException) {
            Log.d(TAG, "onCameraClosed")
        }

        override fun onPictureTaken(result: PictureResult) {
            // Closes the camera before processing so it stays released while predictions run; a
            // new capture needs cameraStart again.
            cameraStop()

            this@BaseFoodLensCameraActivity.onPictureTaken(Picture(result))

            val dataBundle = supportBundle?.dataBundle
            if (dataBundle != null
                && dataBundle.isSaveToGallery
            ) {
                // Saving to the gallery runs on its own thread: it decodes the full data, rotates
                // it by the rotation the camera reported and stores a quality-100 JPEG. Prediction
                // goes on without waiting for it.
                object : Thread() {
                    override fun run() {
                        val savedBitmap = BitmapUtil
                            .imgRotate(
                                BitmapFactory.decodeStream(
                                    ByteArrayInputStream(result.data)
                                ),
                                result.rotation
                            )

                        BitmapIOUtil.saveMediaStore(
                            this@BaseFoodLensCameraActivity,
                            savedBitmap,
                            Bitmap.CompressFormat.JPEG,
                            100,
                        )
                    }
                }.start()
            }

            // Tells onSucceeded that the results came from the camera.
            this@BaseFoodLensCameraActivity.predictionSource = PREDICTION_CAMERA

            // Passes ROTATION_O, so the only rotation applied is the one getRotation reads from
            // the image's EXIF data.
            runBitmapProcessMulti(result.data, ROTATION_O)
        }
    }

    /**
     * Predict Logic - Multiple
     * @param src
     * @param orientation
     */
    protected fun runBitmapProcessMulti(src: ByteArray, orientation: Int) {
        val srcPredict = src
        Log.i(TAG, "Predict: MultiPredict start!!")

        // All bitmap work runs on a new worker thread. Failures are reported through onFailed from
        // this thread, so implementations that touch views must switch to the UI thread
        // themselves.
        object : Thread() {
            override fun run() {
                try {
                    val rotation = getRotation(srcPredict)
                    orgBitmap = BitmapFactory.decodeStream(ByteArrayInputStream(srcPredict))
                    orgBitmap = BitmapEditUtil.imgRotate(orgBitmap, rotation)
                    if (orientation != ROTATION_O) {
                        if (orgBitmap.width < orgBitmap.height) {
                            // For other orientation codes, an image still taller than wide after
                            // the EXIF turn is turned back by 90 degrees.
                            orgBitmap = BitmapEditUtil.imgRotate(orgBitmap, -90)
                        }
                    }
                    // The crop runs only when the sides differ, so an already square image is kept
                    // as is.
                    if (orgBitmap.width != orgBitmap.height) {
                        orgBitmap = BitmapEditUtil.cropCenterBitmapWithScale(orgBitmap, 1f)
                    }

                    val resizeBitmap =
                        BitmapEditUtil.resizeBitmapWithSize(orgBitmap, 1024f)
                    // Recorded before upload so that initPredict can scale boxes and predict can
                    // size a whole-image box.
                    resizeBitmapW = resizeBitmap.width
                    resizeBitmapH = resizeBitmap.height

                    resultFilePath = BitmapIOUtil.saveBitmap2File(
                        this@BaseFoodLensCameraActivity, resizeBitmap,
                        Defines.SAVE_PATH, Defines.FILE_NAME
                    )

                    val stream = ByteArrayOutputStream()
                    // These quality-90 JPEG bytes are what gets uploaded, either to multiPredict
                    // or to a single predict.
                    resizeBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)

                    // Recycles the resized copy only when it is a separate object, because
                    // orgBitmap is still needed for box crops in initPredict.
                    if (orgBitmap != resizeBitmap) resizeBitmap.recycle()

                    Log.i(TAG, "Predict: MultiPredict connect!!")

                    when (predictMode) {
                        PredictMode.SINGLE -> {
                            // SINGLE waits for exactly one response and sends the whole image with
                            // no box.
                            predictCnt = 1
                            predict(stream, 0, null)
                        }
                        PredictMode.MULTI -> multiPredict(stream)
                    }
                } catch (e: Exception) {
                    onFailed(
                        ActivityFail(
                            ActivityFail.Type.ERROR,
                            "unknown",
                            -1,
                            e.message ?: "",
                        )
                    )
                } catch (e: OutOfMemoryError) {
                    onFailed(
                        ActivityFail(
                            ActivityFail.Type.ERROR,
                            "bitmap",
                            -1,
                            e.message ?: "",
                        )
                    )
                }
            }
        }.start()
    }

    val language: String
        get() {
            // Uses the device locale's country unless the bundle names another language. A bundle
            // whose languageConfig is null gives "US", and a missing dataBundle keeps the device
            // country.
            var country = resources.configuration.locale.country
            val dataBundle = supportBundle.dataBundle
            if (dataBundle != null) {
                if (dataBundle.languageConfig?.value != LanguageConfig.DEVICE.value) {
                    country = dataBundle.languageConfig?.value ?: "US"
                }
            }
            return country
        }

    /**
     * Predict
     * @param imgSrc
     */
    private fun multiPredict(imgSrc: ByteArrayOutputStream) {
        cameraStop()

        // multiPredict is called from the worker thread, so the animation is started on the UI
        // thread.
        runOnUiThread {
            startAnim()
        }
        val lang = language
        applicationContext.packageName

        FoodLensServer(this, supportBundle.serverInfoProvider)
            .api
            .multiPredict(FoodLensServer.getBody(imgSrc.toByteArray())!!, createPartFromString(lang), true)
            .enqueue(object : Callback<MultiPredict> {
                override fun onResponse(
                    call: Call<MultiPredict>,
                    response: Response<MultiPredict>
                ) {
                    // Only status 200 counts as success. The file name is saved so that every
                    // per-box predict can refer to the uploaded image.
                    if (response.code() == 200) {
                        val predict = response.body()!!
                        resultUrlPath = predict.fileName
                        initPredict(imgSrc, predict)
                        Log.i(TAG, "Predict: MultiPredict Successful!")
                    } else {
                        // Failures are reported only while the activity is not finishing, and the
                        // same check guards the other failure and success callbacks.
                        if (!this@BaseFoodLensCameraActivity.isFinishing)
                            onFailed(
                                ActivityFail(
                                    ActivityFail.Type.ERROR,
                                    "network",
                                    response.code(),
                                    response.message(),
                                )
                            )
                    }
                }

                override fun onFailure(call: Call<MultiPredict>, t: Throwable) {
                    val message = t.message ?: ""

                    closeOutPutStream(imgSrc)
                    if (!this@BaseFoodLensCameraActivity.isFinishing)
                        onFailed(
                            ActivityFail(
                                ActivityFail.Type.ERROR,
                                "network",
                                -1,
                                message,
                            )
                        )
                }
            })
    }

    private fun initPredict(imgSrc: ByteArrayOutputStream, predict: MultiPredict) {
        try {
            // With no boxes, the full image is sent once more to predict as a single whole-image
            // request, reusing the same stream; predict closes it. With boxes, predictCnt becomes
            // their count; for example, 3 boxes lead to three requests, and the third response
            // triggers onSucceeded.
            val boxes = predict.boxes
            if (boxes == null || boxes.isEmpty()) {
                predictCnt = 1
                predict(imgSrc, 0, null)
                return
            } else {
                predictCnt = predict.boxes?.size ?: 0
            }

            // Once boxes exist only crops are uploaded, so the whole-image stream is no longer
            // needed.
            closeOutPutStream(imgSrc)
        } catch (e: Exception) {
            if (!this@BaseFoodLensCameraActivity.isFinishing)
                onFailed(
                    ActivityFail(
                        ActivityFail.Type.ERROR,
                        "",
                        -1,
                        "Food box error",
                    )
                )
            return
        }

        // Ratio of the uploaded size to orgBitmap's size, passed to cropPredictImage; for example,
        // a 1024-wide upload from a 3000-wide orgBitmap gives scaleX ≈ 0.341.
        val scaleX = resizeBitmapW.toFloat() / orgBitmap.width
        val scaleY = resizeBitmapH.toFloat() / orgBitmap.height
        if (predictCnt > 0) {
            var i = 0
            while (i < predictCnt) {
                // A box that fails to crop is reported through onFailed, but the loop goes on with
                // the next box.
                try {
                    val box = predict.boxes!![i]
                    val cropBitmap = BitmapPredictUtil.cropPredictImage(
                        orgBitmap,
                        predict.boxes!!.map { it.toRect() }.toList(),
                        i,
                        scaleX,
                        scaleY
                    )
                    val stream = ByteArrayOutputStream()
                    cropBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                    // The crop's bytes are already in the stream, so the bitmap is freed at once
                    // to limit memory while many boxes are processed.
                    cropBitmap.recycle()

                    predict(stream, i, box)
                } catch (e: Exception) {
                    onFailed(
                        ActivityFail(
                            ActivityFail.Type.ERROR,
                            "unknown",
                            -1,
                            e.message ?: "",
                        )
                    )

                } catch (e: OutOfMemoryError) {
                    onFailed(
                        ActivityFail(
                            ActivityFail.Type.ERROR,
                            "bitmap",
                            -1,
                            e.message ?: "",
                        )
                    )
                }

                i++
            }
        }
    }

    @Synchronized
    private fun predict(imgSrc: ByteArrayOutputStream, index: Int, box: Box?) {
        val lang = language
        val filePath = resultUrlPath ?: ""
        applicationContext.packageName

        FoodLensServer(this, supportBundle.serverInfoProvider)
            .api
            .predict(
                createPartFromString(lang), createPartFromString(filePath),
                FoodLensServer.getBody(imgSrc.toByteArray())!!, true
            )
            .enqueue(object : Callback<Predict?> {
                override fun onResponse(call: Call<Predict?>, response: Response<Predict?>) {
                    if (response.code() == 200) {
                        response.body()?.let { predict ->
                            if (box == null) {
                                // A result with no box stands for the whole image: it keeps the
                                // returned file name and gets a box whose maximum corner is the
                                // uploaded image size.
                                resultUrlPath = predict.fileName

                                val food = Food2Util.create(predict)
                                val box = Box()
                                box.xmax = resizeBitmapW
                                box.ymax = resizeBitmapH
                                food.box = box
                                addMultiList(food)
                            } else {
                                // A boxed result keeps its server box and gets multiList.size as
                                // its position plus a newly generated uid.
                                val food = Food2Util.create(predict, box, null, multiList.size,
                                    Food2Util.generateUid(multiList)
                                )
                                addMultiList(food)
                            }
                        }

                        // The stream is released after any 200 response, whether or not a body
                        // came back.
                        closeOutPutStream(imgSrc)

                        Log.d(TAG, "Predict: Successful ( predictCnt: " + predictCnt + ", index: " + index + ")")

                        // For example, with predictCnt at 2 the first success leaves 1 and does
                        // nothing more; the second brings it to 0 and calls onSucceeded once.
                        predictCnt--
                        if (predictCnt <= 0 && !this@BaseFoodLensCameraActivity.isFinishing) {
                            onSucceeded(predictionSource)
                        }
                    } else {
                        Log.d(TAG, "Predict fail : " + index)

                        // A failed boxed request still counts down, and when it is the last one
                        // awaited the foods found so far go on. Only the whole-image request
                        // (box == null) reports the failure.
                        predictCnt--
                        if (box == null && !this@BaseFoodLensCameraActivity.isFinishing) {
                            onFailed(
                                ActivityFail(
                                    ActivityFail.Type.ERROR,
                                    "network",
                                    -1,
                                    "Predict fail : $index, message : ${response.message()}"
                                )
                            )
                        } else if (predictCnt <= 0 && !this@BaseFoodLensCameraActivity.isFinishing) {
                            onSucceeded(predictionSource)
                        }
                    }
                }

                override fun onFailure(call: Call<Predict?>, t: Throwable) {
                    // A transport failure on any single request reports onFailed at once and does
                    // not lower predictCnt.
                    Log.e("TAG", "Fail:" + t.message)

                    closeOutPutStream(imgSrc)
                    if (!this@BaseFoodLensCameraActivity.isFinishing)
                        onFailed(
                            ActivityFail(
                                ActivityFail.Type.ERROR,
                                "network",
                                -1,
                                "Predict fail : $index, message : ${t.message}"
                            )
                        )
                }
            })
    }

    /**
     * ActivityResult Logic
     * @param data
     */
    private fun searchActivityResultOkProcess(data: Intent?) {
        // A manual pick replaces any earlier results.
        multiList.clear()

        // Expects the search screen to return extras; a null Intent or null extras throws here.
        val extras = data!!.extras!!
        val represent = extras.getParcelable<Food>("food")
        if (represent != null) {
            val food = Food2(
                represent.id,
                represent.customId,
                foodName = represent.foodName,
                keyName = represent.keyName,
                manufacturer = represent.manufacturer
            )
            addMultiList(food)
        }

        if (!this@BaseFoodLensCameraActivity.isFinishing)
            // Reported as a manual result even when no "food" extra was present, leaving multiList
            // empty.
            onSucceeded(PREDICTION_MANUAL)
    }

    private fun searchActivityResultCancelProcess(data: Intent?) {
        if (!ObjectUtils.isEmpty(data)) {
            // Only a cancel that carries "manual" set to true opens the input form, prefilled with
            // the "keyword" extra; the food is added and success reported only after the user
            // confirms the dialog.
            if (data!!.getBooleanExtra("manual", false)) {
                val foodNameInputDialog = MealInputDialog.showManualInputForm(this, null)
                MealInputDialog.setFoodName(foodNameInputDialog, data.getStringExtra("keyword"))
                MealInputDialog.initListener(foodNameInputDialog) {
                    val food = MealInputDialog.getDataFromDialogView(foodNameInputDialog)
                    addMultiList(food)

                    if (!this@BaseFoodLensCameraActivity.isFinishing)
                        onSucceeded(
                            PREDICTION_MANUAL
                        )
                }
            }
        }
    }

    private fun galleryActivityResultProcess(data: Intent?) {
        // Asks the media provider for the file path column of the picked item; when no cursor is
        // returned, the camera is not stopped and earlier results are not cleared here.
        val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
        // Get the cursor
        val cursor: Cursor? =
            contentResolver.query(data!!.data!!, filePathColumn, null, null, null)
        var imagePath: String? = null
        var dateTime = 0L

        if (cursor != null) {
            cameraStop()
            resetPredictData()

            // Move to first row
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                if (columnIndex >= 0) imagePath = cursor.getString(columnIndex)
            }
            cursor.close()
        }

        // Falls back to the URI's own path when the provider gives no path.
        if (imagePath == null) imagePath = data.data?.path

        /**
         * Get Gallery Image's DateTime
         */
        if (!imagePath.isNullOrEmpty()) {
            // Date
            try {
                // The date comes from the EXIF DateTime tag, read with the "yyyy:MM:dd HH:mm:ss"
                // pattern. If that fails the file's last-modified time is used, and the current
                // time only if that step throws.
                dateTime = LocalDate("yyyy:MM:dd HH:mm:ss", ExifInterface(imagePath).getAttribute(
                    ExifInterface.TAG_DATETIME)).toDate().time
            } catch (e: Exception) {
                try {
                    dateTime = File(imagePath).lastModified()
                } catch (e: Exception) {
                    dateTime = LocalDate().toDate().time
                }
            }

            val localDate = LocalDate(Date(dateTime))

            val bundle = supportBundle
            // When isUseImageRecordDate is set, the user chooses in a dialog: btn_past loads the
            // image with its recorded time as photoTimeStamp, and any other choice loads it with
            // no timestamp. The early return means loading then happens only from the dialog.
            if (bundle?.dataBundle?.isUseImageRecordDate == true) {
                val dateText = localDate.toString("MMM d")
                val timeText = localDate.toString("HH:mm")
                val timeValue = dateTime
                // Copied into vals so that the dialog callback captures fixed, non-null values.
                val selectedPath: String = imagePath

                GalleryImageDateDialog.show(this, dateText, timeText) {
                    galleryImageLoad(selectedPath,
                        if (it.id == R.id.btn_past) LocalDate(Date(timeValue)) else null)
                }

                return
            }

            galleryImageLoad(imagePath)
        }
    }

    private fun galleryImageLoad(
        selectedImage: String,
        timeStamp: LocalDate? = null
    ) {
        startAnim()

        try {
            // Stored before the load so that a later createDefaultSDKBundle carries the chosen
            // date.
            photoTimeStamp = timeStamp

            // get byte array
            val gallerySrc =
                QExternalStorageUtils.getByteArrayFromPath(this@BaseFoodLensCameraActivity, selectedImage)
                    ?: throw IllegalStateException("Not supported file")

            predictionSource = PREDICTION_GALLERY

            runBitmapProcessMulti(gallerySrc, ROTATION_O)
        } catch (e: Exception) {
            e.printStackTrace()
            onFailed(ActivityFail(ActivityFail.Type.CANCEL, "", -1, "Not supported file"))
            stopAnimNotSupportFile()
        }
    }

    /**
     * Utils
     * @param stream
     */
    private fun closeOutPutStream(stream: ByteArrayOutputStream?) {
        try {
            // reset drops the buffered bytes; close on a ByteArrayOutputStream has no further
            // effect, and a null stream is ignored.
            stream?.reset()
            stream?.close()
        } catch (e: Exception) {
        }
    }

    /**
     * Packages the current results and settings for the next screen; date is set only when a
     * gallery timestamp was chosen, otherwise SDKBundle's default stays.
     */
    protected fun createDefaultSDKBundle(): SDKBundle =
        SDKBundle().apply {
            serverInfoProvider = supportBundle.serverInfoProvider
            serviceMode = supportBundle.serviceMode
            cache = resultUrlPath
            imagePath = resultFilePath
            dataBundle = supportBundle.dataBundle
            multiList = this@BaseFoodLensCameraActivity.multiList

            photoTimeStamp?.let {
                date = it
            }
        }

    private fun createPartFromString(descriptionString: String): RequestBody {
        // Wraps a plain string as a request body typed multipart/form-data, used for the language
        // and file-path parts.
        return RequestBody.create(
            "multipart/form-data".toMediaTypeOrNull(),
            descriptionString
        )
    }

    // reset predict info
    protected fun resetPredictData() {
        // Called when a picture is taken and when a gallery image is picked, so a new image never
        // mixes with earlier foods or paths.
        multiList.clear()
        resultFilePath = null
        resultUrlPath = null
        photoTimeStamp = null
    }

    protected open fun shootSound() {}

    /**
     * startAnim runs when a gallery load or a multi prediction begins; stopAnim runs after every
     * cameraStart.
     */
    protected open fun startAnim() {}

    protected open fun stopAnim() {}

    protected open fun stopAnimNotSupportFile() {}

    /**
     * MULTI asks the server for food boxes first; SINGLE sends the whole image once.
     */
    protected enum class PredictMode { MULTI, SINGLE }
}
