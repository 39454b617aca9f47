/*
 * Checks how ServiceConnector hands a service to ServiceHolder. A thread waits on holder.lock,
 * then a bind delivers a binder registered with Robolectric's shadow application. The waiter must
 * wake and see that binder as holder.service, and a manual disconnect afterwards must clear the
 * field.
 */
package org.dranetix.service.binding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.dranetix.lib.device.service.RemoteService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** X9: binding hands the service to the holder and wakes the thread waiting on its lock; a disconnect clears it. */
@RunWith(RobolectricTestRunner.class)
public class ServiceConnectorTest {

    @Test
    public void X9_boundServiceReachesTheWaitingThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = new ComponentName("org.dranetix.device", "org.dranetix.device.IdService");
        RemoteService.InterfaceStub binder = new RemoteService.InterfaceStub() {
        };
        // Robolectric hands this binder to a bindService call whose intent names this component.
        shadowOf(app).setComponentNameAndServiceForBindService(component, binder);

        ServiceHolder holder = new ServiceHolder();
        RemoteService[] seen = new RemoteService[1];
        Thread waiting = new Thread(() -> {
            synchronized (holder.lock) {
                try {
                    holder.lock.wait(10000);
                } catch (InterruptedException e) {
                    return;
                }
                seen[0] = holder.service;
            }
        });
        waiting.start();
        // Spins until the waiter is inside wait(10000), so a notify from the bind cannot fire
        // before anyone waits and be lost.
        while (waiting.getState() != Thread.State.TIMED_WAITING) {
            Thread.yield();
        }
        ServiceConnector connector = new ServiceConnector(holder);
        app.bindService(new Intent().setComponent(component), connector, Context.BIND_AUTO_CREATE);
        // Robolectric posts the connection callback to the main looper, and idling the looper runs
        // the connector's onServiceConnected on this thread.
        shadowOf(Looper.getMainLooper()).idle();
        waiting.join(5000);

        // The wait allows 10 seconds but the join only 5, so the thread can have finished by now
        // only by being notified, not by timing out.
        assertFalse(waiting.isAlive());
        assertSame(binder, seen[0]);
        connector.onServiceDisconnected(component);
        assertNull(holder.service);
    }
}
