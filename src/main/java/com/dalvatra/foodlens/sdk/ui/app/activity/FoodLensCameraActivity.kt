/*
 * Drives a food-photo screen with a live camera preview, plus a gallery-first or manual-input
 * start chosen by the bundle's start type. onCreate sets up, in order, the camera view, flash
 * mode, toolbar theme, shutter sound, button listeners and which body layout is visible; the other
 * overrides are hooks of the base camera activity. A successful prediction opens the food-info
 * screen with this screen's themes copied over, while cancel, back and error paths finish through
 * finishWithStat with a UIServiceStatus. The flash index and the progress AnimationDrawable are
 * state shared between setup and the click handlers, and anim must be assigned by initCameraAnim
 * or initGalleryAnim before startAnim or stopAnim dereference it.
 */
package com.dalvatra.foodlens.sdk.ui.app.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.AnimationDrawable
import android.media.ThumbnailUtils
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.UIServiceStatus
import com.dalvatra.foodlens.sdk.ui.UIServiceImpl
import com.dalvatra.foodlens.sdk.ui.app.activity.base.BaseFoodLensCameraActivity
import com.dalvatra.foodlens.sdk.ui.app.model.ActivityFail
import com.dalvatra.foodlens.sdk.ui.app.model.Picture
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKBundle
import com.dalvatra.foodlens.sdk.ui.dipatcher.intent.SDKIntents
import com.dalvatra.foodlens.sdk.ui.util.CameraUtil
import com.dalvatra.foodlens.sdk.ui.util.ColorUtil
import com.dalvatra.foodlens.sdk.ui.util.QExternalStorageUtils
import com.dalvatra.foodlens.sdk.ui.widget.MediaActionSound
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.mikhaellopez.circularimageview.CircularImageView
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Engine
import com.otaliastudios.cameraview.controls.Flash

class FoodLensCameraActivity : BaseFoodLensCameraActivity(), FinishActivityImpl {
    override fun getContentViewId() = R.layout.foodlens_activity_camera2

    /**
     * Progress frame animation taken from whichever view initCameraAnim or initGalleryAnim
     * prepared last; the show/hide hooks use !! on it.
     */
    private var anim: AnimationDrawable? = null

    /**
     * Stays null when the camera view plays its own sounds or when setup threw, which turns
     * shootSound into a no-op.
     */
    private var mediaActionSound: MediaActionSound? = null

    /**
     * File path read from column index 1 (DATA) of the newest MediaStore image, or null if there
     * is none.
     */
    private var lastImage: String? = null
    /**
     * Index shared by FLASH_OPTIONS and FLASH_ICONS so the camera mode and the button icon stay in
     * step; 0 starts on AUTO.
     */
    private var mCurrentFlash = 0


    /**
     * Edge length in pixels of the square gallery thumbnail.
     */
    private val THUMBSIZE = 96

