/*
 * Reports two device switches, Wi-Fi and GPS, as plain booleans returned directly.
 */
package ru.mitenia.autometrica.domainlayer.providers;

public interface AndroidDP {

    boolean isWifiEnabled();

    boolean isGpsEnabled();

}
