/*
 * A job built with a name and an interval that compares the device's current MSAID with the stored
 * value and, when it differs, stores it and sends a notification-type client info update for the
 * service's own package.
 */
package unnamed;

import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.bd;

import java.util.HashMap;

public final class MsaidSyncTask extends com.xiaomi.push.service.bx.a {
    public final XMPushService pushService;
    public final com.xiaomi.push.service.t config;

    public MsaidSyncTask(String name, long interval, XMPushService pushService, com.xiaomi.push.service.t config) {
        super(name, interval);
        this.pushService = pushService;
        this.config = config;
    }


    // MSAID 变化时保存新值并上报客户端信息更新
    @Override
    public void a(com.xiaomi.push.service.bx store) {
        String msaidKey = "MSAID";
        String msaidName = "msaid";
        com.xiaomi.push.az deviceIds = com.xiaomi.push.az.a(pushService);
        String storedMsaid = store.a(msaidKey, msaidName);
        String currentMsaid = deviceIds.a_5();
        // A blank current value never overwrites the stored one, and an unchanged value sends
        // nothing.
        if (!TextUtils.isEmpty(currentMsaid) && !TextUtils.equals(storedMsaid, currentMsaid)) {
            // The new value is saved before the packet is built and sent, so the next run sees it
            // as stored.
            store.a(msaidKey, msaidName, currentMsaid);
            com.xiaomi.push.ig infoUpdate = new com.xiaomi.push.ig();
            infoUpdate.b(config.d);
            infoUpdate.c(com.xiaomi.push.hr.ClientInfoUpdate.a_5);
            infoUpdate.a(bd.a());
            infoUpdate.a(new HashMap());
            deviceIds.a(infoUpdate.a_6());
            // The packet is built by PushPacketBuilder for the service's package and config.d,
            // then serialized before sending.
            byte[] payload = com.xiaomi.push.ir.a(PushPacketBuilder.build(pushService.getPackageName(), config.d, infoUpdate, com.xiaomi.push.hh.Notification));
            pushService.a(pushService.getPackageName(), payload, true);
        }
    }
}
