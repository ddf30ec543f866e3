/*
 * Records playback activity for content and keeps it in step with the server. The insert methods
 * pass straight to the data manager. updateSubscriber saves the activity locally, sends it with a
 * blocking Retrofit call and records whether the sync succeeded. syncOfflineData loads stored
 * offline content on the io scheduler and uploads unsynced durations and view counts in one
 * request. For each item the server returns, it then either removes the download and local content
 * or updates the local limits and counts.
 */
package app.ui.jwplayer.subscriber;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.jwplayer.SubscriberData;
import co.classplus.app.data.model.jwplayer.SubscriberUpdateResponse;
import co.classplus.app.data.model.offline.OfflineActivity;
import co.classplus.app.data.model.offline.OfflineActivityResponse;
import co.classplus.app.data.model.offline.ResData;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdateService;

import co.classplus.app.ui.base.BasePresenter;
import app.attestation.AppConstants;
import app.attestation.StringUtils;
import app.data.repository.AppDataManager;
import app.data.repository.content.ContentItem;
import app.videostore.download.DownloadManager2;
import app.attestation.rx.SchedulerProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class SubscriberPresenter extends BasePresenter implements SubscriberMvpView {

    /**
     * Assigned as a field after the constructor returns (see SubscriberPresenterFactory.get), and
     * used to reach the application's download tracker.
     */
    @Inject
    public Context context;

    public SubscriberUpdateService service;
    /**
     * Filled from context in processOfflineActivities if it is still null when a removal is
     * needed.
     */
    public DownloadManager2 downloadManager;

    @Inject
    public SubscriberPresenter(AppDataManager appDataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(appDataManager, schedulerProvider, compositeDisposable);
        if (context != null)
            downloadManager = ((ClassplusApplication) context.getApplicationContext()).getDownloadTracker();
    }

    @Override
    public Integer insertSubscriberRecord(String contentId, String activityType, Long currSecond) {
        return getDataManager().insertSubscriberRecord(contentId, activityType, currSecond);
    }

    @Override
    public Integer insertSubscriberRecordWithDuration(String contentId, String activityType, Long currSecond, Long duration) {
        return getDataManager().insertSubscriberRecordWithDuration(contentId, activityType, currSecond, duration);
    }

    @Override
    public void setService(SubscriberUpdateService service) {
        this.service = service;
    }

    @Override
    public void updateSubscriber(SubscriberData data) {
        // Activity with course id -1 is dropped without a request or a local save.
        if (data.getCourseId() == -1)
            return;

        // A VIEW activity with zero or negative duration is dropped unless it is a seek-only
        // update; for example, duration 0 with seekOnly false returns here.
        if (data.getActivityType().equals(AppConstants.ActivityType.VIEW.getValue()) && data.getDuration() <= 0l && !data.isSeekOnly())
            return;

        Call<SubscriberUpdateResponse> subscriberUpdateResponseCall = getDataManager().updateSubscriberActivity(getDataManager().getAccessToken(), buildSubscriberUpdateRequest(data));
        String postBody = new Gson().toJson(data);
        // The serialized data is saved with flag false before the request runs, so a local copy
        // exists even when the call throws.
        getDataManager().saveSubscriberData(postBody, false);
        try {
            // execute() blocks the calling thread until the server answers or I/O fails, so this
            // method must not run on the Android main thread.
            Response<SubscriberUpdateResponse> response = subscriberUpdateResponseCall.execute();
            Log.d("OKTAG", response.message());
            switch (response.code()) {
                case 200:
                    Log.d("OKTAG", response.message());
                    getDataManager().setSubscriberSynced(true);
                    break;

                // A 401 leaves the synced flag unchanged. handleUnauthorized decides whether a
                // message is shown, and only then is the data bundled under PARAM_SUBSCRIBER_DATA
                // with the tag API_UPDATE_SUBSCRIBER, which retryApiCall handles.
                case 401:
                    RetrofitException error = RetrofitException.httpError(response.raw().request().url().toString(), response, null);
                    boolean showMessage = error.handleUnauthorized();
                    if (showMessage) {
                        Bundle params = new Bundle();
                        params.putSerializable("PARAM_SUBSCRIBER_DATA", data);
                        onUnauthorized(params, "API_UPDATE_SUBSCRIBER");
                    }
                    break;

                // Any other status, such as 500, marks the data unsynced.
                default:
                    getDataManager().setSubscriberSynced(false);
                    break;
            }
        } catch (IOException e) {
            if (e.getMessage() != null)
                Log.d("OKTAGE", e.getMessage());
            // A network or conversion failure also marks the data unsynced.
            getDataManager().setSubscriberSynced(false);
        }
    }

    @Override
    public void syncOfflineData() {
        // Observing on io rather than ui keeps onOfflineListLoaded, and the blocking upload it
        // makes, off the main thread. Load errors are swallowed by the empty handler.
        getCompositeDisposable().add(getDataManager().getOfflineContents()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().io())
                .subscribe(list -> onOfflineListLoaded(list), throwable -> {
                }));
    }

    @Override
    public Integer insertSubscriberRecordWithCount(String contentId, String activityType, int videoCount) {
        return getDataManager().insertSubscriberRecordWithCount(contentId, activityType, videoCount);
    }

    public final JsonObject buildSubscriberUpdateRequest(SubscriberData data) {
        JsonObject paramObject = new JsonObject();
        paramObject.addProperty("courseId", data.getCourseId());
        paramObject.addProperty("contentId", data.getContentId());
        paramObject.addProperty("contentType", data.getContentType());
        paramObject.addProperty("activityType", data.getActivityType());
        paramObject.addProperty("sourceType", data.getSourceType());

        // COUNT activities omit duration and lastSeek; every other activity type sends both.
        if (!data.getActivityType().equals(AppConstants.ActivityType.COUNT.getValue())) {
            paramObject.addProperty("duration", data.getDuration());
            paramObject.addProperty("lastSeek", data.getLastSeek());
        }

        return paramObject;
    }

    private void onOfflineListLoaded(List<ContentItem> list) throws Exception {
        // Only a null list is skipped; an empty list still uploads, with videosCount 0.
        if (list != null)
            uploadOfflineActivities(list);
    }

    public final JsonObject buildOfflineActivitiesRequest(List<ContentItem> list) {

        ArrayList<ResData> resData = new ArrayList<>();
        // Each item reports what has not been synced yet alongside the totals. For example, a
        // total duration of 300 with 120 synced sends 180 and 300, and view counts work the same
        // way. Every entry is typed as video with activity "view".
        for (ContentItem i : list)
            resData.add(new ResData(i.getContentId(), i.getCourseId(), AppConstants.ContentTypeValue.VIDEO.getValue(), i.getTotalDuration() - i.getSyncedDuration(), i.getTotalDuration(), i.getTotalViewCount() - i.getSyncedViewCount(), i.getTotalViewCount(), i.getLastSeek(), i.getUrl(), "view"));

        JsonObject paramObject = new JsonObject();
        // The list is sent as a JSON string inside offlineContents, not as a nested array, and
        // videosCount is the number of items.
        String data = new Gson().toJson(resData);
        paramObject.addProperty("offlineContents", data);
        paramObject.addProperty("videosCount", list.size());
        return paramObject;
    }

    public final void uploadOfflineActivities(List<ContentItem> data) {
        Call<OfflineActivityResponse> call = getDataManager().createOfflineActivity(getDataManager().getAccessToken(), buildOfflineActivitiesRequest(data));
        try {
            Response<OfflineActivityResponse> response = call.execute();
            Log.d("OFFLINE OKTAG", response.message());
            // Only a 200 with non-null data is processed. On a 401 the result of
            // handleUnauthorized is ignored and no retry is arranged; other codes and I/O errors
            // leave local content untouched.
            switch (response.code()) {
                case 200:
                    if (response.body().getData() != null) {
                        processOfflineActivities(response.body().getData());
                    }
                    break;
                case 401:
                    RetrofitException error = RetrofitException.httpError(response.raw().request().url().toString(), response, null);
                    error.handleUnauthorized();
                    break;
            }

        } catch (IOException e) {
            if (e.getMessage() != null)
                Log.d("OFFLINE OKTAG Error", e.getMessage());
        }
    }

    public final void processOfflineActivities(ArrayList<OfflineActivity> data) {
        for (OfflineActivity i : data) {
            ResData resData = i.getOutputData();
            // Entries with no output data or an empty content id are skipped.
            if (resData != null && !TextUtils.isEmpty(resData.getContentId())) {
                // When removal is requested, the download is removed by its URL if a download
                // manager can be obtained, and the local content record is removed either way.
                if (resData.getToRemove() == AppConstants.YesNo.YES.getValue()) {
                    if (downloadManager != null)
                        downloadManager.removeDownload(Uri.parse(resData.getUrl()));
                    else if (context != null) {
                        downloadManager = ((ClassplusApplication) context.getApplicationContext()).getDownloadTracker();
                        downloadManager.removeDownload(Uri.parse(resData.getUrl()));
                    }
                    getDataManager().removeContent(resData.getContentId());
                } else {
                    if (!TextUtils.isEmpty(resData.getContentId()))
                        getDataManager().updateOfflineContent(resData.getContentId(),
                                resData.getMaxCount() != null ? resData.getMaxCount() : -1,
                                resData.getViewCount() != null ? resData.getViewCount() : -1,
                                resData.getMaxDuration() != null ? resData.getMaxDuration() : -1l,
                                resData.getDuration() != null ? resData.getDuration() : -1l,
                                resData.getLastSeek() != null ? resData.getLastSeek() : 0l,
                        (resData.getMaxDuration() != null && resData.getMaxDuration() != -1) ? 1 : 0,
                        (resData.getMaxCount() != null && resData.getMaxCount() != -1) ? 1 : 0,
                        StringUtils.getCurrentTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                }
            }
        }
    }

    @Override
    public void retryApiCall(Bundle params, String apiTag) {
        // Only API_UPDATE_SUBSCRIBER is handled. It rereads the SubscriberData from the bundle
        // filled on a 401 and repeats the full update, including the local save.
        switch (apiTag) {
            case "API_UPDATE_SUBSCRIBER":
                updateSubscriber((SubscriberData) params.getSerializable("PARAM_SUBSCRIBER_DATA"));
                break;
        }
    }
}
