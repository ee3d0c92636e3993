/*
 * Reads the SDK's connection settings from two places: the host app's manifest meta-data supplies
 * the tokens and an optional server host, and bundled string resources supply the protocol,
 * default host and credentials. Each package-manager lookup catches any exception, logs it at
 * debug level and returns a fallback, so callers get "", null or a default value instead of an
 * exception.
 */
package com.dalvatra.foodlens.sdk.ui.network.provider

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log
import com.dalvatra.foodlens.sdk.R

object AccessDefaultInfoProvider {

    /**
     * These are meta-data keys under the host app's application entry. The access-token key is
     * read only as a fallback for the company token.
     */
    private const val META_DATA_APP_TOKEN_NAME = "com.dalvatra.foodlens.sdk.apptoken"
    private const val META_DATA_COMPANY_TOKEN_NAME = "com.dalvatra.foodlens.sdk.companytoken"
    private const val META_DATA_ACCESS_TOKEN_NAME = "com.dalvatra.foodlens.sdk.accesstoken"
    private const val CUSTOM_SERVER_ADDR = "com.dalvatra.foodlens.sdk.serveraddr"

    fun getAppToken(context: Context): String? {
        try {
            val packageName = context.packageName
            val ai = context.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val bundle = ai.metaData
            // Returns null when the bundle exists but lacks the key. Returns "" when there is no
            // bundle or the lookup throws, so callers must handle both cases.
            if (bundle != null) {
                return bundle.getString(META_DATA_APP_TOKEN_NAME)
            }
        } catch (e: Exception) {
            Log.d("foodlens", "error: $e")
        }
        return ""
    }

    fun getCompanyToken(context: Context): String? {
        try {
            val packageName = context.packageName
            val ai = context.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val bundle = ai.metaData

            // Fall back to the access token when no company token is set
            var companyToken = bundle?.getString(META_DATA_COMPANY_TOKEN_NAME)
            // isNullOrBlank treats "" and whitespace like a missing value. If the access-token key
            // is also absent, the result is null.
            if (companyToken.isNullOrBlank()) {
                companyToken = bundle?.getString(META_DATA_ACCESS_TOKEN_NAME)
            }

            return companyToken
        } catch (e: Exception) {
            Log.d("foodlens", "error: $e")
            // Returns "" rather than null when the lookup fails.
            return ""
        }
    }

    /**
     * Reads the host app's targetSdkVersion. If the package lookup throws, 29 is returned in its
     * place.
     */
    fun getTargetSdkVersion(context: Context): Int? {
        return try {
            val packManager: PackageInfo = context.packageManager
                .getPackageInfo(context.packageName, 0)
            packManager.applicationInfo.targetSdkVersion
        } catch (e: Exception) {
            Log.d("foodlens", "error: $e")
            return 29
        }
    }

    fun getUrl(context: Context): String {
        val protocol = context.resources.getString(R.string.foodlens_api_protocol)
        var url = context.resources.getString(R.string.foodlens_api_url)

        try {
            val packageName = context.packageName
            val ai = context.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val bundle = ai.metaData

            val addr = bundle?.getString(CUSTOM_SERVER_ADDR)
            if(addr != null) {
                url = addr
            }

        } catch (e: Exception) {
            Log.d("foodlens", "error: $e")
        }

        return "%s://%s".format(protocol, url)
    }

    /**
     * The credentials come from string resources only, and these calls catch nothing.
     */
    fun getUserId(context: Context): String = context.resources.getString(R.string.foodlens_api_id)

    fun getUserPassword(context: Context): String =
        context.resources.getString(R.string.foodlens_api_pw)
}
