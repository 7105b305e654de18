// Stand-in for the game's ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_;
    private final MinecraftServer server;
    private final GameProfile profile;

    public ServerPlayer(MinecraftServer server, GameProfile profile) {
        this.server = server;
        this.profile = profile;
        // Makes its own connection here; the game assigns one at login.
        f_8906_ = new ServerGamePacketListenerImpl(profile.getName());
    }

    public MinecraftServer m_20194_() {
        return server;
    }

    public GameProfile m_36316_() {
        return profile;
    }
}
