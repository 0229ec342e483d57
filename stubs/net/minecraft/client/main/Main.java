// Stand-in for the game's start, with Fabric Loader's and Mod Menu's part: starts the mod, opens its
// settings over a plain parent screen, presses the buttons named on the command line by their
// index among the current screen's buttons, quits as the game does and prints the config file.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;
import java.nio.file.Files;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class Main {
    public static void main(String[] args) throws Exception {
        FabricLoader loader = FabricLoader.getInstance();
        for (ClientModInitializer mod : loader.getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
        class_310 client = new class_310();
        client.method_1507(new class_437(class_2561.method_30163("Title screen")) {});
        for (ModMenuApi menu : loader.getEntrypoints("modmenu", ModMenuApi.class)) {
            client.method_1507(menu.getModConfigScreenFactory().create(client.currentScreen()));
        }
        print(client);
        for (String arg : args) {
            System.out.println("press " + arg);
            client.currentScreen().children().stream().filter(class_4185.class::isInstance)
                    .map(class_4185.class::cast).toList().get(Integer.parseInt(arg)).press();
            print(client);
        }
        ClientLifecycleEvents.CLIENT_STOPPING.fire(client);
        System.out.println(Files.readString(loader.getConfigDir().resolve("cleanmenus.json")));
    }

    private static void print(class_310 client) {
        System.out.println(client.currentScreen() == null ? "no screen" : client.currentScreen());
        if (client.currentScreen() != null) client.currentScreen().children().forEach(widget -> System.out.println("  " + widget));
    }
}
