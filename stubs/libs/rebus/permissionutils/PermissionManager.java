// Stand-in for rebus:permission-utils (not served by any registry): asks the platform for runtime permissions
// from a fragment and sorts its answer into granted, denied and denied-for-ever lists for the callback.
package rebus.permissionutils;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;

public class PermissionManager {
    /**
     * The request code is fixed in this stub; the rebus library lets a caller choose it with
     * key().
     */
    private static final int REQUEST_CODE = 4242;
    private static PermissionManager pending;

    private final ArrayList<PermissionEnum> permissions = new ArrayList<>();
    private FullCallback callback;

    public static PermissionManager Builder() {
        return new PermissionManager();
    }

    public PermissionManager permission(PermissionEnum... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public PermissionManager callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void ask(Fragment fragment) {
        String[] asked = new String[permissions.size()];
        for (int i = 0; i < asked.length; i++) asked[i] = permissions.get(i).toString();
        pending = this;
        fragment.requestPermissions(asked, REQUEST_CODE);
    }

    public static void handleResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager manager = pending;
        if (requestCode != REQUEST_CODE || manager == null) return;
        pending = null;
        ArrayList<PermissionEnum> granted = new ArrayList<>(), denied = new ArrayList<>(), deniedForever = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            PermissionEnum permission = PermissionEnum.fromManifestPermission(permissions[i]);
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) granted.add(permission);
            else if (fragment.shouldShowRequestPermissionRationale(permissions[i])) denied.add(permission);
            else deniedForever.add(permission);
        }
        if (manager.callback != null) manager.callback.result(granted, denied, deniedForever, manager.permissions);
    }
}
