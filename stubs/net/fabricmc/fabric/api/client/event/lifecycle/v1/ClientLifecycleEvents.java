// Stand-in for Fabric API's client lifecycle events: fired with the client as the game quits.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public class ClientLifecycleEvents {
    public static final Event<class_310> CLIENT_STOPPING = new Event<>();
}
