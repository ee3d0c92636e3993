/*
 * Carries the connection settings gathered by AccessDefaultInfoProvider as a Parcelable value. The
 * Context constructor fills every field from that provider. The CREATOR rebuilds an instance by
 * reading the fields back in the exact order writeToParcel wrote them. Context is never parcelled.
 */
package com.dalvatra.foodlens.sdk.ui.network.provider

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

class ServerInfoProvider(
    val url: String,
    val userId: String,
    val userPassword: String,
    val appToken: String?,
    val companyToken: String?,
    val targetSdkVersion: Int?
) : Parcelable {
    /**
     * Set only by the Context constructor. Instances built by the primary constructor or by
     * createFromParcel have null here.
     */
    var context: Context? = null
    constructor(context: Context) : this(
        AccessDefaultInfoProvider.getUrl(context),
        AccessDefaultInfoProvider.getUserId(context),
        AccessDefaultInfoProvider.getUserPassword(context),
        AccessDefaultInfoProvider.getAppToken(context),
        AccessDefaultInfoProvider.getCompanyToken(context),
        AccessDefaultInfoProvider.getTargetSdkVersion(context)
    ) {
        this.context = context
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel field for field. Adding a
     * field means changing both methods.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(userId)
        out.writeString(userPassword)
        out.writeString(appToken)
        out.writeString(companyToken)
        // Presence flag followed by the value when set
        if (targetSdkVersion == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(targetSdkVersion)
        }
    }

    companion object CREATOR : Parcelable.Creator<ServerInfoProvider> {
        override fun createFromParcel(parcel: Parcel): ServerInfoProvider {
            return ServerInfoProvider(
                url = parcel.readString()!!,
                userId = parcel.readString()!!,
                userPassword = parcel.readString()!!,
                appToken = parcel.readString(),
                companyToken = parcel.readString(),
                targetSdkVersion = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ServerInfoProvider?> {
            return arrayOfNulls(size)
        }
    }
}
