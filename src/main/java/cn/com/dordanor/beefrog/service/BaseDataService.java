/*
 * Does no work: each start command stops the service by its startId, START_NOT_STICKY asks the
 * system not to restart it, and onBind returns null.
 */
package cn.com.dordanor.beefrog.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 启动时的基础数据服务：没有要做的事，启动后即停止
 */
public class BaseDataService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
