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
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs the mod as the start in stubs/ does, in target/run, where the tests' config/ is written. */
class CleanMenuTest {
    private static final Path DIR = FabricLoader.getInstance().getConfigDir();
    private static final Path FILE = DIR.resolve("cleanmenus.json");
    private static final Map<String, Object> DEFAULTS = Map.of("editionLogoEnabled", true, "splashTextEnabled", false,
            "realmsButtonEnabled", false, "cornerVersionTextEnabled", false, "mojangCopyrightEnabled", false);

    private class_310 client;
    private class_437 parent;

    @BeforeEach
    void newGame() throws Exception {
        // Values an earlier test left unsaved are written now, then the files are removed.
        ClientLifecycleEvents.CLIENT_STOPPING.fire(null);
        Files.deleteIfExists(FILE);
        Files.deleteIfExists(DIR.resolve("manual.json"));
    }

    private void start() throws Exception {
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
        client = new class_310();
        parent = new class_437(class_2561.method_30163("Title screen")) {};
        client.method_1507(parent);
        ModMenuApi menu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        client.method_1507(menu.getModConfigScreenFactory().create(parent));
    }

    private List<class_4185> buttons() {
        return client.currentScreen().children().stream().filter(class_4185.class::isInstance).map(class_4185.class::cast).toList();
    }

    private List<String> buttonLabels() {
        return buttons().stream().map(button -> button.toString().replaceAll(".*: ", "")).toList();
    }

    private static Map<?, ?> read(Path file) throws Exception {
        return new Gson().fromJson(Files.readString(file), Map.class);
    }

    @Test
    void firstRunWritesTheDefaults() throws Exception {
        start();
        assertEquals(DEFAULTS, read(FILE));
    }

    @Test
    void laterRunUsesTheFileAndDefaultsForMissingKeys() throws Exception {
        Files.createDirectories(DIR);
        Files.writeString(FILE, "{\"splashTextEnabled\": true, \"editionLogoEnabled\": false}");
        start();
        assertEquals(List.of("§cDisabled", "§aEnabled", "§cDisabled", "§cDisabled", "§cDisabled", "Done!"), buttonLabels());
    }

    @Test
    void malformedFileIsReplacedByTheDefaults() throws Exception {
        Files.createDirectories(DIR);
        Files.writeString(FILE, "{\"splashTextEnabled\": tru");
        start();
        assertEquals(DEFAULTS, read(FILE));
        assertEquals(false, CleanMenuMain.config.get("splashTextEnabled"));
    }

    @Test
    void screenShowsFiveRowsAndDone() throws Exception {
        start();
        assertEquals(List.of(
                "text at 10,25 size 252x10: Small edition logo that says Java Edition?",
                "button at 327,20 size 70x20: §aEnabled",
                "text at 10,65 size 276x10: Splash text on the side of the Minecraft logo?",
                "button at 327,60 size 70x20: §cDisabled",
                "text at 10,105 size 144x10: Minecraft realms button?",
                "button at 327,100 size 70x20: §cDisabled",
                "text at 10,145 size 204x10: Corner version text (bottom left)?",
                "button at 327,140 size 70x20: §cDisabled",
                "text at 10,185 size 222x10: Mojang copyright text (bottom right)?",
                "button at 327,180 size 70x20: §cDisabled",
                "button at 178,210 size 70x20: Done!"),
                client.currentScreen().children().stream().map(Object::toString).toList());
    }

    @Test
    void toggleFlipsTheStoredValueAndEveryLabel() throws Exception {
        start();
        buttons().get(0).press();
        buttons().get(3).press();
        assertEquals(false, CleanMenuMain.config.get("editionLogoEnabled"));
        assertEquals(true, CleanMenuMain.config.get("cornerVersionTextEnabled"));
        assertEquals(List.of("§cDisabled", "§cDisabled", "§cDisabled", "§aEnabled", "§cDisabled", "Done!"), buttonLabels());
        assertEquals(11, client.currentScreen().children().size());
    }

    @Test
    void doneWritesTheChanges() throws Exception {
        start();
        buttons().get(1).press();
        buttons().get(5).press();
        assertEquals(true, read(FILE).get("splashTextEnabled"));
        assertEquals(true, CleanMenuMain.config.get("splashTextEnabled"));
    }

    @Test
    void stoppingWritesOnlyWhatWasSet() throws Exception {
        start();
        Files.delete(FILE);
        ClientLifecycleEvents.CLIENT_STOPPING.fire(client);
        assertFalse(Files.exists(FILE));

        buttons().get(0).press();
        ClientLifecycleEvents.CLIENT_STOPPING.fire(client);
        assertEquals(false, read(FILE).get("editionLogoEnabled"));
        buttons().get(4).press();
        ServerLifecycleEvents.SERVER_STOPPED.fire(null);
        assertEquals(true, read(FILE).get("mojangCopyrightEnabled"));

        JsonConfig manual = new JsonConfig("manual");
        manual.load();
        manual.set("splashTextEnabled", true);
        ClientLifecycleEvents.CLIENT_STOPPING.fire(client);
        assertEquals(Map.of(), read(DIR.resolve("manual.json")));
        manual.save();
        assertEquals(Map.of("splashTextEnabled", true), read(DIR.resolve("manual.json")));
    }
}
