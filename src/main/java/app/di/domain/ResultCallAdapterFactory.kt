/*
 * Lets Retrofit service methods that return Call<Result<X>> get ResultCall wrappers.
 */
package app.di.domain

import app.data.model.Result
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Call Adapter for Retrofit to wrap results in [Result] */
class ResultCallAdapterFactory : CallAdapter.Factory() {
    /**
     * For Call<Result<List<String>>>, callType is Result<List<String>> and the adapter converts
     * bodies as List<String>. Returns null, leaving the method to other factories, when the inner
     * type is not Result or the outer raw type is not Call; a return type without type arguments
     * throws IllegalStateException instead.
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        check(returnType is ParameterizedType) { "$returnType must be parameterized" }
        val callType = getParameterUpperBound(0, returnType)
        return if (getRawType(callType) != Result::class.java) {
            null
        } else {
            check(callType is ParameterizedType) { "$callType must be parameterized" }
            val requestType = getParameterUpperBound(0, callType)
            if (getRawType(returnType) == Call::class.java) ResultCallAdapter<Any>(requestType) else null
        }
    }
}
