/*
 * Creates the shared config at client start, giving each of the five keys the menu screen reads a
 * Boolean default, then builds and loads the config named cleanmenus.
 */
package net.velnotro.clean_menu;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;

public class CleanMenuMain implements ClientModInitializer {

    public static JsonConfig config;
    @Override
    public void onInitializeClient() {
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("editionLogoEnabled", true);
        defaults.put("splashTextEnabled", false);
        defaults.put("realmsButtonEnabled", false);
        defaults.put("cornerVersionTextEnabled", false);
        defaults.put("mojangCopyrightEnabled", false);

        config = new JsonConfig("cleanmenus", defaults);
        // Must run before any get, since get reads the map that load fills.
        config.load();
    }
}
