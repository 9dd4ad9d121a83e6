/*
 * Declares persistent storage for session tokens, device id, user status, the office list and
 * selected office guid, and total mileage; LocalStorageImpl backs it with a single
 * SharedPreferences file.
 */
package ru.mitenia.autometrica.datalayer.store;

import java.util.List;

import ru.mitenia.autometrica.presentationlayer.models.OfficeModel;
import ru.mitenia.autometrica.presentationlayer.models.UserStatus;

public interface LocalStorage {

    String getToken();

    void saveToken(String token);

    String getDeviceId();

    void saveDeviceId(String deviceId);

    String getChatToken();

    void setChatToken(String chatToken);

    void saveUserStatus(UserStatus userStatus);

    UserStatus getUserStatus();

    void saveOfficeModel(List<OfficeModel> officeModel);

    List<OfficeModel> getOfficeModel();

    String getOfficeGuid();

    void saveOfficeGuid(String officeGuid);

    float getTotalKm();

    void setTotalKm(float totalKm);

    /**
     * In LocalStorageImpl this is a one-shot check: it returns true once, then clears the flag as
     * it reads it.
     */
    boolean isFirstStart();
}
