// Stand-in for Minecraft's PlayerEntity (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

import java.util.UUID;

public class class_1657 extends class_1309 {
    private final UUID uuid;
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();

    public class_1657(class_1937 world, UUID uuid) {
        super(world, 0.6, 1.8);
        this.uuid = uuid;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public boolean method_7337() {
        return abilities.field_7477;
    }

    public class_1799 method_6047() {
        return inventory.method_5438(inventory.field_7545);
    }

    /** The stand-in player has no off-hand slot, so it holds nothing there. */
    public class_1799 method_6079() {
        return class_1799.field_8037;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? method_6047() : class_1799.field_8037;
    }

    /** Throws the stack into the world in front of the player. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        class_238 b = box();
        class_1542 entity = new class_1542(field_6002, (b.field_1323 + b.field_1320) / 2, b.field_1325 - 0.3, (b.field_1321 + b.field_1324) / 2, stack);
        field_6002.method_8649(entity);
        return entity;
    }
}
