/*
 * Bundles a list of awards with two day counts, allDays and correctedDay, exactly as the caller
 * passes them.
 */
package ru.mitenia.autometrica.presentationlayer.models;

import java.util.List;

public class AwardsModelWrapper {
    private int allDays;
    private int correctedDay;
    private List<AwardsModel> awards;

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show
     * through getAwards.
     */
    public AwardsModelWrapper(List<AwardsModel> awards, int allDays, int correctedDay) {
        this.awards = awards;
        this.allDays = allDays;
        this.correctedDay = correctedDay;
    }

    public List<AwardsModel> getAwards() {
        return awards;
    }

    public int getAllDays() {
        return allDays;
    }

    public int getCorrectedDay() {
        return correctedDay;
    }
}
