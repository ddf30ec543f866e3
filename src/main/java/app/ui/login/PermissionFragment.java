/*
 * Base fragment that passes view callbacks on to its host BaseActivity and runs a two-step
 * permission flow: an in-app PermissionDialog that lists the missing permissions, then, if the
 * user accepts, the system request through PermissionManager. System results come back through
 * onRequestPermissionsResult into PermissionManager. Its callback either reports to overridable
 * hooks (request-code variant) or builds a PermissionState that may send the user to app settings.
 * A permission map stored in the activity's dataManager is shared by createPermissionState,
 * isPermissionGranted and openAppSettingsIfDenied. The activity field exists only between onAttach
 * and onDetach, so the null-checked forwarding calls do nothing while the fragment is detached.
 */
package app.ui.login;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import co.classplus.app.data.model.base.Permissions;
import co.classplus.app.data.model.payments.ezcredit.CreateLeadResponse;
import co.classplus.app.data.model.payments.settings.FeeSettingsModel;
import co.classplus.app.ui.base.BaseActivity;
import co.stan.infty.R;

import app.network.api.config.PermissionConfig;
import app.injection.ActivityComponent;
import app.ui.common.dialogs.permission.PermissionDialog;
import app.attestation.PermissionState;
import app.attestation.ImageUtils;
import app.attestation.Logger;
import app.attestation.Logger2;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rebus.permissionutils.PermissionEnum;
import rebus.permissionutils.PermissionManager;
import rebus.permissionutils.PermissionUtils;

/**
 * Subclasses must implement initViews. Most view callbacks are handed to the host activity, and
 * several are empty so subclasses can override only what they need.
 */
public abstract class PermissionFragment extends Fragment implements MvpView {

    /**
     * Set in onAttach only when the context is a BaseActivity, and nulled in onDetach. The
     * forwarding methods check it for null before use.
     */
    public BaseActivity activity;
    public Unbinder unbinder;
    /**
     * Created by showProgress, which dismisses any earlier dialog first, so only the latest dialog
     * is tracked here.
     */
    public ProgressDialog progressDialog;

    /**
     * Only stored and read through setTouchDisabled and isTouchDisabled. It does not change touch
     * handling itself; enableTouch and disableTouch2 act on parentView for that.
     */
    public boolean touchDisabled;
    /**
     * Root view whose touch handling enableTouch and disableTouch2 switch. It must be set through
     * setParentView2 first, otherwise those methods only log a message.
     */
    public ViewGroup parentView;

    public boolean permissionPending = false;

    public boolean isTouchDisabled() {
        return this.touchDisabled;
    }

    public boolean isProgressShowing() {
        // False before the first showProgress call and after the dialog is cancelled.
        return progressDialog != null && progressDialog.isShowing();
    }

    @Override
    public ViewGroup getContentView() {
        return ContentViews.getContentView(this);
    }

    /**
     * Called from onViewCreated with the inflated view, after the superclass call.
     */
    public abstract void initViews(View view);

    public void onRationaleNeeded() {

    }

