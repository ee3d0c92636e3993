/*
 * Rebuilds the shared picture list in FoodPictureRepository from today's pictures. Each picture's
 * url is passed to a BitmapClassifier, and only those it scores as 0 are kept, each with its EXIF
 * thumbnail shrunk to 45%. CallDispatcher runs entry and result-check calls and supplies the
 * logged start time before any list work begins.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import java.io.File

/**
 * The repository is read only for todayPictures; the output list and the classifier's context are
 * static on FoodPictureRepository.
 */
class TodayFoodPicturesScanner(private val repository: FoodPictureRepository) {

    // Collects today's pictures whose classification result is 0, attaching their EXIF thumbnails scaled to 45%
    fun scan(result: Any?) {
        // Anything thrown by these dispatch calls escapes before the list is cleared, leaving the
        // previous list in place.
        CallDispatcher.dispatch(null, CallDispatcher.ENTRY_CALL, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decryptFourKeys(byteArrayOf(-15), 1954256098, -830447825, 466311108, -1374150447, false)) > 1) 1 else 0))
        val resultArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decryptTwoKeys(-2058127311, byteArrayOf(), 216270052, false)) > 0) 1 else 0)
        resultArgs[if (Integer.parseInt(StringDecoder.decryptFourKeys(byteArrayOf(-15), 1954256098, -830447825, 466311108, -1374150447, false)) > 1) 1 else 0] = result
        CallDispatcher.dispatch(null, CallDispatcher.RESULT_CHECK_CALL, resultArgs)
        // The dispatcher's return is cast to Long, so any other return type throws here, before
        // scanning starts.
        Logger.log(StringDecoder.decryptTrailingKeys(byteArrayOf(), 627820584, -1621547403, 623557561, false), "getTodayFoodPictures: start time = ${CallDispatcher.dispatch(null, CallDispatcher.START_TIME_CALL, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decryptFourKeys(byteArrayOf(-15), 1954256098, -830447825, 466311108, -1374150447, false)) > 1) 1 else 0)) as Long}")
        // Clearing first means the list holds only this run's matches; a failure midway keeps
        // those already added.
        FoodPictureRepository.pictures.clear()
        val todayFoodPictures = repository.todayPictures
        val foodClassifier = BitmapClassifier(FoodPictureRepository.appContext)
        Logger.log(StringDecoder.decryptTrailingKeys(byteArrayOf(), 627820584, -1621547403, 623557561, false), "getTodayFoodPictures: today image count = ${todayFoodPictures.size}")
        try {
            Integer.parseInt(StringDecoder.decryptFourKeys(byteArrayOf(-15), 1954256098, -830447825, 466311108, -1374150447, false))
            for (foodPicture in todayFoodPictures) {
                Integer.parseInt(StringDecoder.decryptFourKeys(byteArrayOf(-15), 1954256098, -830447825, 466311108, -1374150447, false))
                if (foodClassifier.classify(foodPicture.url) == 0) {
                    val exif = ExifInterface(File(foodPicture.url).path)
                    val thumbnailBytes = exif.thumbnail
                    // A kept picture without an embedded EXIF thumbnail is still added, with its
                    // thumbnail field untouched.
                    if (thumbnailBytes != null) {
                        Integer.parseInt(StringDecoder.decryptFourKeys(byteArrayOf(-15), 1954256098, -830447825, 466311108, -1374150447, false))
                        val bitmap: Bitmap = BitmapFactory.decodeByteArray(thumbnailBytes, if (Integer.parseInt(StringDecoder.decryptFourKeys(byteArrayOf(-15), 1954256098, -830447825, 466311108, -1374150447, false)) > 1) 1 else 0, thumbnailBytes.size)
                        // Sizes truncate, so a 160x120 thumbnail becomes 72x54; the full-size
                        // decode is recycled next since only the scaled copy is stored.
                        foodPicture.thumbnail = Bitmap.createScaledBitmap(bitmap, (bitmap.width * 0.45).toInt(), (bitmap.height * 0.45).toInt(), Integer.parseInt(StringDecoder.decryptTwoKeys(-2058127311, byteArrayOf(), 216270052, false)) > 0)
                        bitmap.recycle()
                    }
                    FoodPictureRepository.pictures.add(foodPicture)
                }
            }
        } catch (e: Exception) {
            // One exception ends the whole loop, not just the current picture, and a fallback text
            // is logged when the message is null.
            Logger.log(StringDecoder.decryptTrailingKeys(byteArrayOf(), 627820584, -1621547403, 623557561, false), e.localizedMessage ?: StringDecoder.decryptSplitKeys(1317591587, byteArrayOf(), -1717556048, 928477690, false))
        }
        foodClassifier.close()
        // The end time comes straight from the system clock, unlike the start time, which comes
        // from CallDispatcher.
        Logger.log(StringDecoder.decryptTrailingKeys(byteArrayOf(), 627820584, -1621547403, 623557561, false), "getTodayFoodPictures: end time = ${System.currentTimeMillis()}")
    }
}
