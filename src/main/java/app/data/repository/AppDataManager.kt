package app.data.repository

import android.app.Application
import app.attestation.AppConstants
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

    // Video-watch tracking: the watch events of a downloaded video, kept with it in the content store until synced (0: not stored)
    private fun recordWatch(contentId: String, currSecond: Long, record: (ContentItem) -> Unit): Int =
        contentStore.get(contentId)?.let { it.lastSeek = currSecond; record(it); contentStore.put(it); 1 } ?: 0

    fun insertSubscriberRecord(contentId: String, activityType: String, currSecond: Long) = recordWatch(contentId, currSecond) {}

    fun insertSubscriberRecordWithDuration(contentId: String, activityType: String, currSecond: Long, duration: Long) =
        recordWatch(contentId, currSecond) { it.totalDuration += duration }

    fun insertSubscriberRecordWithCount(contentId: String, activityType: String, videoCount: Int) =
        recordWatch(contentId, contentStore.get(contentId)?.lastSeek ?: 0) { it.totalViewCount += videoCount }

    fun getOfflineContents() = contentStore.all().map { list -> list.filter { it.status == AppConstants.DownloadFileState.FILE_ALREADY_DOWNLOADED.state } }

    // The server's totals and limits for a downloaded video: what it has counted is synced, what it allows is left
    fun updateOfflineContent(contentId: String, maxCount: Int, viewCount: Int, maxDuration: Long, duration: Long, lastSeek: Long,
                             isVideoMaxDuration: Int, videoMaxCountFlag: Int, time: String) {
        val item = contentStore.get(contentId) ?: return
        item.videoMaxCount = maxCount
        item.videoMaxDuration = maxDuration
        item.syncedViewCount = viewCount
        item.totalViewCount = maxOf(item.totalViewCount, viewCount)
        item.syncedDuration = duration
        item.totalDuration = maxOf(item.totalDuration, duration)
        item.videoCountAvailable = if (maxCount == -1) -1 else maxCount - viewCount
        item.videoDurationAvailable = if (maxDuration == -1L) -1 else maxDuration - duration
        item.lastSeek = lastSeek
        item.isVideoMaxDuration = isVideoMaxDuration
        item.videoMaxDurationFlag = isVideoMaxDuration
        item.videoMaxCountFlag = videoMaxCountFlag
        item.lastWatchedTime = time
        contentStore.put(item)
    }

    // The watch event last sent: kept until the server has it (the launcher sends it again otherwise)
    fun saveSubscriberData(json: String, synced: Boolean) = markSubscriberSynced(json, synced)

    fun setSubscriberSynced(synced: Boolean) {
        if (synced) markSubscriberSynced("", true)
    }
}
