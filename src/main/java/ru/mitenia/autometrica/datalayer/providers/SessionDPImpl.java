/*
 * Holds the app's session state. The auth token, the chat token and the user status are read
 * through a memory cache backed by persistent local storage. The device ID, office data, total
 * kilometres and the first-start flag go straight to local storage. Other providers call getToken
 * to sign their requests, and hasLogin treats any non-null token as logged in. logout ties these
 * together: it ends tracking, clears the stored token and unregisters from GCM.
 */
package ru.mitenia.autometrica.datalayer.providers;

import android.content.Context;

import java.util.List;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.datalayer.store.LocalCacheItemType;
import ru.mitenia.autometrica.datalayer.store.LocalStorage;
import ru.mitenia.autometrica.datalayer.store.MemoryStorage;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.presentationlayer.gcm.GcmManager;
import ru.mitenia.autometrica.presentationlayer.models.OfficeModel;
import ru.mitenia.autometrica.presentationlayer.models.UserStatus;

public class SessionDPImpl implements SessionDP {

    private final LocalStorage localStorage;
    private final MemoryStorage memoryStorage;
    private final TrackingDP trackingDP;
    private final Context context;

    public SessionDPImpl(LocalStorage localStorage, MemoryStorage memoryStorage, TrackingDP trackingDP, Context context) {
        this.localStorage = localStorage;
        this.memoryStorage = memoryStorage;
        this.trackingDP = trackingDP;
        this.context = context;
    }

    /**
     * The language code comes from app resources, so it follows whichever localized resource set
     * Android selects.
     */
    @Override
    public String getLang() {
        return context.getString(R.string.lang);
    }

    /**
     * Read-through cache where a null from memory counts as a miss. While local storage also holds
     * no token, each call reads local storage again and saves null back to memory.
     */
    @Override
    public String getToken() {
        String cache = (String) memoryStorage.get(LocalCacheItemType.TOKEN);
        if (cache != null) return cache;

        String token = localStorage.getToken();
        memoryStorage.save(LocalCacheItemType.TOKEN, token);

        return token;
    }

    /**
     * Writes both stores, so a later getToken sees the new value without reading local storage.
     * Passing null is how logout clears the session.
     */
    @Override
    public void saveToken(String token) {
        localStorage.saveToken(token);
        memoryStorage.save(LocalCacheItemType.TOKEN, token);
    }

    /**
     * Tracking logout runs first. The token is then cleared in both stores, so hasLogin returns
     * false before GCM unregistration runs.
     */
    @Override
    public void logout() {
        trackingDP.logout();
        saveToken(null);
        callGcm();
    }

    void callGcm() {
        GcmManager.getInstance().unregister(context);
    }

    @Override
    public boolean hasLogin() {
        return getToken() != null;
    }

    @Override
    public String getDeviceId() {
        return localStorage.getDeviceId();
    }

    @Override
    public void setDeviceId(String deviceId) {
        localStorage.saveDeviceId(deviceId);
    }

    /**
     * Stores the value as the chat token, mirroring saveToken. getChatToken reads it back through
     * the same memory-first lookup.
     */
    @Override
    public void setChatId(String token) {
        localStorage.setChatToken(token);
        memoryStorage.save(LocalCacheItemType.CHAT_TOKEN, token);
    }

    @Override
    public String getChatToken() {
        String cache = (String) memoryStorage.get(LocalCacheItemType.CHAT_TOKEN);

        if (cache != null) return cache;

        String token = localStorage.getChatToken();
        memoryStorage.save(LocalCacheItemType.CHAT_TOKEN, token);

        return token;
    }

    /**
     * Unlike saveToken, this writes the memory copy before local storage.
     */
    @Override
    public void saveUserStatus(UserStatus userStatus) {
        memoryStorage.save(LocalCacheItemType.USER_STATUS, userStatus);
        localStorage.saveUserStatus(userStatus);
    }

    @Override
    public UserStatus getUserStatus() {
        UserStatus cache = (UserStatus) memoryStorage.get(LocalCacheItemType.USER_STATUS);
        if (cache != null) return cache;

        UserStatus userStatus = localStorage.getUserStatus();
        memoryStorage.save(LocalCacheItemType.USER_STATUS, userStatus);
        return userStatus;
    }

    /**
     * Office data, device ID, total kilometres and the first-start flag bypass the memory cache,
     * so every read here goes to local storage.
     */
    @Override
    public void saveOfficeModel(List<OfficeModel> officeModelList) {
        localStorage.saveOfficeModel(officeModelList);
    }

    @Override
    public List<OfficeModel> getOfficeModel() {
        return localStorage.getOfficeModel();
    }

    @Override
    public void saveOfficeGuid(String id) {
        localStorage.saveOfficeGuid(id);
    }

    @Override
    public String getOfficeGuid() {
        return localStorage.getOfficeGuid();
    }

    @Override
    public float getTotalKm() {
        return localStorage.getTotalKm();
    }

    @Override
    public void setTotalKm(float totalKm) {
        localStorage.setTotalKm(totalKm);
    }

    @Override
    public boolean isFirstStart() {
        return localStorage.isFirstStart();
    }
}
