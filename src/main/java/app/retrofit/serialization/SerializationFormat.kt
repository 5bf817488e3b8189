package app.retrofit.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * The string format (such as Json) that the converters encode bodies with and decode them from.
 */
class SerializationFormat(val format: StringFormat) {
    fun <T> decode(loader: DeserializationStrategy<T>, body: ResponseBody): T =
        format.decodeFromString(loader, body.string())

    fun <T> encode(contentType: MediaType, saver: SerializationStrategy<T>, value: T): RequestBody =
        format.encodeToString(saver, value).toRequestBody(contentType)
}
