/*
 * Runs the two slow steps of the crop screen off the main thread. load decodes the source bitmap,
 * either from the incoming crop intent or from the temp file read back for a recreated activity.
 * saveCrop cuts a rectangle from a bitmap and writes it to a temp JPEG. Both run through
 * AsyncLoad, which shows a blocking progress dialog, runs onBackground on a new thread and posts
 * onComplete to the main looper. release deletes the temp source file and clears the activity and
 * builder references, so it belongs at the end of the activity's life.
 */
package com.dalvatra.foodlens.sdk.ui.widget.crop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.opengl.GLES10;
import android.os.Handler;
import android.os.Looper;

import com.dalvatra.foodlens.sdk.R;

import java.io.File;

public class CropImage {

	private Activity mActivity;
	private Builder mBuilder;
	
	/**
	 * Names below the app files directory. TEMP_FILE_NAME is the source image and
	 * TEMP_CROP_FILE_NAME is the cropped output.
	 */
	public static final String DIRECTORY = "images";
	public static final String TEMP_FILE_NAME = "temp_photo.jpg";
	public static final String TEMP_CROP_FILE_NAME = "temp_crop_photo.jpg";

	/**
	 * SIZE_DEFAULT is the fallback when the GL query reports 0, and SIZE_LIMIT is the upper cap
	 * applied in getMaxImageSize.
	 */
	private final static int SIZE_DEFAULT = 2048;
	private final static int SIZE_LIMIT = 4096;
	
	/**
	 * Set by load from the crop intent before the bitmap is decoded, and 0 until then or when the
	 * temp file is read instead.
	 */
	private int mOrientation;
	private int mSampleSize;
	
	public CropImage(Activity activity, Builder builder) {
		mActivity = activity;
		mBuilder = builder;
	}

