/*
 * Classifies single UTF-16 chars for XML name rules. isLetter and isNameChar look up chars up to
 * 0x312C in the two bitmaps built by the static block and use fixed ranges above it;
 * isExtendedNameChar and isNameStartChar use nested range checks only. The static block fills
 * baseCharBits first, then copies it into nameCharBits and adds more positions, so every char
 * isLetter accepts is also accepted by isNameChar. setBitRange and setBit only add bits, so the
 * order of the calls does not change the final tables.
 */
package unnamed;

public final class XmlChars {

    // one bit per char up to U+312C: letters
    static final int[] baseCharBits;

    // one bit per char up to U+312C: letters plus combining chars, digits and extenders
    static final int[] nameCharBits;

    static {
        // init baseCharBits
        baseCharBits = new int[394];
        // Worked example: 192 >> 5 and 214 >> 5 are both 6, so this sets bits 0 through 22 (192 &
        // 31 = 0, 214 & 31 = 22) of baseCharBits[6].
        setBitRange(baseCharBits, 192, 214);
        setBitRange(baseCharBits, 216, 246);
        setBitRange(baseCharBits, 248, 255);
        // This range crosses a word edge: 256 is bit 0 of word 8 and 305 is bit 17 of word 9, so
        // word 8 gets all 32 bits, word 9 gets bits 0 to 17, and the middle loop runs zero times.
        setBitRange(baseCharBits, 256, 305);
        setBitRange(baseCharBits, 308, 318);

        setBitRange(baseCharBits, 321, 328);
        setBitRange(baseCharBits, 330, 382);

        setBitRange(baseCharBits, 384, 451);
        setBitRange(baseCharBits, 461, 496);
        setBitRange(baseCharBits, 500, 501);
        setBitRange(baseCharBits, 506, 535);
        setBitRange(baseCharBits, 592, 680);
        setBitRange(baseCharBits, 699, 705);
        // Single positions go through setBit: 902 falls in word 28 (28 * 32 = 896) at bit 6.
        setBit(baseCharBits, 902);
        setBitRange(baseCharBits, 904, 906);
        setBit(baseCharBits, 908);
        setBitRange(baseCharBits, 910, 929);
        setBitRange(baseCharBits, 931, 974);
        setBitRange(baseCharBits, 976, 982);
        setBit(baseCharBits, 986);
        setBit(baseCharBits, 988);
        setBit(baseCharBits, 990);
        setBit(baseCharBits, 992);
        setBitRange(baseCharBits, 994, 1011);
        setBitRange(baseCharBits, 1025, 1036);
        setBitRange(baseCharBits, 1038, 1103);
        setBitRange(baseCharBits, 1105, 1116);
        setBitRange(baseCharBits, 1118, 1153);
        setBitRange(baseCharBits, 1168, 1220);
        setBitRange(baseCharBits, 1223, 1224);
        setBitRange(baseCharBits, 1227, 1228);
        setBitRange(baseCharBits, 1232, 1259);
        setBitRange(baseCharBits, 1262, 1269);
        setBitRange(baseCharBits, 1272, 1273);
        setBitRange(baseCharBits, 1329, 1366);
        setBit(baseCharBits, 1369);
        setBitRange(baseCharBits, 1377, 1414);
        setBitRange(baseCharBits, 1488, 1514);
        setBitRange(baseCharBits, 1520, 1522);
        setBitRange(baseCharBits, 1569, 1594);
        setBitRange(baseCharBits, 1601, 1610);
        setBitRange(baseCharBits, 1649, 1719);
        setBitRange(baseCharBits, 1722, 1726);
        setBitRange(baseCharBits, 1728, 1742);
        setBitRange(baseCharBits, 1744, 1747);
        setBit(baseCharBits, 1749);
        setBitRange(baseCharBits, 1765, 1766);
        setBitRange(baseCharBits, 2309, 2361);
        setBit(baseCharBits, 2365);
        setBitRange(baseCharBits, 2392, 2401);
        setBitRange(baseCharBits, 2437, 2444);
        setBitRange(baseCharBits, 2447, 2448);
        setBitRange(baseCharBits, 2451, 2472);
        setBitRange(baseCharBits, 2474, 2480);
        setBit(baseCharBits, 2482);
        setBitRange(baseCharBits, 2486, 2489);
        setBit(baseCharBits, 2524);
        setBit(baseCharBits, 2525);
        setBitRange(baseCharBits, 2527, 2529);
        setBit(baseCharBits, 2544);
        setBit(baseCharBits, 2545);
        setBitRange(baseCharBits, 2565, 2570);
        setBit(baseCharBits, 2575);
        setBit(baseCharBits, 2576);
        setBitRange(baseCharBits, 2579, 2600);
        setBitRange(baseCharBits, 2602, 2608);
        setBit(baseCharBits, 2610);
        setBit(baseCharBits, 2611);
        setBit(baseCharBits, 2613);
        setBit(baseCharBits, 2614);
        setBit(baseCharBits, 2616);
        setBit(baseCharBits, 2617);
        setBitRange(baseCharBits, 2649, 2652);
        setBit(baseCharBits, 2654);
        setBitRange(baseCharBits, 2674, 2676);
        setBitRange(baseCharBits, 2693, 2699);
        setBit(baseCharBits, 2701);
        setBitRange(baseCharBits, 2703, 2705);
        setBitRange(baseCharBits, 2707, 2728);
        setBitRange(baseCharBits, 2730, 2736);
        setBitRange(baseCharBits, 2738, 2739);
        setBitRange(baseCharBits, 2741, 2745);
        setBit(baseCharBits, 2749);
        setBit(baseCharBits, 2784);
        setBitRange(baseCharBits, 2821, 2828);
        setBit(baseCharBits, 2831);
        setBit(baseCharBits, 2832);
        setBitRange(baseCharBits, 2835, 2856);
        setBitRange(baseCharBits, 2858, 2864);
        setBit(baseCharBits, 2866);
        setBit(baseCharBits, 2867);
        setBitRange(baseCharBits, 2870, 2873);
        setBit(baseCharBits, 2877);
        setBit(baseCharBits, 2908);
        setBit(baseCharBits, 2909);
        setBitRange(baseCharBits, 2911, 2913);
        setBitRange(baseCharBits, 2949, 2954);
        setBitRange(baseCharBits, 2958, 2960);
        setBitRange(baseCharBits, 2962, 2965);
        setBitRange(baseCharBits, 2969, 2970);
        setBit(baseCharBits, 2972);
        setBit(baseCharBits, 2974);
        setBit(baseCharBits, 2975);
        setBit(baseCharBits, 2979);
        setBit(baseCharBits, 2980);
        setBitRange(baseCharBits, 2984, 2986);
        setBitRange(baseCharBits, 2990, 2997);
        setBitRange(baseCharBits, 2999, 3001);
        setBitRange(baseCharBits, 3077, 3084);
        setBitRange(baseCharBits, 3086, 3088);
        setBitRange(baseCharBits, 3090, 3112);
        setBitRange(baseCharBits, 3114, 3123);
        setBitRange(baseCharBits, 3125, 3129);
        setBit(baseCharBits, 3168);
        setBit(baseCharBits, 3169);
        setBitRange(baseCharBits, 3205, 3212);
        setBitRange(baseCharBits, 3214, 3216);
        setBitRange(baseCharBits, 3218, 3240);
        setBitRange(baseCharBits, 3242, 3251);
        setBitRange(baseCharBits, 3253, 3257);
        setBit(baseCharBits, 3294);
        setBit(baseCharBits, 3296);
        setBit(baseCharBits, 3297);
        setBitRange(baseCharBits, 3333, 3340);
        setBitRange(baseCharBits, 3342, 3344);
        setBitRange(baseCharBits, 3346, 3368);
        setBitRange(baseCharBits, 3370, 3385);
        setBit(baseCharBits, 3424);
        setBit(baseCharBits, 3425);
        setBitRange(baseCharBits, 3585, 3630);
        setBit(baseCharBits, 3632);
        setBit(baseCharBits, 3634);
        setBit(baseCharBits, 3635);
        setBitRange(baseCharBits, 3648, 3653);
        setBit(baseCharBits, 3713);
        setBit(baseCharBits, 3714);
        setBit(baseCharBits, 3716);
        setBit(baseCharBits, 3719);
        setBit(baseCharBits, 3720);
        setBit(baseCharBits, 3722);
        setBit(baseCharBits, 3725);
        setBitRange(baseCharBits, 3732, 3735);
        setBitRange(baseCharBits, 3737, 3743);
        setBitRange(baseCharBits, 3745, 3747);
        setBit(baseCharBits, 3749);
        setBit(baseCharBits, 3751);
        setBit(baseCharBits, 3754);
        setBit(baseCharBits, 3755);
        setBit(baseCharBits, 3757);
        setBit(baseCharBits, 3758);
        setBit(baseCharBits, 3760);
        setBit(baseCharBits, 3762);
        setBit(baseCharBits, 3763);
        setBit(baseCharBits, 3773);
        setBitRange(baseCharBits, 3776, 3780);
        setBitRange(baseCharBits, 3904, 3911);
        setBitRange(baseCharBits, 3913, 3945);
        setBitRange(baseCharBits, 4256, 4293);
        setBitRange(baseCharBits, 4304, 4342);
        setBit(baseCharBits, 4352);
        setBitRange(baseCharBits, 4354, 4355);
        setBitRange(baseCharBits, 4357, 4359);
        setBit(baseCharBits, 4361);
        setBitRange(baseCharBits, 4363, 4364);
        setBitRange(baseCharBits, 4366, 4370);
        setBit(baseCharBits, 4412);
        setBit(baseCharBits, 4414);
        setBit(baseCharBits, 4416);
        setBit(baseCharBits, 4428);
        setBit(baseCharBits, 4430);
        setBit(baseCharBits, 4432);
        setBitRange(baseCharBits, 4436, 4437);
        setBit(baseCharBits, 4441);
        setBitRange(baseCharBits, 4447, 4449);
        setBit(baseCharBits, 4451);
        setBit(baseCharBits, 4453);
        setBit(baseCharBits, 4455);
        setBit(baseCharBits, 4457);
        setBitRange(baseCharBits, 4461, 4462);
        setBitRange(baseCharBits, 4466, 4467);
        setBit(baseCharBits, 4469);
        setBit(baseCharBits, 4510);
        setBit(baseCharBits, 4520);
        setBit(baseCharBits, 4523);
        setBitRange(baseCharBits, 4526, 4527);
        setBitRange(baseCharBits, 4535, 4536);
        setBit(baseCharBits, 4538);
        setBitRange(baseCharBits, 4540, 4546);
        setBit(baseCharBits, 4587);
        setBit(baseCharBits, 4592);
        setBit(baseCharBits, 4601);
        // The widest range in the table: 7680 is bit 0 of word 240 and 7835 is bit 27 of word 244,
        // so words 241 to 243 are set whole to -1.
        setBitRange(baseCharBits, 7680, 7835);
        setBitRange(baseCharBits, 7840, 7929);
        setBitRange(baseCharBits, 7936, 7957);
        setBitRange(baseCharBits, 7960, 7965);
        setBitRange(baseCharBits, 7968, 8005);
        setBitRange(baseCharBits, 8008, 8013);
        setBitRange(baseCharBits, 8016, 8023);
        setBit(baseCharBits, 8025);
        setBit(baseCharBits, 8027);
        setBit(baseCharBits, 8029);
        setBitRange(baseCharBits, 8031, 8061);
        setBitRange(baseCharBits, 8064, 8116);
        setBitRange(baseCharBits, 8118, 8124);
        setBit(baseCharBits, 8126);
        setBitRange(baseCharBits, 8130, 8132);
        setBitRange(baseCharBits, 8134, 8140);
        setBitRange(baseCharBits, 8144, 8147);
        setBitRange(baseCharBits, 8150, 8155);
        setBitRange(baseCharBits, 8160, 8172);
        setBitRange(baseCharBits, 8178, 8180);
        setBitRange(baseCharBits, 8182, 8188);
        setBit(baseCharBits, 8486);
        setBitRange(baseCharBits, 8490, 8491);
        setBit(baseCharBits, 8494);
        setBitRange(baseCharBits, 8576, 8578);
        setBitRange(baseCharBits, 12353, 12436);
        setBitRange(baseCharBits, 12449, 12538);
        // 12588 is 0x312C, the highest position either table covers; it lands in word 393 at bit
        // 12, the last word of the 394-word array.
        setBitRange(baseCharBits, 12549, 12588);
        // These calls come after higher ranges, which is harmless because each call only adds
        // bits.
        setBit(baseCharBits, 12295);
        setBitRange(baseCharBits, 12321, 12329);

        // init nameCharBits
        nameCharBits = new int[394];
        // The copy has to follow every baseCharBits call above, because a bit set in baseCharBits
        // afterwards would not reach nameCharBits; 394 words hold positions 0 to 12607, enough for
        // 0x312C.
        System.arraycopy(baseCharBits, 0, nameCharBits, 0, 394);
        setBitRange(nameCharBits, 768, 837);
        setBitRange(nameCharBits, 864, 865);
        setBitRange(nameCharBits, 1155, 1158);
        setBitRange(nameCharBits, 1425, 1441);
        setBitRange(nameCharBits, 1443, 1465);
        setBitRange(nameCharBits, 1467, 1469);
        setBit(nameCharBits, 1471);
        setBitRange(nameCharBits, 1473, 1474);
        setBit(nameCharBits, 1476);
        setBitRange(nameCharBits, 1611, 1618);
        setBit(nameCharBits, 1648);
        setBitRange(nameCharBits, 1750, 1756);
        // The adjacent ranges 1750 to 1756, 1757 to 1759 and 1760 to 1764 together mark every
        // position from 1750 to 1764.
        setBitRange(nameCharBits, 1757, 1759);
        setBitRange(nameCharBits, 1760, 1764);
        setBitRange(nameCharBits, 1767, 1768);
        setBitRange(nameCharBits, 1770, 1773);
        setBitRange(nameCharBits, 2305, 2307);
        setBit(nameCharBits, 2364);
        setBitRange(nameCharBits, 2366, 2380);
        setBit(nameCharBits, 2381);
        setBitRange(nameCharBits, 2385, 2388);
        setBit(nameCharBits, 2402);
        setBit(nameCharBits, 2403);
        setBitRange(nameCharBits, 2433, 2435);
        setBit(nameCharBits, 2492);
        setBit(nameCharBits, 2494);
        setBit(nameCharBits, 2495);
        setBitRange(nameCharBits, 2496, 2500);
        setBit(nameCharBits, 2503);
        setBit(nameCharBits, 2504);
        setBitRange(nameCharBits, 2507, 2509);
        setBit(nameCharBits, 2519);
        setBit(nameCharBits, 2530);
        setBit(nameCharBits, 2531);
        setBit(nameCharBits, 2562);
        setBit(nameCharBits, 2620);
        setBit(nameCharBits, 2622);
        setBit(nameCharBits, 2623);
        setBitRange(nameCharBits, 2624, 2626);
        setBit(nameCharBits, 2631);
        setBit(nameCharBits, 2632);
        setBitRange(nameCharBits, 2635, 2637);
        setBit(nameCharBits, 2672);
        setBit(nameCharBits, 2673);
        setBitRange(nameCharBits, 2689, 2691);
        setBit(nameCharBits, 2748);
        setBitRange(nameCharBits, 2750, 2757);
        setBitRange(nameCharBits, 2759, 2761);
        setBitRange(nameCharBits, 2763, 2765);
        setBitRange(nameCharBits, 2817, 2819);
        setBit(nameCharBits, 2876);
        setBitRange(nameCharBits, 2878, 2883);
        setBit(nameCharBits, 2887);
        setBit(nameCharBits, 2888);
        setBitRange(nameCharBits, 2891, 2893);
        setBit(nameCharBits, 2902);
        setBit(nameCharBits, 2903);
        setBit(nameCharBits, 2946);
        setBit(nameCharBits, 2947);
        setBitRange(nameCharBits, 3006, 3010);
        setBitRange(nameCharBits, 3014, 3016);
        setBitRange(nameCharBits, 3018, 3021);
        setBit(nameCharBits, 3031);
        setBitRange(nameCharBits, 3073, 3075);
        setBitRange(nameCharBits, 3134, 3140);
        setBitRange(nameCharBits, 3142, 3144);
        setBitRange(nameCharBits, 3146, 3149);
        setBitRange(nameCharBits, 3157, 3158);
        setBitRange(nameCharBits, 3202, 3203);
        setBitRange(nameCharBits, 3262, 3268);
        setBitRange(nameCharBits, 3270, 3272);
        setBitRange(nameCharBits, 3274, 3277);
        setBitRange(nameCharBits, 3285, 3286);
        setBitRange(nameCharBits, 3330, 3331);
        setBitRange(nameCharBits, 3390, 3395);
        setBitRange(nameCharBits, 3398, 3400);
        setBitRange(nameCharBits, 3402, 3405);
        setBit(nameCharBits, 3415);
        setBit(nameCharBits, 3633);
        setBitRange(nameCharBits, 3636, 3642);
        setBitRange(nameCharBits, 3655, 3662);
        setBit(nameCharBits, 3761);
        setBitRange(nameCharBits, 3764, 3769);
        setBitRange(nameCharBits, 3771, 3772);
        setBitRange(nameCharBits, 3784, 3789);
        setBitRange(nameCharBits, 3864, 3865);
        setBit(nameCharBits, 3893);
        setBit(nameCharBits, 3895);
        setBit(nameCharBits, 3897);
        setBit(nameCharBits, 3902);
        setBit(nameCharBits, 3903);
        setBitRange(nameCharBits, 3953, 3972);
        setBitRange(nameCharBits, 3974, 3979);
        setBitRange(nameCharBits, 3984, 3989);
        setBit(nameCharBits, 3991);
        setBitRange(nameCharBits, 3993, 4013);
        setBitRange(nameCharBits, 4017, 4023);
        setBit(nameCharBits, 4025);
        setBitRange(nameCharBits, 8400, 8412);
        setBit(nameCharBits, 8417);
        setBitRange(nameCharBits, 12330, 12335);
        setBit(nameCharBits, 12441);
        setBit(nameCharBits, 12442);
        setBitRange(nameCharBits, 1632, 1641);
        setBitRange(nameCharBits, 1776, 1785);
        setBitRange(nameCharBits, 2406, 2415);
        setBitRange(nameCharBits, 2534, 2543);
        setBitRange(nameCharBits, 2662, 2671);
        setBitRange(nameCharBits, 2790, 2799);
        setBitRange(nameCharBits, 2918, 2927);
        setBitRange(nameCharBits, 3047, 3055);
        setBitRange(nameCharBits, 3174, 3183);
        setBitRange(nameCharBits, 3302, 3311);
        setBitRange(nameCharBits, 3430, 3439);
        setBitRange(nameCharBits, 3664, 3673);
        setBitRange(nameCharBits, 3792, 3801);
        setBitRange(nameCharBits, 3872, 3881);
        // 183 is the lowest position set in nameCharBits and 192 the lowest in baseCharBits, so
        // isNameChar returns false for every char below 183 and isLetter for every char below 192,
        // ASCII letters and digits included.
        setBit(nameCharBits, 183);
        setBit(nameCharBits, 720);
        setBit(nameCharBits, 721);
        setBit(nameCharBits, 903);
        setBit(nameCharBits, 1600);
        setBit(nameCharBits, 3654);
        setBit(nameCharBits, 3782);
        setBit(nameCharBits, 12293);
        setBitRange(nameCharBits, 12337, 12341);
        setBitRange(nameCharBits, 12445, 12446);
        setBitRange(nameCharBits, 12540, 12542);
    }

