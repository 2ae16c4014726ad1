/*
 * Caches the device's current UTC offset in minutes and a lowercase language-country tag, both
 * computed together by refreshInfo. The getters call ensureReady before returning the cached
 * values.
 */
package app.analytics;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocaleInfo extends MeasurementComponent {
    public String localeTag;
    public long utcOffsetMinutes;

    @Override
    public final boolean refreshInfo() {
        Calendar calendar = Calendar.getInstance();
        // Zone offset plus daylight saving offset
        this.utcOffsetMinutes = TimeUnit.MINUTES.convert(calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        // Lowercasing with Locale.ENGLISH keeps the result independent of the device's default
        // locale rules.
        String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
        // Language "EN" and country "US" give "en-us". An empty country leaves a trailing hyphen,
        // as in "en-".
        this.localeTag = new StringBuilder(String.valueOf(language).length() + 1 + String.valueOf(country).length()).append(language).append("-").append(country).toString();
        return false;
    }

    public final long getUtcOffsetMinutes() {
        ensureReady();
        return this.utcOffsetMinutes;
    }

    public final String getLocaleTag() {
        ensureReady();
        return this.localeTag;
    }

    public LocaleInfo(MeasurementCore measurementCore) {
        super(measurementCore);
    }
}
