package app.ui.login

import co.classplus.app.data.network.retrofit.RetrofitException

enum class ResourceStatus { SUCCESS, ERROR, LOADING }

/** A value that a view model loads: loading, loaded (data) or failed (error, and the data it failed for). */
class Resource<out T>(val status: ResourceStatus, val data: T?, val error: ApiError?) {
    companion object {
        fun <T> success(data: T?) = Resource(ResourceStatus.SUCCESS, data, null)

        fun <T> error(error: ApiError?) = Resource<T>(ResourceStatus.ERROR, null, error)

        fun <T> errorWithData(error: ApiError?, data: T?) = Resource(ResourceStatus.ERROR, data, error)

        fun <T> error(error: Throwable) = Resource<T>(ResourceStatus.ERROR, null, ApiError(error as? RetrofitException ?: RetrofitException.unexpectedError(error)))

        fun <T> errorOf(throwable: Throwable) = Resource<T>(ResourceStatus.ERROR, null, ApiError(throwable as? RetrofitException))

        fun <T> loading(data: T? = null) = Resource(ResourceStatus.LOADING, data, null)
    }
}

/** A failed API call, with what is needed to make it again. */
class ApiError(val exception: RetrofitException?, val bundle: android.os.Bundle? = null, val tag: String? = null)
