package net.velnotro.clean_menu;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Joins the mod as the start in stubs/ does; config/ is written in target/run.
class CleanMenuTest {
    /**
     * Both paths come from the loader, so the tests read and write the same file the mod uses.
     */
    static final Path DIR = FabricLoader.getInstance().getConfigDir(), FILE = DIR.resolve("cleanmenus.json");
    /**
     * What a first run writes: only the edition logo starts enabled.
     */
    static final Map<String, Object> DEFAULTS = Map.of("editionLogoEnabled", true, "splashTextEnabled", false,
            "realmsButtonEnabled", false, "cornerVersionTextEnabled", false, "mojangCopyrightEnabled", false);
    /**
     * JUnit makes a new test instance per test, so each test gets its own client and parent
     * screen.
     */
    class_310 client = new class_310();
    class_437 parent = new class_437(class_2561.method_30163("Title screen")) {};

    @BeforeEach
    void newGame() throws Exception {
        // Values an earlier test left unsaved are written now, then the files are removed.
        ClientLifecycleEvents.CLIENT_STOPPING.fire(null);
        Files.deleteIfExists(FILE);
        Files.deleteIfExists(DIR.resolve("manual.json"));
        Files.createDirectories(DIR);
    }

    void start() throws Exception {
        // Runs every client entrypoint named in fabric.mod.json before any screen opens, as the
        // loader does.
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
        // The parent is opened first so it is set up with this client, as the title screen would
        // be.
        client.method_1507(parent);
        ModMenuApi menu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        client.method_1507(menu.getModConfigScreenFactory().create(parent));
    }

    void press(int index) {
        // The index counts buttons only, in the order the screen added them: 0 to 4 are the
        // toggles and 5 is Done.
        client.currentScreen().children().stream().filter(class_4185.class::isInstance).map(class_4185.class::cast).toList().get(index).press();
    }

    List<String> widgets() {
        return client.currentScreen().children().stream().map(Object::toString).toList();
    }

    List<String> toggleLabels() {
        // Toggles sit at x 327; the label is whatever follows the last ": " of the widget text.
        return widgets().stream().filter(w -> w.startsWith("button at 327")).map(w -> w.replaceAll(".*: ", "")).toList();
    }

    static Map<?, ?> read(Path file) throws Exception {
        // Gson reads JSON booleans into a Map as Boolean, so the result compares equal to
        // DEFAULTS.
        return new Gson().fromJson(Files.readString(file), Map.class);
    }

    @Test
    void firstRunWritesTheDefaults() throws Exception {
        start();
        assertEquals(DEFAULTS, read(FILE));
    }

    @Test
    void laterRunUsesTheFileAndDefaultsForMissingKeys() throws Exception {
        Files.writeString(FILE, "{\"splashTextEnabled\": true, \"editionLogoEnabled\": false}");
        start();
        // Labels follow the screen's fixed row order, not the file's key order; the three missing
        // keys take their defaults.
        assertEquals(List.of("§cDisabled", "§aEnabled", "§cDisabled", "§cDisabled", "§cDisabled"), toggleLabels());
    }

    @Test
    void malformedEmptyOrUnreadableFileGivesTheDefaults() throws Exception {
        Files.writeString(FILE, "{\"splashTextEnabled\": tru");
        start();
        assertEquals(DEFAULTS, read(FILE));
        // The broken file is overwritten with the defaults, and the value in memory is the default
        // too.
        assertEquals(false, CleanMenuMain.config.get("splashTextEnabled"));
        Files.writeString(FILE, "");
        CleanMenuMain.config.load();
        assertEquals(DEFAULTS, read(FILE));
        Files.delete(FILE);
        // A folder where the file should be cannot be read as text; the defaults must still come
        // back.
        Files.createDirectory(FILE);
        CleanMenuMain.config.load();
        assertEquals(true, CleanMenuMain.config.get("editionLogoEnabled"));
    }

    @Test
    void screenShowsFiveRowsAndDone() throws Exception {
        start();
        // Widths come from the stub's 6 pixels a character: the 42 characters of the first label
        // give 252. Rows are 40 apart, and Done is centred at 427 / 2 - 35 = 178.
        assertEquals(List.of("text at 10,25 size 252x10: Small edition logo that says Java Edition?",
                "button at 327,20 size 70x20: §aEnabled",
                "text at 10,65 size 276x10: Splash text on the side of the Minecraft logo?",
                "button at 327,60 size 70x20: §cDisabled",
                "text at 10,105 size 144x10: Minecraft realms button?",
                "button at 327,100 size 70x20: §cDisabled",
                "text at 10,145 size 204x10: Corner version text (bottom left)?",
                "button at 327,140 size 70x20: §cDisabled",
                "text at 10,185 size 222x10: Mojang copyright text (bottom right)?",
                "button at 327,180 size 70x20: §cDisabled",
                "button at 178,210 size 70x20: Done!"), widgets());
    }

    @Test
    void toggleFlipsTheStoredValueAndEveryLabel() throws Exception {
        start();
        press(0);
        press(3);
        assertEquals(false, CleanMenuMain.config.get("editionLogoEnabled"));
        assertEquals(true, CleanMenuMain.config.get("cornerVersionTextEnabled"));
        assertEquals(List.of("§cDisabled", "§cDisabled", "§cDisabled", "§aEnabled", "§cDisabled"), toggleLabels());
        // Toggling relabels the buttons in place; the screen still holds its 11 widgets.
        assertEquals(11, widgets().size());
    }

    @Test
    void doneWritesTheChanges() throws Exception {
        start();
        press(1);
        press(5);
        // Done saves at once, so the file holds the change before any quit event.
        assertEquals(true, read(FILE).get("splashTextEnabled"));
        assertEquals(true, CleanMenuMain.config.get("splashTextEnabled"));
        assertSame(parent, client.currentScreen());
    }

    @Test
    void resetPutsTheDefaultsBackForGood() throws Exception {
        start();
        JsonConfig config = CleanMenuMain.config;
        config.set("splashTextEnabled", true);
        config.save();
        // reset must write the defaults over the saved change, as the load below shows.
        config.reset();
        config.set("editionLogoEnabled", false);
        // A change made after one reset is undone by the next.
        config.reset();
        config.load();
        assertEquals(DEFAULTS, read(FILE));
        assertEquals(false, config.get("splashTextEnabled"));
        assertEquals(true, config.get("editionLogoEnabled"));
    }

    @Test
    void stoppingWritesOnlyWhatWasSet() throws Exception {
        start();
        Files.delete(FILE);
        // Quitting with nothing set writes no file.
        ClientLifecycleEvents.CLIENT_STOPPING.fire(client);
        assertFalse(Files.exists(FILE));
        press(0);
        ClientLifecycleEvents.CLIENT_STOPPING.fire(client);
        assertEquals(false, read(FILE).get("editionLogoEnabled"));
        press(4);
        // The integrated server stopping saves as well.
        ServerLifecycleEvents.SERVER_STOPPED.fire(null);
        assertEquals(true, read(FILE).get("mojangCopyrightEnabled"));

        // Quitting saves only the mod's own config: manual.json keeps what load wrote until save
        // is called.
        JsonConfig manual = new JsonConfig("manual");
        manual.load();
        manual.set("splashTextEnabled", true);
        ClientLifecycleEvents.CLIENT_STOPPING.fire(client);
        assertEquals(Map.of(), read(DIR.resolve("manual.json")));
        manual.save();
        assertEquals(Map.of("splashTextEnabled", true), read(DIR.resolve("manual.json")));
    }
}
