// Stand-in for the Getui push SDK (com.igexin.sdk), not served: the SDK's push connection service. Here nothing
// connects (the push host is PushManager with the app's GTIntentService), so it offers no binding.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
