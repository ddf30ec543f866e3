package app.data.repository.analytics.uxcam

import timber.log.Timber
import javax.inject.Inject

/** Session-recording events (UxCam, which no registry serves): each event is logged with its properties. */
class UxCamManager @Inject constructor() {
    fun logEvent(eventName: String, properties: Map<String, Any>) = Timber.i("uxcam %s %s", eventName, properties)
}
