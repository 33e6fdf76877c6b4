// Stand-in for Kotlin's Regex and its find.
package S4;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class f_2 {
    public final Pattern o;

    public f_2(String pattern) {
        this.o = Pattern.compile(pattern);
    }

    // The first match in input, or null; its n() gives the group values.
    public static B1.e_2 a(f_2 regex, CharSequence input) {
        Matcher matcher = regex.o.matcher(input);
        return matcher.find() ? new B1.e_2(new e_2(matcher), null) : null;
    }
}
