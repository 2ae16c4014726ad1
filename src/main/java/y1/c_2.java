package y1;

/** Reason an event was dropped; the stored code is the ordinal. */
public enum c_2 {
    /**
     * Add new reasons at the end, since inserting one shifts the codes after it; CACHE_FULL is 2.
     */
    REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
}
