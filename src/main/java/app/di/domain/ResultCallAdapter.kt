/*
 * Retrofit adapter that reports the given success type for body conversion and wraps each call in
 * a ResultCall.
 */
package app.di.domain

import app.data.model.Result
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

class ResultCallAdapter<T>(
    private val successType: Type
) : CallAdapter<T, Call<Result<T>>> {
    override fun responseType(): Type = successType
    override fun adapt(call: Call<T>): Call<Result<T>> = ResultCall(call, successType)
}
