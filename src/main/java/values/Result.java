package values;

/** Value of a finished request. */
public class Result {
}
