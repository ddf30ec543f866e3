package app.ui.login

import co.classplus.app.data.network.retrofit.RetrofitException

enum class ResourceStatus { SUCCESS, ERROR, LOADING }

/** A value that a view model loads: loading, loaded (data) or failed (error, and the data it failed for). */
class Resource<out T>(val status: ResourceStatus, val data: T?, val error: ApiError?) {
    companion object {
        fun <T> success(data: T?) = Resource(ResourceStatus.SUCCESS, data, null)

        fun <T> error(error: ApiError?) = Resource<T>(ResourceStatus.ERROR, null, error)

        fun <T> errorWithData(error: ApiError?, data: T?) = Resource(ResourceStatus.ERROR, data, error)

        fun <T> error(error: ApiError?, data: T?) = errorWithData(error, data)

        fun <T> error(cause: Throwable) = Resource<T>(ResourceStatus.ERROR, null, GenericFailure(cause))

        fun <T> errorOf(throwable: Throwable) = Resource<T>(ResourceStatus.ERROR, null, ApiError(throwable as? RetrofitException))

        fun <T> loading(data: T? = null) = Resource(ResourceStatus.LOADING, data, null)
    }
}

/** A failed API call, with what is needed to make it again. */
open class ApiError(val exception: RetrofitException?, val bundle: android.os.Bundle? = null, val tag: String? = null)

/** A failure that is not an API error (a login answer without a user, an unexpected error): its cause says what went wrong. */
class GenericFailure(val cause: Throwable) : ApiError(cause as? RetrofitException)

/** An API call that the server answered with an error (such as 404 for a user who has not registered). */
class NetworkFailure(exception: RetrofitException) : ApiError(exception)
