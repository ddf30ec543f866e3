package app.data.repository

import android.app.Application
import app.data.repository.content.ContentItem
import app.network.api.ApiService
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton

/** The app's one data manager: the session in preferences, and every call of the API service. */
@Singleton
class AppDataManager @Inject constructor(context: Application, apiService: ApiService) :
    PreferencesHelper(context), ApiService by apiService {

    // Course overview and checkout: the session's token and the state that the buyer chose last
    val authToken: String? get() = accessToken

    val overviewStates: GetOverviewModel.States
        get() = GetOverviewModel.States(prefs.getString("SelectedStateCode", null), prefs.getString("SelectedState", null))

    fun saveSelectedState(stateCode: String?, state: String?) {
        prefs.edit().putString("SelectedStateCode", stateCode).putString("SelectedState", state).apply()
    }

    // Offline course content: the items kept on the device, by id, in the app's preferences
    private fun contentItems(): MutableMap<String, ContentItem> =
        prefs.getString("ContentItems", null)?.let { Gson().fromJson<MutableMap<String, ContentItem>>(it, object : TypeToken<MutableMap<String, ContentItem>>() {}.type) }
            ?: mutableMapOf()

    private fun saveContentItems(items: Map<String, ContentItem>) = prefs.edit().putString("ContentItems", Gson().toJson(items)).apply()

    fun insertContentItem(item: ContentItem) = saveContentItems(contentItems().apply { put(item.id, item) })

    fun addContent(item: ContentItem) = insertContentItem(item)

    /** The kept item's status, or -1 when the item is not kept. */
    fun getContentStatus(id: String): Int = contentItems()[id]?.status ?: -1

    fun removeContent(id: String) = saveContentItems(contentItems().apply { remove(id) })
}
