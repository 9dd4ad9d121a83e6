/*
 * Get and set calls for session state, all returning values directly: the token with hasLogin and
 * logout, the first-start flag, the office guid and office list, total km, user status, device id,
 * chat token and chat id, and language.
 */
package ru.mitenia.autometrica.domainlayer.providers;

import java.util.List;

import ru.mitenia.autometrica.presentationlayer.models.OfficeModel;
import ru.mitenia.autometrica.presentationlayer.models.UserStatus;

public interface SessionDP {

    boolean hasLogin();

    String getToken();

    void saveToken(String token);

    void logout();

    boolean isFirstStart();

    String getOfficeGuid();

    List<OfficeModel> getOfficeModel();

    void saveOfficeGuid(String guid);

    void saveOfficeModel(List<OfficeModel> officeModelList);

    void setTotalKm(float totalKm);

    float getTotalKm();

    void saveUserStatus(UserStatus userStatus);

    UserStatus getUserStatus();

    void setDeviceId(String deviceId);

    String getDeviceId();

    String getChatToken();

    void setChatId(String id);

    String getLang();
}
