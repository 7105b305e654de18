/*
 * Builds a Forge config spec holding one setting, the string list passcodes under the
 * userpasswords section, empty by default and meant for username:passcode entries. The static
 * block pushes the section before defining the list and pops it before building, so the list's
 * path is userpasswords.passcodes.
 */
package net.mcreator.offlinewhitelist.configuration;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class ServerConfiguration {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> USERPASSWORDS;

    static {
        BUILDER.push("userpasswords");
        USERPASSWORDS = BUILDER
                .comment("each entry is username:passcode")
                .defineList("passcodes", List.of(), entry -> entry instanceof String);
        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}
