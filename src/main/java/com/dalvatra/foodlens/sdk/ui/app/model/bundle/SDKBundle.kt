/*
 * SDKBundle carries a screen's parameters, themes and data objects between Android components as a
 * Parcelable. writeToParcel writes every field in one fixed order, and CREATOR.createFromParcel
 * reads them back in exactly that order, passing each value straight into the constructor by
 * position. Nullable nested objects and lists are preceded by a 1/0 presence flag, and lists also
 * by their size, so the reader knows whether and how much to read. Adding, removing or reordering
 * a field means changing the constructor, the writer and the reader together.
 */
package com.dalvatra.foodlens.sdk.ui.app.model.bundle

import android.os.Parcel
import android.os.Parcelable
import com.dalvatra.foodlens.sdk.FoodLensBundle
import com.dalvatra.foodlens.sdk.UIServiceMode
import com.dalvatra.foodlens.sdk.theme.BottomWidgetTheme
import com.dalvatra.foodlens.sdk.theme.DefaultWidgetTheme
import com.dalvatra.foodlens.sdk.theme.ToolbarTheme
import com.dalvatra.foodlens.sdk.ui.app.model.FuncPermission
import com.dalvatra.foodlens.sdk.ui.app.model.LocalDate
import com.dalvatra.foodlens.sdk.ui.network.models.Food2
import com.dalvatra.foodlens.sdk.ui.network.models.Nutrition
import com.dalvatra.foodlens.sdk.ui.network.provider.ServerInfoProvider
import java.io.Serializable

/**
 * The creator passes arguments positionally, so the order of these parameters must match the read
 * order in createFromParcel; the Int fields default to -1 except startActvityType, which defaults
 * to 0.
 */
