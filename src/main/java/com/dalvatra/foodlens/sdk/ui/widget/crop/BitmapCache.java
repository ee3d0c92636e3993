/*
 * Keeps one image file and its directory under the app's private files directory, creating both on
 * demand. It writes a bitmap there as JPEG and decodes it back. create resolves both paths once,
 * and the write, read and delete methods then act on those stored File objects. Failures are
 * printed and become null or a silent no-op instead of being thrown.
 */
package com.dalvatra.foodlens.sdk.ui.widget.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapCache {
	
	File mCacheFile;
	File mCacheDirectory;
	boolean mSkipCacheManaged = true;
	
	/**
	 * Calls createCacheFile twice. With the file name it creates an empty file if none exists, and
	 * with null it only makes sure the directory exists. Either field is null if its creation
	 * threw.
	 */
	public static BitmapCache create(Context context, String directoryName, String fileName) {
		BitmapCache cache = new BitmapCache();
		cache.mCacheFile = BitmapCache.createCacheFile(context, directoryName, fileName);
        cache.mCacheDirectory = BitmapCache.createCacheFile(context, directoryName, null);
		return cache;
	}
	
	/**
	 * Returns the directory itself when fileName is null or blank. The results of mkdirs and
	 * createNewFile are not checked, so the returned File may not exist. Null comes back only when
	 * an exception is thrown.
	 */
	public static File createCacheFile(Context context, String directoryName, String fileName) {
		try {
		    File file = new File(getImageDirectory(context), directoryName);
		    if (!file.isDirectory()) {
                file.mkdirs();
            }
		    
			if (!isEmpty(fileName)) {
				file = new File(file, fileName);
			    if (!file.exists()) {
                    file.createNewFile();
                }
			}
			return file;
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public File getCacheFile() {
		return mCacheFile;
	}
	
	/**
	 * Quality 100 is the highest JPEG quality, and the file's existing contents are replaced.
	 */
	public void writeJPEGFile(Bitmap bitmap) {
		writeCacheDirImageFile(mCacheFile, Bitmap.CompressFormat.JPEG, 100, bitmap);
	}
	
	public void writeJPEGFile(Bitmap bitmap, int quality) {
		writeCacheDirImageFile(mCacheFile, Bitmap.CompressFormat.JPEG, quality, bitmap);
	}
	
	/**
	 * BitmapFactory returns null for an empty or undecodable file, such as the empty file create
	 * leaves before any write.
	 */
	public Bitmap getBitmap() {
		try 
		{
			return BitmapFactory.decodeFile(mCacheFile.getAbsolutePath());
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return null;
	}
	
	public boolean delete() {
		return mCacheFile.exists() && mCacheFile.delete();
	}
	
	public boolean deleteDirectory() {
		return mCacheDirectory.exists() && mCacheDirectory.delete();
	}
	
	public boolean isSkipCacheManaged() {
		return mSkipCacheManaged;
	}

	public void setSkipCacheManaged(boolean skipCacheManaged) {
		mSkipCacheManaged = skipCacheManaged;
	}
	
	private static File getImageDirectory(Context context) throws Exception {
		return context.getFilesDir();
	}
	
	private static int getBitmapByteCount(Bitmap bitmap) {
		return bitmap.getAllocationByteCount();
	}
	
	/**
	 * try-with-resources closes the stream even when compress throws. The boolean result of
	 * compress is not passed on.
	 */
	private static void writeCacheDirImageFile(File file, Bitmap.CompressFormat type, int quality, Bitmap bitmap) {
		try 
		{
			try (FileOutputStream fos = new FileOutputStream(file)) {
				bitmap.compress(type, quality, fos);
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	private static boolean isEmpty(String source) {
		return source == null || source.trim().length() <= 0;
	}
}
