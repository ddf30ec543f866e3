package app.data.repository

import android.app.Application
import app.data.repository.content.ContentItem
import app.data.repository.content.ContentStore
import app.network.api.ApiService
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import javax.inject.Inject
import javax.inject.Singleton

/** The app's one data manager: the session in preferences, and every call of the API service. */
@Singleton
class AppDataManager @Inject constructor(val context: Application, apiService: ApiService) :
    PreferencesHelper(context), ApiService by apiService {
    // Offline downloads: the content store (downloaded and downloading items)
    private val contentStore = ContentStore(context)

    fun enqueueDownload(item: ContentItem) = contentStore.put(item)

    // the course overview and content list keep their offline items in the same store
    fun insertContentItem(item: ContentItem) = contentStore.put(item)

    fun addContent(item: ContentItem) = insertContentItem(item)

    fun getContentItems(courseId: String, status: Int) = contentStore.items(courseId, status)

    fun removeContent(id: String) = contentStore.remove(id)

    fun getContentStatus(id: String) = contentStore.status(id)

    fun updateContentStatus(id: String, status: Int) = contentStore.get(id)?.let { it.status = status; contentStore.put(it) }

    // Course overview and checkout: the session's token and the state that the buyer chose last
    val authToken: String? get() = accessToken

    val overviewStates: GetOverviewModel.States
        get() = GetOverviewModel.States(prefs.getString("SelectedStateCode", null), prefs.getString("SelectedState", null))

    fun saveSelectedState(stateCode: String?, state: String?) {
        prefs.edit().putString("SelectedStateCode", stateCode).putString("SelectedState", state).apply()
    }

    // Live session: the user's phone, and whether students may raise their hand (the tutor's mic setting)
    val phone: String? get() = userMobile

    fun isFeatureEnabled() = prefs.getBoolean("MicEnabled", true)

    fun setMicEnabled(enabled: Boolean) = prefs.edit().putBoolean("MicEnabled", enabled).apply()
}
