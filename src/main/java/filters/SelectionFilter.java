package filters;

/** Filter of a camera selection. */
public class SelectionFilter {
}
