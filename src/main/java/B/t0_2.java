package B;

/** Surface provider: serves a surface request. */
public interface t0_2 {
    /**
     * An implementation answers the request, for example by passing a surface to its b(..).
     */
    void c(I0_2 surfaceRequest);
}
