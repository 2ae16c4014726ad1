package A1;

/** Persist-and-schedule front end: the event store d and the upload scheduler a. */
public final class c_2 {
    public final Object d;
    public final UploadScheduler a;

    /**
     * Both references are kept as given; nothing is copied or checked for null.
     */
    public c_2(Object eventStore, UploadScheduler scheduler) {
        this.d = eventStore;
        this.a = scheduler;
    }
}
