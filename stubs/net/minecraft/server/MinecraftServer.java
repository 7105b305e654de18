// Stand-in for the game's server: m_129792_ tells whether it is a single-player server.
package net.minecraft.server;

public record MinecraftServer(boolean m_129792_) {
}
