package app.network.api.resource

import app.ui.login.ApiError

/** An API answer delivered as LiveData: the body ([data]) of a successful answer, else the [error] it failed with. */
class ApiResource<T>(val data: T, val error: ApiError? = null) {
    companion object {
        // A failed call has no body: its data is never read (isSuccessful is false)
        @Suppress("UNCHECKED_CAST")
        fun <T> failure(error: ApiError): ApiResource<T> = ApiResource(null as T, error)
    }
}