    /**
     * Older flow keyed by a plain request code. Its result goes to onPermissionResult and
     * onPermissionsResolved instead of a PermissionState. Dialog rows are built only for
     * permissions not yet granted. Read and write variants of storage, contacts and SMS produce
     * the same row content. A missing permission with no case here gets no row but is still
     * requested.
     */
    @Deprecated
    @TargetApi(23)
    public void requestPermissions(final int requestCode, final PermissionEnum... permissions) {
        final String title = getString(R.string.enable_permissions);
        final ArrayList<Permissions> items = new ArrayList<>();
        for (PermissionEnum permission : permissions) {
            if (isPermissionGranted(permission.toString())) continue;
            switch (permission) {
                case READ_EXTERNAL_STORAGE:
                case WRITE_EXTERNAL_STORAGE:
                    items.add(new Permissions(PermissionEnum.READ_EXTERNAL_STORAGE, getString(R.string.storage_permission), getString(R.string.storage_permission_text), R.drawable.ic_storage_perm));
                    break;
                case READ_CONTACTS:
                case WRITE_CONTACTS:
                    items.add(new Permissions(PermissionEnum.WRITE_CONTACTS, getString(R.string.contact_permission), getString(R.string.contact_permission_main_text), R.drawable.ic_contact_perm));
                    break;
                case SEND_SMS:
                case RECEIVE_SMS:
                    items.add(new Permissions(PermissionEnum.SEND_SMS, getString(R.string.sms_permission), getString(R.string.sms_permission_text), R.drawable.ic_message_perm));
                    break;
                case CAMERA:
                    items.add(new Permissions(PermissionEnum.CAMERA, getString(R.string.camera_permission), getString(R.string.camera_permission_text), R.drawable.ic_camera_perm));
                    break;
                case RECORD_AUDIO:
                    items.add(new Permissions(PermissionEnum.RECORD_AUDIO, getString(R.string.microphone_permission), getString(R.string.microphone_permission_text), R.drawable.ic_mic_perm));
                    break;
            }
        }

        // Copied into a new list so the swap below does not touch the caller's varargs array. The
        // request still includes already-granted permissions, because only the dialog rows were
        // filtered.
        final List<PermissionEnum> permissionArrayList = new ArrayList<>(Arrays.asList(permissions));

        // Ask for read access instead of write access where the platform check requires it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permissionArrayList.contains(PermissionEnum.WRITE_EXTERNAL_STORAGE)) {
            // Unlike the PermissionState flow, READ is appended even if it is already in the list.
            permissionArrayList.remove(PermissionEnum.WRITE_EXTERNAL_STORAGE);
            permissionArrayList.add(PermissionEnum.READ_EXTERNAL_STORAGE);
        }

