package requests;

/** A request to schedule. */
public interface Request {
}
