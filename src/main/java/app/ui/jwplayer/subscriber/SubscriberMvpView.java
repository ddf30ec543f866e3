/*
 * Contract for recording playback activity per content id. The insert methods store a local record
 * with a position, duration or view count and return an Integer. updateSubscriber sends one
 * activity to the server, and syncOfflineData uploads stored offline activity.
 */
package app.ui.jwplayer.subscriber;

import co.classplus.app.data.model.jwplayer.SubscriberData;
import co.classplus.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdateService;

import app.ui.login.MvpPresenter;

public interface SubscriberMvpView extends MvpPresenter {

    Integer insertSubscriberRecord(String contentId, String activityType, Long currSecond);

    void setService(SubscriberUpdateService service);

    Integer insertSubscriberRecordWithDuration(String contentId, String activityType, Long currSecond, Long duration);

    void updateSubscriber(SubscriberData subscriberData);

    void syncOfflineData();

    Integer insertSubscriberRecordWithCount(String contentId, String activityType, int videoCount);
}
