package app.data.repository.funnel

import com.google.gson.JsonObject

/** The body of a student funnel event for the store's tracking endpoint. */
object FunnelEventBuilder {
    fun build(eventCode: Int?, entityCode: String?, entityId: String?, eventValue: String?, flowCode: String?) = JsonObject().apply {
        addProperty("eventCode", eventCode)
        addProperty("entityCode", entityCode)
        addProperty("entityId", entityId)
        addProperty("eventValue", eventValue)
        addProperty("flowCode", flowCode)
    }
}
