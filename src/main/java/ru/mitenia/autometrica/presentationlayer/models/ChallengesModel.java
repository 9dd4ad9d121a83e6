/*
 * Mutable holder for a challenge type and its reward, both kept as strings.
 */
package ru.mitenia.autometrica.presentationlayer.models;

public class ChallengesModel {

    private String challengeType;
    /**
     * Starts null until its setter is called, and being text, any numeric use needs parsing by the
     * reader.
     */
    private String rewardDrivecoins;


    public String getChallengeType() {
        return challengeType;
    }
    public void setChallengeType(String challengeType) {
        this.challengeType = challengeType;
    }

    public String getRewardDrivecoins() {
        return rewardDrivecoins;
    }
    public void setRewardDrivecoins(String rewardDrivecoins) {
        this.rewardDrivecoins = rewardDrivecoins;
    }

}