    /**
     * Views are looked up on first access and cached, so they must not be touched before the
     * layout is inflated.
     */
    private val ly_body_camera by lazy { findViewById<ConstraintLayout>(R.id.body_camera) }
    private val ly_body_gallery by lazy { findViewById<ConstraintLayout>(R.id.body_gallery) }
    private val btn_flash by lazy { findViewById<ImageView>(R.id.btn_flash) }
    private val btn_gallery by lazy { findViewById<View>(R.id.btn_gallery) }
    private val img_gallery by lazy { findViewById<CircularImageView>(R.id.img_gallery) }
    private val main_back_btn by lazy { findViewById<View>(R.id.main_back_btn) }
    private val btn_manual by lazy { findViewById<View>(R.id.btn_manual) }
    private val iv_anim by lazy { findViewById<ImageView>(R.id.iv_anim) }
    private val iv_anim_gallery by lazy { findViewById<ImageView>(R.id.iv_anim_gallery) }
    private val btn_takePicture by lazy { findViewById<View>(R.id.btn_camera) }
    private val lo_anim by lazy { findViewById<RelativeLayout>(R.id.lo_anim) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        startActivityType = supportBundle.startActvityType

        setCameraView(R.id.cameraview)
        permissionConfirmationMessage = R.string.foodlens_camera_permission_confirmation
        permissionNotGrantedMessage = R.string.foodlens_camera_permission_not_granted

        //camera initialize
        initCameraMode()

        //toolbar initialize
        initCustomToolbarTheme()

        try {
            // Plays the app's own shutter sound and mutes the camera view when shutter sound can
            // be disabled or the engine is Camera2; otherwise the camera view plays sounds. Any
            // exception falls back to camera-view sounds with no player of our own.
            if (CameraUtil.canDisableShutterSound() || mCameraView!!.engine == Engine.CAMERA2) {
                mediaActionSound = MediaActionSound(applicationContext).apply {
                    addSound(MediaActionSound.SHUTTER_CLICK, R.raw.camera_shutter)
                }
                mCameraView?.setPlaySounds(false)
            } else {
                mCameraView?.setPlaySounds(true)
            }
        } catch (e: Exception) {
            mediaActionSound = null
            mCameraView?.setPlaySounds(true)
        }

        //callback
        btn_takePicture.setOnClickListener { onTakePicture() }

        findViewById<View>(R.id.btn_gallery)
            .setOnClickListener { openGallery() }

        findViewById<View>(R.id.btn_manual)
            .setOnClickListener { openManualInput() }

        findViewById<View>(R.id.btn_flash_lo)
            .setOnClickListener { onClickFlash(it) }

        findViewById<View>(R.id.main_back_btn).setOnClickListener { onClickBackBtn() }

        // Initialize with SDK Configuration
        if (supportBundle?.dataBundle?.isEnableManualInput == false) {
            btn_manual.visibility = View.GONE
        }

        if (supportBundle?.dataBundle?.isEnablePhotoGallery == false) {
            btn_gallery.visibility = View.GONE
        }

        // Worked cases: type 1 shows the gallery body, prepares the gallery animation and opens
        // the gallery; type 3 prepares the gallery animation, then the else branch below shows the
        // camera body again and replaces anim with the camera animation.
        if (supportBundle.startActvityType > 0){
            ly_body_camera.visibility = View.GONE
            ly_body_gallery.visibility = View.VISIBLE
            initGalleryAnim()
        }


        // 1 : gallery, 2 : manual input, otherwise camera
        when (supportBundle.startActvityType) {
            1 -> {
                openGallery()
            }
            2 -> {
                openManualInput()
            }
            else -> {
                ly_body_camera.visibility = View.VISIBLE
                ly_body_gallery.visibility = View.GONE
                initCameraAnim()
            }

        }
    }

