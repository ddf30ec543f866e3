package co.classplus.app.ui.base;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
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
import app.ui.login.MvpView;
import app.ui.login.ViewModelFactory;
import co.classplus.app.R;
import co.classplus.app.data.model.payments.ezcredit.CreateLeadResponse;
import co.classplus.app.data.model.payments.settings.FeeSettingsModel;

/** The app's base screen: its DI component and data manager, and the messages its fragments hand on to it. */
public abstract class BaseActivity extends AppCompatActivity implements MvpView {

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

    public void setOrganizationId(String message) {
        if (message != null) Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void onPermissionCountChanged(int messageRes) {
        setOrganizationId(getString(messageRes));
    }

    public void onPermissionStatusChanged(int messageRes) {
        setOrganizationId(getString(messageRes));
    }

    public void onPermissionError(String message) {
        setOrganizationId(message);
    }

    public void onPermissionDenied(String message) {
        setOrganizationId(message);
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
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.okay, null).show();
    }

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
        if (getCurrentFocus() != null) imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    // The rest of MvpView, for screens that are a presenter's view: a progress dialog, the content view, no-op hooks
    private ProgressDialog progressDialog;

    public void showProgress() {
        if (progressDialog == null) progressDialog = app.attestation.Logger2.showProgressDialog(this);
    }

    public void dismissProgress() {
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = null;
    }

    public ViewGroup getContentView() {
        return findViewById(android.R.id.content);
    }

    public Integer getPermissionRequestCode() {
        return null;
    }

    public void onFeeSettingsLoaded(FeeSettingsModel feeSettingsModel) {
    }

    public void onDataRefreshed() {
    }

    public void onAlertDismissed(String message) {
    }

    public void onDialogShown() {
    }

    public void onDialogHidden() {
    }

    public void onScreenUpdated() {
    }

    public void onExtraDataReceived(Bundle b, String actionCode) {
    }

    public void openLeadLink(CreateLeadResponse response) {
    }

    public Application getApplicationInstance() {
        return getApplication();
    }
}
