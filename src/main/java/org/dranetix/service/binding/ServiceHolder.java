package org.dranetix.service.binding;

import org.dranetix.lib.device.service.RemoteService;

/**
 * Holds the bound device service. A thread that binds waits on {@link #lock} until
 * ServiceConnector has set {@link #service}.
 */
public class ServiceHolder {
    public volatile RemoteService service;
    public final Object lock = new Object();
}
