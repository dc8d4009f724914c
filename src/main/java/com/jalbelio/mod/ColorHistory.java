/*
 * Keeps an in-memory, per-player list of recently used RGB colors keyed by player UUID, newest
 * first and capped at MAX entries; get returns a copy.
 */
package com.jalbelio.mod;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;

public class ColorHistory {
    private static final int MAX = 9;
    private static final Map<UUID, Deque<Integer>> HISTORY = new HashMap<>();

    public static List<Integer> get(class_1657 player) {
        Deque<Integer> deque = HISTORY.get(player.method_5667());
        if (deque == null) return Collections.emptyList();
        return new ArrayList<>(deque);
    }

    public static void add(class_1657 player, int rgb) {
        Deque<Integer> deque = HISTORY.computeIfAbsent(player.method_5667(), k -> new ArrayDeque<>());
        // Removing before addFirst moves a repeated color to the front instead of duplicating it:
        // [A,B,C] plus B gives [B,A,C].
        deque.remove(Integer.valueOf(rgb));
        deque.addFirst(rgb);
        while (deque.size() > MAX) deque.removeLast();
    }
}
