/*
 * Immutable value pairing a match decision with the average distance behind it. Equality compares
 * both fields, using Double.compare, so two NaN distances count as equal while 0.0 and -0.0 do
 * not.
 */
package app.strokes;

public final class MatchResult {
    public final boolean isMatch;
    public final double avgDist;

    public MatchResult(boolean isMatch, double avgDist) {
        this.isMatch = isMatch;
        this.avgDist = avgDist;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchResult)) {
            return false;
        }
        MatchResult matchResult = (MatchResult) obj;
        return this.isMatch == matchResult.isMatch && Double.compare(this.avgDist, matchResult.avgDist) == 0;
    }

    @Override
    public final int hashCode() {
        // The constants 1231 and 1237 and the high-bits fold of the double are the same schemes
        // Boolean.hashCode and Double.hashCode use, which keeps the hash consistent with equals.
        int i = (this.isMatch ? 1231 : 1237) * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.avgDist);
        return i + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)));
    }

    @Override
    public final String toString() {
        return "MatchResult(isMatch=" + this.isMatch + ", avgDist=" + this.avgDist + ")";
    }
}
