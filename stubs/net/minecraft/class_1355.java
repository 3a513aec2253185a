package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in for Minecraft 1.21.1's GoalSelector (class_1355): a full tick stops the running goals
 * that may not continue, starts the others whose method_6264 holds, then ticks the running ones,
 * in priority order. Any other tick only ticks the running goals whose method_38846 holds.
 */
public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(entry -> entry.priority));
    }

    public void method_35113(Predicate<class_1352> predicate) {
        goals.removeIf(entry -> {
            if (!predicate.test(entry.goal)) {
                return false;
            }
            if (entry.running) {
                entry.goal.method_6270();
            }
            return true;
        });
    }

    public void tick(boolean full) {
        if (full) {
            for (Entry entry : goals) {
                if (entry.running && !entry.goal.shouldContinue()) {
                    entry.goal.method_6270();
                    entry.running = false;
                } else if (!entry.running && entry.goal.method_6264()) {
                    entry.goal.method_6269();
                    entry.running = true;
                }
            }
        }
        for (Entry entry : goals) {
            if (entry.running && (full || entry.goal.method_38846())) {
                entry.goal.method_6268();
            }
        }
    }
}
