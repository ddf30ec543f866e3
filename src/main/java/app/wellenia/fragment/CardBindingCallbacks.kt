package app.wellenia.fragment

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.wellenia.revampModels.YourScheduleCardsDataModel

/** What a card of the feed asks of its screen as it is bound: its data, its deeplinks, the schedule's refresh. */
interface CardBindingCallbacks {
    fun loadCardData(position: Int)

    fun notifyItemChanged(selectedPosition: Int)

    fun openDeeplink(deeplink: DeeplinkModel)

    fun forwardDeeplinks(dynamicDashboardDeeplink: DeeplinkModel?, model: DeeplinkModel?)

    fun onCardClick(model: String?, cardView: String?)

    fun updateTimeStamp(timestamp: Long, isAdd: Boolean)

    fun startTimeStampCheck()

    fun cancelRefreshJob()

    fun updateScheduleCard(selectedPosition: Int, cardsItemModel: YourScheduleCardsDataModel?)
}
