package T;

import android.util.Size;

/** Resolution strategy: a bound size and a fallback rule; c is the highest available resolution. */
public class a_2 {
    public static final a_2 c = new a_2(null, 0);
    public final Size a;
    public final int b;

    public a_2(Size a, int b) {
        this.a = a;
        this.b = b;
    }
}
