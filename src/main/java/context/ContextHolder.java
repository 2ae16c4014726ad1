/*
 * Keeps a context together with its connectivity service.
 */
package context;

import android.content.Context;

/** A context and its connectivity manager. */
public class ContextHolder {
    public final Object context;
    public final Object connectivity;

    public ContextHolder(Context context) {
        this.context = context;
        // Looked up once, here. Both fields are typed Object, so readers must cast them.
        this.connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
