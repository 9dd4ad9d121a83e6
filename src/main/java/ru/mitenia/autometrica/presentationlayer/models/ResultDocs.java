/*
 * Names three document photos and converts them to and from fixed text names. NULL covers any name
 * that is not recognised.
 */
package ru.mitenia.autometrica.presentationlayer.models;

public enum ResultDocs {
  DRIVER_LICENSE, CTC_FIRST, CTC_SECOND, NULL;

  /**
   * Matches exactly and is case-sensitive. Any other text gives NULL, while a null str throws
   * NullPointerException from the string switch.
   */
  public static ResultDocs parse(String str) {
    final String DRIVER_LICENSE_NAME = "DriverLicencePhoto";
    final String CTC_FIRST_NAME = "FirstCtcPhoto";
    final String CTC_SECOND_NAME = "SecondCtcPhoto";

    switch (str) {
      case DRIVER_LICENSE_NAME:
        return DRIVER_LICENSE;
      case CTC_FIRST_NAME:
        return CTC_FIRST;
      case CTC_SECOND_NAME:
        return CTC_SECOND;
      default:
        return NULL;
    }
  }

  /**
   * Returns the same names parse accepts, so parse(x.toString()) gives x back. NULL prints as its
   * constant name, which parse also maps back to NULL.
   */
  @Override public String toString() {
    switch (this){
      case DRIVER_LICENSE: return "DriverLicencePhoto";
      case CTC_FIRST: return "FirstCtcPhoto";
      case CTC_SECOND: return "SecondCtcPhoto";
      default: return super.toString();
    }
  }
}