    override fun onSimpleOrientationChanged(orientation: Int) {
        super.onSimpleOrientationChanged(orientation)
        // Each branch turns the same five controls to one fixed angle over 300 ms while the screen
        // itself stays locked to portrait by onResume; any other orientation value leaves them as
        // they are.
        if (orientation == ROTATION_O) {
            btn_flash.animate().rotation(0f).setDuration(300).start()
            main_back_btn.animate().rotation(0f).setDuration(300).start()
            iv_anim.animate().rotation(0f).setDuration(300).start()
            btn_manual.animate().rotation(0f).setDuration(300).start()
            btn_gallery.animate().rotation(0f).setDuration(300).start()

        } else if (orientation == ROTATION_90) {
            //right
            btn_flash.animate().rotation(-90f).setDuration(300).start()
            main_back_btn.animate().rotation(-90f).setDuration(300).start()
            iv_anim.animate().rotation(-90f).setDuration(300).start()
            btn_manual.animate().rotation(-90f).setDuration(300).start()
            btn_gallery.animate().rotation(-90f).setDuration(300).start()

        } else if (orientation == ROTATION_270) {
            //left
            btn_flash.animate().rotation(90f).setDuration(300).start()
            main_back_btn.animate().rotation(90f).setDuration(300).start()
            iv_anim.animate().rotation(90f).setDuration(300).start()
            btn_manual.animate().rotation(90f).setDuration(300).start()
            btn_gallery.animate().rotation(90f).setDuration(300).start()

        } else if (orientation == ROTATION_180) {
            //top
            btn_flash.animate().rotation(180f).setDuration(300).start()
            main_back_btn.animate().rotation(180f).setDuration(300).start()
            iv_anim.animate().rotation(180f).setDuration(300).start()
            btn_manual.animate().rotation(180f).setDuration(300).start()
            btn_gallery.animate().rotation(180f).setDuration(300).start()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Reports Cancel with an empty error type, code -1 and an empty message, the same result
        // as the toolbar back button.
        finishActivityWithStat(UIServiceStatus.Cancel, "", -1, "")
    }


    override fun shootSound() {
        // Both calls are skipped when no custom sound player was created.
        mediaActionSound?.resetSystemVolume()
        mediaActionSound?.play(MediaActionSound.SHUTTER_CLICK)
    }

    override fun startAnim() {
        if (lo_anim != null) {
            // The post queues the work on the view's UI thread; flash, gallery and shutter are
            // disabled while the animation runs so a second capture cannot start. The gallery
            // animation view is shown at once, outside the post, for any non-zero start type.
            lo_anim.post {
                anim!!.start()
                lo_anim.visibility = View.VISIBLE

                //애니메이션 동안 버튼 제어 불가
                btn_flash.isEnabled = false
                btn_gallery.isEnabled = false
                btn_takePicture.isEnabled = false
            }
        }

        if (supportBundle.startActvityType != 0) {
            iv_anim_gallery.visibility = View.VISIBLE
        }

    }

    override fun stopAnim() {
        // Unlike startAnim and stopAnimNotSupportFile this acts immediately instead of through
        // post, then re-enables the three buttons.
        anim!!.stop()

        lo_anim.visibility = View.INVISIBLE

        //버튼 제어 풀림
        btn_flash.isEnabled = true
        btn_gallery.isEnabled = true
        btn_takePicture.isEnabled = true

        if (supportBundle.startActvityType != 0) {
            iv_anim_gallery.visibility = View.INVISIBLE
        }
    }

    /**
     * Same restore as stopAnim, used when the chosen file cannot be handled, but queued on the
     * view's thread.
     */
    override fun stopAnimNotSupportFile() {
        if (lo_anim != null) {
            lo_anim.post {
                anim!!.stop()
                lo_anim.visibility = View.INVISIBLE

                btn_flash.isEnabled = true
                btn_gallery.isEnabled = true
                btn_takePicture.isEnabled = true
            }
        }

        if (supportBundle.startActvityType != 0) {
            iv_anim_gallery.visibility = View.INVISIBLE
        }
    }

    override fun onCompleted() {
        finishActivityWithStat(UIServiceStatus.Success, "", -1, "")
    }

    override fun onSucceeded(predictionSource: String) {
        // The prediction source is not used; every success opens the meal input in "predict" mode.
        openMealInput(false)
    }

    override fun onPictureTaken(data: Picture) {
        super.onPictureTaken(data)

        // The shutter sound follows the base handling of the captured picture.
        shootSound()
    }

    /**
     * activity startActivity
     */
    override fun goFoodSearch(requestCode: Int, bundle: SDKBundle) {
        // Starts the search screen for a result, passing the caller's request code and bundle
        // through unchanged.
        SDKIntents.goAnyForResult(
            this,
            FoodLensSearchActivity::class.java,
            requestCode,
            bundle
        )
    }

    override fun onFailed(fail: ActivityFail) {
        // CANCEL shows the message as a toast only if it is non-empty and restarts the camera so
        // the user can shoot again; ERROR ends the screen with the fail's type, code and message;
        // other types are ignored.
        when (fail.type) {
            ActivityFail.Type.CANCEL -> {
                if (!fail.message.isNullOrEmpty()) {
                    Toast.makeText(this, fail.message, Toast.LENGTH_SHORT).show()
                }
                // 카메라 재 시작
                cameraStart()
            }
            ActivityFail.Type.ERROR -> {
                finishActivityWithStat(
                    UIServiceStatus.Error,
                    fail.errorType,
                    fail.code,
                    fail.message
                )
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Portrait is requested again on each resume.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the custom shutter player, if one was created, after the base teardown.
        mediaActionSound?.release()
    }

    /**
     * 카메라 mode 초기화
     */
    private fun initCameraMode() {
        // Applies the flash mode at index 0 and its icon, tinted with the toolbar widget color
        // when a toolbar theme is present.
        mCameraView?.flash = FLASH_OPTIONS[mCurrentFlash]
        val flashDrawable =
            ContextCompat.getDrawable(this, FLASH_ICONS[mCurrentFlash])
        val toolbarTheme = supportBundle.toolbarTheme
        if (toolbarTheme != null) {
            ColorUtil.updateDrawableColorFilter(flashDrawable, toolbarTheme.widgetColor)
        }
        btn_flash.setImageDrawable(flashDrawable)
    }

    private fun initCameraAnim() {
        val anim_view = findViewById<View>(R.id.iv_anim)
        anim_view.setBackgroundResource(R.drawable.foodlens_ai_progress)

        val background = anim_view.background
        // The cast requires the resource to inflate to an AnimationDrawable; the same holds in
        // initGalleryAnim.
        anim = background as AnimationDrawable
    }

    private fun initGalleryAnim() {
        val anim_view = findViewById<View>(R.id.iv_anim_gallery)
        anim_view.setBackgroundResource(R.drawable.foodlens_ai_progress)

        val background = anim_view.background
        anim = background as AnimationDrawable
    }

    /**
     * 마지막 이미지를 가져옴
     */
    private fun initTumbnail() {
        // On Q and above two extra columns are requested, but DATA stays at index 1 in both
        // arrays, which the cursor read below depends on.
        val thumbColumns =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATE_TAKEN,
                MediaStore.Images.Media.MIME_TYPE
            ) else arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.MIME_TYPE
            )
        // Every version requests newest-first ordering, so the first row is the latest image.
        val imageColumns =
            MediaStore.Images.Media.DATE_TAKEN + " DESC"
        // Sorted newest first; use closes the cursor, and a null cursor or an empty result leaves
        // lastImage null.
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            thumbColumns,
            null,
            null,
            imageColumns
        ).use { thumbCursor ->
            lastImage =
                if (thumbCursor != null) if (thumbCursor.moveToFirst()) thumbCursor.getString(1) else null else null
        }
    }

