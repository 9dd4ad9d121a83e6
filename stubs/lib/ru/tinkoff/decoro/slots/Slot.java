// Stand-in for Decoro: one position of a mask, either a fixed character or a place for one digit.
package ru.tinkoff.decoro.slots;

public class Slot {
    private final Character hardcoded;
    private Character value;

    private Slot(Character hardcoded) {
        this.hardcoded = hardcoded;
        this.value = hardcoded;
    }

    static Slot hardcoded(char c) {
        return new Slot(c);
    }

    static Slot digit() {
        return new Slot(null);
    }

    /**
     * A fresh copy, so a mask never changes the predefined slots.
     */
    public Slot copy() {
        return new Slot(hardcoded);
    }

    public boolean isHardcoded() {
        return hardcoded != null;
    }

    /**
     * A fixed slot accepts only its own character; a digit slot accepts a digit and keeps it.
     */
    public boolean accepts(char c) {
        return isHardcoded() ? hardcoded == c : Character.isDigit(c);
    }

    public void setValue(char c) {
        if (!isHardcoded()) {
            value = c;
        }
    }

    public Character getValue() {
        return value;
    }
}
