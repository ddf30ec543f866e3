package app.ui.login;

import android.os.Bundle;

import java.util.ArrayList;

import app.data.repository.AppDataManager;
import co.classplus.app.data.model.jwplayer.HelpVideoData;
import co.classplus.app.data.model.base.UserBaseModel;
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails;

import com.google.gson.Gson;


/** What a screen may ask of its presenter. */
public interface MvpPresenter<V extends MvpView> {

    void attachView(V view);

    void detachView();

    boolean isTutor();

    UserBaseModel getLoggedInUser();

    AppDataManager getDataManager();

    void handleRetry(Bundle bundle, String tag);

    // Store: the session's user, organisation and help videos, read from the preferences
    default UserBaseModel getCurrentUser() {
        AppDataManager dataManager = getDataManager();
        UserBaseModel user = getLoggedInUser();
        user.setName(dataManager.getUserName());
        user.setEmail(dataManager.getUserEmail());
        user.setMobile(dataManager.getUserMobile());
        return user;
    }

    default OrganizationDetails getOrganizationDetails() {
        String json = getDataManager().getOrgDetailsJson();
        return json == null || json.isEmpty() ? null : new Gson().fromJson(json, OrganizationDetails.class);
    }

    /** The help videos the organisation offers, stored with the session. */
    default ArrayList<HelpVideoData> getHelpVideos() {
        return getDataManager().getHelpVideos();
    }

    /** Help videos are offered to tutors. */
    default boolean canShowHelpVideos() {
        return isTutor();
    }

    // Guidance (help videos and hints) is for the tutor who runs the store
    default boolean shouldShowGuidance() {
        return isTutor();
    }

    default boolean shouldShowSurvey(String hash) {
        return hash != null && !hash.trim().isEmpty();
    }

    // Dynamic store: whether the device is online (the offline entry shows when it is not)
    default boolean isNetworkConnected() {
        return app.attestation.NetworkUtils.isNetworkConnected(getDataManager().getContext());
    }

    default boolean isTutorPremium() {
        return isTutor() && "premium".equals(getDataManager().getUserTag());
    }
}
