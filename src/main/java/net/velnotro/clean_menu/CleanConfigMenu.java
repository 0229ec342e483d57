/*
 * Builds a settings screen with five rows, each a text label on the left and an Enabled/Disabled
 * toggle on the right tied to one Boolean key in the shared CleanMenuMain.config. A toggle press
 * flips its key with set, relabels itself from the new value and hands this screen to method_1507
 * again. Changes stay in memory until Done, which saves and reloads the config and then opens the
 * parent given to the constructor.
 */
package net.velnotro.clean_menu;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7842;

public class CleanConfigMenu extends class_437 {

    /**
     * Kept so each press callback can relabel its own widget; they are filled from method_37063's
     * return, and a callback only reads its field on a press, after method_25426 has assigned it.
     */
    private class_4185 editionLogo, splashText, realmsButton, cornerVersionText, copyrightButton;
    private class_437 parent;
    public CleanConfigMenu(class_437 parent) {
        super(class_2561.method_30163("Config for clean menus"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Toggles sit 100 in from the right edge of field_22789 and are 70 wide, so with
        // field_22789 = 854 each spans x 754 to 824.
        int bx = this.field_22789 - 100;
        int bwidth = 70;
        int bheight = 20;

        // Rows step by 40 from field_22790 / 2 - 100, and each label sits 5 below its toggle's
        // top, so with field_22790 = 480 the first toggle is at y 140 and this label at 145. The
        // label width is measured from the same string it shows, so both must change together.
        this.method_37063(new class_7842(10, this.field_22790 / 2 - 95, this.field_22793.method_1727("Small edition logo that says Java Edition?"), 10, class_2561.method_30163("Small edition logo that says Java Edition?"), this.field_22793));

        // The label is picked from the current value, with true giving the Enabled text. The cast
        // needs a Boolean, and get fills a key missing from the file with its default from
        // CleanMenuMain.
        this.editionLogo = this.method_37063(class_4185.method_46430(class_2561.method_30163(((Boolean) CleanMenuMain.config.get("editionLogoEnabled")) ? "§aEnabled" : "§cDisabled"), button -> {
            // Flips through set, which marks the config changed so Done writes it; the default
            // true for editionLogoEnabled becomes false and the label turns to Disabled.
            CleanMenuMain.config.set("editionLogoEnabled", !(Boolean) CleanMenuMain.config.get("editionLogoEnabled"));
            editionLogo.method_25355(class_2561.method_30163(((Boolean) CleanMenuMain.config.get("editionLogoEnabled")) ? "§aEnabled" : "§cDisabled"));
            this.field_22787.method_1507(this);
        }).method_46434(bx, this.field_22790 / 2 - 100, bwidth, bheight).method_46431());


        this.method_37063(new class_7842(10, this.field_22790 / 2 - 55, this.field_22793.method_1727("Splash text on the side of the Minecraft logo?"), 10, class_2561.method_30163("Splash text on the side of the Minecraft logo?"), this.field_22793));
        this.splashText = this.method_37063(class_4185.method_46430(class_2561.method_30163(((Boolean) CleanMenuMain.config.get("splashTextEnabled")) ? "§aEnabled" : "§cDisabled"), button -> {
            CleanMenuMain.config.set("splashTextEnabled", !(Boolean) CleanMenuMain.config.get("splashTextEnabled"));
            splashText.method_25355(class_2561.method_30163(((Boolean) CleanMenuMain.config.get("splashTextEnabled")) ? "§aEnabled" : "§cDisabled"));
            this.field_22787.method_1507(this);
        }).method_46434(bx, this.field_22790 / 2 - 60, bwidth, bheight).method_46431());

        this.method_37063(new class_7842(10, this.field_22790 / 2 - 15, this.field_22793.method_1727("Minecraft realms button?"), 10, class_2561.method_30163("Minecraft realms button?"), this.field_22793));
        this.realmsButton = this.method_37063(class_4185.method_46430(class_2561.method_30163(((Boolean) CleanMenuMain.config.get("realmsButtonEnabled")) ? "§aEnabled" : "§cDisabled"), button -> {
            CleanMenuMain.config.set("realmsButtonEnabled", !(Boolean) CleanMenuMain.config.get("realmsButtonEnabled"));
            realmsButton.method_25355(class_2561.method_30163(((Boolean) CleanMenuMain.config.get("realmsButtonEnabled")) ? "§aEnabled" : "§cDisabled"));
            this.field_22787.method_1507(this);
        }).method_46434(bx, this.field_22790 / 2 - 20, bwidth, bheight).method_46431());

        this.method_37063(new class_7842(10, this.field_22790 / 2 + 25, this.field_22793.method_1727("Corner version text (bottom left)?"), 10, class_2561.method_30163("Corner version text (bottom left)?"), this.field_22793));
        this.cornerVersionText = this.method_37063(class_4185.method_46430(class_2561.method_30163(((Boolean) CleanMenuMain.config.get("cornerVersionTextEnabled")) ? "§aEnabled" : "§cDisabled"), button -> {
            CleanMenuMain.config.set("cornerVersionTextEnabled", !(Boolean) CleanMenuMain.config.get("cornerVersionTextEnabled"));
            cornerVersionText.method_25355(class_2561.method_30163(((Boolean) CleanMenuMain.config.get("cornerVersionTextEnabled")) ? "§aEnabled" : "§cDisabled"));
            this.field_22787.method_1507(this);
        }).method_46434(bx, this.field_22790 / 2 + 20, bwidth, bheight).method_46431());

        this.method_37063(new class_7842(10, this.field_22790 / 2 + 65, this.field_22793.method_1727("Mojang copyright text (bottom right)?"), 10, class_2561.method_30163("Mojang copyright text (bottom right)?"), this.field_22793));
        // Like the other toggles, this one only changes memory; nothing reaches the file until
        // Done.
        this.copyrightButton = this.method_37063(class_4185.method_46430(class_2561.method_30163(((Boolean) CleanMenuMain.config.get("mojangCopyrightEnabled")) ? "§aEnabled" : "§cDisabled"), button -> {
            CleanMenuMain.config.set("mojangCopyrightEnabled", !(Boolean) CleanMenuMain.config.get("mojangCopyrightEnabled"));
            copyrightButton.method_25355(class_2561.method_30163(((Boolean) CleanMenuMain.config.get("mojangCopyrightEnabled")) ? "§aEnabled" : "§cDisabled"));
            this.field_22787.method_1507(this);
        }).method_46434(bx, this.field_22790 / 2 + 60, bwidth, bheight).method_46431());

        // Centred under the rows: x is field_22789 / 2 - 35, so 392 at width 854, and y is 30
        // above the bottom of field_22790.
        this.method_37063(class_4185.method_46430(class_2561.method_30163("Done!"), button -> {
            // Reloading right after a save that wrote replaces the live map with what was written,
            // so the values in use match the file; after a failed write they are kept.
            if (CleanMenuMain.config.save()) CleanMenuMain.config.load();
            // Closing leaves the client on no screen, so the parent is opened after it.
            this.method_25419();
            this.field_22787.method_1507(parent);
        }).method_46434(this.field_22789 / 2 - bwidth / 2, this.field_22790 - 30, bwidth, bheight).method_46431());


    }
}