    // sets the bits for start..end, both inclusive
    private static void setBitRange(int[] a, int start, int end) {
        // The word index is position >> 5 and the bit index is position & 31, so 305 maps to word
        // 9, bit 17; every call in the static block passes 0 <= start <= end < 12608, which keeps
        // all indexes inside the 394-word arrays.
        int sb = start & 31;
        int eb = end & 31;
        int si = start >> 5;
        int ei = end >> 5;

        // When both ends fall in one word, only bits sb to eb of that word are set.
        if (si == ei) {
            for (int i = sb; i <= eb; i++) {
                a[si] |= 1 << i;
            }
        } else {
            int i;
            // First word: bits sb to 31; 1 << 31 sets the sign bit, which the & tests in the
            // lookup methods read like any other bit.
            for (i = sb; i <= 31; i++) {
                a[si] |= 1 << i;
            }
            // Every word strictly between the two end words is assigned -1, which has all 32 bits
            // set, so plain assignment has the same effect as OR-ing.
            for (i = si + 1; i < ei; i++) {
                a[i] = -1;
            }
            // Last word: bits 0 to eb.
            for (i = 0; i <= eb; i++) {
                a[ei] |= 1 << i;
            }
        }
    }

    private static void setBit(int[] a, int pos) {
        // Uses the same word and bit mapping as setBitRange: position 183 is word 5, bit 23.
        int i = pos >> 5;
        int b = pos & 31;
        a[i] = a[i] | (1 << b);
    }

