// Stand-in for Minecraft's PlayerInventory (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

/** The 36 main slots; a stack goes onto matching stacks first, then into empty slots. */
public class class_1661 {
    public final class_1799[] field_7547 = new class_1799[36];
    public int field_7545;

    public class_1661() {
        java.util.Arrays.fill(field_7547, class_1799.field_8037);
    }

    public class_1799 method_5438(int slot) {
        return field_7547[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        field_7547[slot] = stack;
    }

    /** Returns false, with what is left in the stack, when the stack does not fit whole. */
    public boolean method_7394(class_1799 stack) {
        for (class_1799 slot : field_7547) {
            if (stack.method_7960()) break;
            if (!slot.method_7960() && class_1799.method_31577(slot, stack)) {
                int moved = Math.min(stack.method_7947(), slot.method_7914() - slot.method_7947());
                slot.method_7939(slot.method_7947() + moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < field_7547.length && !stack.method_7960(); i++) {
            if (field_7547[i].method_7960()) {
                int moved = Math.min(stack.method_7947(), stack.method_7914());
                class_1799 placed = stack.method_7972();
                placed.method_7939(moved);
                field_7547[i] = placed;
                stack.method_7934(moved);
            }
        }
        return stack.method_7960();
    }
}
