package net.velnotro.clean_menu;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;

public class CleanMenuMain implements ClientModInitializer {

    /**
     * Null until client initialization runs, so the menu can only be used after that.
     */
    public static JsonConfig config;
    @Override
    public void onInitializeClient() {
        // Defaults for keys missing from the file; only the edition logo starts enabled.
        Map<String, Object> x = new HashMap<>();
        x.put("editionLogoEnabled", true);
        x.put("splashTextEnabled", false);
        x.put("realmsButtonEnabled", false);
        x.put("cornerVersionTextEnabled", false);
        x.put("mojangCopyrightEnabled", false);

        config = new JsonConfig("cleanmenus", x);
        // Loading here creates the file from the defaults on first run.
        config.load();
    }
}
