package video;

/** A registered link, compared by identity. */
public class Link {
}
