/*
 * Parses a decimal float, with optional sign, fraction and exponent, from a slice of a string
 * without allocating. parseFloat gathers the significant digits in a long and folds the point
 * position, the zeros and the exponent into one power of ten, which it applies through the two
 * tables. Failures return Float.NaN instead of throwing. The public position field is shared
 * state: each call resets it and leaves it past the last character read.
 */
package unnamed;

public class FloatParser {

    public int getPosition() {
        return position;
    }

    /**
     * Reads s from startPosition up to but not including endPosition, stopping at the first
     * character that cannot continue the number, so getPosition() can start the next parse.
     * Example: "-12.5e3" gives 125 with pow10 -1 + 3 = 2, so -12500.0, with position 7.
     */
    public float parseFloat(String s, int startPosition, int endPosition) {
        position = startPosition;
        boolean minus = false;

        if (startPosition >= endPosition)
            return Float.NaN;

        char c = s.charAt(startPosition);
        // '-' falls through into '+' so both signs step past the sign character.
        switch (c) {
            case '-':
                minus = true;
            case '+':
                position++;
        }

        final int intStartPosition = position;
        long intPart = 0L;

        // zeroCount counts zeros before the first nonzero digit, digitCount counts digits from
        // that one on, and skippedZeroCount holds later zeros not yet multiplied into intPart.
        int digitCount = 0;
        int zeroCount = 0;
        int skippedZeroCount = 0;

        int fractalPosition = 0;
        boolean isFractal = false;

        while (position < endPosition) {
            c = s.charAt(position);
            if (c == '0') {
                if (digitCount == 0) {
                    zeroCount++;
                } else {
                    skippedZeroCount++;
                }
            } else if (c >= '1' && c <= '9') {
                // A nonzero digit commits the pending zeros, so "105" goes 1, 10, 105; zeros at
                // the end are never multiplied in and stay as exponent.
                digitCount += skippedZeroCount;
                for (; skippedZeroCount > 0; skippedZeroCount--) {
                    // 922337203685477580 is Long.MAX_VALUE / 10, so a larger intPart would
                    // overflow when multiplied by 10.
                    if (intPart > 922337203685477580L) {
                        return Float.NaN;
                    }
                    intPart *= 10L;
                }

                if (intPart > 922337203685477580L) {
                    return Float.NaN;
                }

                intPart = intPart * 10L + (c - '0');
                digitCount++;

                // Adding the digit can still wrap: 922337203685477580 * 10 + 8 turns negative.
                if (intPart < 0)
                    return Float.NaN;

            } else if (c == '.' && isFractal == false) {
                fractalPosition = position - intStartPosition;
                isFractal = true;
            } else {
                break;
            }
            position++;
        }

        // A point with nothing numeric after it is rejected, so "5." and "5.e2" give NaN.
        if (isFractal && position == intStartPosition + fractalPosition + 1) {
            return Float.NaN;
        }

        if (digitCount == 0) {
            if (zeroCount == 0) {
                return Float.NaN;
            }
            digitCount = 1;
        }

        // Trailing zeros of the integer part count towards the exponent
        int pow10 = skippedZeroCount;
        if (isFractal) {
            // Point offset minus every counted digit: "0.05" gives 1 - 2 - 1 = -2, and "100.0"
            // gives 3 - 0 - 1 = 2 because pending zeros stay out of digitCount.
            pow10 = fractalPosition - zeroCount - digitCount;
        }

        if (position < endPosition && ((c = s.charAt(position)) == 'E' || c == 'e')) {
            position++;
            if (position == endPosition)
                return Float.NaN;

            boolean negative = false;
            boolean noSign = false;
            c = s.charAt(position);
            switch (c) {
                case '-':
                    negative = true;
                case '+':
                    position++;
                    break;
                case '0':
                case '1':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                    break;
                default:
                    // Not an exponent: the 'e' is handed back, so "2ex" gives 2 with position on
                    // the 'e'.
                    position--;
                    noSign = true;
            }
            if (!noSign) {
                final int s2 = position;
                int e2 = 0;
                while (position < endPosition
                        && (c = s.charAt(position)) >= '0'
                        && c <= '9') {
                    if (e2 > (Integer.MAX_VALUE - 9) / 10) {
                        return Float.NaN;
                    }
                    e2 = e2 * 10 + c - '0';
                    position++;
                }
                if (position == s2) {
                    return Float.NaN;
                } else {
                    if (negative) {
                        pow10 -= e2;
                    } else {
                        pow10 += e2;
                    }
                }
            }
        }

        // digitCount + pow10 is the count of digits before the point; 1e38 gives 39 and passes,
        // 1e39 fails, which also keeps pow10 within positivePowers.
        if (digitCount + pow10 > 39 || digitCount + pow10 < -38 - 6) {
            return Float.NaN;
        }
        float result = (float) intPart;
        if (intPart != 0L) {
            if (pow10 > 0) {
                result *= positivePowers[pow10];
            } else if (pow10 < 0) {
                // Scale in steps so the table index stays within range
                while (pow10 < -38) {
                    // 1e-20 is a double, so the compound assignment multiplies in double and
                    // narrows to float; pow10 -50 becomes -30 after one step.
                    result *= 1e-20;
                    pow10 += 20;
                }
                result *= negativePowers[-pow10];
            }

        }
        if (minus)
            return -result;
        else
            return result;
    }

    /**
     * Entry i holds 10^i; negativePowers likewise holds 10^-i, both for i from 0 to 38.
     */
    public final static float[] positivePowers = {1F,
            1E1F, 1E2F, 1E3F, 1E4F, 1E5F, 1E6F, 1E7F, 1E8F, 1E9F,
            1E10F, 1E11F, 1E12F, 1E13F, 1E14F, 1E15F, 1E16F, 1E17F,
            1E18F, 1E19F, 1E20F, 1E21F, 1E22F, 1E23F, 1E24F, 1E25F,
            1E26F, 1E27F, 1E28F, 1E29F, 1E30F, 1E31F, 1E32F, 1E33F,
            1E34F, 1E35F, 1E36F, 1E37F, 1E38F};

    public final static float[] negativePowers = {1F,
            0.1F, 0.01F, 0.001F, 1.0E-4F, 1.0E-5F,
            1.0E-6F, 1.0E-7F, 1.0E-8F, 1.0E-9F, 1.0E-10F, 1.0E-11F,
            1.0E-12F, 1.0E-13F, 1.0E-14F, 1.0E-15F, 1.0E-16F, 1.0E-17F,
            1.0E-18F, 1.0E-19F, 1.0E-20F, 1.0E-21F, 1.0E-22F, 1.0E-23F,
            1.0E-24F, 1.0E-25F, 1.0E-26F, 1.0E-27F, 1.0E-28F, 1.0E-29F,
            1.0E-30F, 1.0E-31F, 1.0E-32F, 1.0E-33F, 1.0E-34F, 1.0E-35F,
            1.0E-36F, 1.0E-37F, 1.0E-38F};

    public int position;
}
