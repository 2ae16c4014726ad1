package text;

import tostring.ValueHolder;

/** A toString value that is printed even when it is null. */
public class AlwaysShownHolder extends ValueHolder {
    public AlwaysShownHolder(int kind, boolean flag) {
        // Arguments go straight to ValueHolder, which does not store them.
        super(kind, flag);
    }
}
