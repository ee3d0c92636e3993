/*
 * A screen that shows an image and lets the user place a crop rectangle over it. onCreate sets up
 * the window and views, builds a CropImage from the intent extras and starts loading. The loaded
 * bitmap is shown with its orientation, and one HighlightView is added. Done saves the highlighted
 * region and finishes with RESULT_OK and a boolean success extra, while Cancel finishes with
 * RESULT_CANCELED. The cropped image stays in the temp crop file, not in the result intent.
 */
package com.dalvatra.foodlens.sdk.ui.widget.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalvatra.foodlens.sdk.R;

public class CropImageActivity extends MonitoredActivity {

    private CropImageView imageView;
    /**
     * The single highlight, kept so it can be given focus. onDestroy clears it.
     */
    private HighlightView cropView;
    private CropImage mCropImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, so the window is set up before the
        // views.
        setupWindowFlags();
        setupViews();

        init();

        // init leaves mCropImage null only when there is no intent, and then the screen closes at
        // once.
        if (mCropImage == null) {
            finish();
            return;
        }
        // A non-null saved state means the activity was recreated, so load reads the bitmap back
        // from the temp file instead of the intent.
        startCrop(savedInstanceState != null);
    }

    private void setupWindowFlags() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void init() {
        final Intent intent = getIntent();
        if (intent != null) {
            // Missing extras default to 0. An aspect of 0 is passed on as it is, and a max of 0 is
            // ignored by the Builder, which keeps getMaxImageSize.
            mCropImage = new CropImage.Builder()
                    .setAspectX(intent.getIntExtra(Crop.Extra.Companion.getASPECT_X(), 0))
                    .setAspectY(intent.getIntExtra(Crop.Extra.Companion.getASPECT_Y(), 0))
                    .setMaxX(intent.getIntExtra(Crop.Extra.Companion.getMAX_X(), 0))
                    .setMaxY(intent.getIntExtra(Crop.Extra.Companion.getMAX_Y(), 0))
                    .setSourceUri(intent.getData())
                    .build(this);
        }
    }

    private void setupViews() {
        setContentView(R.layout.crop_activity_crop);

        imageView = findViewById(R.id.crop_image);
        imageView.context = this;
        // Bitmaps given to this recycler are recycled at once, and then a garbage collection is
        // requested.
        imageView.setRecycler(new ImageViewTouchBase.Recycler() {
            @Override
            public void recycle(Bitmap b) {
                b.recycle();
                System.gc();
            }
        });

        final View btn_cancel = findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        final View btn_done = findViewById(R.id.btn_done);
        btn_done.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Taps on Done are ignored until the loaded image has its highlight.
                if (imageView.highlightViews.size() > 0) {

                    mCropImage.saveCrop(imageView.getBitmap(), imageView.getCropRect(), new CropImage.Callback<Boolean>() {
                        @Override
                        public void onCallback(Boolean result) {

                            Intent intent = new Intent();
                            // saveCrop is asynchronous, so finish runs only after the write
                            // attempt. The extra carries whether the crop bitmap was made.
                            setResult(RESULT_OK, intent.putExtra(Crop.Extra.Companion.getCROP_OUTPUT(), result.booleanValue()));
                            finish();
                        }
                    });
                }
            }
        });
    }

    private void startCrop(boolean cacheLoad) {
        mCropImage.load(cacheLoad, new CropImage.Callback<Bitmap>() {
            @Override
            public void onCallback(Bitmap next) {

                final RotateBitmap rotateBitmap = new RotateBitmap(next, mCropImage.getOrientation());
                imageView.setImageRotateBitmapResetBase(rotateBitmap, true);

                // The image is centered only when the view is still at scale 1 after the reset.
                if (imageView.getScale() == 1F) {
                    imageView.center();
                }
                // The highlight is sized from the bitmap's rotated dimensions and the requested
                // aspect, and is mapped through the matrix without rotation.
                imageView.add(HighlightView.create(
                        imageView,
                        rotateBitmap.getWidth(), rotateBitmap.getHeight(),
                        mCropImage.getAspectX(),
                        mCropImage.getAspectY(),
                        imageView.getUnrotatedMatrix())
                );
                imageView.invalidate();
                // Focus is given only when this is the only highlight.
                if (imageView.highlightViews.size() == 1) {
                    cropView = imageView.highlightViews.get(0);
                    cropView.setFocus(true);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Deletes the temp source file, unless a recreated activity reloads it; the temp crop
        // file is left for the caller.
        if (mCropImage != null && !isChangingConfigurations()) {
            mCropImage.release();
            mCropImage = null;
        }
        cropView = null;
    }
}
