package org.dranetix.lib.device.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for a device vendor's bound service interface (the device-id service). Only
 * InterfaceStub.asInterface, which ServiceConnector calls, is here; no vendor call is made.
 */
public interface RemoteService extends IInterface {
    String DESCRIPTOR = "org.dranetix.lib.device.service.RemoteService";

    abstract class InterfaceStub extends Binder implements RemoteService {
        public InterfaceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The local service when the binder is one, else a handle on the remote binder; null for null. */
        public static RemoteService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteService) {
                return (RemoteService) local;
            }
            return () -> binder;
        }
    }
}
