/*
 * Registers the client and server config specs with the mod loading context while the mod is being
 * constructed, each under its own toml file name.
 */
package net.mcreator.offlinewhitelist.init;

import net.mcreator.offlinewhitelist.configuration.ClientConfiguration;
import net.mcreator.offlinewhitelist.configuration.ServerConfiguration;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent;

@Mod.EventBusSubscriber(modid = "offline_whitelist", bus = Mod.EventBusSubscriber.Bus.MOD)
public class OfflineWhitelistModConfigs {
    @SubscribeEvent
    public static void register(FMLConstructModEvent event) {
        // Both registrations run through enqueueWork; the SERVER spec is the one whose
        // USERPASSWORDS list the login check in JoinworldProcedure reads.
        event.enqueueWork(() -> {
            ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfiguration.SPEC, "clientofflinewhitelist.toml");
            ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, ServerConfiguration.SPEC, "serverofflinewhitelist.toml");
        });
    }
}