    /**
     * Accepts chars set in nameCharBits up to 0x312C, plus 0x4E00 to 0x9FA5, 0xAC00 to 0xD7A3 and
     * 0xD800 to 0xDFFF; every other char returns false.
     */
    public static final boolean isNameChar(char c) {
        if (c <= 0x312C) {
            // Example: (char) 183 reads word 183 >> 5 = 5, bit 183 & 31 = 23, which
            // setBit(nameCharBits, 183) set, so the result is true; isLetter reads the same bit of
            // baseCharBits, which is clear, and returns false.
            return (nameCharBits[c>>5] & (1<<(c&31))) != 0;
        }
        // Between 0x312D and 0xABFF, only 0x4E00 to 0x9FA5 is accepted.
        if (c < 0xAC00) {
            return (c>=0x4E00 && c<=0x9FA5);
        }
        if (c <= 0xD7A3) {
            return true;
        }
        // Both surrogate halves pass, so the high and low units of a supplementary char are each
        // accepted; nothing above 0xDFFF is.
        return (c>=0xD800 && c<=0xDFFF);
    }

    /**
     * Same layout as isNameChar, but backed by baseCharBits.
     */
    public static final boolean isLetter(char c) {
        if (c <= 0x312C) {
            return (baseCharBits[c>>5] & (1 << (c&31))) != 0;
        }
        if (c < 0xAC00) {
            return (c >= 0x4E00 && c <= 0x9FA5);
        }
        if (c <= 0xD7A3) {
            return true;
        }
        // Only high surrogates 0xD800 to 0xDBFF pass here, so a low surrogate such as 0xDC00
        // counts as a name char but not as a letter.
        return (c <= 0xDBFF && c >= 0xD800);
    }

