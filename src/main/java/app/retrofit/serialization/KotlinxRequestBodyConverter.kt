/*
 * Converts a value into a RequestBody by passing the content type, serialization strategy and
 * value to SerializationFormat.encode.
 */
package app.retrofit.serialization

import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

class KotlinxRequestBodyConverter<T : Any>(
    private val contentType: MediaType,
    private val saver: SerializationStrategy<T>,
    private val serializer: SerializationFormat
) : Converter<T, RequestBody> {
    override fun convert(value: T) = serializer.encode(contentType, saver, value)
}
