/*
 * Callback reporting a tapped schedule item with its list position and model.
 */
package app.wellenia.fragment

import co.classplus.app.data.model.wellenia.revampModels.YourScheduleCardsDataModel

interface ScheduleItemListener {
    fun onScheduleItemClick(position: Int, model: YourScheduleCardsDataModel)
}
