package app.data.network.api

import app.network.api.resource.ApiResource

/** Whether the call answered with its body (else [ApiResource.error] says why it failed). */
fun <T> ApiResource<T>.isSuccessful() = error == null
