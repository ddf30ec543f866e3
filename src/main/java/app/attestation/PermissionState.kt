/*
 * Describes one runtime permission request as a request code plus the list of permission values
 * asked for. Its outcome is kept in five mutable fields that start as false or empty and can be
 * set at any time after construction. The twenty-three nested subclasses add no members and pass
 * their arguments straight to the base constructor, so they differ only by type. Because the class
 * is sealed, a when over an instance can tell them apart exhaustively. Nothing here ties a request
 * code to a subclass or checks that codes are distinct.
 */
package app.attestation

import rebus.permissionutils.PermissionEnum as c_2

sealed class PermissionState(val requestCode: Int, val permissions: List<c_2>) {

    /**
     * Both flags start false and are independent; nothing here keeps them from both being true at
     * once.
     */
    var isAccepted = false
    var rejected = false

    /**
     * Each list starts empty and is a read-only List, so a result is recorded by assigning a whole
     * new list rather than adding to this one.
     */
    var rationales = listOf<c_2>()

    var deniedPermissions = listOf<c_2>()

    var grantedPermissions = listOf<c_2>()

    /**
     * Every subclass below has this same shape, so adding one only means declaring it here with
     * the same two-argument constructor.
     */
    class PermissionState01(requestCode: Int, permissions: List<c_2>) :
        PermissionState(requestCode, permissions)

    class PermissionState02(requestCode: Int, permissions: List<c_2>) :
        PermissionState(requestCode, permissions)

    class PermissionState03(requestCode: Int, permissions: List<c_2>) :
        PermissionState(requestCode, permissions)

    class PermissionState04(requestCode: Int, permissions: List<c_2>) :
        PermissionState(requestCode, permissions)

    class PermissionState05(requestCode: Int, permissions: List<c_2>) :
        PermissionState(requestCode, permissions)

    class PermissionState06(requestCode: Int, permissions: List<c_2>) :
        PermissionState(requestCode, permissions)

    class PermissionState07(requestCode: Int, permissions: List<c_2>) :
        PermissionState(requestCode, permissions)

    class PermissionState08(requestCode: Int, permissions: List<c_2>) :
        PermissionState(requestCode, permissions)

    class PermissionState09(requestCode: Int, permissions: List<c_2>) :
        PermissionState(requestCode, permissions)

    class PermissionState10(requestCode: Int, permissions: List<c_2>) :
        PermissionState(requestCode, permissions)

    class PermissionState11(requestCode: Int, permissions: List<c_2>) :
        PermissionState(requestCode, permissions)

    class PermissionState12(requestCode: Int, permissions: List<c_2>) :
        PermissionState(requestCode, permissions)

    class PermissionState13(requestCode: Int, permissions: List<c_2>) :
        PermissionState(requestCode, permissions)

    class PermissionState14(requestCode: Int, permissions: List<c_2>) :
        PermissionState(requestCode, permissions)

    class PermissionState15(requestCode: Int, permissions: List<c_2>) :
        PermissionState(requestCode, permissions)

    class PermissionState16(requestCode: Int, permissions: List<c_2>) :
        PermissionState(requestCode, permissions)

    class PermissionState17(requestCode: Int, permissions: List<c_2>) :
        PermissionState(requestCode, permissions)

    class PermissionState18(requestCode: Int, permissions: List<c_2>) :
        PermissionState(requestCode, permissions)

    class PermissionState19(requestCode: Int, permissions: List<c_2>) :
        PermissionState(requestCode, permissions)

    class PermissionState20(requestCode: Int, permissions: List<c_2>) :
        PermissionState(requestCode, permissions)

    class PermissionState21(requestCode: Int, permissions: List<c_2>) :
        PermissionState(requestCode, permissions)

    class PermissionState22(requestCode: Int, permissions: List<c_2>) :
        PermissionState(requestCode, permissions)

    class PermissionState23(requestCode: Int, permissions: List<c_2>) :
        PermissionState(requestCode, permissions)

}
