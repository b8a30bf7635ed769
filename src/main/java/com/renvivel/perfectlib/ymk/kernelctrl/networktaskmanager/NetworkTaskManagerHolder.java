package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager;

import com.renvivel.common.network.NetworkTaskManager;

/**
 * The SDK's one network task manager; its requests wait for the init request of the one InitDomainHandler.
 */
public final class NetworkTaskManagerHolder {
    private static final InitDomainHandler initDomainHandler = new InitDomainHandler();
    private static final NetworkTaskManager manager = new NetworkTaskManager(initDomainHandler);

    private NetworkTaskManagerHolder() {
    }

    public static NetworkTaskManager get() {
        return manager;
    }

    public static InitDomainHandler getInitDomainHandler() {
        return initDomainHandler;
    }
}