    /**
     * A pure range test with no table lookup, covering the whole char range, including the area
     * above 0x312C that the bitmaps do not reach.
     */
    public static final boolean isExtendedNameChar(char c) {
        if (c <= 0x2FEF) {
            if (c < 0x2000) {
                // Below 0x2000 it accepts 0xB7 and every char from 0xC0 to 0x1FFF except 0x37E, so
                // 0xD7 and 0xF7 pass while every other char below 0xC0, ASCII included, is
                // rejected.
                return (c >= 0xC0 && c != 0x37E) || c == 0xB7;
            }
            // 0x2C00 through 0x2FEF is accepted whole.
            if (c >= 0x2C00) {
                return true;
            }
            // Within 0x200C to 0x218F, everything from 0x2070 up passes; below that, only the four
            // switch cases do.
            if (c>=0x200C && c<=0x218F) {
                if (c >= 0x2070) {
                    return true;
                }
                switch (c) {
                    case 0x200C:
                    case 0x200D:
                    case 0x203F:
                    case 0x2040:
                        return true;
                }
                return false;
            }
            // Reached for 0x2000 to 0x200B and 0x2190 to 0x2BFF, all of which are rejected.
            return false;
        }
        // 0x2FF0 to 0x3000 fails this test and falls through to false.
        if (c >= 0x3001) {
            // 0x3001 to 0xDFFF is accepted whole, including both surrogate ranges.
            if (c <= 0xDFFF) {
                return true;
            }
            // Above 0xDFFF only 0xF900 to 0xFFFD passes, minus 0xFDD0 to 0xFDEF; for example
            // 0xFDE0 is rejected, and so are 0xE000 to 0xF8FF, 0xFFFE and 0xFFFF.
            return (c >= 0xF900 && c <= 0xFFFD &&
                   (c <= 0xFDCF || c >= 0xFDF0));
        }
        return false;
    }

