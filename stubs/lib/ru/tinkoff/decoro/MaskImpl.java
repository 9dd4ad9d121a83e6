// Stand-in for Decoro: fills the digit places of a mask from text; a terminated mask drops what does not fit.
package ru.tinkoff.decoro;

import ru.tinkoff.decoro.slots.Slot;

public class MaskImpl {
    private final Slot[] slots;
    private int filled;

    private MaskImpl(Slot[] slots) {
        this.slots = new Slot[slots.length];
        for (int i = 0; i < slots.length; i++) {
            this.slots[i] = slots[i].copy();
        }
    }

    public static MaskImpl createTerminated(Slot[] slots) {
        return new MaskImpl(slots);
    }

    /**
     * Fills the mask from its start. A fixed character of the mask swallows the same input
     * character ("+7 999" and "7 999" both give "+7 (999"); other characters that no digit place
     * takes are skipped.
     */
    public void insertFront(CharSequence text) {
        filled = 0;
        int pos = 0;
        for (int i = 0; i < text.length() && pos < slots.length; i++) {
            char c = text.charAt(i);
            while (pos < slots.length && slots[pos].isHardcoded() && !slots[pos].accepts(c)) {
                pos++;
            }
            if (pos < slots.length && slots[pos].accepts(c)) {
                slots[pos].setValue(c);
                pos++;
                if (!slots[pos - 1].isHardcoded()) {
                    filled = pos;
                }
            }
        }
    }

    /**
     * The mask up to its last filled digit place, fixed characters included; empty when no digit
     * was taken.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < filled; i++) {
            sb.append(slots[i].getValue());
        }
        return sb.toString();
    }
}
