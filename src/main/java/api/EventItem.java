package api;

/** One event handed to a sink. */
public interface EventItem {
}