    /**
     * startAnim runs before takePicture so the buttons are already disabled while the capture is
     * in progress.
     */
    private fun onTakePicture() {
        if (mCameraView != null) {
            startAnim()
            mCameraView?.takePicture()
        }
    }

    private fun onClickFlash(view: View) {
        if (mCameraView != null) {
            // Cycles 0 → 1 → 2 → 0, i.e. AUTO → OFF → ON → AUTO; from 2, (2 + 1) % 3 = 0.
            mCurrentFlash = (mCurrentFlash + 1) % FLASH_OPTIONS.size

            val flashDrawable = ContextCompat.getDrawable(this, FLASH_ICONS[mCurrentFlash])
            val toolbarTheme = supportBundle.toolbarTheme
            if (toolbarTheme != null) {
                ColorUtil.updateDrawableColorFilter(flashDrawable, toolbarTheme.widgetColor)
            }
            btn_flash.setImageDrawable(flashDrawable)

            mCameraView?.flash = FLASH_OPTIONS[mCurrentFlash]
        }
    }

    private fun onClickBackBtn() {
        finishActivityWithStat(UIServiceStatus.Cancel, "", -1, "")
    }

    /**
     * toolbar theme [supportBundle]을 적용함
     */
    private fun initCustomToolbarTheme() {
        // With a theme, the background color, toolbar height and close-icon tint are applied; the
        // toolbar becomes the action bar in either case.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val toolbarTheme = supportBundle.toolbarTheme
        if (toolbarTheme != null) {
            toolbar.setBackgroundColor(toolbarTheme.backgroundColor)
            val params = toolbar.layoutParams
            params.height = toolbarTheme.toolbarHeight
            toolbar.layoutParams = params
            ColorUtil.updateDrawableColorFilter(
                (findViewById<View>(R.id.btn_close) as ImageView).drawable,
                toolbarTheme.widgetColor
            )
            val iv_flash = findViewById<ImageView>(R.id.btn_flash)
        }
        setSupportActionBar(toolbar)
    }

