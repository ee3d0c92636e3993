/*
 * Reads photos from the device's MediaStore image collection and keeps the food results in one
 * list held by the companion object. getInstance must run first, because it stores the Context
 * that every query uses. The query methods build a window from 24 hours before to 24 hours after a
 * reference time, then compare each row's taken time by year, month and day. getDateFoodPictures
 * and getDayFoodPicturesMulti then run BitmapClassifier on each candidate and attach thumbnails to
 * the accepted ones. They clear the shared list, refill it and return it by reference, and
 * releaseThumbnails frees those bitmaps and empties it.
 */
package unnamed

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import com.galrira.android.app.thehealth.data.Picture
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Instances come only from getInstance, which caches a single one in the companion.
 */
class FoodPictureRepository private constructor() {

    companion object {
        private var instance: FoodPictureRepository? = null

        /**
         * Set only when getInstance first creates the instance, so later calls with another
         * Context leave it unchanged. Reading it before any getInstance call throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context

        /**
         * Shared result list: the food methods clear it, refill it and return this same object. A
         * caller holding an earlier result sees it change on the next call or on
         * releaseThumbnails.
         */
        val pictures: ArrayList<Picture> = arrayListOf()

        /**
         * The outer check skips locking once the instance exists. The inner check under the lock
         * stops two first callers from both creating one.
         */
        fun getInstance(context: Context): FoodPictureRepository =
            instance ?: synchronized(this) {
                instance ?: FoodPictureRepository().also {
                    appContext = context
                    instance = it
                }
            }
    }

    /**
     * 오늘 촬영된 사진 리스트를 반환
     * @return 오늘 사진 리스트
     */
    fun getTodayPictures(): ArrayList<Picture> {
        // This local list shadows the companion pictures, so this method never touches the shared
        // list.
        val pictures = arrayListOf<Picture>()

        val today = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }
        val year: Int = today.get(Calendar.YEAR)
        val month: Int = today.get(Calendar.MONTH) + 1
        val day: Int = today.get(Calendar.DAY_OF_MONTH)

