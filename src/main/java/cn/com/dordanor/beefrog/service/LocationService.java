package cn.com.dordanor.beefrog.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 定位服务 — a device stand-in: this machine has no location source, and nothing in the app reads
 * a location result (RegisterActivity only starts the service), so it stops itself at once.
 */
public class LocationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Passing startId keeps it running if a newer start arrived. NOT_STICKY means it is not
        // restarted after being killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