class SDKBundle(var eatHistoryId: Int = -1,
                     var eatType: Int = -1,
                     var foodId: Int = -1,
                     var foodIndex: Int = -1,
                     var bloodSugarId: Int = -1,
                     var trackerParam1: Int = -1,
                     var option: String? = null,
                     var cache: String? = null,
                     var imagePath: String? = null,
                     var imageUrl: String? = null,
                     var predictionSource: String? = null,
                     var changeCode: String? = null,
                     var date: LocalDate? = null,
                     var food2: Food2? = null,
                     var multiList: ArrayList<Food2>? = null,
                     var nutritionList: ArrayList<Nutrition>? = null,
                     var nameList: ArrayList<String>? = null,
                     var serviceMode: UIServiceMode = UIServiceMode.USER_SELECTED_WITH_CANDIDATES,
                     var bottomWidgetTheme: BottomWidgetTheme? = null,
                     var defaultWidgetTheme: DefaultWidgetTheme? = null,
                     var toolbarTheme: ToolbarTheme? = null,
                     var dataBundle: FoodLensBundle? = null,
                     var serverInfoProvider: ServerInfoProvider? = null,
                     var parcelableData: Parcelable? = null,
                     var funcPermissions: ArrayList<FuncPermission>? = null,
                     var parcelableDataList: ArrayList<out Parcelable>? = null,
                     var serializableData: Serializable? = null,
                     var startActvityType: Int = 0,
                     var useActivityResult: Boolean = true
): Parcelable {

    // Each write here has a matching read at the same position in createFromParcel; a single
    // skipped or extra write shifts every later value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eatHistoryId)
        parcel.writeInt(eatType)
        parcel.writeInt(foodId)
        parcel.writeInt(foodIndex)
        parcel.writeInt(bloodSugarId)
        parcel.writeInt(trackerParam1)
        parcel.writeString(option)
        parcel.writeString(cache)
        parcel.writeString(imagePath)
        parcel.writeString(imageUrl)
        parcel.writeString(predictionSource)
        parcel.writeString(changeCode)
        // Written with writeSerializable, so LocalDate must be Serializable for the cast on the
        // reading side; a null date reads back as null.
        parcel.writeSerializable(date)
        // Presence flag: 1 followed by the Food2's own data, or only 0, which the reader checks
        // before calling Food2.CREATOR.
        food2?.let { food2 ->
            parcel.writeInt(1)
            food2.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        // List layout is flag, size, then elements: a list of two foods writes 1, 2, food, food;
        // an empty list writes 1, 0 and reads back as an empty list; null writes only 0 and reads
        // back as null.
        multiList?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { food ->
                food.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        nutritionList?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { nutrition ->
                nutrition.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        // writeStringList records null itself, and createStringArrayList on the reading side
        // restores it as null.
        parcel.writeStringList(nameList)
        // The enum is stored by its name; UIServiceMode.valueOf on read throws if the name matches
        // no constant.
        parcel.writeString(serviceMode.name)
        parcel.writeSerializable(bottomWidgetTheme)
        parcel.writeSerializable(defaultWidgetTheme)
        parcel.writeSerializable(toolbarTheme)
        parcel.writeSerializable(dataBundle)
        // Same flag pattern as food2, read back through ServerInfoProvider.CREATOR.
        serverInfoProvider?.let { provider ->
            parcel.writeInt(1)
            provider.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        // writeParcelable stores the concrete class name, so the reader can rebuild any Parcelable
        // type using SDKBundle's class loader.
        parcel.writeParcelable(parcelableData, flags)

        funcPermissions?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { permission ->
                permission.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        // Element types are not fixed here, so each item goes through writeParcelable with its own
        // class name rather than a typed CREATOR.
        parcelableDataList?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { item ->
                parcel.writeParcelable(item, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(serializableData)
        parcel.writeInt(startActvityType)
        // The Boolean is encoded as 1 or 0 and read back as "not equal to 0".
        parcel.writeInt(if (useActivityResult) 1 else 0)
    }

    // 0 means the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SDKBundle> {
            // Kotlin evaluates constructor arguments left to right, so each read consumes the next
            // value in the order writeToParcel produced them.
            override fun createFromParcel(parcel: Parcel): SDKBundle {
                return SDKBundle(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readSerializable() as LocalDate?,
                        if(parcel.readInt() == 0) null else Food2.CREATOR.createFromParcel(parcel),
                        if(parcel.readInt() == 0) null else ArrayList<Food2>().apply {
                            // This readInt takes the list size written right after the presence
                            // flag.
                            repeat(parcel.readInt()) {
                                add(Food2.CREATOR.createFromParcel(parcel))
                            }
                        },
                        if(parcel.readInt() == 0) null else ArrayList<Nutrition>().apply {
                            repeat(parcel.readInt()) {
                                add(Nutrition.CREATOR.createFromParcel(parcel))
                            }
                        },
                        parcel.createStringArrayList(),
                        UIServiceMode.valueOf(parcel.readString()!!),
                        parcel.readSerializable() as BottomWidgetTheme?,
                        parcel.readSerializable() as DefaultWidgetTheme?,
                        parcel.readSerializable() as ToolbarTheme?,
                        parcel.readSerializable() as FoodLensBundle?,
                        if(parcel.readInt() == 0) null else ServerInfoProvider.CREATOR.createFromParcel(parcel),
                        parcel.readParcelable(SDKBundle::class.java.classLoader),
                        if(parcel.readInt() == 0) null else ArrayList<FuncPermission>().apply {
                            repeat(parcel.readInt()) {
                                add(FuncPermission.CREATOR.createFromParcel(parcel))
                            }
                        },
                        if(parcel.readInt() == 0) null else ArrayList<Parcelable>().apply {
                            repeat(parcel.readInt()) {
                                // Each element is rebuilt from the class name stored by
                                // writeParcelable, resolved with SDKBundle's class loader.
                                add(parcel.readParcelable(SDKBundle::class.java.classLoader)!!)
                            }
                        },
                        parcel.readSerializable() as Serializable?,
                        parcel.readInt(),
                        parcel.readInt() != 0
                )
            }

            // Required by Parcelable.Creator for building typed arrays; slots start as null.
            override fun newArray(size: Int): Array<SDKBundle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
