package app.network.api.resource

class ApiResource<T>(val data: T? = null)
