// Stand-in for the game's connection.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class ServerGamePacketListenerImpl {
    public final List<Component> disconnects = new ArrayList<>();
    private final String name;

    public ServerGamePacketListenerImpl(String name) {
        this.name = name;
    }

    /**
     * Records the reason instead of closing the connection.
     */
    public void m_9942_(Component reason) {
        System.out.println(name + " disconnected: " + reason.text());
        disconnects.add(reason);
    }
}
