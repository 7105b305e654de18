// Stand-in for the game's server: host is the single-player world's host, else null.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

public record MinecraftServer(String host) {
    public boolean m_7779_(GameProfile profile) {
        return profile.getName().equals(host);
    }
}
