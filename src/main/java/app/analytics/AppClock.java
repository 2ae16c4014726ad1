package app.analytics;

/** Wall clock of the measurement core; its users read System.currentTimeMillis() through it. */
public final class AppClock {
}
