/*
 * Makes four BaseActivity actions (camera, location, SMS, call phone) run only once all of their
 * Android runtime permissions are held. Each check function runs the action at once if the
 * permissions are already granted. Otherwise it stores a pending request in that action's
 * file-level slot and asks the system, using the action's own request code. The activity must pass
 * its permission results to the onRequestPermissionsResult here, or deferred actions never run.
 * The slots are top-level, so every BaseActivity instance shares them.
 */
package com.evlero.framelibrary.base

import android.Manifest
import android.content.Intent
import android.support.v4.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

/**
 * With both permissions held, this calls permissionCamera with the same three arguments. Otherwise
 * it overwrites any camera request still waiting and asks the system using code 1.
 */
fun BaseActivity.permissionCameraWithPermissionCheck(intent : Intent?, requestCode : Int, isService:Boolean) {
    /**
     * 是否具有某些权限
     */
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_PERMISSIONCAMERA)) {
        permissionCamera(intent, requestCode, isService)
    } else {
        PENDING_PERMISSIONCAMERA = BaseActivityPermissionCameraPermissionRequest(this,intent,requestCode,isService)
        ActivityCompat.requestPermissions(this, PERMISSION_PERMISSIONCAMERA, REQUEST_PERMISSIONCAMERA)
    }
}

/**
 * The request codes 0 to 3 must stay distinct, because onRequestPermissionsResult picks the
 * pending slot by this number alone.
 */
private val REQUEST_PERMISSIONCAMERA = 1
/**
 * Holds at most one deferred camera action, so a second check made before the result arrives
 * replaces the first.
 */
private var PENDING_PERMISSIONCAMERA: GrantableRequest? = null

private val PERMISSION_PERMISSIONCAMERA = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE )
/**
 * Follows the camera pattern for coarse and fine location, using code 2.
 */
fun BaseActivity.permissionLocationWithPermissionCheck(intent : Intent?, requestCode : Int, isService:Boolean) {
    /**
     * 是否具有某些权限
     */
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_PERMISSIONLOCATION)) {
        permissionLocation(intent, requestCode, isService)
    } else {
        PENDING_PERMISSIONLOCATION = BaseActivityPermissionLocationPermissionRequest(this,intent,requestCode,isService)
        ActivityCompat.requestPermissions(this, PERMISSION_PERMISSIONLOCATION, REQUEST_PERMISSIONLOCATION)
    }
}

private val REQUEST_PERMISSIONLOCATION = 2
private var PENDING_PERMISSIONLOCATION: GrantableRequest? = null

private val PERMISSION_PERMISSIONLOCATION = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION )
/**
 * Follows the camera pattern for receiving and reading SMS, using code 3.
 */
fun BaseActivity.permissionSMSWithPermissionCheck(intent : Intent?, requestCode : Int, isService:Boolean) {
    /**
     * 是否具有某些权限
     */
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_PERMISSIONSMS)) {
        permissionSMS(intent, requestCode, isService)
    } else {
        PENDING_PERMISSIONSMS = BaseActivityPermissionSMSPermissionRequest(this,intent,requestCode,isService)
        ActivityCompat.requestPermissions(this, PERMISSION_PERMISSIONSMS, REQUEST_PERMISSIONSMS)
    }
}

private val REQUEST_PERMISSIONSMS = 3
private var PENDING_PERMISSIONSMS: GrantableRequest? = null

private val PERMISSION_PERMISSIONSMS = arrayOf(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS )
/**
 * Follows the camera pattern for the single CALL_PHONE permission, using code 0.
 */
fun BaseActivity.permissionCallPhoneWithPermissionCheck(intent : Intent?, requestCode : Int, isService:Boolean) {
    /**
     * 是否具有某些权限
     */
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_PERMISSIONCALLPHONE)) {
        permissionCallPhone(intent, requestCode, isService)
    } else {
        PENDING_PERMISSIONCALLPHONE = BaseActivityPermissionCallPhonePermissionRequest(this,intent,requestCode,isService)
        ActivityCompat.requestPermissions(this, PERMISSION_PERMISSIONCALLPHONE, REQUEST_PERMISSIONCALLPHONE)
    }
}

