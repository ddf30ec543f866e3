package app.data.repository

import android.app.Application
import app.data.repository.content.ContentItem
import app.data.repository.content.ContentStore
import app.network.api.ApiService
import javax.inject.Inject
import javax.inject.Singleton

/** The app's one data manager: the session in preferences, and every call of the API service. */
@Singleton
class AppDataManager @Inject constructor(context: Application, apiService: ApiService) :
    PreferencesHelper(context), ApiService by apiService {
    // Offline downloads: the content store (downloaded and downloading items)
    private val contentStore = ContentStore(context)

    fun enqueueDownload(item: ContentItem) = contentStore.put(item)

    fun getContentItems(courseId: String, status: Int) = contentStore.items(courseId, status)

    fun removeContent(id: String) = contentStore.remove(id)

    fun getContentStatus(id: String) = contentStore.status(id)

    fun updateContentStatus(id: String, status: Int) = contentStore.get(id)?.let { it.status = status; contentStore.put(it) }
}
