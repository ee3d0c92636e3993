package com.dalvatra.foodlens.sdk;

/**
 * getValue returns the same text as the constant's name, e.g. KO gives "KO".
 */
public enum LanguageConfig {

    /**
     * Uses the current device language settings.
     */
    DEVICE("DEVICE"),

    /**
     * Use korean language.
     */
    KO("KO"),

    /**
     * Use english language.
     */
    EN("EN");

    private final String value;

    LanguageConfig(String language) {
        this.value = language;
    }

    public String getValue() {
        return value;
    }

}
