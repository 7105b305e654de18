/*
 * Defines the client config spec, which holds one string, a passcode, that this client sends to a
 * server when the server asks it to authenticate.
 */
package net.mcreator.offlinewhitelist.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class ClientConfiguration {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<String> YOURPASSCODE;

    static {
        BUILDER.push("yourpasscode");
        YOURPASSCODE = BUILDER
                .comment("make a passcode that u can send to servers to add ur passcode to THEIR config dont use ur REAL password just use a website to generate one or make one ur self!!!")
                .define("passcode", "");
        BUILDER.pop();
        // SPEC is built only after pop closes the section, so the key sits at
        // yourpasscode.passcode in the file and defaults to an empty string.
        SPEC = BUILDER.build();
    }
}