        // The dialog is shown even when items is empty, for example when every permission is
        // already granted.
        new PermissionDialog(requireContext(), title, items, new PermissionDialog.PermissionDialogListener() {
            @Override
            public void onAccepted() {
                // Below API 23, accepting does nothing: no system request is made and
                // onPermissionResult is never called.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionManager.Builder().permission(permissionArrayList.toArray(new PermissionEnum[0]))
                            .callback((rationalList, deniedList, grantedList, allList) -> {
                                // granted is true only when the callback's first list
                                // (rationalList) is as long as allList. For example, 2 asked with
                                // 2 in rationalList gives true; 1 of 2 gives false.
                                onPermissionResult(requestCode, allList.size() == rationalList.size());
                                onPermissionsResolved(requestCode, rationalList, deniedList, grantedList, allList);
                            }).ask(PermissionFragment.this);
                }
            }

            @Override
            public void onRejected() {
                // Rejecting the in-app dialog reports false without any system request.
                onPermissionResult(requestCode, false);
            }
        }).show();
    }

    /**
     * Empty hook for subclasses using the request-code flow. It receives false when the dialog is
     * rejected.
     */
    public void onPermissionResult(int requestCode, boolean granted) {

    }

    /**
     * These MvpView callbacks go to the host activity and are dropped while the fragment is
     * detached.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        if (activity != null) activity.onPermissionGranted(requestCode);
    }

    @Override
    public void onPermissionError(String code) {
        if (activity != null) activity.onPermissionError(code);
    }

    @Override
    public void onPermissionDenied(String organizationId) {
        if (activity != null) activity.onPermissionDenied(organizationId);
    }

    @Override
    public void onPermissionCountChanged(int count) {
        if (activity != null) activity.onPermissionCountChanged(count);
    }

    @Override
    public void onPermissionStatusChanged(int count) {
        if (activity != null) activity.onPermissionStatusChanged(count);
    }

    @Override
    public void onPermissionsRequested() {
        if (activity != null) activity.onPermissionsRequested();
    }

    @Override
    public void onPermissionsFinished() {
        if (activity != null) activity.onPermissionsFinished();
    }

    @Override
    public void onPermissionsCleared() {
        if (activity != null) activity.onPermissionsCleared();
    }

    /**
     * Called right after onPermissionResult with the four lists in the library callback's order.
     */
    public void onPermissionsResolved(int requestCode, ArrayList<PermissionEnum> rationalList, ArrayList<PermissionEnum> deniedList, ArrayList<PermissionEnum> grantedList, ArrayList<PermissionEnum> allList) {

    }

    /**
     * Returns null while detached. getActivityComponent only delegates here, so overriding this
     * method changes both.
     */
    public ActivityComponent buildComponent() {
        if (activity != null) {
            return activity.getActivityComponent();
        }
        return null;
    }

    public ActivityComponent getActivityComponent() {
        return buildComponent();
    }

    /**
     * Filled only by injection; nothing in this class assigns it.
     */
    @Inject
    public ViewModelFactory dataManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity leaves activity null, so every null-checked delegation
        // silently does nothing.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
            activity.onFragmentAttached();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment adds no options menu items unless a subclass turns this back on.
        setHasOptionsMenu(false);
    }


    @Override
    public void onDestroy() {
        // Bindings handed in through setUnbinder are released before the superclass teardown.
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Cleared so callbacks that arrive after detachment do not reach the old activity.
        activity = null;
        super.onDetach();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        // Entering multi-window shows a toast and hides the content; leaving shows it again. If
        // ContentViews returns no view, neither the toast nor the visibility change happens.
        if (isInMultiWindowMode) {
            if (getContentView() != null) {
                showToast(getString(R.string.multi_window_mode_restricted));
                getContentView().setVisibility(View.INVISIBLE);
            }
        } else {
            if (getContentView() != null) {
                getContentView().setVisibility(View.VISIBLE);
            }
        }
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManager callbacks depend on this forwarding. Without it, neither permission
        // flow's callback runs after ask(this).
        PermissionManager.handleResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is created, including when the view is recreated for the same
        // fragment instance.
        initViews(view);
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    /**
     * Updates the stored permission map as a side effect, then returns a state chosen by request
     * code. Entries in rationalList are removed first. Each entry in grantedList is then stored as
     * false on first sight and true on a repeat. Example: with an empty map, CAMERA granted on two
     * separate calls gives CAMERA=false, then CAMERA=true, unless something removed it in between.
     * Codes 1008, 1009 and 1010 each get their own state, 1021 to 1024 share one, and all others
     * use the default. getBaseActivity() is used without a null check, so this needs an attached
     * activity.
     */
    public final PermissionState createPermissionState(int requestCode, ArrayList<PermissionEnum> rationalList, ArrayList<PermissionEnum> deniedList, ArrayList<PermissionEnum> grantedList, ArrayList<PermissionEnum> allList) {
        Map<String, Boolean> permissionMap = getBaseActivity().dataManager.getPermissionMap();
        // A missing map starts fresh and is saved back below, so later reads find a map.
        if (permissionMap == null) permissionMap = new HashMap<>();

        // Removal runs before the granted loop, so a permission in both lists ends up as a fresh
        // false entry.
        for (PermissionEnum permission : rationalList) permissionMap.remove(permission.toString());

        // A permission seen for the first time is stored as false, a repeated one as true
        for (PermissionEnum permission : grantedList) {
            if (!permissionMap.containsKey(permission.toString())) {
                permissionMap.put(permission.toString(), false);
            } else {
                permissionMap.put(permission.toString(), true);
            }
        }
        getBaseActivity().dataManager.setPermissionMap(permissionMap);
        // The returned state holds only the request code and allList; the caller sets the other
        // lists.
        switch (requestCode) {
            case 1008:
                return new PermissionState.PermissionState07(requestCode, allList);

            case 1009:
                return new PermissionState.PermissionState08(requestCode, allList);

            case 1010:
                return new PermissionState.PermissionState09(requestCode, allList);

            case 1021:
            case 1022:
            case 1023:
            case 1024:
                return new PermissionState.PermissionState22(requestCode, allList);

            default:
                return new PermissionState.PermissionState21(requestCode, allList);
        }
    }

    // Opens the app's settings screen when any stored permission entry is flagged true
    public void openAppSettingsIfDenied(PermissionState permissionState) {
        // Nothing happens unless isAccepted. In the PermissionState flow, that is the
        // shouldShowRationale result. The onRejected path never calls setAccepted, so its outcome
        // depends on the initial value set by PermissionState.
        if (permissionState.isAccepted()) {
            boolean deniedPermsSelectFlag = false;
            Map<String, Boolean> permissionMap = getBaseActivity().dataManager.getPermissionMap();
            if (permissionMap != null) {
                for (String key : permissionMap.keySet()) {
                    // Unboxes the stored value. Every value written by this class is true or
                    // false.
                    if (permissionMap.get(key)) {
                        deniedPermsSelectFlag = true;
                        break;
                    }
                }
                if (deniedPermsSelectFlag) {
                    // The package URI opens this app's details page in system settings, where the
                    // user can grant permissions by hand.
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().getPackageName(), null)));
                }
            }
        }
    }

    @Override
    public Integer getPermissionRequestCode() {
        // The request code comes from the shared PermissionConfig, not from each fragment.
        return PermissionConfig.config.getRequestCode();
    }

    /**
     * Main flow, producing a PermissionState. The API 30+ swap below is applied through
     * getPermissions() rather than to a local copy.
     */
    @TargetApi(23)
    public void requestPermissions(final PermissionState permissionState) {
        String title = getString(R.string.enable_permissions);
        ArrayList<Permissions> items = new ArrayList<>();

        for (PermissionEnum permission : permissionState.getPermissions()) {
            if (isPermissionGranted(permission.toString())) continue;
            switch (permission) {
                case READ_EXTERNAL_STORAGE:
                case WRITE_EXTERNAL_STORAGE:
                    items.add(new Permissions(PermissionEnum.READ_EXTERNAL_STORAGE, getString(R.string.storage_permission), getString(R.string.storage_permission_text), R.drawable.ic_storage_perm));
                    break;
                case READ_CONTACTS:
                case WRITE_CONTACTS:
                    items.add(new Permissions(PermissionEnum.WRITE_CONTACTS, getString(R.string.contact_permission), getString(R.string.contact_permission_main_text), R.drawable.ic_contact_perm));
                    break;
                case SEND_SMS:
                case RECEIVE_SMS:
                    items.add(new Permissions(PermissionEnum.SEND_SMS, getString(R.string.sms_permission), getString(R.string.sms_permission_text), R.drawable.ic_message_perm));
                    break;
                case CAMERA:
                    items.add(new Permissions(PermissionEnum.CAMERA, getString(R.string.camera_permission), getString(R.string.camera_permission_text), R.drawable.ic_camera_perm));
                    break;
                case RECORD_AUDIO:
                    items.add(new Permissions(PermissionEnum.RECORD_AUDIO, getString(R.string.microphone_permission), getString(R.string.microphone_permission_text), R.drawable.ic_mic_perm));
                    break;
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permissionState.getPermissions().contains(PermissionEnum.WRITE_EXTERNAL_STORAGE)) {
            permissionState.getPermissions().remove(PermissionEnum.WRITE_EXTERNAL_STORAGE);
            // The contains check stops READ from appearing twice when both storage permissions
            // were asked for.
            if (!permissionState.getPermissions().contains(PermissionEnum.READ_EXTERNAL_STORAGE))
                permissionState.getPermissions().add(PermissionEnum.READ_EXTERNAL_STORAGE);
        }

        new PermissionDialog(requireContext(), title, items, new PermissionDialog.PermissionDialogListener() {
            @Override
            public void onAccepted() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionManager.Builder().permission(permissionState.getPermissions().toArray(new PermissionEnum[0]))
                            .callback((rationList, deniedList, grantedList, allList) -> {
                                // createPermissionState has already updated the stored map before
                                // the lists are attached to the result.
                                PermissionState result = createPermissionState(permissionState.getRequestCode(), rationList, deniedList, grantedList, allList);
                                result.setRationales(rationList);
                                result.setDeniedPermissions(deniedList);
                                result.setGrantedPermissions(grantedList);
                                // True when at least one entry in grantedList no longer shows a
                                // rationale. An empty grantedList gives false, so settings will
                                // not open.
                                result.setAccepted(shouldShowRationale(grantedList));
                                // rejected is true only when the first list covers every asked
                                // permission.
                                result.setRejected(allList.size() == rationList.size());
                                openAppSettingsIfDenied(result);
                            }).ask(PermissionFragment.this);
                }
            }

            @Override
            public void onRejected() {
                // Always builds the default PermissionState21, whatever the request code, with
                // rejected set to false.
                PermissionState result = new PermissionState.PermissionState21(permissionState.getRequestCode(), permissionState.getPermissions());
                result.setRejected(false);
                openAppSettingsIfDenied(result);
            }
        }).show();
    }

    @TargetApi(23)
    public boolean isPermissionGranted(String code) {
        // On API 30+, WRITE_EXTERNAL_STORAGE is checked as READ_EXTERNAL_STORAGE, matching the
        // swap done before requesting. Only an exact permission-string match is swapped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && code.equals("android.permission.WRITE_EXTERNAL_STORAGE"))
            code = "android.permission.READ_EXTERNAL_STORAGE";

        boolean isPermissionGranted;
        isPermissionGranted = true;

        // Below API 23 there are no runtime grants, so the result stays true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtils.isGranted(requireActivity(), PermissionEnum.fromManifestPermission(code)))
            isPermissionGranted = false;

        // A granted permission has its map entry dropped, so openAppSettingsIfDenied no longer
        // counts it. Because both requestPermissions methods call this for each permission,
        // building the dialog rows also prunes the map.
        if (isPermissionGranted) {
            Map<String, Boolean> permissionMap = getBaseActivity().dataManager.getPermissionMap();
            if (permissionMap != null) {
                permissionMap.remove(code);
                getBaseActivity().dataManager.setPermissionMap(permissionMap);
            }
        }

        return isPermissionGranted;
    }

    /**
     * Returns true as soon as any permission no longer shows a rationale, per ActivityCompat. An
     * empty list, or one where all still show a rationale, gives false. Example: [CAMERA] with a
     * rationale still shown gives false.
     */
    public final boolean shouldShowRationale(ArrayList<PermissionEnum> permissions) {
        if (permissions.size() > 0) {
            for (PermissionEnum permission : permissions) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission.toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void onPermissionsReady() {

    }

    public void showAlert(final String message, final boolean animated) {
        if (activity != null) activity.showAlert(message, animated);
    }

    @Override
    public void onFeeSettingsLoaded(final FeeSettingsModel feeSettingsModel) {
    }

    @Override
    public void onDataRefreshed() {
    }

    @Override
    public void onAlertDismissed(final String message) {
    }

    @Override
    public void onDialogShown() {
    }

    @Override
    public void onDialogHidden() {
    }

    @Override
    public void onScreenUpdated() {
    }

    @Override
    public void showRetry(String message, Runnable retry) {
        if (activity != null) activity.showRetry(message, retry);
    }

    public void hideLoader() {
        if (activity != null) activity.hideLoader();
    }

    @Override
    public void showProgress() {
        dismissProgress();
        // Any earlier dialog is cancelled first, so at most one tracked dialog is on screen.
        progressDialog = Logger2.showProgressDialog(getActivity());
    }

    @Override
    public boolean isActivityAttached() {
        return activity != null && activity.isActivityAttached();
    }

    public void enableTouch() {
        if (this.parentView != null) ImageUtils.setTouchEnabled(this.parentView, true);
        else Logger.log("call setParentView() before using enable/disableTouch() methods");
    }

    public void disableTouch2() {
        if (this.parentView != null) ImageUtils.setTouchEnabled(this.parentView, false);
        else Logger.log("call setParentView() before using enable/disableTouch() methods");
    }

    @Override
    public void dismissProgress() {
        // cancel() rather than dismiss(), so the dialog's cancel listener also runs.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
    }

    @Override
    public void onExtraDataReceived(Bundle b, String actionCode) {
    }

    @Override
    public void showToast(String message) {
        if (activity != null) activity.showToast(message);
    }

    @Override
    public void openLeadLink(final CreateLeadResponse response) {
        // Opens the lead link with ACTION_VIEW only when data exists and the link is non-empty;
        // otherwise it shows a toast. If no app can handle the URI, startActivity throws
        // ActivityNotFoundException.
        if (response.getData() != null && !TextUtils.isEmpty(response.getData().getLead_link()))
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getData().getLead_link())));
        else showToast(getString(R.string.invalid_lead_link));
    }

    public void hideKeyboard() {
        if (activity != null) {
            activity.hideKeyboard();
        }
    }

    @Override
    public Application getApplicationInstance() {
        // Null while detached; callers must handle that.
        if (activity != null) {
            return activity.getApplication();
        }
        return null;
    }

    @Override
    public Context getActivityContext() {
        // Null while detached, like getApplicationInstance.
        if (activity != null) {
            return activity.getActivityContext();
        }
        return null;
    }

    public void setParentView2(ViewGroup parentView) {
        this.parentView = parentView;
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    public void setTouchDisabled(boolean touchDisabled) {
        this.touchDisabled = touchDisabled;
    }

    // Batches: the overview tab's loading state (touch off until it loads)
    public void showLoadingState() {
        // Only turns touch off; enableTouch must be called to turn it back on.
        disableTouch2();
    }
}
