// Stand-in for Fabric API's server lifecycle events: fired when an integrated server has stopped.
// No caller reads the server, so it stands as a plain Object.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;

public class ServerLifecycleEvents {
    public static final Event<Object> SERVER_STOPPED = new Event<>();
}
