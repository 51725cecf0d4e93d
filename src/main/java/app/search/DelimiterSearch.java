/*
 * Finds the next delimiter in a character sequence from a start index, returning a Pair of its
 * index and length, or null when none is found. Kind 0 searches for any character of a char array,
 * so the length is always 1. Any other kind takes a list of strings. A one-element list uses a
 * direct substring search, while longer or empty lists are scanned position by position, trying
 * each string in list order at each position.
 */
package app.search;

import java.util.Iterator;
import java.util.List;

import app.collections.CollectionUtils;
import app.ranges.StepProgression;
import app.ranges.StepRange;
import app.runtime.NullChecks;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class DelimiterSearch implements Function2 {

    public final int kind;
    public final Object delimiters;

    public DelimiterSearch(int kind, Object delimiters) {
        this.kind = kind;
        this.delimiters = delimiters;
    }

    // Returns (index, length) of the next delimiter at or after the start index, or null.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CharSequence charSequence = (CharSequence) obj;
        int startIndex = (Integer) obj2;
        switch (this.kind) {
            case 0:
                char[] chars = (char[]) this.delimiters;
                NullChecks.checkParameter(charSequence, "$this$DelimitedRangesSequence");
                int index = StringSearch.indexOfAny(charSequence, chars, startIndex, false);
                if (index < 0) {
                    return null;
                }
                return new Pair(Integer.valueOf(index), 1);
            default:
                List list = (List) this.delimiters;
                NullChecks.checkParameter(charSequence, "$this$DelimitedRangesSequence");
                if (list.size() == 1) {
                    String delimiter = (String) CollectionUtils.single(list);
                    int position = StringSearch.indexOf(charSequence, delimiter, startIndex, false, 4);
                    if (position < 0) {
                        return null;
                    }
                    return new Pair(Integer.valueOf(position), delimiter.length());
                }
                // A negative start is clamped to 0, so the scan begins at the start of the
                // sequence.
                if (startIndex < 0) {
                    startIndex = 0;
                }
                StepProgression range = new StepRange(startIndex, charSequence.length(), 1);
                boolean isString = charSequence instanceof String;
                int step = range.step;
                int last = range.last;
                if (isString) {
                    // A start past the range's last index returns null at once, before any
                    // delimiter is tried.
                    if (!((step > 0 && startIndex <= last) || (step < 0 && last <= startIndex))) {
                        return null;
                    }
                    while (true) {
                        // At each position the first list entry that matches wins, not the
                        // longest. Searching "xab" from 0 with ["a", "ab"] gives (1, 1), and with
                        // ["ab", "a"] gives (1, 2). An empty list never matches, so the scan runs
                        // to the end and returns null.
                        Iterator it = list.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                obj = (String) it.next();
                                String candidate = (String) obj;
                                if (StringExtensions.regionMatches(0, startIndex, candidate.length(), candidate, (String) charSequence, false)) {
                                    break;
                                }
                            } else {
                                obj = null;
                                break;
                            }
                        }
                        String match = (String) obj;
                        if (match != null) {
                            return new Pair(Integer.valueOf(startIndex), match.length());
                        }
                        // The last index is checked before stepping, so the loop ends once that
                        // position has been tried and startIndex never moves past last.
                        if (startIndex == last) {
                            return null;
                        }
                        startIndex += step;
                    }
                } else {
                    // Sequences that are not Strings follow the same scan but compare through
                    // regionMatchesImpl on the CharSequence instead of the String-only
                    // regionMatches.
                    if (!((step > 0 && startIndex <= last) || (step < 0 && last <= startIndex))) {
                        return null;
                    }
                    while (true) {
                        Iterator it2 = list.iterator();
                        while (true) {
                            if (it2.hasNext()) {
                                obj = (String) it2.next();
                                String candidate = (String) obj;
                                if (StringSearch.regionMatchesImpl(candidate, charSequence, startIndex, candidate.length(), false)) {
                                    break;
                                }
                            } else {
                                obj = null;
                                break;
                            }
                        }
                        String match = (String) obj;
                        if (match != null) {
                            return new Pair(Integer.valueOf(startIndex), match.length());
                        }
                        if (startIndex == last) {
                            return null;
                        }
                        startIndex += step;
                    }
                }
        }
    }
}
