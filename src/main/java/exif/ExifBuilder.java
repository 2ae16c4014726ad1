package exif;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** EXIF attributes being built: one tag-to-value map per IFD, the primary IFD first. */
public class ExifBuilder {
    public final ArrayList<Map<String, String>> attributes = new ArrayList<>();

    public ExifBuilder() {
        // The primary IFD map is created up front, so index 0 always exists in this list.
        attributes.add(new HashMap<>());
    }

    // Tags of IFDs other than the primary one are not told apart, so every tag goes to the primary map
    public void setAttribute(String tag, String value, ArrayList<Map<String, String>> attributes) {
        // Writes into the list passed in, which must hold a map at index 0.
        attributes.get(0).put(tag, value);
    }
}
