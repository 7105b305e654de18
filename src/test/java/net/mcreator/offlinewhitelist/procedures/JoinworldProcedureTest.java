/*
 * Exercises JoinworldProcedure's login and tick handlers on stub players and servers, then checks
 * the disconnect reasons each player's connection recorded. Configs are registered once before all
 * tests, and each case joins a player and ticks the server a set number of times in one phase.
 */
package net.mcreator.offlinewhitelist.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import com.mojang.authlib.GameProfile;
import net.mcreator.offlinewhitelist.init.OfflineWhitelistModConfigs;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JoinworldProcedureTest {
    @BeforeAll
    static void loadConfigs() {
        OfflineWhitelistModConfigs.register(new FMLConstructModEvent());
    }

    /**
     * Returns the connection's live list, not a copy, so ticks run after this call still append to
     * it; a null host means no player counts as the single-player host.
     */
    private static List<Component> joinAndTick(String name, String host, TickEvent.Phase phase, int ticks) {
        ServerPlayer player = new ServerPlayer(new MinecraftServer(host), new GameProfile(name));
        JoinworldProcedure.onPlayerLoggedIn(new PlayerEvent.PlayerLoggedInEvent(player));
        for (int tick = 0; tick < ticks; tick++) {
            JoinworldProcedure.onServerTick(new TickEvent.ServerTickEvent(phase));
        }
        return player.f_8906_.disconnects;
    }

    @Test
    void listedPlayerStaysPastTimeout() {
        assertEquals(List.of(), joinAndTick("alice", null, TickEvent.Phase.END, 201));
    }

    @Test
    void wrongPasscodeIsDisconnectedThenTimedOut() {
        Component invalid = Component.m_237113_("Invalid password. Authentication failed.");
        // The test expects 201 START-phase ticks to add no timeout, leaving only the rejection
        // recorded at login.
        assertEquals(List.of(invalid), joinAndTick("bob", null, TickEvent.Phase.START, 201));
        List<Component> disconnects = joinAndTick("bob", null, TickEvent.Phase.END, 200);
        assertEquals(List.of(invalid), disconnects);
        // One more END tick, the 201st since this bob joined, must append the timeout message to
        // the same live list.
        JoinworldProcedure.onServerTick(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        assertEquals(List.of(invalid, Component.m_237113_("Authentication timeou lease try again.")), disconnects);
    }

    @Test
    void onlySinglePlayerHostIsSkipped() {
        assertEquals(List.of(), joinAndTick("bob", "bob", TickEvent.Phase.END, 201));
        // With a host other than bob, one disconnect is expected after zero ticks, so it must come
        // from the login handler itself.
        assertEquals(1, joinAndTick("bob", "alice", TickEvent.Phase.START, 0).size());
    }
}
