/*
 * Turns a Retrofit Call into a LiveData of ApiResource. The factory accepts only return types
 * shaped like LiveData<ApiResource<X>>. Its adapter wraps each Call in a LiveData that enqueues
 * the request the first time it becomes active. It then posts one ApiResource: the body on
 * success, or an ApiError built from a RetrofitException on failure.
 */
package app.network.api.resource

import androidx.lifecycle.LiveData
import app.ui.login.ApiError
import co.classplus.app.data.network.retrofit.RetrofitException
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/** Retrofit calls declared as `LiveData<ApiResource<T>>`: the call is made once, when the LiveData is first observed. */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other adapter factories for this return type.
        if (getRawType(returnType) != LiveData::class.java || returnType !is ParameterizedType) return null
        val resourceType = getParameterUpperBound(0, returnType)
        // A raw ApiResource without a type argument is refused too.
        if (getRawType(resourceType) != ApiResource::class.java || resourceType !is ParameterizedType) return null
        // The type argument of ApiResource becomes the type the converter decodes the body into;
        // for LiveData<ApiResource<User>> that is User.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, resourceType), retrofit)
    }

    private class LiveDataCallAdapter<T>(private val bodyType: Type, private val retrofit: Retrofit) :
        CallAdapter<T, LiveData<ApiResource<T>>> {
        override fun responseType() = bodyType

        override fun adapt(call: Call<T>): LiveData<ApiResource<T>> = object : LiveData<ApiResource<T>>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                // Only the first activation enqueues the call. An observer that leaves and comes
                // back, or a second observer, gets the posted value without a second request.
                if (!started.compareAndSet(false, true)) return
                call.enqueue(object : Callback<T> {
                    @Suppress("UNCHECKED_CAST")
                    override fun onResponse(call: Call<T>, response: Response<T>) {
                        // postValue is used because the callback may run off the main thread. Any
                        // non-2xx status becomes an HTTP error that carries the request URL.
                        postValue(
                            if (response.isSuccessful) ApiResource(response.body() as T)
                            else failure(RetrofitException.httpError(call.request().url().toString(), response, retrofit))
                        )
                    }

                    override fun onFailure(call: Call<T>, t: Throwable) {
                        // An IOException, such as a lost connection, counts as a network error,
                        // and any other throwable as unexpected.
                        postValue(failure(if (t is IOException) RetrofitException.networkError(t) else RetrofitException.unexpectedError(t)))
                    }
                })
            }
        }

        private fun failure(e: RetrofitException) = ApiResource.failure<T>(ApiError(e))
    }
}
