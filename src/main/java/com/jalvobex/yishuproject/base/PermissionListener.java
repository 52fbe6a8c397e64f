/*
 * Reports the outcome of a permission request; onDenied receives the list of permissions that were
 * refused.
 */
package com.jalvobex.yishuproject.base;

import java.util.List;

/**
 *  描述：权限回调接口
 */

public interface PermissionListener {

    void onGranted();

    void onDenied(List<String> deniedPermissions);

}
