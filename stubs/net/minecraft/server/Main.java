// Stand-in for the game's start.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import net.mcreator.offlinewhitelist.OfflineWhitelistMod;
import net.mcreator.offlinewhitelist.init.OfflineWhitelistModConfigs;
import net.mcreator.offlinewhitelist.procedures.JoinworldProcedure;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent;

public class Main {
    public static void main(String[] names) {
        new OfflineWhitelistMod();
        OfflineWhitelistModConfigs.register(new FMLConstructModEvent());
        // Unlike the real server start, this just logs in each argument and runs 201 ticks.
        MinecraftServer server = new MinecraftServer(null);
        for (String name : names) {
            JoinworldProcedure.onPlayerLoggedIn(new PlayerEvent.PlayerLoggedInEvent(new ServerPlayer(server, new GameProfile(name))));
        }
        for (int tick = 0; tick < 201; tick++) {
            JoinworldProcedure.onServerTick(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        }
    }
}
