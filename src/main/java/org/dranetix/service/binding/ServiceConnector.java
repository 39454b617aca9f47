/*
 * Handles Android binding callbacks by storing the remote interface in a shared holder and waking
 * one thread that waits on the holder's lock.
 */
package org.dranetix.service.binding;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import org.dranetix.lib.device.service.RemoteService.InterfaceStub;

public class ServiceConnector implements ServiceConnection {
    public final ServiceHolder owner;

    public ServiceConnector(ServiceHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName comp, IBinder binder) {
        // Set before the notify, so the woken thread finds the service assigned.
        owner.service = InterfaceStub.asInterface(binder);
        // Wake up the thread waiting for the binding to complete
        synchronized (owner.lock) {
            owner.lock.notify();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName comp) {
        // Disconnection only clears the reference and wakes no waiter.
        owner.service = null;
    }
}
