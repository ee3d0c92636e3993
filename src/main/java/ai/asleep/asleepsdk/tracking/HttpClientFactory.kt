/*
 * Builds OkHttp clients with automatic retry on connection failure turned off and 10-second
 * connect, read and write timeouts; invoking the object and calling create give the same result.
 */
package ai.asleep.asleepsdk.tracking

import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

object HttpClientFactory : () -> OkHttpClient {

	override fun invoke(): OkHttpClient {
		return OkHttpClient.Builder()
			.retryOnConnectionFailure(false)
			.connectionPool(ConnectionPool(10, 10, TimeUnit.SECONDS))
			.connectTimeout(10, TimeUnit.SECONDS)
			.readTimeout(10, TimeUnit.SECONDS)
			.writeTimeout(10, TimeUnit.SECONDS)
			.build()
	}

	fun create(): OkHttpClient = invoke()
}
