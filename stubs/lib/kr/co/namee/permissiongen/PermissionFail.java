// Stand-in for kr.co.namee PermissionGen (not served by any registry): only what this app calls.
package kr.co.namee.permissiongen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for PermissionGen's @PermissionFail (not served by any registry): marks the activity method
 * PermissionGen.onRequestPermissionsResult calls when a permission of the request with requestCode was
 * denied.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionFail {
    int requestCode();
}
