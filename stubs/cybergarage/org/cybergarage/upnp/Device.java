// Stand-in for CyberLink UPnP's Device: a found cast target; the callers only pass it along.
package org.cybergarage.upnp;

public class Device {
}
