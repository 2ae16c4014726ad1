package u1;

import java.util.List;

/** Request body: the batch of log requests to upload. */
public class m_2 {
    /**
     * Kept by reference: later changes to the list show through.
     */
    public final List<?> logRequests;

    public m_2(List<?> logRequests) {
        this.logRequests = logRequests;
    }
}
