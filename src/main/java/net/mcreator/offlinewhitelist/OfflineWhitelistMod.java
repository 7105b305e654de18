/*
 * Declares the Forge mod with id offline_whitelist and exposes one static log4j logger for it.
 */
package net.mcreator.offlinewhitelist;

import net.minecraftforge.fml.common.Mod;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("offline_whitelist")
public class OfflineWhitelistMod {
    public static final Logger LOGGER = LogManager.getLogger(OfflineWhitelistMod.class);
}
