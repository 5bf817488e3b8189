/*
 * Retrofit converter factory that builds a kotlinx serializer for each body type from the format's
 * serializers module. It hands that serializer to request or response converters, which delegate
 * the actual encoding and decoding to SerializationFormat.
 */
package app.retrofit.serialization

import app.util.CoroutineUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class KotlinxConverterFactory(
    private val contentType: MediaType,
    private val serializer: SerializationFormat
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // Never returns null, so Retrofit uses this factory for every request body type it
        // reaches.
        val saver = CoroutineUtils.serializerOf(serializer.format.serializersModule, type)
        return KotlinxRequestBodyConverter(contentType, saver, serializer)
    }

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val loader = CoroutineUtils.serializerOf(serializer.format.serializersModule, type)
        return KotlinxResponseBodyConverter(loader, serializer)
    }
}
