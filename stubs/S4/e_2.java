// Stand-in for Kotlin's MatchResult.groupValues: group i's text, "" for a group that did not take part.
package S4;

import java.util.AbstractList;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public final class e_2 extends AbstractList<String> {
    private final MatchResult match;

    public e_2(Matcher match) {
        this.match = match.toMatchResult();
    }

    @Override
    public String get(int index) {
        String group = match.group(index);
        return group == null ? "" : group;
    }

    @Override
    public int size() {
        return match.groupCount() + 1;
    }
}
