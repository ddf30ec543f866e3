/*
 * Declares the calls a presenter makes back into its screen: progress, toasts, permission and
 * dialog events, context and retry. The default methods route onto abstract ones. An implementer
 * supplies showProgress, dismissProgress, showToast(String) and getActivityContext, and gets
 * showLoading, hideLoading, hideRefreshing, showError and the resource-id showToast from them.
 */
package app.ui.login;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import co.classplus.app.data.model.payments.ezcredit.CreateLeadResponse;
import co.classplus.app.data.model.payments.settings.FeeSettingsModel;

/** What a presenter may ask of its screen. */
public interface MvpView {
    ViewGroup getContentView();

    void onPermissionGranted(int requestCode);

    void onPermissionError(String code);

    void onPermissionDenied(String organizationId);

    void onPermissionCountChanged(int count);

    void onPermissionStatusChanged(int count);

    void onPermissionsRequested();

    void onPermissionsFinished();

    void onPermissionsCleared();

    Integer getPermissionRequestCode();

    void onFeeSettingsLoaded(FeeSettingsModel feeSettingsModel);

    void onDataRefreshed();

    void onAlertDismissed(String message);

    void onDialogShown();

    void onDialogHidden();

    void onScreenUpdated();

    void showProgress();

    boolean isActivityAttached();

    void dismissProgress();

    void onExtraDataReceived(Bundle b, String actionCode);

    void showToast(String message);

    void openLeadLink(CreateLeadResponse response);

    Application getApplicationInstance();

    Context getActivityContext();

    /** Shows the failure's message with a way to make the failed call again. */
    void showRetry(String message, Runnable retry);

    default void showLoading() {
        showProgress();
    }

    default void hideLoading() {
        dismissProgress();
    }

    /**
     * Ends a pull-to-refresh the same way as any other progress, through dismissProgress.
     */
    default void hideRefreshing() {
        dismissProgress();
    }

    // Messages that the MVP presenters show (coupons, fees)
    default void showError(String message) {
        showToast(message);
    }

    default void showToast(int messageRes) {
        // Needs getActivityContext to resolve the id to text, which is then shown through the
        // String overload.
        showToast(getActivityContext().getString(messageRes));
    }
}
