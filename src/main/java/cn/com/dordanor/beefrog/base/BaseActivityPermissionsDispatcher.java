/*
 * Gates four BaseActivity actions behind Android runtime permissions. Each ...WithPermissionCheck
 * method runs the action at once when every permission in its set is already held. Otherwise it
 * stores the arguments in a GrantableRequest in a static slot and asks the system for the set
 * under that action's request code. The activity must pass its permission result to
 * onRequestPermissionsResult, which picks the slot by code, runs the stored action only if every
 * result is granted, and then empties the slot. All BaseActivity instances share the static slots,
 * each holding one request, so a second request of the same kind made before the result arrives
 * replaces the first.
 */
package cn.com.dordanor.beefrog.base;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class BaseActivityPermissionsDispatcher {
    /**
     * Request codes 0 to 3 are distinct so onRequestPermissionsResult can tell the four flows
     * apart; renumbering one requires no other change, but two equal codes would merge their
     * cases.
     */
    private static final int REQUEST_CALLPHONE = 0;

    private static final int REQUEST_LOCATIONANDSMS = 1;

    private static final int REQUEST_REQUESTSTORAGE = 2;

    private static final int REQUEST_SHOWCAMERA = 3;

    /**
     * Every entry in a set must be held or granted; for example, granting three of the four
     * location and SMS permissions still leaves locationAndSMS unrun.
     */
    private static final String[] PERMISSION_CALLPHONE = new String[]{"android.permission.CALL_PHONE"};

    private static final String[] PERMISSION_LOCATIONANDSMS = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.RECEIVE_SMS", "android.permission.READ_SMS"};

    private static final String[] PERMISSION_REQUESTSTORAGE = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * The camera set also includes WRITE_EXTERNAL_STORAGE, so holding CAMERA alone is not enough
     * to run showCamera directly.
     */
    private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Pending slots hold at most one waiting request per kind; each is set only when a permission
     * is missing and cleared when its result arrives.
     */
    private static GrantableRequest PENDING_CALLPHONE;

    private static GrantableRequest PENDING_LOCATIONANDSMS;

    private static GrantableRequest PENDING_REQUESTSTORAGE;

    private static GrantableRequest PENDING_SHOWCAMERA;

    /**
     * Only static members, so no instance is ever made.
     */
    private BaseActivityPermissionsDispatcher() {
    }

    /**
     * If all permissions are held, showCamera runs synchronously and no slot is touched; otherwise
     * showCamera runs later from onRequestPermissionsResult, or not at all on denial.
     */
    static void showCameraWithPermissionCheck(BaseActivity target, Intent intent, boolean isService) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
            target.showCamera(intent, isService);
        } else {
            PENDING_SHOWCAMERA = new BaseActivityShowCameraPermissionRequest(target, intent, isService);
            // The request code must equal the case in onRequestPermissionsResult, or the grant
            // is never delivered.
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }
    }

    /**
     * The Function0 is passed to requestStorage unchanged, either now or after the grant.
     */
    static void requestStorageWithPermissionCheck(BaseActivity target, Function0 function) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTSTORAGE)) {
            target.requestStorage(function);
        } else {
            PENDING_REQUESTSTORAGE = new BaseActivityRequestStoragePermissionRequest(target, function);
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTSTORAGE, REQUEST_REQUESTSTORAGE);
        }
    }

    static void locationAndSMSWithPermissionCheck(BaseActivity target, Intent intent, boolean isService) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOCATIONANDSMS)) {
            target.locationAndSMS(intent, isService);
        } else {
            PENDING_LOCATIONANDSMS = new BaseActivityLocationAndSMSPermissionRequest(target, intent, isService);
            ActivityCompat.requestPermissions(target, PERMISSION_LOCATIONANDSMS, REQUEST_LOCATIONANDSMS);
        }
    }

    static void callPhoneWithPermissionCheck(BaseActivity target, Intent intent, boolean isService) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
            target.callPhone(intent, isService);
        } else {
            PENDING_CALLPHONE = new BaseActivityCallPhonePermissionRequest(target, intent, isService);
            ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }
    }

    /**
     * The grant check looks only at grantResults, not at which permissions they belong to; a code
     * matching no case falls through the switch and changes nothing.
     */
    static void onRequestPermissionsResult(BaseActivity target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case REQUEST_CALLPHONE:
                if (PermissionUtils.verifyPermissions(grantResults) && PENDING_CALLPHONE != null) {
                    PENDING_CALLPHONE.grant();
                }

                // The slot is cleared after both grant and denial, so a denied request can never
                // run on a later result.
                PENDING_CALLPHONE = null;
                break;
            case REQUEST_LOCATIONANDSMS:
                if (PermissionUtils.verifyPermissions(grantResults) && PENDING_LOCATIONANDSMS != null) {
                    PENDING_LOCATIONANDSMS.grant();
                }

                PENDING_LOCATIONANDSMS = null;
                break;
            case REQUEST_REQUESTSTORAGE:
                if (PermissionUtils.verifyPermissions(grantResults) && PENDING_REQUESTSTORAGE != null) {
                    PENDING_REQUESTSTORAGE.grant();
                }

                PENDING_REQUESTSTORAGE = null;
                break;
            case REQUEST_SHOWCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults) && PENDING_SHOWCAMERA != null) {
                    PENDING_SHOWCAMERA.grant();
                }

                PENDING_SHOWCAMERA = null;
        }

    }

    /**
     * Holds the arguments for a deferred callPhone; the weak reference keeps the static slot from
     * holding a destroyed activity alive, and once it is collected, grant and proceed do nothing.
     */
    private static final class BaseActivityCallPhonePermissionRequest implements GrantableRequest {
        private final WeakReference<BaseActivity> weakTarget;

        private final Intent intent;

        private final boolean isService;

        private BaseActivityCallPhonePermissionRequest(BaseActivity target, Intent intent, boolean isService) {
            this.weakTarget = new WeakReference<>(target);
            this.intent = intent;
            this.isService = isService;
        }

        /**
         * Asks for the same set under the same code again, so its result returns through the same
         * case in onRequestPermissionsResult.
         */
        @Override
        public void proceed() {
            BaseActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            } else {
                ActivityCompat.requestPermissions(target, BaseActivityPermissionsDispatcher.PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
            }
        }

        /**
         * Runs only from onRequestPermissionsResult after every result was granted; it calls the
         * action through the activity, bypassing the permission check.
         */
        @Override
        public void grant() {
            BaseActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            } else {
                target.callPhone(this.intent, this.isService);
            }
        }

        /**
         * Empty, so a denial simply drops the request with no callback to the activity.
         */
        @Override
        public void cancel() {
        }
    }

    /**
     * Same shape as the call-phone request, carrying the Intent and flag for locationAndSMS.
     */
    private static final class BaseActivityLocationAndSMSPermissionRequest implements GrantableRequest {
        private final WeakReference<BaseActivity> weakTarget;

        private final Intent intent;

        private final boolean isService;

        private BaseActivityLocationAndSMSPermissionRequest(BaseActivity target, Intent intent, boolean isService) {
            this.weakTarget = new WeakReference<>(target);
            this.intent = intent;
            this.isService = isService;
        }

        @Override
        public void proceed() {
            BaseActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            } else {
                ActivityCompat.requestPermissions(target, BaseActivityPermissionsDispatcher.PERMISSION_LOCATIONANDSMS, REQUEST_LOCATIONANDSMS);
            }
        }

        @Override
        public void grant() {
            BaseActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            } else {
                target.locationAndSMS(this.intent, this.isService);
            }
        }

        @Override
        public void cancel() {
        }
    }

    /**
     * Same shape as the call-phone request, but it carries a Function0 instead of an Intent and
     * flag.
     */
    private static final class BaseActivityRequestStoragePermissionRequest implements GrantableRequest {
        private final WeakReference<BaseActivity> weakTarget;

        private final Function0 function;

        private BaseActivityRequestStoragePermissionRequest(BaseActivity target, Function0 function) {
            this.weakTarget = new WeakReference<>(target);
            this.function = function;
        }

        @Override
        public void proceed() {
            BaseActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            } else {
                ActivityCompat.requestPermissions(target, BaseActivityPermissionsDispatcher.PERMISSION_REQUESTSTORAGE, REQUEST_REQUESTSTORAGE);
            }
        }

        @Override
        public void grant() {
            BaseActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            } else {
                target.requestStorage(this.function);
            }
        }

        @Override
        public void cancel() {
        }
    }

    /**
     * Same shape as the call-phone request, carrying the Intent and flag for showCamera.
     */
    private static final class BaseActivityShowCameraPermissionRequest implements GrantableRequest {
        private final WeakReference<BaseActivity> weakTarget;

        private final Intent intent;

        private final boolean isService;

        private BaseActivityShowCameraPermissionRequest(BaseActivity target, Intent intent, boolean isService) {
            this.weakTarget = new WeakReference<>(target);
            this.intent = intent;
            this.isService = isService;
        }

        @Override
        public void proceed() {
            BaseActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            } else {
                ActivityCompat.requestPermissions(target, BaseActivityPermissionsDispatcher.PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
            }
        }

        @Override
        public void grant() {
            BaseActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            } else {
                target.showCamera(this.intent, this.isService);
            }
        }

        @Override
        public void cancel() {
        }
    }
}
