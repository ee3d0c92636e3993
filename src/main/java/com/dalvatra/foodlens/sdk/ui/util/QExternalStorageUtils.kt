/*
 * Maps image locations between filesystem paths and content URIs and reads their bytes or decoded
 * bitmaps. getFilePath returns a file-scheme URI's path directly, and otherwise asks the media or
 * downloads provider for the _data column of a document URI. getByteArrayFromPath and
 * getBitmapFromPath first turn a path into a MediaStore image URI through getUriFromPath, then
 * open it through the content resolver. The object holds no state, and every lookup goes through
 * the Context passed in.
 */
package com.dalvatra.foodlens.sdk.ui.util

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils

import java.io.ByteArrayOutputStream
import java.io.InputStream

internal object QExternalStorageUtils {
    private const val FILE_PATH = "file"

    fun getFilePath(context: Context, uri: Uri?): String? {
        // TextUtils.equals treats two nulls as equal, but "file" is never null, so a null uri
        // falls through to getPathFromUri, which returns null for it.
        if (TextUtils.equals(uri?.scheme, FILE_PATH)) {
            return uri?.path
        } else {
            return getPathFromUri(context, uri)
        }
    }

    fun getByteArrayFromPath(context: Context, filePath: String): ByteArray? {
        return getByteArrayFromUri(context, getUriFromPath(context, filePath))
    }

    fun getByteArrayFromUri(context: Context, uri: Uri?): ByteArray? {
        val contentResolver = context.contentResolver
        return if (uri != null) {
            // use accepts a null stream, and getBytes returns an empty array for null, so a URI
            // that opens no stream yields an empty array rather than null.
            contentResolver.openInputStream(uri).use { getBytes(it) }
        } else {
            null
        }
    }

    fun getBitmapFromPath(context: Context, filePath: String): Bitmap? {
        val contentResolver = context.contentResolver
        // A path with no matching MediaStore image row ends here with null.
        val uri = getUriFromPath(context, filePath) ?: return null

        return contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
    }

    fun getUriFromPath(context: Context, filePath: String): Uri? {
        val contentResolver = context.contentResolver
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        // The DATA column must equal filePath exactly, and only the first matching row is used.
        val imageCursor = contentResolver.query(uri, null, MediaStore.Images.Media.DATA + " = ?", arrayOf(filePath), null)

        // A null cursor or an empty result both return null from the whole method.
        val id = imageCursor?.use {
            if (!it.moveToNext()) return null
            val idColumn = it.getColumnIndex(MediaStore.Images.Media._ID)
            it.getInt(idColumn)
        }?.toLong() ?: return null

        // For example, row id 42 gives the images external content URI with "/42" appended.
        return ContentUris.withAppendedId(uri, id)
    }

    private fun getPathFromUri(context: Context, uri: Uri?): String? {
        // Only document URIs that have a host can be resolved, and all other URIs return null.
        if (uri == null || uri.host.isNullOrEmpty()) return null

        val host = uri.host ?: return null
        if (!DocumentsContract.isDocumentUri(context, uri)) return null
        val docId = DocumentsContract.getDocumentId(uri)

        return if (host.contains("com.android.providers.media")) {
            // A media document id such as "image:57" splits into its type and row id, and split[1]
            // is the row id used in the query below.
            val split = docId.split(":".toRegex()).toTypedArray()
            val selection = "_id=?"
            val selectionArgs = arrayOf(split[1])
            val column = "_data"
            val projection = arrayOf(column)
            // Only the images table is queried here, whatever the type prefix of the document id.
            val cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null
            )

            cursor?.use { cur ->
                val columnIndex = cur.getColumnIndex(projection[0])
                if (cur.moveToFirst()) {
                    cur.getString(columnIndex)
                } else {
                    null
                }
            }
        } else if ("com.android.providers.downloads.documents" == uri.authority) {
            val contentUri = Uri.parse("content://downloads/public_downloads")
            // docId must be numeric for this provider, because toLong throws NumberFormatException
            // otherwise.
            val uriDownloads = ContentUris.withAppendedId(contentUri, docId.toLong())
            getDataColumn(uriDownloads, context)
        } else null
    }

    private fun getDataColumn(uri: Uri, context: Context): String? {
        val column = "_data"
        val projection = arrayOf(column)
        val cursor = context.contentResolver.query(uri, projection, null, null, null)

        // Returning from inside use still closes the cursor.
        cursor?.use { cur ->
            if (cur.moveToFirst()) {
                val columnIndex = cur.getColumnIndexOrThrow("_data")
                return cur.getString(columnIndex)
            }
        }

        return null
    }

    /**
     * Copies the stream into memory in 1024-byte chunks and does not close it, because the
     * caller's use block does that.
     */
    private fun getBytes(inputStream: InputStream?): ByteArray {
        val byteBuffer = ByteArrayOutputStream()
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)

        // Without a stream there is nothing to read
        if (inputStream == null) {
            return byteBuffer.toByteArray()
        }

        var len = 0

        // also stores the count before the -1 test, so only the bytes actually read are written.
        // For example, 2500 bytes arrive as 1024, 1024 and 452.
        while (inputStream.read(buffer).also { len = it } != -1) {
            byteBuffer.write(buffer, 0, len)
        }

        return byteBuffer.toByteArray()
    }
}
