package selection;

/** First rule of a camera selection. */
public class PrimaryRule {
}
