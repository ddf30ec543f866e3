package app.ui.login;

import android.os.Bundle;

import app.data.repository.AppDataManager;
import co.classplus.app.data.model.base.UserBaseModel;

/** What a screen may ask of its presenter. */
public interface MvpPresenter<V extends MvpView> {

    void attachView(V view);

    void detachView();

    boolean isTutor();

    UserBaseModel getLoggedInUser();

    AppDataManager getDataManager();

    void handleRetry(Bundle bundle, String tag);
}
