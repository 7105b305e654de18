// Stand-in for Forge's SimpleChannel: server and clients share this process; a message goes through at once.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final Map<Class<?>, BiConsumer<Object, ServerPlayer>> messages = new HashMap<>();
    private ServerPlayer client;

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, (message, sender) -> {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept(type.cast(message), buf);
            NetworkEvent.Context context = new NetworkEvent.Context(sender);
            handler.accept(decoder.apply(buf), () -> context);
        });
    }

    public void send(PacketDistributor.PacketTarget target, Object message) {
        client = target.player().get();
        // Runs the handler at once with a null sender.
        messages.get(message.getClass()).accept(message, null);
    }

    public void sendToServer(Object message) {
        // Uses the last player targeted by send as sender, not a real connection.
        messages.get(message.getClass()).accept(message, client);
    }
}
