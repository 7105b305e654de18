/*
 * Runs a passcode handshake for players who join a server. On login, the server marks the player
 * unauthenticated, starts a countdown in ticks and asks the client to authenticate; the client
 * answers with the passcode from its own config. Two concurrent maps, shared by the event handlers
 * and the packet handlers, hold each player's status and remaining ticks. A tick handler counts
 * down and sends a message to any player still unauthenticated when time runs out.
 */
package net.mcreator.offlinewhitelist.procedures;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.mcreator.offlinewhitelist.OfflineWhitelistMod;
import net.mcreator.offlinewhitelist.configuration.ClientConfiguration;
import net.mcreator.offlinewhitelist.configuration.ServerConfiguration;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod.EventBusSubscriber
public class JoinworldProcedure {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both sides must report protocol "1"; the client-accept and server-accept checks compare the
     * remote version to that same constant.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("offlinewhitelist", "main_channel"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    /**
     * Written by the login handler and the auth packet handler, and read by the tick handler;
     * keyed by the player object itself.
     */
    private static final Map<ServerPlayer, Boolean> authenticatedPlayers = new ConcurrentHashMap<>();
    private static final Map<ServerPlayer, Integer> timeoutTicks = new ConcurrentHashMap<>();

    static {
        // Message ids 0 and 1 must match on client and server, since each id selects which
        // encoder, decoder and handler are used.
        CHANNEL.registerMessage(0, ClientAuthPacket.class,
                ClientAuthPacket::encode,
                ClientAuthPacket::decode,
                JoinworldProcedure::handleClientAuthPacket);

        CHANNEL.registerMessage(1, ServerAuthRequestPacket.class,
                ServerAuthRequestPacket::encode,
                ServerAuthRequestPacket::decode,
                JoinworldProcedure::handleServerAuthRequestPacket);
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (player.m_20194_().m_7779_(player.m_36316_())) {
                return; // Skip for single-player hosts
            }

            String username = player.m_36316_().getName();
            OfflineWhitelistMod.LOGGER.info("Requesting authentication for player: {}", username);
            // Starting the player at false makes the timeout message fire unless a valid reply
            // arrives first.
            authenticatedPlayers.put(player, false);
            timeoutTicks.put(player, 200); // 10 seconds (20 ticks per second)
            CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                    new ServerAuthRequestPacket(username));
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            timeoutTicks.forEach((player, ticksRemaining) -> {
                // Counting from 200, it takes 200 decrements to reach 0, so the message goes out
                // on the 201st END-phase tick after login.
                if (ticksRemaining <= 0) {
                    if (!authenticatedPlayers.getOrDefault(player, false)) {
                        player.f_8906_.m_9942_(Component.m_237113_("Authentication timeou lease try again."));
                    }
                    // Removing the entry during forEach is allowed here because ConcurrentHashMap
                    // iterators never throw ConcurrentModificationException.
                    timeoutTicks.remove(player);
                } else {
                    // Each player loses one tick per server tick, and only in the END phase.
                    timeoutTicks.put(player, ticksRemaining - 1); // Decrement the tick counter
                }
            });
        }
    }

    // Handles the authentication response from client
    public static void handleClientAuthPacket(ClientAuthPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The sender is read outside the queued task, and the task checks it for null.
        ServerPlayer player = context.getSender();
        context.enqueueWork(() -> {
            if (player != null) {
                // The username in the packet is ignored; the name always comes from the sender's
                // own profile.
                String clientUsername = player.m_36316_().getName();
                String clientPassword = packet.password;

                // Passes if any entry matches. For example, with user steve sending abc, the entry
                // "steve:abc" matches and "steve:abd" does not.
                boolean isAuthenticated = ServerConfiguration.USERPASSWORDS.get().stream()
                        .anyMatch(entry -> {
                            // The limit of 2 keeps colons inside the password; "steve:a:b" splits
                            // into steve and a:b, while an entry with no colon gives one part and
                            // never matches.
                            String[] parts = entry.split(":", 2);
                            return parts.length == 2 && parts[0].equals(clientUsername) && parts[1].equals(clientPassword);
                        });

                if (isAuthenticated) {
                    OfflineWhitelistMod.LOGGER.info("Player '{}' authenticated successfully.", clientUsername);
                    authenticatedPlayers.put(player, true);
                    timeoutTicks.remove(player);
                } else {
                    // A wrong password leaves the countdown running, so a later correct reply can
                    // still authenticate the player before time runs out.
                    player.f_8906_.m_9942_(Component.m_237113_("Invalid password. Authentication failed."));
                }
            }
        });
        context.setPacketHandled(true);
    }

    // Handles the server authentication request on the client side
    public static void handleServerAuthRequestPacket(ServerAuthRequestPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            String username = packet.username;
            // This runs on the client and reads that client's own passcode config.
            String password = ClientConfiguration.YOURPASSCODE.get();
            CHANNEL.sendToServer(new ClientAuthPacket(username, password));
        });
        context.setPacketHandled(true);
    }

    // Data classes for packets
    public static class ClientAuthPacket {
        public final String username;
        public final String password;

        public ClientAuthPacket(String username, String password) {
            this.username = username;
            this.password = password;
        }

        public static void encode(ClientAuthPacket msg, FriendlyByteBuf buf) {
            buf.m_130070_(msg.username);
            buf.m_130070_(msg.password);
        }

        public static ClientAuthPacket decode(FriendlyByteBuf buf) {
            // Fields are decoded in the same order encode writes them, username then password,
            // each allowed up to 32767 characters.
            return new ClientAuthPacket(buf.m_130136_(32767), buf.m_130136_(32767));
        }
    }

    public static class ServerAuthRequestPacket {
        public final String username;

        public ServerAuthRequestPacket(String username) {
            this.username = username;
        }

        public static void encode(ServerAuthRequestPacket msg, FriendlyByteBuf buf) {
            buf.m_130070_(msg.username);
        }

        public static ServerAuthRequestPacket decode(FriendlyByteBuf buf) {
            // Must read exactly the one string that encode writes.
            return new ServerAuthRequestPacket(buf.m_130136_(32767));
        }
    }
}
