/* Stand-in for the Umeng social SDK's service factory (no registry serves the SDK): one service per key. */
package com.umeng.socialize.controller;

import java.util.HashMap;
import java.util.Map;

public class UMServiceFactory {
    private static final Map<String, UMSocialService> services = new HashMap<>();

    public static synchronized UMSocialService getUMSocialService(String key) {
        UMSocialService service = services.get(key);
        if (service == null) {
            service = new UMSocialService();
            services.put(key, service);
        }
        return service;
    }
}
