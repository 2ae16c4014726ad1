package delegates;

/** Target of deep-link work, which reaches its owning measurement core through owner. */
public class DeepLinkTarget {
    /**
     * The field is mutable and untyped; users cast it to the core they expect.
     */
    public Object owner;

    public DeepLinkTarget(Object owner) {
        this.owner = owner;
    }
}
