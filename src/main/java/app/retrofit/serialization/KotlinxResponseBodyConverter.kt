/*
 * Turns a ResponseBody into a value by passing the deserialization strategy and body to
 * SerializationFormat.decode.
 */
package app.retrofit.serialization

import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Converter

class KotlinxResponseBodyConverter<T : Any>(
    private val loader: DeserializationStrategy<T>,
    private val serializer: SerializationFormat
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody) = serializer.decode(loader, value)
}