        // 전날부터 다음날까지의 범위로 조회한 뒤 촬영 날짜로 다시 거른다.
        val calendarFrom = Calendar.getInstance().apply {
            // 86400000 ms is 24 hours, so the window runs from this time yesterday to this time
            // tomorrow and holds all of today.
            timeInMillis = System.currentTimeMillis() - 86400000L
        }
        val calendarTo = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis() + 86400000L
        }

        Logger.log(STLnq.STLoj(-1091859862, 790800959, 203028233, byteArrayOf(), false),
            "getFoodPictures: $year-$month-$day")
        Logger.log(STLnq.STLoj(-1091859862, 790800959, 203028233, byteArrayOf(), false),
            "getFoodPictures: from ${calendarFrom.get(Calendar.YEAR)}-${calendarFrom.get(Calendar.MONTH) + 1}-${calendarFrom.get(Calendar.DAY_OF_MONTH)}")
        Logger.log(STLnq.STLoj(-1091859862, 790800959, 203028233, byteArrayOf(), false),
            "getFoodPictures: to ${calendarTo.get(Calendar.YEAR)}-${calendarTo.get(Calendar.MONTH) + 1}-${calendarTo.get(Calendar.DAY_OF_MONTH)}")

        val projections = emptyArray<String>()

        // The selection from STLnq.STLof receives the two window bounds, as millisecond strings,
        // as its arguments. The sort order from STLnq.STLoe decides the row order that the loop
        // below depends on.
        val query = appContext
            .contentResolver
            .query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projections,
                STLnq.STLof(1168689279, 1478351177, byteArrayOf(), false),
                arrayOf(
                    calendarFrom.timeInMillis.toString(),
                    calendarTo.timeInMillis.toString()
                ),
                STLnq.STLoe(245139083, byteArrayOf(), -347171280, false)
            )

        // On a null cursor only a log line is written, and an empty list is returned.
        if(query != null) {
            val columnIndexData: Int = query.getColumnIndex(STLnq.STLog(byteArrayOf(), 2098737920, 1239749874, -2067052603, false))
            val columnIndexDateTaken = query.getColumnIndex(STLnq.STLof(97033439, -1001741341, byteArrayOf(), false))

            val calendar = Calendar.getInstance()

            Logger.log(STLnq.STLoj(-1091859862, 790800959, 203028233, byteArrayOf(), false),
                "getFoodPictures: count = ${query.count}")

            // The loop stops at the first row whose taken day is not today instead of skipping it,
            // so later rows are never read. The result holds every photo of today only when the
            // sort order places them before rows from the neighbouring days.
            while(query.moveToNext()) {
                val timeInMillis = query.getLong(columnIndexDateTaken)
                calendar.timeInMillis = timeInMillis
                val yearTaken = calendar.get(Calendar.YEAR)
                val monthTaken = calendar.get(Calendar.MONTH) + 1
                val dayTaken = calendar.get(Calendar.DAY_OF_MONTH)

                Logger.log(STLnq.STLoj(-1091859862, 790800959, 203028233, byteArrayOf(), false),
                    "getFoodPictures: taken $yearTaken-$monthTaken-$dayTaken")
                // Both sides add 1 to Calendar.MONTH, so they compare alike. For example, a photo
                // taken late yesterday lies inside the window, but its day differs, so it ends the
                // loop.
                if(year != yearTaken
                    || month != monthTaken
                    || day != dayTaken
                ) {
                    Logger.log(STLnq.STLoj(-1091859862, 790800959, 203028233, byteArrayOf(), false),
                        STLnq.STLoo(672700885, -685554075, 845700336, 8110252, byteArrayOf(), false))
                    break
                }

                val info = Picture(query.getString(columnIndexData), timeInMillis)
                Logger.log(STLnq.STLoj(-1091859862, 790800959, 203028233, byteArrayOf(), false),
                    "getFoodPicturesByToday: path = ${info.url}, taken date = ${Date(info.dateTime)}")

                pictures.add(info)
            }

            query.close()
        } else Logger.log(STLnq.STLoj(-1091859862, 790800959, 203028233, byteArrayOf(), false),
            STLnq.STLom(-182728584, -1841026006, byteArrayOf(), -1598785809, -224178602, false))

        return pictures
    }

    /**
     * 최근 사진 리스트를 최대 12개까지 반환
     * @return 최근 사진 리스트
     */
    fun getRecentPictures(): ArrayList<Picture> {
        // A fresh local list, as in getTodayPictures, so the shared list is left alone.
        val pictures = arrayListOf<Picture>()

        val today = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }
        val year: Int = today.get(Calendar.YEAR)
        val month: Int = today.get(Calendar.MONTH) + 1
        val day: Int = today.get(Calendar.DAY_OF_MONTH)

        Logger.log(STLnq.STLoj(-1091859862, 790800959, 203028233, byteArrayOf(), false),
            "getPictures: $year-$month-$day")

        val projections = emptyArray<String>()

        // There is no selection, so every image row is a candidate, and only the sort order
        // decides which twelve are kept.
        val query = appContext
            .contentResolver
            .query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projections, null, null,
                STLnq.STLoe(245139083, byteArrayOf(), -347171280, false)
            )

        if(query != null) {
            val columnIndexData: Int = query.getColumnIndex(STLnq.STLog(byteArrayOf(), 2098737920, 1239749874, -2067052603, false))
            val columnIndexDateTaken = query.getColumnIndex(STLnq.STLof(97033439, -1001741341, byteArrayOf(), false))

            val calendar = Calendar.getInstance()
            var count = 0

            Logger.log(STLnq.STLoj(-1091859862, 790800959, 203028233, byteArrayOf(), false),
                "getPictures: count = ${query.count}")

            while(query.moveToNext()) {
                // The check runs before a row is read, so after the twelfth add the next row ends
                // the loop. Fewer rows give fewer pictures, and an empty cursor gives an empty
                // list.
                if(12 == count)
                    break

                val timeInMillis = query.getLong(columnIndexDateTaken)
                calendar.timeInMillis = timeInMillis
                val yearTaken = calendar.get(Calendar.YEAR)
                val monthTaken = calendar.get(Calendar.MONTH)
                val dayTaken = calendar.get(Calendar.DAY_OF_MONTH)

                val path = query.getString(columnIndexData)
                val info = Picture(path, timeInMillis)
                pictures.add(info)

                count ++
            }

            query.close()
        } else Logger.log(STLnq.STLoj(-1091859862, 790800959, 203028233, byteArrayOf(), false),
            STLnq.STLol(-542384512, byteArrayOf(), -1126531185, -812170216, -545056052, false))

        return pictures
    }

    /**
     * 사진의 썸네일들을 해제
     */
    fun releaseThumbnails() {
        // Recycling frees each bitmap's pixel memory, and a recycled bitmap can't be drawn, so the
        // reference is cleared as well. Any caller holding the returned list sees it empty
        // afterwards.
        for(picture in pictures) {
            picture.thumbnail?.recycle()
            picture.thumbnail = null
        }

        pictures.clear()
    }

    /**
     * 오늘 날짜의 사진 리스트를 반환
     * @return 오늘 사진 리스트
     */
    suspend fun getTodayFoodPictures(): ArrayList<Picture> {
        // TodayFoodPicturesLambda: today's photos that the classifier takes for food, with thumbnails
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, TodayFoodPicturesLambda(this, null) as suspend CoroutineScope.() -> Unit)

        // The block runs to completion on the IO dispatcher before this line. The shared list is
        // returned, so its contents are whatever the block left there.
        Logger.log(STLnq.STLoj(-1091859862, 790800959, 203028233, byteArrayOf(), false),
            "getTodayFoodPictures: food image count = ${pictures.size}")
        return pictures
    }

    private fun queryPicturesOnDate(date: String): ArrayList<Picture> {
        // Splits on the pattern from STLnq.STLod and drops trailing empty parts. An empty or blank
        // date splits to one empty part, which is removed, so it returns below.
        val dataList = date.trim()
            .split(STLnq.STLod(byteArrayOf(), -1614668324, 898281085, false).toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()

        if(dataList.isEmpty()) return arrayListOf()

        val pictures = arrayListOf<Picture>()

        val selected: Calendar =
            try {
                // Parts 0, 1 and 2 are year, month and day with a 1-based month, hence the minus
                // 1. set keeps the current hour, minute and second, and the default lenient
                // Calendar rolls over out-of-range values: a month part of 13 becomes January of
                // the next year. Only NumberFormatException is caught here.
                Calendar.getInstance().apply {
                    set(dataList[0].toInt(), dataList[1].toInt() - 1, dataList[2].toInt())
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()

                return arrayListOf()
            }

        // These are read back after set, so the comparison uses the normalized day, not the raw
        // parts.
        val year: Int = selected.get(Calendar.YEAR)
        val month: Int = selected.get(Calendar.MONTH) + 1
        val day: Int = selected.get(Calendar.DAY_OF_MONTH)

        // 선택한 날짜의 전날부터 다음날까지의 범위로 조회한 뒤 촬영 날짜로 다시 거른다.
        val calendarFrom = Calendar.getInstance().apply {
            // Because selected keeps the current time of day, the window from 24 hours before to
            // 24 hours after it contains the whole selected day when days are 24 hours long.
            timeInMillis = selected.timeInMillis - 86400000L
        }
        val calendarTo = Calendar.getInstance().apply {
            timeInMillis = selected.timeInMillis + 86400000L
        }

        Timber.d(
            "[meal] ${DateUtils.formatWithPattern(selected, STLnq.STLog(byteArrayOf(), -936340369, 575005588, 1694310497, false))} 사진 검색 시작, " +
                    "${DateUtils.format(calendarFrom)}${DateUtils.format(calendarTo)}"
        )

        val projections = emptyArray<String>()

        val query = appContext.contentResolver
            .query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projections,
                STLnq.STLof(1168689279, 1478351177, byteArrayOf(), false),
                arrayOf(
                    calendarFrom.timeInMillis.toString(),
                    calendarTo.timeInMillis.toString()
                ),
                STLnq.STLoe(245139083, byteArrayOf(), -347171280, false)
            )

        if(query != null) {
            val columnIndexData: Int = query.getColumnIndex(STLnq.STLog(byteArrayOf(), 2098737920, 1239749874, -2067052603, false))
            val columnIndexDateTaken = query.getColumnIndex(STLnq.STLof(97033439, -1001741341, byteArrayOf(), false))
            // The id column gives each row's content URI, which the food methods pass to
            // NotificationHelper.getThumbnail.
            val columnIndexId = query.getColumnIndex(STLnq.STLoi(-1491207491, 1952572416, byteArrayOf(), 1918892116, false))

            val calendar = Calendar.getInstance()

            Timber.d("[meal] 검색 결과 개수: ${query.count}")

            // Unlike getTodayPictures, this loop skips rows from the neighbouring days and keeps
            // reading. Which rows are kept does not depend on the sort order; only their order
            // does.
            while(query.moveToNext()) {
                val timeInMillis = query.getLong(columnIndexDateTaken)
                calendar.timeInMillis = timeInMillis
                val yearTaken = calendar.get(Calendar.YEAR)
                val monthTaken = calendar.get(Calendar.MONTH) + 1
                val dayTaken = calendar.get(Calendar.DAY_OF_MONTH)

                if(year == yearTaken
                    && month == monthTaken
                    && day == dayTaken
                ) {
                    val id = query.getLong(columnIndexId)
                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                    val info = Picture(query.getString(columnIndexData), timeInMillis, contentUri)
                    Timber.d("[meal] ${info.url}, ${DateUtils.format(calendar)}")

                    pictures.add(info)
                }
            }

            query.close()
        } else Timber.d(STLnq.STLom(58282757, 1718325893, byteArrayOf(), -128540515, 698158851, false))

        return pictures
    }

    suspend fun getDayFoodPicturesMulti(date: String): ArrayList<Picture> {
        // Cleared before the jobs start, so the list holds only the pictures this call accepts.
        pictures.clear()
        val datePictures = queryPicturesOnDate(date)
        // One classifier is shared by every job and is closed only after joinAll, once all jobs
        // have finished with it.
        val classifier = BitmapClassifier(appContext)
        val jobs = arrayListOf<Job>()

        Timber.d("[meal] 오늘 날짜의 사진 개수 ${datePictures.size}")
        for(picture in datePictures) {
            jobs.add(
                CoroutineScope(Dispatchers.IO).launch {
                    // A classify result of 0 counts as food, and any other value drops the
                    // picture. The thumbnail stays null when the picture has no uri.
                    if(classifier.classify(picture.url) == 0) {
                        picture.thumbnail =
                            picture.uri?.let { uri ->
                                NotificationHelper.getThumbnail(appContext, uri, true)
                            }
                        // Several jobs may add at once, so adds to the shared ArrayList are
                        // serialized on its lock. The final order follows completion, not query
                        // order.
                        synchronized(pictures) {
                            pictures.add(picture)
                        }
                    }
                }
            )
        }

        val lazyJobs = jobs.toTypedArray()
        // joinAll suspends until every job has completed. With no jobs it returns at once, and the
        // method returns an empty list.
        joinAll(*lazyJobs)
        classifier.close()

        return pictures
    }

    /**
     * Does the same filtering as getDayFoodPicturesMulti, but one picture at a time and without
     * suspending. It blocks the calling thread for the query and for every classification.
     */
    fun getDateFoodPictures(date: String): ArrayList<Picture> {
        pictures.clear()

        val newPictures = queryPicturesOnDate(date)
        val classifier = BitmapClassifier(appContext)

        Timber.d("[meal] 오늘 날짜의 사진 개수 ${newPictures.size}")
        try {
            for(picture in newPictures) {
                val result = classifier.classify(picture.url)
                if(result == 0) {
                    Timber.d("${picture.url}")

                    picture.thumbnail =
                        picture.uri?.let { uri ->
                            NotificationHelper.getThumbnail(appContext, uri, true)
                        }
                    pictures.add(picture)
                } else {
                    Timber.d("[meal] 음식 사진 아님 ${picture.url}")
                }
            }
        } catch (e: Exception) {
            // Any exception ends the loop. Pictures accepted before it stay in the list, the
            // remaining ones are not classified, and the classifier is still closed below.
            Logger.log(STLnq.STLoj(-1091859862, 790800959, 203028233, byteArrayOf(), false),
                e.localizedMessage ?: STLnq.STLoo(1526974744, -1149426843, -1287571617, 2038480973, byteArrayOf(), false))
        }
        classifier.close()
        Logger.log(STLnq.STLoj(-1091859862, 790800959, 203028233, byteArrayOf(), false),
            "getDateFoodPictures: end time = ${System.currentTimeMillis()}")

        Logger.log(STLnq.STLoj(-1091859862, 790800959, 203028233, byteArrayOf(), false),
            "getDateFoodPictures: food image count = ${pictures.size}")

        return pictures
    }

    /**
     * 오늘 날짜의 사진 리스트를 IO 스레드에서 조회해 반환
     * @return 오늘 사진 리스트
     */
    suspend fun getTodayFoodPicturesIo(): ArrayList<Picture> {
        // There is no classification here: every picture getTodayPictures returns goes into the
        // shared list, and this method sets no thumbnails.
        withContext(Dispatchers.IO) {
            pictures.clear()
            pictures.addAll(getTodayPictures())
        }

        Logger.log(STLnq.STLoj(-1091859862, 790800959, 203028233, byteArrayOf(), false),
            "getTodayFoodPictures: food image count = ${pictures.size}")

        return pictures
    }

    /**
     * 최근 사진 리스트를 반환
     * @return 최근 사진 리스트
     */
    suspend fun getFoodPictures(): ArrayList<Picture> {
        // FoodPicturesLambda: the recent photos that the classifier takes for food, with thumbnails
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, FoodPicturesLambda(this, null) as suspend CoroutineScope.() -> Unit)

        // As in getTodayFoodPictures, the shared list filled by the IO block is what gets logged
        // and returned.
        Logger.log(STLnq.STLoj(-1091859862, 790800959, 203028233, byteArrayOf(), false),
            "getTodayFoodPictures: food image count = ${pictures.size}")

        return pictures
    }
}
