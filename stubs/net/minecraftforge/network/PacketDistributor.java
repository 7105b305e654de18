// Stand-in for Forge's PacketDistributor: PLAYER names one player.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public enum PacketDistributor {
    PLAYER;

    public PacketTarget with(Supplier<ServerPlayer> player) {
        return new PacketTarget(player);
    }

    public record PacketTarget(Supplier<ServerPlayer> player) {
    }
}