private val REQUEST_PERMISSIONCALLPHONE = 0
private var PENDING_PERMISSIONCALLPHONE: GrantableRequest? = null

private val PERMISSION_PERMISSIONCALLPHONE = arrayOf(Manifest.permission.CALL_PHONE )
/**
 * Receives only the code and the grant results, not the permission names. Any code outside 0 to 3
 * matches no branch and changes no state.
 */
fun BaseActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_PERMISSIONCAMERA -> {
            // The action runs only if every result is granted. For example, if camera is granted
            // but storage is denied, permissionCamera is not called.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_PERMISSIONCAMERA?.grant()
            }
            // The slot is cleared whether the request was granted or denied, so a stale action
            // cannot run on a later result.
            PENDING_PERMISSIONCAMERA = null
        }
        REQUEST_PERMISSIONLOCATION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_PERMISSIONLOCATION?.grant()
            }
            PENDING_PERMISSIONLOCATION = null
        }
        REQUEST_PERMISSIONSMS -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_PERMISSIONSMS?.grant()
            }
            PENDING_PERMISSIONSMS = null
        }
        REQUEST_PERMISSIONCALLPHONE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_PERMISSIONCALLPHONE?.grant()
            }
            PENDING_PERMISSIONCALLPHONE = null
        }
    }
}

/**
 * A stored action waiting for its permission result; the target is held weakly.
 */
private open class BaseActivityPermissionRequest(target: BaseActivity, private val permissions: Array<String>, private val code: Int,
                                                 private val action: BaseActivity.() -> Unit) : GrantableRequest {
    /**
     * A weak reference keeps a stored request from holding a finished activity in memory. Once the
     * activity has been collected, proceed and grant do nothing.
     */
    private val weakTarget = java.lang.ref.WeakReference(target)
    override fun proceed() {
        val target = weakTarget.get() ?: return
        // Asks again with the same permissions and code, so the answer returns to the same branch
        // of onRequestPermissionsResult.
        ActivityCompat.requestPermissions(target, permissions, code)
    }
    override fun grant() {
        weakTarget.get()?.action()
    }
    /**
     * Does nothing, so the pending slot is cleared only by onRequestPermissionsResult.
     */
    override fun cancel() {}
}

/**
 * The lambda captures intent, requestCode and isService, so the deferred call runs on the activity
 * with the arguments of the original check.
 */
private class BaseActivityPermissionCameraPermissionRequest(target: BaseActivity, intent: Intent?, requestCode: Int, isService: Boolean) :
    BaseActivityPermissionRequest(target, PERMISSION_PERMISSIONCAMERA, REQUEST_PERMISSIONCAMERA, { permissionCamera(intent, requestCode, isService) })

private class BaseActivityPermissionLocationPermissionRequest(target: BaseActivity, intent: Intent?, requestCode: Int, isService: Boolean) :
    BaseActivityPermissionRequest(target, PERMISSION_PERMISSIONLOCATION, REQUEST_PERMISSIONLOCATION, { permissionLocation(intent, requestCode, isService) })

private class BaseActivityPermissionSMSPermissionRequest(target: BaseActivity, intent: Intent?, requestCode: Int, isService: Boolean) :
    BaseActivityPermissionRequest(target, PERMISSION_PERMISSIONSMS, REQUEST_PERMISSIONSMS, { permissionSMS(intent, requestCode, isService) })

private class BaseActivityPermissionCallPhonePermissionRequest(target: BaseActivity, intent: Intent?, requestCode: Int, isService: Boolean) :
    BaseActivityPermissionRequest(target, PERMISSION_PERMISSIONCALLPHONE, REQUEST_PERMISSIONCALLPHONE, { permissionCallPhone(intent, requestCode, isService) })
