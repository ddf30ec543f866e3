package co.classplus.app.ui.base;

import android.content.Context;
import android.os.Bundle;

import app.attestation.AppConstants;
import app.attestation.rx.SchedulerProvider;
import app.data.repository.AppDataManager;
import app.ui.login.MvpPresenter;
import app.ui.login.MvpView;
import co.classplus.app.R;
import co.classplus.app.data.model.base.UserBaseModel;
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails;
import co.classplus.app.data.network.retrofit.RetrofitException;
import com.google.gson.Gson;
import io.reactivex.disposables.CompositeDisposable;

/** A presenter's view, data manager, schedulers and subscriptions, and how its API failures are shown and retried. */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {
    private final AppDataManager appDataManager;
    private final SchedulerProvider appSchedulerProvider;
    private final CompositeDisposable disposables;
    private V view;

    public BasePresenter(AppDataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        this.appDataManager = dataManager;
        this.appSchedulerProvider = schedulerProvider;
        this.disposables = compositeDisposable;
    }

    @Override
    public void attachView(V mvpView) {
        this.view = mvpView;
    }

    @Override
    public void detachView() {
        // clear() rather than dispose() leaves the composite usable, so a presenter attached again
        // can still add subscriptions. It runs before the view is nulled.
        disposables.clear();
        view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public V getMvpView() {
        return view;
    }

    @Override
    public AppDataManager getDataManager() {
        return appDataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return appSchedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return disposables;
    }

    @Override
    public boolean isTutor() {
        // Compares the stored user type with the tutor value; the checks below do the same for
        // parent and student.
        return appDataManager.getUserType() == AppConstants.UserType.TUTOR.getValue();
    }

    @Override
    public UserBaseModel getLoggedInUser() {
        // A new model built from the stored id and type on each call, so changing it changes
        // nothing that is stored.
        UserBaseModel user = new UserBaseModel();
        user.setId(appDataManager.getUserId());
        user.setType(appDataManager.getUserType());
        return user;
    }

    /** Shows the failure of the call named by tag, with a retry that hands the bundle back to handleRetry. */
    public void handleError(RetrofitException error, final Bundle bundle, final String tag) {
        handleError(error, () -> handleRetry(bundle, tag));
    }

    /** Shows the failure, with a retry that runs the given call again where the error allows one. */
    private void handleError(RetrofitException error, Runnable retry) {
        // With no view attached, the failure is dropped and no retry is offered.
        if (!isViewAttached()) return;
        // A null error, such as one from onUnauthorized or a failure that is not a
        // RetrofitException, has no message and falls back to a generic string.
        String message = error == null ? null : error.getErrorMessage();
        Context context = view.getActivityContext();
        // If the view has no context, a missing message stays null and is passed on as null.
        if (message == null && context != null) {
            boolean network = error != null && error.getKind() == RetrofitException.Kind.NETWORK;
            message = context.getString(network ? R.string.connection_error : R.string.some_error);
        }
        // A null error is always offered a retry; otherwise isRetryable decides between a retry
        // and a toast.
        if (error == null || error.isRetryable()) view.showRetry(message, retry);
        else view.showToast(message);
    }

    @Override
    public void handleRetry(Bundle bundle, String tag) {
        onRetry(bundle, tag);
    }

    // Base members that the MVP presenters call (coupons, fees, students)
    public V getView() {
        return view;
    }

    /** Makes the failed call named by tag again: the presenters override it (or one of the retry hooks below). */
    public void onRetry(Bundle bundle, String tag) {
        // Both hooks run, and each is empty here. A presenter that overrides both gets both calls
        // for one retry.
        retryApiCall(bundle, tag);
        retryFailedRequest(bundle, tag);
    }

    public float getTaxRate() {
        return appDataManager.getTax();
    }

    /** Loads the tutor's fee settings again (tax, ezEMI) and hands them to the view. */
    public void refreshTutorData(int tutorId) {
        // A tutorId of -1 is sent to the API as null.
        disposables.add(appDataManager.getFeeSettings(appDataManager.getAccessToken(), tutorId == -1 ? null : tutorId)
                .subscribeOn(appSchedulerProvider.io()).observeOn(appSchedulerProvider.ui())
                .subscribe(settings -> {
                    // The tax is stored even when the view has gone, so getTaxRate still sees the
                    // new value.
                    appDataManager.setTax(settings.getFeeSettings().getTax());
                    if (isViewAttached()) view.onFeeSettingsLoaded(settings);
                }, throwable -> handleError(throwable instanceof RetrofitException ? (RetrofitException) throwable : null, () -> refreshTutorData(tutorId))));
    }

    // students, parents and profiles: the saved organisation
    public OrganizationDetails getOrganizationDetails() {
        String json = appDataManager.getOrgDetailsJson();
        // No saved JSON, or an empty string, gives null instead of a Gson parse.
        return json == null || json.isEmpty() ? null : new Gson().fromJson(json, OrganizationDetails.class);
    }

    // Chat presenters: the API through the data manager, errors under their other name
    public AppDataManager getApiService() {
        return appDataManager;
    }

    public void handleApiError(RetrofitException error, Bundle bundle, String tag) {
        handleError(error, bundle, tag);
    }

    public void ifViewAttached(Runnable action) {
        if (isViewAttached()) action.run();
    }

    // A group that a tutor creates is marked as the institute's own (conversation source 8)
    public boolean shouldSetConversationSource() {
        return isTutor();
    }

    // Home cards: a parent's queries name the student they are for
    public boolean shouldAddStudentId() {
        return appDataManager.getUserType() == AppConstants.UserType.PARENT.getValue();
    }

    // Dynamic store: a student's queries name the student
    public boolean isStudentLogin() {
        return appDataManager.getUserType() == AppConstants.UserType.STUDENT.getValue();
    }

    public void handleError(RetrofitException error, final Bundle bundle) {
        // The null tag reaches handleRetry unchanged.
        handleError(error, bundle, null);
    }

    // Course overview, content and checkout: the names their presenters give the members above
    public void handleCourseEventError(RetrofitException error, Bundle bundle, String tag) {
        handleError(error, bundle, tag);
    }

    public void retryApiCall(Bundle bundle, String tag) {
    }

    public void retryFailedRequest(Bundle bundle, String tag) {
    }

    public boolean isTutorLoggedIn() {
        return isTutor();
    }

    public boolean isStudentLoggedIn() {
        return appDataManager.getUserType() == AppConstants.UserType.STUDENT.getValue();
    }

    // Video-watch tracking: a call that the server refused for the session is shown with its retry, where a view shows it
    public void onUnauthorized(Bundle bundle, String tag) {
        // Passing null means the generic message is shown and a retry is always offered.
        handleError(null, bundle, tag);
    }
}
