/*
 * Stores custom foods in one SQLite table in a private database file and maps rows to and from
 * Nutrition. Every public method first calls init to open the database and create the table if
 * needed, then does its work. It then closes the handle and clears dbManager, so the shared handle
 * lives for one call only and the next call reopens it. Deletion is a soft delete through
 * DELETE_FLAG, which getFoodList filters on. Rows read back are marked as custom food info.
 */
package com.dalvatra.foodlens.sdk.ui.util

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.dalvatra.foodlens.sdk.ui.network.models.Nutrition

object FoodLensDBManager {

    private const val DB_VERSION = 1
    private const val DB_NAME = "FOODLENSFOOD.db"

    /**
     * Open handle shared by all methods; null between calls.
     */
    private var dbManager: SQLiteDatabase? = null
    private const val TABLE_NAME = "CUSTOM_FOOD_TB"

    /**
     * Reuses an already open handle and uses CREATE TABLE IF NOT EXISTS, so calling it before
     * every operation is harmless.
     */
    fun init(context: Context) {
        dbManager = dbManager ?: context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null)
        dbManager?.let { db ->
            db.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_NAME(FOOD_NO INTEGER PRIMARY KEY,"+
                    "FOOD_NM TEXT NOT NULL,"+
                    "UNIT TEXT ,"+ //단위
                    "MANUFACTURER TEXT ,"+ //제조사
                    "TOTAL_GRAM DOUBLE DEFAULT 0," + //음식의 총 g
                    "CALORIES DOUBLE DEFAULT 0," + //열량 (kcal)
                    "CARBON_HYDRATE DOUBLE DEFAULT 0," + //탄수화물
                    "PROTEIN DOUBLE DEFAULT 0," + //단백질
                    "FAT DOUBLE DEFAULT 0," + //지방
                    "SATURATED_FAT DOUBLE DEFAULT 0,"+ //포화지방
                    "TRANS_FAT DOUBLE DEFAULT 0,"+ //트랜스지방
                    "CHOLESTEROL DOUBLE DEFAULT 0," + //콜레스테롤
                    "DIETRAY_FIBER DOUBLE DEFAULT 0," + //식이섬유
                    "CALCIUM DOUBLE DEFAULT 0," + //칼슘
                    "SODIUM DOUBLE DEFAULT 0,"+ //나트륨
                    "SUGAR DOUBLE DEFAULT 0,"+ //당
                    "VITAMIN_A DOUBLE DEFAULT 0,"+
                    "VITAMIN_B DOUBLE DEFAULT 0,"+
                    "VITAMIN_C DOUBLE DEFAULT 0,"+
                    "VITAMIN_D DOUBLE DEFAULT 0,"+
                    "VITAMIN_E DOUBLE DEFAULT 0,"+
                    "DELETE_FLAG TINYINT(1) DEFAULT 0);")
        }
    }

    /**
     * Returns the food whose FOOD_NO equals foodId, whatever its DELETE_FLAG. Returns null when no
     * row matches or no handle was opened.
     */
    fun getFood(context: Context, foodId: Int) : Nutrition? {
        init(context)
        val nutrition = kotlin.run {
            val column = arrayOf(
                "FOOD_NO, FOOD_NM, UNIT, MANUFACTURER, TOTAL_GRAM, CALORIES, CARBON_HYDRATE, PROTEIN, FAT, SATURATED_FAT, TRANS_FAT, CHOLESTEROL, DIETRAY_FIBER, CALCIUM, SODIUM, SUGAR, VITAMIN_A, VITAMIN_B, VITAMIN_C, VITAMIN_D, VITAMIN_E"
            )
            // use closes the cursor even if mapping the row throws.
            dbManager?.query(
                TABLE_NAME,
                column,
                "FOOD_NO=?",
                arrayOf(foodId.toString()),
                null,
                null,
                null,
                null
            )?.use {
                // No row for the id gives null.
                if (it.moveToFirst()) it.toNutrition() else null
            }
        }
        // Closed after each call; the next method reopens it through init.
        dbManager?.close()
        dbManager = null
        return nutrition
    }

    /**
     * Returns all rows whose DELETE_FLAG is 0, or an empty list when there are none; null only
     * when no database handle was available.
     */
    fun getFoodList( context: Context ) : List<Nutrition>? {
        init(context)
        val nutrition = kotlin.run {
            dbManager?.rawQuery("SELECT * FROM $TABLE_NAME WHERE DELETE_FLAG=0", null)?.use {
                it.moveToFirst()
                val foodlist = mutableListOf<Nutrition>()
                // count guards an empty result, where moveToFirst has no row to read; the loop
                // ends when moveToNext finds no further row.
                while (it.count > 0) {
                    foodlist.add(it.toNutrition())
                    if ( !it.moveToNext() ) break
                }
                foodlist.toList()
            }
        }
        dbManager?.close()
        dbManager = null
        return nutrition
    }

    /**
     * Inserts one row per Nutrition, and DELETE_FLAG takes its default 0. SQLiteDatabase.insert
     * returns -1 instead of throwing on a conflict such as an existing FOOD_NO. That result is
     * ignored here, so such an item leaves the table as it was.
     */
    fun insertFood( context: Context, vararg nutrition: Nutrition) {
        init(context)
        nutrition.forEach {
            dbManager?.let { db ->
                val value = ContentValues().apply {
                    this.put("FOOD_NO", it.id)
                    this.put("FOOD_NM", it.foodname)
                    this.put("UNIT", it.unit) //단위
                    this.put("MANUFACTURER", it.manufacturer) //제조사
                    this.put("TOTAL_GRAM", it.totalGram) //전체량
                    this.put("CALORIES", it.calories)
                    this.put("CARBON_HYDRATE", it.carbonHydrate)
                    this.put("PROTEIN", it.protein)
                    this.put("FAT", it.fat)
                    this.put("SATURATED_FAT", it.saturatedFat) //포화지방
                    this.put("TRANS_FAT", it.transFat) //트랜스지방
                    this.put("CHOLESTEROL", it.cholesterol) //콜레스테롤
                    this.put("DIETRAY_FIBER", it.dietaryFiber) //식이섬유
                    this.put("CALCIUM", it.calcium) //칼슘
                    this.put("SODIUM", it.sodium) //나트륨
                    this.put("SUGAR", it.sugar) //당
                    this.put("VITAMIN_A", it.vitaminA) //비타민A
                    this.put("VITAMIN_B", it.vitaminB) //비타민B
                    this.put("VITAMIN_C", it.vitaminC) //비타민C
                    this.put("VITAMIN_D", it.vitaminD) //비타민D
                    this.put("VITAMIN_E", it.vitaminE) //비타민E
                }
                db.insert(TABLE_NAME, null, value)
            }
        }
        dbManager?.close()
        dbManager = null
    }

    /**
     * Overwrites every column of the row with the item's FOOD_NO, and an id with no row changes
     * nothing. DELETE_FLAG is not written, so a soft-deleted food stays hidden from getFoodList.
     */
    fun updateFood(context: Context, vararg nutrition: Nutrition) {
        init(context)
        nutrition.forEach {
            dbManager?.let { db ->
                val value = ContentValues().apply {
                    this.put("FOOD_NO", it.id)
                    this.put("FOOD_NM", it.foodname)
                    this.put("UNIT", it.unit) //단위
                    this.put("MANUFACTURER", it.manufacturer) //제조사
                    this.put("TOTAL_GRAM", it.totalGram) //전체량
                    this.put("CALORIES", it.calories)
                    this.put("CARBON_HYDRATE", it.carbonHydrate)
                    this.put("PROTEIN", it.protein)
                    this.put("FAT", it.fat)
                    this.put("SATURATED_FAT", it.saturatedFat) //포화지방
                    this.put("TRANS_FAT", it.transFat) //트랜스지방
                    this.put("CHOLESTEROL", it.cholesterol) //콜레스테롤
                    this.put("DIETRAY_FIBER", it.dietaryFiber) //식이섬유
                    this.put("CALCIUM", it.calcium) //칼슘
                    this.put("SODIUM", it.sodium) //나트륨
                    this.put("SUGAR", it.sugar) //당
                    this.put("VITAMIN_A", it.vitaminA) //비타민A
                    this.put("VITAMIN_B", it.vitaminB) //비타민B
                    this.put("VITAMIN_C", it.vitaminC) //비타민C
                    this.put("VITAMIN_D", it.vitaminD) //비타민D
                    this.put("VITAMIN_E", it.vitaminE) //비타민E
                }

                db.update(TABLE_NAME, value, "FOOD_NO=?", arrayOf(it.id.toString()))
            }
        }
        dbManager?.close()
        dbManager = null
    }

    /**
     * Marks each FOOD_NO as deleted by setting DELETE_FLAG to 1; the row stays in the table and
     * getFood can still read it.
     */
    fun deleteNutrition( context: Context, vararg foodId: Int ) {
        init(context)
        foodId.forEach {
            dbManager?.let { db ->
                val value = ContentValues().apply {
                    this.put("DELETE_FLAG", 1)
                }
                db.update(TABLE_NAME, value, "FOOD_NO=?", arrayOf(it.toString()))
            }
        }
        dbManager?.close()
        dbManager = null
    }

    /**
     * Reads by position, so the selected columns must follow the table order, from FOOD_NO at 0
     * through VITAMIN_E at 20. With SELECT * the DELETE_FLAG column sits at 21 and is not read.
     * Stored doubles are narrowed to Float.
     */
    private fun Cursor.toNutrition() : Nutrition {
        return Nutrition(
            id = getInt(0),
            foodname = getString(1),
            unit = getString(2),
            manufacturer = getString(3),
            totalGram = getDouble(4).toFloat(),
            calories = getDouble(5).toFloat(),
            carbonHydrate = getDouble(6).toFloat(),
            protein = getDouble(7).toFloat(),
            fat = getDouble(8).toFloat(),
            saturatedFat = getDouble(9).toFloat(),
            transFat = getDouble(10).toFloat(),
            cholesterol = getDouble(11).toFloat(),
            dietaryFiber = getDouble(12).toFloat(),
            calcium = getDouble(13).toFloat(),
            sodium = getDouble(14).toFloat(),
            sugar = getDouble(15).toFloat(),
            vitaminA = getDouble(16).toFloat(),
            vitaminB = getDouble(17).toFloat(),
            vitaminC = getDouble(18).toFloat(),
            vitaminD = getDouble(19).toFloat(),
            vitaminE = getDouble(20).toFloat(),
            customFoodInfo = true
        )
    }

}
