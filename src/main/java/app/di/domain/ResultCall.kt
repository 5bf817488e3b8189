/*
 * Adapts a Retrofit call so that every outcome reaches the caller as a success response holding a
 * Result: HTTP errors, transport failures and unexpected empty bodies all become Result.Failure.
 * Request, cancel, timeout and state checks go straight to the backing call, and only enqueue is
 * supported.
 */
package app.di.domain

import app.data.model.Result
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Type

class ResultCall<T>(
    private val backingCall: Call<T>,
    private val successType: Type
) : Call<Result<T>> {
    /**
     * Clones the backing call and keeps the same success type, so the copy also yields Result
     * values.
     */
    override fun clone(): Call<Result<T>> {
        return ResultCall(backingCall.clone(), successType)
    }

    override fun request(): Request = backingCall.request()

    override fun cancel() {
        backingCall.cancel()
    }

    override fun execute(): Response<Result<T>> =
        throw UnsupportedOperationException("ResultCall only supports enqueue")

    override fun isExecuted(): Boolean = backingCall.isExecuted

    override fun timeout(): Timeout = backingCall.timeout()

    override fun isCanceled(): Boolean {
        return backingCall.isCanceled
    }

    override fun enqueue(callback: Callback<Result<T>>) {
        backingCall.enqueue(
            object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val result: Response<Result<T>> = if (response.isSuccessful) {
                        val body = response.body()
                        // An empty 2xx body counts as success only when the declared type is Unit,
                        // such as a 204 reply to a delete; any other type gets a failure.
                        if (body == null) {
                            if (successType == Unit::class.java) {
                                @Suppress("UNCHECKED_CAST")
                                Response.success<Result<T>>(Result.Success(Unit as T), response.raw())
                            } else {
                                Response.success<Result<T>>(Result.Failure(IllegalStateException("Unexpected null body!")))
                            }
                        } else {
                            Response.success<Result<T>>(Result.Success(body), response.raw())
                        }
                    } else {
                        // A 404 reply still yields a successful Response, whose body is
                        // Result.Failure carrying an HttpException with code 404.
                        Response.success<Result<T>>(
                            Result.Failure(HttpException(response))
                        )
                    }

                    callback.onResponse(this@ResultCall, result)
                }

                // Errors that produce no HTTP reply arrive here and are also reported through
                // onResponse as a failure.
                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onResponse(this@ResultCall, Response.success<Result<T>>(Result.Failure(t)))
                }
            },
        )
    }
}
