/*
 * Records one intake session: app and prediction details plus a list of FoodTracker entries that
 * each build up their own active viewing time. activeFood stops every running timer and starts a
 * timer for the chosen uid. toJson stops all timers, sets the session's total time from startTime,
 * and then writes out only the fields marked with SerializedName. Between Android components the
 * object travels as a Parcelable, and the Creator reads the fields back in the exact order
 * writeToParcel writes them.
 */
package com.dalvatra.foodlens.sdk.ui.dipatcher.bundle.tracker

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

class IntakeTracker(
    @SerializedName("app_version")
    var appVersion: String = "0.0.0",
    @SerializedName("prediction_source")
    var predictionSource: String = "camera",
    @SerializedName("prediction_image")
    var predictionImage: String = "",
    @SerializedName("foods")
    var foods: ArrayList<FoodTracker> = ArrayList(),
    @SerializedName("touch_count")
    var touchCount: Int = 0,
    val startTime: Long = System.currentTimeMillis(),
    @SerializedName("consuming_time")
    var consumingTime: Long = 0,
    @SerializedName("eat_history_id")
    var eatHistoryID: Int = 0
) : Parcelable {
    /**
     * Appends without checking for an existing uid, so duplicates can occur; getFood and
     * replaceFood then act only on the first match.
     */
    fun insertFood(uid: Int, originKey: String, type: String = "prediction") {
        this.foods.add(FoodTracker().also {
            it.foodUID = uid
            it.originKey = originKey
            it.type = type
        })
    }

    /**
     * If no entry matches, getFood returns a new detached object that is not in foods, so nothing
     * is removed. Either way the tracker ends up at the end of the list.
     */
    fun replaceFood(tracker: FoodTracker) {
        getFood(tracker.foodUID).let {
            if (it in this.foods) {
                this.foods.remove(it)
            }
        }
        this.foods.add(tracker)
    }

    /**
     * Never returns null. When no entry has this uid, it returns a new FoodTracker with defaults
     * and foods stays unchanged.
     */
    fun getFood(uid: Int): FoodTracker {
        return this.foods
            .filter { it.foodUID == uid }
            .let {
                if (it.isNotEmpty()) {
                    it.first()
                } else {
                    FoodTracker().also { i -> i.foodUID = uid }
                }
            }
    }

    fun activeFood(uid: Int) {
        val curTime = System.currentTimeMillis()

        // close out the time of every currently active food
        this.foods.filter { it.startTime != -1L }
            .forEach { preFoodTracker ->
                preFoodTracker.let {
                    // Example: startTime 1000 and curTime 4000 add 3000 ms. Setting startTime to
                    // -1 marks the food as inactive.
                    it.consumingTime += curTime - it.startTime
                    it.startTime = -1
                }
            }

        // assign startTime to new thing
        if (uid != -1) {
            // With uid -1 this step is skipped, so the call only stops timers, which is how toJson
            // uses it.
            this.foods.filter { it.foodUID == uid }
                .forEach { it.startTime = curTime }
        }
    }

    inner class SerializedNameOnlyStrategy : ExclusionStrategy {
        /**
         * Fields without SerializedName, such as startTime in both classes, are left out of the
         * JSON.
         */
        override fun shouldSkipField(f: FieldAttributes): Boolean {
            val annotation = f.getAnnotation(SerializedName::class.java)
            return annotation == null
        }

        override fun shouldSkipClass(clazz: Class<*>): Boolean {
            return false
        }
    }

    fun toJson(): String {
        activeFood(-1)
        // Measured from construction, or from the startTime carried through a parcel.
        consumingTime = System.currentTimeMillis() - startTime
        return GsonBuilder()
            .setExclusionStrategies(SerializedNameOnlyStrategy())
            .create().toJson(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(appVersion)
        out.writeString(predictionSource)
        out.writeString(predictionImage)
        // The count comes first so that createFromParcel knows how many readSerializable calls to
        // make.
        out.writeInt(foods.size).apply { foods.forEach { out.writeSerializable(it) } }
        out.writeInt(touchCount)
        out.writeLong(startTime)
        out.writeLong(consumingTime)
        out.writeInt(eatHistoryID)
    }

    class Creator : Parcelable.Creator<IntakeTracker> {
        override fun createFromParcel(parcel: Parcel): IntakeTracker {
            // Must read in the same order writeToParcel writes; a mismatch would shift every later
            // value.
            val appVersion = parcel.readString()!!
            val predictionSource = parcel.readString()!!
            val predictionImage = parcel.readString()!!
            val size = parcel.readInt()
            val listFoods = ArrayList<FoodTracker>(size).apply {
                for (i in 0 until size) {
                    val foodScheme = parcel.readSerializable() as FoodTracker
                    this.add(foodScheme)
                }
            }
            val touchCount = parcel.readInt()
            val startTime = parcel.readLong()
            val consumingTime = parcel.readLong()
            val eatHistoryID = parcel.readInt()
            // Passing the parceled startTime back keeps session timing anchored to the original
            // start.
            return IntakeTracker(
                appVersion,
                predictionSource,
                predictionImage,
                listFoods,
                touchCount,
                startTime,
                consumingTime,
                eatHistoryID
            )
        }

        override fun newArray(size: Int): Array<IntakeTracker?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up to rebuild
         * Parcelables.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IntakeTracker> = Creator()
    }
}
