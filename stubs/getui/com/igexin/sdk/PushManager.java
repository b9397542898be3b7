// Stand-in for the Getui push SDK (com.igexin.sdk), not served: the local push host. initialize() gives this install a
// client id (kept in SharedPreferences) and hands it to the app's GTIntentService subclass, found among the app's
// declared services.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        Context app = context.getApplicationContext();
        SharedPreferences sp = app.getSharedPreferences("getui", Context.MODE_PRIVATE);
        String cid = sp.getString("cid", null);
        // Nothing connects here. The client id is a random UUID kept in preferences, not one
        // issued by the Getui servers, and it is handed straight to the app's service.
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("cid", cid).apply();
        }
        clientId = cid;
        Intent intent = intentServiceIntent(app);
        if (intent != null) {
            app.startService(intent
                    .putExtra(GTIntentService.EXTRA_TYPE, GTIntentService.TYPE_CLIENT_ID)
                    .putExtra(GTIntentService.EXTRA_CLIENT_ID, cid));
        }
    }

    public String getClientid(Context context) {
        return clientId;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        if (clientId == null || taskId == null || messageId == null) {
            return false;
        }
        // This stub only logs. The Getui SDK reports the feedback action to its servers.
        Log.d("PushManager", "feedback taskid=" + taskId + " messageid=" + messageId + " actionid=" + actionId);
        return true;
    }

    private static Intent intentServiceIntent(Context context) {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            if (services == null) {
                return null;
            }
            for (ServiceInfo service : services) {
                if (GTIntentService.class.isAssignableFrom(Class.forName(service.name, false, context.getClassLoader()))) {
                    return new Intent().setClassName(context, service.name);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            Log.e("PushManager", "no GTIntentService", e);
        }
        return null;
    }
}
