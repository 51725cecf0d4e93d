/*
 * Wraps text so it sits inside a left-to-right or right-to-left context, chosen by isRtl. wrap
 * finds the text's direction with FIRST_STRONG_LTR and embeds the text with LRE or RLE plus PDF
 * when that direction differs from the context. It adds an LRM or RLM mark before and after when
 * the text's edges run against the context. firstStrongDirection and lastStrongDirection make
 * those edge decisions by reading Java directionality classes while counting explicit embeddings.
 * Instances hold only the flag, so LTR and RTL can be shared.
 */
package text;

import android.text.SpannableStringBuilder;

import bidi.DirectionHeuristic;

public final class OverlayRenderer {
    public static final String LRM_MARK;
    public static final String RLM_MARK;
    public static final OverlayRenderer LTR;
    public static final OverlayRenderer RTL;
    public final boolean isRtl;

    static {
        DirectionHeuristic heuristic = DirectionHeuristics.FIRST_STRONG_LTR;
        // Code points 8206 and 8207 are the Unicode left-to-right and right-to-left marks.
        LRM_MARK = Character.toString((char) 8206);
        RLM_MARK = Character.toString((char) 8207);
        LTR = new OverlayRenderer(false);
        RTL = new OverlayRenderer(true);
    }

    // Direction of the first strong character at embedding level 0: -1 LTR, 1 RTL, 0 unknown.
    public static int firstStrongDirection(CharSequence charSequence) {
        // The codes below are Java Character directionality values: 0 left-to-right, 1 and 2
        // right-to-left and Arabic, 9 boundary neutral, 14 and 15 LRE and LRO, 16 and 17 RLE and
        // RLO, 18 PDF.
        DirectionScanner scanner = new DirectionScanner(charSequence);
        scanner.index = 0;
        int firstEmbeddingLevel = 0;
        int lastEmbeddingDirection = 0;
        int embeddingLevel = 0;
        while (true) {
            int index = scanner.index;
            // The scan ends at the end of the text or at the first non-embedding character met
            // inside an open embedding, which makes firstEmbeddingLevel non-zero.
            if (index >= scanner.length || firstEmbeddingLevel != 0) {
                break;
            }
            CharSequence text = scanner.text;
            byte directionality;
            char current = text.charAt(index);
            scanner.lastChar = current;
            // A surrogate pair is read as one code point and the index moves past both chars.
            if (Character.isHighSurrogate(current)) {
                int codePoint = Character.codePointAt(text, scanner.index);
                int start = scanner.index;
                scanner.index = Character.charCount(codePoint) + start;
                directionality = Character.getDirectionality(codePoint);
            } else {
                scanner.index++;
                char lastChar = scanner.lastChar;
                // Chars below U+0700 take their class from DIRECTIONALITY_CACHE instead of
                // Character.getDirectionality.
                if (lastChar < '\u0700') {
                    directionality = DirectionScanner.DIRECTIONALITY_CACHE[lastChar];
                } else {
                    directionality = Character.getDirectionality(lastChar);
                }
            }
            // A strong character outside any embedding settles the answer at once. Inside an
            // embedding it falls through and ends the scan.
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    if (directionality == 9) {
                        continue;
                    }
                    // Openers raise the level and record their direction, while PDF lowers it and
                    // clears the record; none of them end the scan.
                    switch (directionality) {
                        case 14:
                        case 15:
                            embeddingLevel++;
                            lastEmbeddingDirection = -1;
                            continue;
                        case 16:
                        case 17:
                            embeddingLevel++;
                            lastEmbeddingDirection = 1;
                            continue;
                        case 18:
                            embeddingLevel--;
                            lastEmbeddingDirection = 0;
                            continue;
                        default:
                            break;
                    }
                } else if (embeddingLevel == 0) {
                    return 1;
                }
            } else if (embeddingLevel == 0) {
                return -1;
            }
            // At level 0 this stores 0 and scanning goes on, so neutrals outside embeddings are
            // passed over.
            firstEmbeddingLevel = embeddingLevel;
        }
        if (firstEmbeddingLevel != 0) {
            // The last control seen decides when it opened a level. For RLE then a neutral, RLE
            // sets level 1 and direction 1, the neutral stops the scan, and 1 is returned.
            if (lastEmbeddingDirection != 0) {
                return lastEmbeddingDirection;
            }
            // Walk back to find the embedding that opened the first non-empty level.
            while (scanner.index > 0) {
                // Going backwards, PDF raises the level and each opener lowers it, unless it sits
                // at firstEmbeddingLevel, in which case its direction is returned.
                switch (scanner.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstEmbeddingLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstEmbeddingLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
        }
        // Empty text, text with only neutrals, and a walk that finds no matching opener all give
        // 0.
        return 0;
    }

    // Direction of the last strong character, scanning backwards: -1 LTR, 1 RTL, 0 unknown.
    public static int lastStrongDirection(CharSequence charSequence) {
        DirectionScanner scanner = new DirectionScanner(charSequence);
        // Scanning starts past the last char and moves backwards, so PDF opens a level here and
        // the four openers close one.
        scanner.index = scanner.length;
        int embeddingLevel = 0;
        int lastNonEmptyLevel = 0;
        while (scanner.index > 0) {
            byte directionality = scanner.previousDirectionality();
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    if (directionality == 9) {
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15:
                            // An opener at the level of the last recorded content decides. For
                            // RLE, a neutral, PDF: PDF sets level 1, the neutral records 1, and
                            // RLE matches and returns 1.
                            if (lastNonEmptyLevel == embeddingLevel) {
                                return -1;
                            }
                            embeddingLevel--;
                            continue;
                        case 16:
                        case 17:
                            if (lastNonEmptyLevel == embeddingLevel) {
                                return 1;
                            }
                            embeddingLevel--;
                            continue;
                        case 18:
                            embeddingLevel++;
                            continue;
                        default:
                            // Only the first other character met records its level; later ones are
                            // ignored.
                            if (lastNonEmptyLevel == 0) {
                                break;
                            }
                            continue;
                    }
                } else {
                    // Outside embeddings a strong character answers at once; inside, it only
                    // records its level if none is recorded yet.
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyLevel != 0) {
                        continue;
                    }
                }
            } else {
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (lastNonEmptyLevel != 0) {
                    continue;
                }
            }
            lastNonEmptyLevel = embeddingLevel;
        }
        return 0;
    }

    public OverlayRenderer(boolean rtl) {
        DirectionHeuristic heuristic = DirectionHeuristics.LTR;
        this.isRtl = rtl;
    }

    public final SpannableStringBuilder wrap(CharSequence charSequence) {
        DirectionHeuristic heuristic = DirectionHeuristics.FIRST_STRONG_LTR;
        // Null input gives null rather than an empty builder.
        if (charSequence == null) {
            return null;
        }
        boolean textIsRtl = heuristic.isRtl(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean entryRtl = (textIsRtl ? DirectionHeuristics.RTL : DirectionHeuristics.LTR).isRtl(charSequence, charSequence.length());
        String exitMark = "";
        boolean rtl = this.isRtl;
        // An LRM leads in a left-to-right context when the text starts right-to-left, and an RLM
        // leads in a right-to-left context when it starts left-to-right. Otherwise nothing is
        // added.
        String entryMark = !rtl && (entryRtl || firstStrongDirection(charSequence) == 1) ? LRM_MARK : rtl && (!entryRtl || firstStrongDirection(charSequence) == -1) ? RLM_MARK : "";
        spannableStringBuilder.append((CharSequence) entryMark);
        // Only text whose direction differs from the context is embedded; matching text is
        // appended bare.
        if (textIsRtl != rtl) {
            // Embed the text with RLE or LRE and close it with PDF.
            spannableStringBuilder.append(textIsRtl ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append((char) 8236);
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean exitRtl = (textIsRtl ? DirectionHeuristics.RTL : DirectionHeuristics.LTR).isRtl(charSequence, charSequence.length());
        // The exit mark follows the entry rule but reads the last strong character instead of the
        // first.
        if (!rtl && (exitRtl || lastStrongDirection(charSequence) == 1)) {
            exitMark = LRM_MARK;
        } else if (rtl && (!exitRtl || lastStrongDirection(charSequence) == -1)) {
            exitMark = RLM_MARK;
        }
        spannableStringBuilder.append((CharSequence) exitMark);
        return spannableStringBuilder;
    }
}
