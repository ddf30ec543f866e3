/*
 * An entry that cannot change, pairing a PermissionEnum with the title, text and icon shown for
 * it. The constructor sets every field once, and after that the fields are only read.
 */
package co.classplus.app.data.model.base;

import rebus.permissionutils.PermissionEnum;

/** A permission as the permission dialog explains it. */
public class Permissions {
    private final PermissionEnum permission;
    private final String title;
    private final String text;
    private final int icon;

    public Permissions(PermissionEnum permission, String title, String text, int icon) {
        this.permission = permission;
        this.title = title;
        this.text = text;
        this.icon = icon;
    }

    public PermissionEnum getPermission() { return permission; }

    public String getTitle() { return title; }

    public String getText() { return text; }

    public int getIcon() { return icon; }
}
