package net.velnotro.clean_menu;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Logger;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;

public class JsonConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final Path CONFIG_PATH;

    /**
     * INSTANCE is null until load() runs, so get and set before that throw.
     */
    public Map<String, Object> INSTANCE, DEFAULTS;

    private boolean changed = false;

    public JsonConfig(String filename, Map<String, Object> defaults) {
        this.CONFIG_PATH = Paths.get(FabricLoader.getInstance().getConfigDir().toString(), filename + ".json");
        this.DEFAULTS = defaults;

        //Automatically save
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> save());
        // A save is registered for both shutdown events; the changed flag stops the second one
        // from writing again.
        ClientLifecycleEvents.CLIENT_STOPPING.register(client -> save());
    }
    /**
     * This constructor registers no automatic save, so callers must call save() themselves.
     */
    public JsonConfig(String filename) {
        this.CONFIG_PATH = Paths.get(FabricLoader.getInstance().getConfigDir().toString(), filename + ".json");
        this.DEFAULTS = new HashMap<>();
    }

    public Object get(String key) {
        // Null from the defaults is stored too, so the lookup is not repeated.
        if (INSTANCE.containsKey(key)) return INSTANCE.get(key);

        //Fill in missing values with defaults
        INSTANCE.put(key, DEFAULTS.get(key));
        return DEFAULTS.get(key);
    }

    public void set(String key, Object value) {
        INSTANCE.put(key, value);
        changed = true;
    }

    /**
     * Loads a config from a file path
     */
    public void load() {
        //Check if the file exists
        if (Files.exists(CONFIG_PATH)) {
            try {
                //Read the file as json
                String json = new String(Files.readAllBytes(CONFIG_PATH));
                // Gson turns JSON numbers into Double, so numeric values come back as Double, not
                // Integer.
                // An empty file parses to null and is regenerated like a malformed one.
                INSTANCE = Objects.requireNonNull(GSON.fromJson(json, Map.class));
            } catch (Exception e) {
                //Regenerate config if failed to load
                Logger.getLogger("Config").info("Config \"" + CONFIG_PATH.getFileName() + "\" failed to load! Regenerating and attempting to reload...");
                saveInfo(DEFAULTS);
                // The defaults are put in use as they are, so a file that can't be written or read
                // back still leaves them loaded.
                INSTANCE = new HashMap<>(DEFAULTS);
            }
        } else {
            //Regenerate config if it doesn't exist
            saveInfo(DEFAULTS);
            INSTANCE = new HashMap<>(DEFAULTS);
        }
    }

    /**
     * Save config to file
     */
    public boolean save() {
        if (changed) {
            // When nothing has been set, no write happens, even if the file is missing. A failed
            // write leaves the values marked as changed.
            changed = !saveInfo(INSTANCE);
        }
        return !changed;
    }
    public boolean saveInfo(Map<String, Object> info) {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            String json = GSON.toJson(info);
            // The platform default charset is used both here and in load.
            Files.write(CONFIG_PATH, json.getBytes());
            return true;
        } catch (IOException e) {
            Logger.getLogger("Config").info("Config \"" + CONFIG_PATH.getFileName() + "\" failed to save!");
            return false;
        }
    }

    /**
     * Reset the config to defaults
     */
    public void reset() {
        this.INSTANCE = new HashMap<>(DEFAULTS);
        changed = true;
        save();
    }
}
