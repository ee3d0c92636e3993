/*
 * Serves test photos through a content provider under the media store authority: add appends a
 * file and returns a content URI ending in its 1-based position, query returns _id and _data rows
 * for that id or for a path passed as the first selection argument, and openFile opens the file
 * behind an id read-only.
 */
package com.dalvatra.foodlens.sdk

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

/**
 * Test helper: the device's media store for a run (authority "media"), holding the photos a test
 * places in it: rows by _id with their file path (_data), found by path, opened by content URI.
 */
class TestMediaStore : ContentProvider() {
    private val photos = mutableListOf<File>()

    fun add(file: File): Uri {
        photos.add(file)
        // The id is the list size after adding, so the first file gets 1; ids stay fixed because
        // nothing removes files from the list.
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photos.size.toString())
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val cursor = MatrixCursor(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA))
        photos.forEachIndexed { index, file ->
            val wanted = uri.lastPathSegment?.toLongOrNull()?.let { it == index + 1L } ?: (selection == null || selectionArgs?.firstOrNull() == file.path)
            if (wanted) cursor.addRow(arrayOf(index + 1L, file.path))
        }
        return cursor
    }

    /**
     * Turns the id back into a list index; a non-numeric or out-of-range segment throws.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(photos[uri.lastPathSegment!!.toInt() - 1], ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri) = "image/jpeg"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        fun install(): TestMediaStore = Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
    }
}
