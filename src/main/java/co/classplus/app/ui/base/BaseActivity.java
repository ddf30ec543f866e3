/*
 * Base for the app's activities: onCreate injects the Dagger fields through a component built
 * lazily once per activity, and the activity then serves as the MVP view that presenters and
 * fragments talk to. Permission and error callbacks end in short toasts or dialogs. Progress uses
 * the layout's own progress view when there is one and a dialog otherwise. The remaining MvpView
 * callbacks are empty, so subclasses override only what they need.
 */
package co.classplus.app.ui.base;

import android.app.Application;
import android.app.ProgressDialog;
import android.view.ViewGroup;
import app.attestation.Logger2;
import app.ui.login.MvpView;
import co.classplus.app.data.model.payments.ezcredit.CreateLeadResponse;
import co.classplus.app.data.model.payments.settings.FeeSettingsModel;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import app.data.repository.AppDataManager;
import app.injection.ActivityComponent;
import app.injection.DaggerActivityComponent;
import app.injection.module.ActivityModule;
import app.injection.module.AppModule;
import app.network.api.config.PermissionConfig;
import app.ui.login.ViewModelFactory;
import co.classplus.app.R;

/** The app's base screen: its DI component and data manager, and the messages its fragments hand on to it. */
public abstract class BaseActivity extends AppCompatActivity implements MvpView {

    /**
     * Null until onCreate has run the injection, so subclasses must call super.onCreate before
     * they use these fields.
     */
    @Inject
    public AppDataManager dataManager;

    @Inject
    public ViewModelFactory viewModelFactory;

    private ActivityComponent activityComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
    }

    public ActivityComponent getActivityComponent() {
        // Built on the first call and then reused, so fragments that ask for the component before
        // or after onCreate get the same one.
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                    .appModule(new AppModule(getApplication()))
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return activityComponent;
    }

    public void onFragmentAttached() {
    }

    public boolean isActivityAttached() {
        return !isFinishing();
    }

    public Context getActivityContext() {
        return this;
    }

    public void showToast(String message) {
        // Null messages are dropped, so callers can pass an error message that may be absent.
        if (message != null) Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * messageRes must be a string resource id; getString throws for any other value.
     */
    public void onPermissionCountChanged(int messageRes) {
        showToast(getString(messageRes));
    }

    public void onPermissionStatusChanged(int messageRes) {
        showToast(getString(messageRes));
    }

    public void onPermissionError(String message) {
        showToast(message);
    }

    public void onPermissionDenied(String message) {
        showToast(message);
    }

    public void onPermissionGranted(int requestCode) {
    }

    public void onPermissionsRequested() {
    }

    public void onPermissionsFinished() {
    }

    public void onPermissionsCleared() {
    }

    public void showAlert(String message, boolean animated) {
        // The OK button has no listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.okay, null).show();
    }

    /**
     * The retry runs only from the positive button; Cancel dismisses the dialog without calling
     * it.
     */
    public void showRetry(String message, Runnable retry) {
        new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(R.string.retry, (dialog, which) -> retry.run())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public void hideLoader() {
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token, so nothing is hidden.
        if (getCurrentFocus() != null) imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    // students, parents and profiles: the rest of MvpView, for screens that are a presenter's view themselves
    private ProgressDialog progressDialog;

    @Override
    public ViewGroup getContentView() { return findViewById(android.R.id.content); }

    @Override
    public Integer getPermissionRequestCode() {
        return PermissionConfig.config.getRequestCode();
    }

    @Override
    public void onFeeSettingsLoaded(FeeSettingsModel feeSettingsModel) { }

    @Override
    public void onDataRefreshed() { }

    @Override
    public void onAlertDismissed(String message) { }

    @Override
    public void onDialogShown() { }

    @Override
    public void onDialogHidden() { }

    @Override
    public void onScreenUpdated() { }

    @Override
    public void showProgress() {
        // Clearing first keeps repeated calls from stacking dialogs: when showProgress is called
        // twice in a row, the first dialog is cancelled before the second is made.
        dismissProgress();
        // a layout's own progress view (coupons, fees), else a progress dialog
        if (findViewById(R.id.progress) != null) findViewById(R.id.progress).setVisibility(android.view.View.VISIBLE);
        else progressDialog = Logger2.showProgressDialog(this);
    }

    @Override
    public void dismissProgress() {
        // The progressDialog reference stays set after it is cancelled; the isShowing check keeps
        // a later dismiss from cancelling it again.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
        if (findViewById(R.id.progress) != null) findViewById(R.id.progress).setVisibility(android.view.View.GONE);
    }

    @Override
    public void onExtraDataReceived(Bundle b, String actionCode) { }

    @Override
    public void openLeadLink(CreateLeadResponse response) {
        // A response with no data or an empty lead_link shows a toast instead of launching a VIEW
        // intent.
        if (response.getData() != null && !TextUtils.isEmpty(response.getData().getLead_link()))
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getData().getLead_link())));
        else showToast(getString(R.string.invalid_lead_link));
    }

    @Override
    public Application getApplicationInstance() { return getApplication(); }
}
