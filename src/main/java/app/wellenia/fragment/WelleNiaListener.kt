package app.wellenia.fragment

import co.classplus.app.data.model.common.deeplink.DeeplinkModel

/** The card feed's host: told of a pending refresh and handed the deeplinks the feed forwards. */
interface WelleNiaListener {
    fun onPendingRefresh()

    fun onForwardDeeplinks(dynamicDashboardDeeplink: DeeplinkModel?, model: DeeplinkModel?)
}
