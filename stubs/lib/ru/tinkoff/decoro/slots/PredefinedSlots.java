// Stand-in for Decoro: predefined masks.
package ru.tinkoff.decoro.slots;

/**
 * Only RUS_PHONE_NUMBER is defined here; Decoro predefines further masks, such as card numbers.
 */
public final class PredefinedSlots {

    /**
     * +7 (___) ___-__-__
     */
    public static final Slot[] RUS_PHONE_NUMBER = parse("+7 (___) ___-__-__");

    private PredefinedSlots() {
    }

    private static Slot[] parse(String pattern) {
        Slot[] slots = new Slot[pattern.length()];
        for (int i = 0; i < slots.length; i++) {
            char c = pattern.charAt(i);
            slots[i] = c == '_' ? Slot.digit() : Slot.hardcoded(c);
        }
        return slots;
    }
}
