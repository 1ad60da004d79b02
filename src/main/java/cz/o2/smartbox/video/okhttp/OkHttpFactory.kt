/*
 * Gives the player a new OkHttpDataSource for each data source it creates, all sharing one
 * ApiServiceProvider and CrashLogger.
 */
package cz.o2.smartbox.video.okhttp

import com.google.android.exoplayer2.upstream.HttpDataSource

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.core.abstractions.CrashLogger

class OkHttpFactory(
    private val apiServiceProvider: ApiServiceProvider,
    private val crashLogger: CrashLogger,
) : HttpDataSource.BaseFactory() {
    override fun createDataSourceInternal(requestProperties: HttpDataSource.RequestProperties): HttpDataSource = OkHttpDataSource(
        apiServiceProvider = apiServiceProvider,
        crashLogger = crashLogger,
    )
}
