package app.ui.login;

import android.os.Bundle;

import java.util.ArrayList;

import app.data.repository.AppDataManager;
import co.classplus.app.data.model.jwplayer.HelpVideoData;
import co.classplus.app.data.model.base.UserBaseModel;

/** What a screen may ask of its presenter. */
public interface MvpPresenter<V extends MvpView> {

    void attachView(V view);

    void detachView();

    boolean isTutor();

    UserBaseModel getLoggedInUser();

    AppDataManager getDataManager();

    void handleRetry(Bundle bundle, String tag);

    /** The help videos the organisation offers, stored with the session. */
    default ArrayList<HelpVideoData> getHelpVideos() {
        return getDataManager().getHelpVideos();
    }

    /** Help videos are offered to tutors. */
    default boolean canShowHelpVideos() {
        return isTutor();
    }
}
