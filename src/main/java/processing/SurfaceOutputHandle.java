package processing;

/** Handle of one camera output surface, compared by the events that carry it. */
public interface SurfaceOutputHandle {
}
