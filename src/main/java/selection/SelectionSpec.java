package selection;

import filters.SelectionFilter;

/** A camera selection in three parts; each may be null. */
public class SelectionSpec {
    public final PrimaryRule primary;
    public final SecondaryRule secondary;
    public final SelectionFilter filter;

    /**
     * No part is checked; any of the three may be null.
     */
    public SelectionSpec(PrimaryRule primary, SecondaryRule secondary, SelectionFilter filter) {
        this.primary = primary;
        this.secondary = secondary;
        this.filter = filter;
    }
}