    /**
     * Checked case by case, every char this accepts is also accepted by isExtendedNameChar, which
     * additionally takes 0xB7, 0xD7, 0xF7, 0x300 to 0x36F, 0x203F, 0x2040 and 0xDC00 to 0xDFFF.
     */
    public static final boolean isNameStartChar(char c) {
        if (c <= 0x2FEF) {
            if (c < 0x0300) {
                if (c < 0xC0) {
                    return false;
                }
                // From 0xC0 to 0x2FF, only 0xD7 and 0xF7 are rejected.
                return c != 0xD7 && c != 0xF7;
            }
            if (c >= 0x2C00) {
                return true;
            }
            // 0x300 to 0x36F never enters this branch and ends at the return false below it, as
            // does 0x2190 to 0x2BFF.
            if (c >= 0x0370 && c <= 0x218F) {
                if (c < 0x2000) {
                    return c != 0x037E;
                }
                // Inside this branch c is at most 0x218F, so every char from 0x2070 to 0x218F is
                // accepted.
                if (c >= 0x2070) {
                    return c <= 0x218F;
                }
                // From 0x2000 to 0x206F only 0x200C and 0x200D pass, so 0x203F and 0x2040, which
                // isExtendedNameChar takes, are rejected here.
                switch (c) {
                    case 0x200C:
                    case 0x200D:
                        return true;
                }
                return false;
            }
            return false;
        }
        if (c >= 0x3001) {
            // The accepted span stops at 0xDBFF, so the low surrogates 0xDC00 to 0xDFFF cannot
            // start a name.
            if (c <= 0xDBFF) {
                return true;
            }
            return (c >= 0xF900 && c <= 0xFFFD &&
                    (c <= 0xFDCF || c >= 0xFDF0));
        }
        return false;
    }
}