	/**
	 * Decodes the source on a worker thread. With cacheLoad the temp file is read back; otherwise
	 * the crop intent is read and the bitmap limited to getMaxImageSize. The listener is not
	 * called when decoding fails or throws; the activity is then finished as cancelled.
	 */
	public void load(final boolean cacheLoad, final Callback listener) {
		new AsyncLoad<Bitmap>() {

			@Override
			public Bitmap onBackground() {
				try {
					BitmapCache cache = BitmapCache.create(mActivity, DIRECTORY, TEMP_FILE_NAME);
					Bitmap source = null;

					if (cacheLoad) {
						source = cache.getBitmap();
					} else {
						final Intent intent = mActivity.getIntent();

						Intent cropintent = intent.getParcelableExtra(Crop.Extra.Companion.getRESULT_INTENT());
						mOrientation = CropUtil.getOrientation(mActivity, cropintent, cache.getCacheFile());
						source = CropUtil.getResultBitmap(mActivity, cropintent, getMaxImageSize(), cache.getCacheFile());
					}
					return source;
				} catch (final Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			public void onComplete(Bitmap result) {
				if (result != null && listener != null) {
					listener.onCallback(result);
				} else if (result == null && mActivity != null) {
					mActivity.setResult(Activity.RESULT_CANCELED);
					mActivity.finish();
				}
			}
		}.start(mActivity);
	}
	
	public void saveCrop(final Bitmap src, final RectF srcRect, final Callback<Boolean> listener) {
		new AsyncLoad<Boolean>() {

			@Override
			public Boolean onBackground() {
				Bitmap target = null;
				// Each edge of the float rectangle is truncated toward zero, so 10.7 becomes 10.
				// The resulting region must lie inside src, as createBitmap requires.
				final Rect rect = new Rect((int)srcRect.left, (int)srcRect.top, (int)srcRect.right, (int)srcRect.bottom);
				target = Bitmap.createBitmap(src, rect.left, rect.top, rect.width(), rect.height());
				
				BitmapCache cache = BitmapCache.create(mActivity, DIRECTORY, TEMP_CROP_FILE_NAME);
				// On success the crop replaces the temp crop file at full JPEG quality. Otherwise
				// any earlier crop file is deleted, so it cannot be taken for this result.
				if (target != null) {
					cache.writeJPEGFile(target);
				} else {
					cache.delete();
				}
				return target != null;
			}

			@Override
			public void onComplete(Boolean result) {
				if (listener != null) {
					listener.onCallback(result);
				}
			}
		}.start(mActivity);
	}
	
	public int getOrientation() {
		return mOrientation;
	}
	
	public int getSampleSize() {
		return mSampleSize;
	}
	
	public int getAspectX() {
		return mBuilder.aspectX;
	}
	
	public int getAspectY() {
		return mBuilder.aspectY;
	}
	
	public void release() {
		File tempFile = BitmapCache.createCacheFile(mActivity, DIRECTORY, TEMP_FILE_NAME);
		if (tempFile != null) {
			tempFile.delete();
		}
		mActivity = null;
		mBuilder = null;
	}
	
	/**
	 * Uses the GL maximum texture size, falls back to 2048 when that reads 0, and caps the result
	 * at 4096. Example: a reported 16384 gives 4096.
	 */
	public static int getMaxImageSize() {
		int maxGLES = getMaxTextureSize();
		if (maxGLES == 0) {
			maxGLES = SIZE_DEFAULT;
		}
		return Math.min(maxGLES, SIZE_LIMIT);
	}
	
	private static int getMaxTextureSize() {
		// The OpenGL texture size is the maximum size that can be drawn in an ImageView
		int[] maxSize = new int[1];
		GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
		return maxSize[0];
	}
	
	/**
	 * Collects the crop settings. Aspect values are stored as given, including 0, while setMaxX
	 * and setMaxY ignore values of 0 or below, so the getMaxImageSize defaults stay.
	 */
	public static final class Builder {
		Uri sourceUri;
		int aspectX;
		int aspectY;
		int maxX	= CropImage.getMaxImageSize();
		int maxY	= CropImage.getMaxImageSize();
		
		public Builder() {
			
		}
		
		public Builder setAspectX(int aspectX) {
			this.aspectX	= aspectX;
			return this;
		}
		
		public Builder setAspectY(int aspectY) {
			this.aspectY	= aspectY;
			return this;
		}
		
		public Builder setMaxX(int maxX) {
			if (maxX > 0)	this.maxX	= maxX;
			return this;
		}
		
		public Builder setMaxY(int maxY) {
			if (maxY > 0)	this.maxY	= maxY;
			return this;
		}
		
		public Builder setSourceUri(Uri uri) {
			this.sourceUri	= uri;
			return this;
		}
		
		public CropImage build(Activity activity) {
			return new CropImage(activity, this);
		}
	}
	
	public interface Callback<Result> {
		public void onCallback(Result result);
	}
	
	/**
	 * Runs one background task per call to start. Any earlier thread of this instance is
	 * interrupted, and a progress dialog is shown. onBackground then runs on a new thread and its
	 * result is posted to the main looper. There the dialog is dismissed, onComplete runs, and
	 * release interrupts the finished thread.
	 */
	abstract static class AsyncLoad<Result> {
		
		private final Handler mHandler = new Handler(Looper.getMainLooper());
		private ProgressDialog mProgressDialog;
		private Thread mThread;
		
		public AsyncLoad() {
			super();
		}
		
		public void start(Activity activity) {
			if (mThread != null) {
				mThread.interrupt();
				mThread = null;
			}
			
			onStopProgress();
			// Indeterminate and not cancelable, so the user cannot dismiss the dialog. It stays up
			// until onStopProgress runs.
			mProgressDialog = ProgressDialog.show(activity, null, activity.getResources().getString(R.string.crop_wait), true, false);
			
			mThread = new Thread(new Runnable() {
				
				@Override
				public void run() {
					
					// onBackground runs on the worker thread, so it must not touch views.
					final Result result = onBackground();

					// Deliver the result on the main thread
					mHandler.post(new Runnable() {
						
						@Override
						public void run() {
							
							onStopProgress();
							onComplete(result);
							release();
							mHandler.removeCallbacks(this);
							
						}
					});
				}
			});
			mThread.start();
		}
		
		public abstract Result onBackground();
		public abstract void onComplete(Result result);
		
		/**
		 * Any error from dismiss is ignored, so teardown can go on.
		 */
		void onStopProgress() {
			try 
			{
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();  
					mProgressDialog = null;
				}
			} 
			catch (Exception e) {}
		}
		
		void release() {
			if (mThread != null) {
				mThread.interrupt();
				mThread = null;
			}
			onStopProgress();
		}
		
	}

}