    /**
     * 식사추가 화면으로 이동함
     *
     * @param isManual TRUE : "manual" 옵션으로 시작함 FALSE : "predict" 옵션으로 시작함
     */
    private fun openMealInput(isManual: Boolean) {
        // A fresh default bundle gets the mode string and the toolbar, widget and permission
        // settings of this screen's bundle, and is started for a result under REQ_FOOD_INFO.
        val req = REQ_FOOD_INFO
        val bundle = createDefaultSDKBundle()
        bundle.option = if (isManual) "manual" else "predict"
        bundle.toolbarTheme = supportBundle.toolbarTheme
        bundle.defaultWidgetTheme = supportBundle.defaultWidgetTheme
        bundle.bottomWidgetTheme = supportBundle.bottomWidgetTheme
        bundle.funcPermissions = supportBundle.funcPermissions
        SDKIntents.goAnyForResult(
            this,
            FoodLensFoodInfoActivity::class.java,
            req,
            bundle
        )
    }

    /**
     * TLS 1.2 지원 library 설치
     */
    private fun installTls12() {
        // ProviderInstaller.installIfNeeded runs off the main thread; both Play services
        // exceptions are caught and dropped, so a failed install produces no error.
        object : AsyncTask<Void?, Void?, Void?>() {
            override fun doInBackground(vararg voids: Void?): Void? {
                try {
                    ProviderInstaller.installIfNeeded(this@FoodLensCameraActivity)
                } catch (e: GooglePlayServicesRepairableException) {
                } catch (e: GooglePlayServicesNotAvailableException) {
                }
                return null
            }
        }.execute()
    }

    /**
     * 모든 권한 확인이 완료된 후에 호출됨
     */
    override fun onCompletePermissionChecked() {
        super.onCompletePermissionChecked()

        // 앨범 사용이 가능하다면
        if (supportBundle?.dataBundle?.isEnablePhotoGallery != false) {
            initGalleryUI()
        }
    }

    private fun initGalleryUI() {
        initTumbnail() //load last image path
        // Any exception while loading or scaling the image is swallowed, leaving the gallery
        // button image unchanged.
        try {
            if (!lastImage.isNullOrEmpty()) {
                val bitmap = QExternalStorageUtils.getBitmapFromPath(
                    this@FoodLensCameraActivity,
                    lastImage ?: return
                )
                // Center-crops the decoded bitmap to THUMBSIZE × THUMBSIZE, 96 × 96 pixels.
                val getResizedBitmap = ThumbnailUtils.extractThumbnail(
                    bitmap,
                    THUMBSIZE,
                    THUMBSIZE
                )
                img_gallery.setImageBitmap(getResizedBitmap)
            } else {
                // With no recent image, a placeholder is set as the view's background rather than
                // its image.
                img_gallery.setBackgroundResource(R.drawable.foodlens_noimage)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Every finish path in this screen goes through finishWithStat with the status and error
     * details.
     */
    override fun finishActivityWithStat(
        stat: UIServiceStatus,
        errorType: String?,
        errorCode: Int,
        errorMsg: String?
    ) = finishWithStat(stat, errorType, errorCode, errorMsg)

    companion object {
        private const val TAG = "FoodLensCameraActivity"

        // FLASH_OPTIONS and FLASH_ICONS are read at the same index, so both need the same length
        // and order: icon 1 matches AUTO, icon 2 OFF, icon 3 ON.
        private val FLASH_OPTIONS = arrayOf<Flash>(
            Flash.AUTO,
            Flash.OFF,
            Flash.ON
        )
        private val FLASH_ICONS = intArrayOf(
            R.drawable.foodlens_svg_icon_flash_1,
            R.drawable.foodlens_svg_icon_flash_2,
            R.drawable.foodlens_svg_icon_flash_3
        )
        private var colorTable: IntArray? = null
    }
}
