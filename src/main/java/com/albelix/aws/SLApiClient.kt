/*
 * Fetches JSON at the configured base URL plus a subclass's path, parses it with Gson into the
 * given class, and reports the result to a listener.
 */
package com.albelix.aws

import com.albelix.api.MFResponseError
import com.albelix.config.Config
import com.google.gson.Gson
import java.net.URL

abstract class SLApiClient(private val path: String, private val type: Class<*>, private val listener: ResultListener<*>) {
    interface ResultListener<T> {
        fun onSuccessResponse(request: SLApiClient, response: T)
        fun onErrorResponse(request: SLApiClient, error: MFResponseError?)
    }

    @Suppress("UNCHECKED_CAST")
    fun fire() {
        Thread {
            // The path is appended verbatim, so baseUrl needs a trailing slash. Callbacks run on
            // this worker thread, and a failure's message becomes the error description.
            runCatching { Gson().fromJson(URL(Config.getInstance().baseUrl + path).readText(), type) }
                .onSuccess { (listener as ResultListener<Any?>).onSuccessResponse(this, it) }
                .onFailure { listener.onErrorResponse(this, MFResponseError(it.message)) }
        }.start()
    }
}
