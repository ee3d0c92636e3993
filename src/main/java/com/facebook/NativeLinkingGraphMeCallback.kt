/*
 * Finishes creating an access token once a graph "me" lookup returns. On success it reads the user
 * id, writes it into the extras bundle as user_id, and builds the token from that bundle with the
 * application-web source and the current date. Each failure, whether a missing id, a failed build
 * or a lookup error, goes once to the creation callback's onError.
 */
package com.facebook

import android.os.Bundle

import com.facebook.internal.Utility

import java.util.Date

import org.json.JSONObject

class NativeLinkingGraphMeCallback internal constructor(
    private val extras: Bundle,
    private val accessTokenCallback: AccessToken.AccessTokenCreationCallback,
    private val applicationId: String
) : Utility.GraphMeRequestWithCacheCallback {

    override fun onSuccess(userInfo: JSONObject?) {
        val userId = try {
            // A null userInfo, a missing "id" key and any JSON error all lead to the same
            // missing-user-id error.
            userInfo?.getString("id") ?: error("Required value was null.")
        } catch (ex: Exception) {
            accessTokenCallback.onError(
                FacebookException("Unable to generate access token due to missing user id")
            )
            return
        }
        // The user id goes into the bundle before the token is built from it.
        extras.putString("user_id", userId)
        val token = try {
            AccessToken.createFromBundle(
                null, extras, AccessTokenSource.FACEBOOK_APPLICATION_WEB, Date(), applicationId
            )
        } catch (ex: Exception) {
            // Exceptions that are not FacebookExceptions are wrapped, so the callback always
            // receives one.
            accessTokenCallback.onError(ex as? FacebookException ?: FacebookException(ex))
            return
        }
        accessTokenCallback.onSuccess(token)
    }

    override fun onFailure(error: FacebookException?) {
        accessTokenCallback.onError(error)
    }
}
