package selection;

/** Second rule of a camera selection. */
public class SecondaryRule {
}
