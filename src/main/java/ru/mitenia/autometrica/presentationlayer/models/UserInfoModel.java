/*
 * Carries the user's name, avatar, contact details, birth date, car data, region, driving
 * experience, ranking choice and vehicle number between the profile data and the screens. Every
 * field is plain storage with no checks. Strings stay null, ints zero and the ranking flag false
 * until set.
 */
package ru.mitenia.autometrica.presentationlayer.models;

/**
 * The user's profile as the screens show it, filled by UserProfileMapper.
 */
public class UserInfoModel {
    private String name;
    private String surname;
    private String avatarUrl;
    /**
     * The birth date is kept as text, not parsed, so its format is whatever the caller supplies.
     */
    private String birthDate;
    private String email;
    /**
     * carYear and experienceFrom are plain ints with 0 meaning not set, since no other marker
     * exists.
     */
    private int carYear;
    private String carModel;
    private String phone;
    private String region;
    private int experienceFrom;
    /**
     * False until set, so a profile that never sets it reads as not sharing.
     */
    private boolean shareRanking;
    private String vechileNumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCarYear(int carYear) {
        this.carYear = carYear;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setExperienceFrom(int experienceFrom) {
        this.experienceFrom = experienceFrom;
    }

    public boolean getShareRanking() {
        return shareRanking;
    }

    public void setShareRanking(boolean shareRanking) {
        this.shareRanking = shareRanking;
    }

    public void setVechileNumber(String vechileNumber) {
        this.vechileNumber = vechileNumber;
    }
}
