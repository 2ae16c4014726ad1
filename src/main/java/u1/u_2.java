package u1;

import android.util.JsonReader;
import android.util.JsonToken;
import java.io.IOException;
import java.io.Reader;

/** Upload response: a is the wait in ms before the next request (0 when the body has none). */
public class u_2 {
    public final long a;

    public u_2(long waitMillis) {
        this.a = waitMillis;
    }

    /** Reads the response JSON's nextRequestWaitMillis, given as a number or a string. */
    public static u_2 a(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        // Stays 0 when the field is absent.
        long wait = 0;
        // The body must be a JSON object, or beginObject throws.
        json.beginObject();
        while (json.hasNext()) {
            if (json.nextName().equals("nextRequestWaitMillis")) {
                // A repeated field keeps the last value. "5000" and 5000 both give 5000, while a
                // string such as "1.5" throws NumberFormatException.
                wait = json.peek() == JsonToken.STRING ? Long.parseLong(json.nextString()) : json.nextLong();
            } else {
                // Other fields, nested objects included, are skipped whole.
                json.skipValue();
            }
        }
        json.endObject();
        return new u_2(wait);
    }
}
