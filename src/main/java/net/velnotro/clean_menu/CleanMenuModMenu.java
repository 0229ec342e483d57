package net.velnotro.clean_menu;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * Lets the game's list of mods open the settings screen over the screen it is shown from.
 */
public class CleanMenuModMenu implements ModMenuApi {
    /**
     * Each call builds a new settings screen over the given parent, which Done returns to.
     */
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return CleanConfigMenu::new;
    }
}
