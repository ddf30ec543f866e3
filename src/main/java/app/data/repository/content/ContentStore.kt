package app.data.repository.content

import android.content.Context
import com.google.gson.Gson
import io.reactivex.Observable

/** The offline content store: the content items downloaded or downloading on this device, kept in preferences by id. */
class ContentStore(context: Context) {
    private val preferences = context.getSharedPreferences("offline_content", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun put(item: ContentItem) = preferences.edit().putString(item.id, gson.toJson(item)).apply()

    fun get(id: String): ContentItem? = preferences.getString(id, null)?.let { gson.fromJson(it, ContentItem::class.java) }

    fun remove(id: String) = preferences.edit().remove(id).apply()

    // 0 where the store does not hold the item
    fun status(id: String) = get(id)?.status ?: 0

    // every item of every course (the downloads whose watching is reported)
    fun all(): Observable<List<ContentItem>> = Observable.fromCallable { preferences.all.values.map { gson.fromJson(it as String, ContentItem::class.java) } }

    // a course's items in that status (every course's where none is named: the offline downloads screen)
    fun items(courseId: String, status: Int): Observable<List<ContentItem>> = Observable.fromCallable {
        preferences.all.values.map { gson.fromJson(it as String, ContentItem::class.java) }
            .filter { (courseId.isEmpty() || it.courseId.toString() == courseId) && it.status == status }
    }
}
