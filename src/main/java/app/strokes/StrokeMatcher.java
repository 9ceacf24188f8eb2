/*
 * Decides whether a drawn point sequence matches a reference stroke of a character. pickVariant is
 * the entry point: it drops repeated points, then calls match against one median stroke, or
 * against that stroke joined with the next when asked or for some symbols. match runs a chain of
 * checks in order (average nearest distance, endpoint distance, segment direction, rotated shape
 * distance, point-count ratio) and returns a non-match at the first failure. For the shape check,
 * resample normalizes both sequences and dtwCost scores them through a memo table that match
 * builds fresh for each angle.
 */
package app.strokes;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import android.graphics.PointF;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class StrokeMatcher {
    // Rotations (radians) tried when comparing stroke shapes
    public static final double[] angles = {3.141592653589793d, 0.19634954084936207d, 0.09817477042468103d, 0.0d, -0.09817477042468103d, -3.3379421944391554d};

    /**
     * Euclidean distance, computed in float precision and then widened to double; for example,
     * (0,0) to (3,4) gives 5.0.
     */
    public static double distance(PointF point1, PointF point2) {
        Intrinsics.checkNotNullParameter(point1, "point1");
        Intrinsics.checkNotNullParameter(point2, "point2");
        PointF delta = new PointF(point1.x - point2.x, point1.y - point2.y);
        return (float) Math.sqrt((float) Math.pow(delta.x, 2.0d) + ((float) Math.pow(delta.y, 2.0d)));
    }

    // Memoized discrete Fréchet distance; a memo entry of -1 means "not computed yet"
    public static final double dtwCost(ArrayList memo, ArrayList points1, List points2, int i, int j) {
        // Every computed cost is a distance or a max of distances, so it is at least zero; a value
        // above -1 therefore marks an entry already filled, while -1 is what match seeds each cell
        // with.
        if (((Number) ((List) memo.get(i)).get(j)).doubleValue() > -1.0d) {
            return ((Number) ((List) memo.get(i)).get(j)).doubleValue();
        }
        // Cells are defined from the top-left. The first pair is just its distance. The first
        // column and first row can only extend along one sequence. Other cells take the cheapest
        // of three predecessors. Each cell keeps the larger of that cost and its own point
        // distance.
        if (i == 0 && j == 0) {
            ((List) memo.get(i)).set(j, Double.valueOf(distance((PointF) points1.get(0), (PointF) points2.get(0))));
        } else if (i > 0 && j == 0) {
            ((List) memo.get(i)).set(j, Double.valueOf(Math.max(dtwCost(memo, points1, points2, i - 1, 0), distance((PointF) points1.get(i), (PointF) points2.get(0)))));
        } else if (i == 0 && j > 0) {
            ((List) memo.get(i)).set(j, Double.valueOf(Math.max(dtwCost(memo, points1, points2, 0, j - 1), distance((PointF) points1.get(0), (PointF) points2.get(j)))));
        } else if (i > 0 && j > 0) {
            List row = (List) memo.get(i);
            double costUp = dtwCost(memo, points1, points2, i - 1, j);
            double costDiagonal = dtwCost(memo, points1, points2, i - 1, j - 1);
            double costLeft = dtwCost(memo, points1, points2, i, j - 1);
            // The three predecessors advance only the first sequence, both sequences, or only the
            // second; the smallest of their bottleneck costs is kept.
            double minCost = Math.min(Math.min(costUp, costDiagonal), costLeft);
            row.set(j, Double.valueOf(Math.max(minCost, distance((PointF) points1.get(i), (PointF) points2.get(j)))));
        } else {
            ((List) memo.get(i)).set(j, Double.valueOf(Double.POSITIVE_INFINITY));
        }
        return ((Number) ((List) memo.get(i)).get(j)).doubleValue();
    }

    /**
     * character is read even when adjustForCharacter is false, for the last-stroke test and the
     * symbol, so it must be non-null; the stroke needs at least one point for the endpoint step.
     * Each failed check returns a non-match that still carries avgDist.
     */
    public static MatchResult match(List userPoints, Stroke stroke, boolean adjustForCharacter, StrokeData character) {
        Iterable iterable = (Iterable) userPoints;
        ArrayList strokePoints = stroke.points;
        // Distance from each user point to the nearest point of the stroke
        ArrayList nearestDistances = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            PointF userPoint = (PointF) it.next();
            ArrayList distances = new ArrayList(CollectionsKt.collectionSizeOrDefault(strokePoints, 10));
            Iterator it2 = strokePoints.iterator();
            while (it2.hasNext()) {
                distances.add(Double.valueOf(distance((PointF) it2.next(), userPoint)));
            }
            Iterator it3 = ((Iterable) CollectionsKt.toList(distances)).iterator();
            Double nearest;
            // A stroke with no points yields no candidate, and that user point then counts as
            // distance 0 below.
            if (!it3.hasNext()) {
                nearest = null;
            } else {
                double min = ((Number) it3.next()).doubleValue();
                while (it3.hasNext()) {
                    min = Math.min(min, ((Number) it3.next()).doubleValue());
                }
                nearest = min;
            }
            nearestDistances.add(Double.valueOf(nearest != null ? nearest.doubleValue() : 0.0d));
        }
        double sum = 0.0d;
        for (Number number : (List<Number>) CollectionsKt.toList(nearestDistances)) {
            sum += number.doubleValue();
        }
        // An empty user list gives 0/0 = NaN, which fails the comparison below, so it comes back
        // as no match with a NaN distance.
        double avgDist = sum / userPoints.size();
        // Strokes after the first get half the distance allowance; the joined stroke built by
        // pickVariant has index -1 and keeps the full one.
        double sizeFactor = stroke.index > 0 ? 0.5d : 1.0d;
        double tolerance;
        boolean lenient;
        // tolerance scales every threshold below, and lenient loosens the shape test and turns on
        // the point-count ratio check. Stroke does not override equals, so each stroke.equals test
        // is reference identity and fires only for the very median object taken from
        // character.medians.
        if (adjustForCharacter) {
            String symbol = character.symbol;
            ArrayList medians = character.medians;
            // tolerance starts at 1.2 and keeps that value only in branches that don't reassign
            // it. Symbols in this list always end up lenient: the named strokes of three of them
            // keep 1.2, and the others drop to 1.0.
            boolean contains = CollectionsKt.listOf(new String[]{"あ", "お", "す", "な", "ぬ", "ね", "の", "は", "ほ", "ま", "み", "む", "め", "よ", "る", "ゐ", "ゑ", "ぁ", "ぉ", "ょ", "ず", "ば", "ぼ", "ぱ", "ぽ"}).contains(symbol);
            tolerance = 1.2d;
            if (!contains) {
                if ((Intrinsics.areEqual(symbol, "や") || Intrinsics.areEqual(symbol, "ゃ")) && stroke.equals(medians.get(1))) {
                    tolerance = 1.5d;
                    lenient = true;
                } else if (((Intrinsics.areEqual(symbol, "ふ") || Intrinsics.areEqual(symbol, "ぶ") || Intrinsics.areEqual(symbol, "ぷ")) && (stroke.equals(medians.get(0)) || stroke.equals(medians.get(2))))
                        || ((Intrinsics.areEqual(symbol, "た") || Intrinsics.areEqual(symbol, "だ")) && stroke.equals(medians.get(1)))
                        || ((Intrinsics.areEqual(symbol, "わ") || Intrinsics.areEqual(symbol, "ゎ")) && stroke.equals(medians.get(0)))
                        || (Intrinsics.areEqual(symbol, "れ") && stroke.equals(medians.get(0)))
                        || (Intrinsics.areEqual(symbol, "り") && stroke.equals(medians.get(0)))) {
                    lenient = true;
                } else if ((Intrinsics.areEqual(symbol, "ゆ") || Intrinsics.areEqual(symbol, "ゅ")) && stroke.equals(medians.get(0))) {
                    tolerance = 1.5d;
                    lenient = false;
                } else if ((Intrinsics.areEqual(symbol, "こ") || Intrinsics.areEqual(symbol, "ご")) && stroke.equals(medians.get(0))) {
                    lenient = true;
                    tolerance = 1.0d;
                } else if (Intrinsics.areEqual(symbol, "け") && stroke.equals(medians.get(0))) {
                    tolerance = 1.5d;
                    lenient = true;
                } else if (Intrinsics.areEqual(symbol, "ら") && stroke.equals(medians.get(0))) {
                    lenient = true;
                } else if (Intrinsics.areEqual(symbol, "ネ") && stroke.equals(medians.get(1))) {
                    tolerance = 1.7d;
                    lenient = false;
                } else if (Intrinsics.areEqual(symbol, "ヰ") && (stroke.equals(medians.get(2)) || stroke.equals(medians.get(3)))) {
                    tolerance = 1.3d;
                    lenient = false;
                } else {
                    lenient = false;
                    tolerance = 1.0d;
                }
            } else if ((Intrinsics.areEqual(symbol, "ね") && stroke.equals(medians.get(0))) || (Intrinsics.areEqual(symbol, "む") && stroke.equals(medians.get(1))) || (Intrinsics.areEqual(symbol, "ゐ") && stroke.equals(medians.get(0)))) {
                lenient = true;
            } else {
                lenient = true;
                tolerance = 1.0d;
            }
        } else {
            // Without per-character adjustment, every check uses the base thresholds and the
            // strict shape limit.
            lenient = false;
            tolerance = 1.0d;
        }
        // Example: a first stroke at tolerance 1.2 allows an average of 350 × 1 × 1.2 = 420, while
        // a later stroke at tolerance 1.0 allows 175.
        boolean closeEnough = avgDist <= 350 * sizeFactor * tolerance;
        if (!closeEnough) {
            return new MatchResult(false, avgDist);
        }
        // The first and last user points must each lie within 250 × tolerance of the stroke's own
        // first and last points. A drawing made in reverse swaps these ends, so it fails here when
        // the ends are far apart.
        double startDist = distance((PointF) stroke.points.get(0), (PointF) userPoints.get(0));
        double endDist = distance((PointF) strokePoints.get(strokePoints.size() - 1), (PointF) userPoints.get(userPoints.size() - 1));
        double maxEndpointDist = 250 * tolerance;
        boolean endpointsClose = startDist <= maxEndpointDist && endDist <= maxEndpointDist;
        if (!endpointsClose) {
            return new MatchResult(false, avgDist);
        }
        // Segment vectors between consecutive points
        ArrayList userVectors = new ArrayList();
        // A single user point produces no vectors, which makes the mean similarity NaN further
        // down and the match fail.
        Object previous = userPoints.get(0);
        for (PointF point : (List<PointF>) CollectionsKt.toList((Iterable) CollectionsKt.drop(iterable, 1))) {
            PointF previousPoint = (PointF) previous;
            Intrinsics.checkNotNullParameter(point, "p1");
            Intrinsics.checkNotNullParameter(previousPoint, "p2");
            userVectors.add(new PointF(point.x - previousPoint.x, point.y - previousPoint.y));
            previous = point;
        }
        // Built the same way for the reference stroke, so vector k runs from point k to point k +
        // 1.
        Object previousStrokePoint = strokePoints.get(0);
        Iterable strokeTail = (Iterable) CollectionsKt.toList((Iterable) CollectionsKt.drop(strokePoints, 1));
        ArrayList strokeVectorList = new ArrayList(CollectionsKt.collectionSizeOrDefault(strokeTail, 10));
        for (PointF point : (Iterable<PointF>) strokeTail) {
            PointF previousPoint = (PointF) previousStrokePoint;
            Intrinsics.checkNotNullParameter(point, "p1");
            Intrinsics.checkNotNullParameter(previousPoint, "p2");
            strokeVectorList.add(new PointF(point.x - previousPoint.x, point.y - previousPoint.y));
            previousStrokePoint = point;
        }
        List strokeVectors = CollectionsKt.toList(strokeVectorList);
        // Best cosine similarity of each user segment against the stroke segments
        ArrayList similarities = new ArrayList(CollectionsKt.collectionSizeOrDefault(userVectors, 10));
        for (PointF userVector : (ArrayList<PointF>) userVectors) {
            ArrayList cosines = new ArrayList(CollectionsKt.collectionSizeOrDefault(strokeVectors, 10));
            for (PointF strokeVector : (Iterable<PointF>) strokeVectors) {
                // Cosine of the angle between the two segments, the dot product divided by both
                // lengths: 1 for the same direction, -1 for opposite.
                double dot = strokeVector.y * userVector.y + userVector.x * strokeVector.x;
                cosines.add(Double.valueOf(dot / (float) Math.sqrt((float) Math.pow(strokeVector.x, 2.0d) + (float) Math.pow(strokeVector.y, 2.0d))
                        / (float) Math.sqrt((float) Math.pow(userVector.x, 2.0d) + (float) Math.pow(userVector.y, 2.0d))));
            }
            Iterator it4 = ((Iterable) CollectionsKt.toList(cosines)).iterator();
            Double best;
            // When the stroke has no segments, this user segment scores 0.
            if (!it4.hasNext()) {
                best = null;
            } else {
                double max = ((Number) it4.next()).doubleValue();
                while (it4.hasNext()) {
                    max = Math.max(max, ((Number) it4.next()).doubleValue());
                }
                best = max;
            }
            similarities.add(Double.valueOf(best != null ? best.doubleValue() : 0.0d));
        }
        int count = 0;
        double similaritySum = 0.0d;
        for (Number number : (List<Number>) CollectionsKt.toList(similarities)) {
            similaritySum += number.doubleValue();
            // count is an int, so the loop throws through Kotlin's count-overflow helper if
            // incrementing wraps it negative.
            if (++count < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        // With zero segments the mean is NaN, and NaN > 0 is false. Otherwise the mean best cosine
        // must be positive, meaning the user segments on average run along some stroke segment.
        boolean sameDirection = (count == 0 ? Double.NaN : similaritySum / count) > 0.0d;
        if (!sameDirection) {
            return new MatchResult(false, avgDist);
        }
        List handakuten = CollectionsKt.listOf(new String[]{"ぱ", "ぴ", "ぷ", "ぺ", "ぽ", "パ", "ピ", "プ", "ペ", "ポ"});
        boolean isLastStroke = stroke.equals(CollectionsKt.last(character.medians));
        String symbol = character.symbol;
        boolean shapeMatches;
        // The final stroke of these symbols skips the shape test, so the other checks alone decide
        // it.
        if (isLastStroke && handakuten.contains(symbol)) {
            shapeMatches = true;
        } else {
            // After resampling, both sequences have their endpoints one unit from the origin, so
            // the cost does not depend on position or size.
            ArrayList resampledUser = resample(userPoints);
            ArrayList resampledStroke = resample(strokePoints);
            double[] dArr = angles;
            double bestCost = Double.POSITIVE_INFINITY;
            int length = dArr.length;
            // Only the reference stroke is rotated, and the lowest cost over all angles is kept,
            // so a drawing tilted by one of these angles relative to the reference can still pass.
            for (int i = 0; i < length; i++) {
                double angle = dArr[i];
                ArrayList rotated = new ArrayList(CollectionsKt.collectionSizeOrDefault(resampledStroke, 10));
                Iterator it5 = resampledStroke.iterator();
                while (it5.hasNext()) {
                    PointF point = (PointF) it5.next();
                    // Standard 2D rotation about the origin, which is the midpoint of the
                    // endpoints after resampling.
                    rotated.add(new PointF((float) ((Math.cos(angle) * point.x) - (Math.sin(angle) * point.y)), (float) ((Math.sin(angle) * point.x) + (Math.cos(angle) * point.y))));
                }
                List rotatedStroke = CollectionsKt.toList(rotated);
                // The table has one spare row and column beyond the indices dtwCost reads. A fresh
                // table is needed for each angle because cached costs depend on the rotation.
                ArrayList memo = new ArrayList();
                int rows = resampledUser.size();
                for (int row = 0; row <= rows; row++) {
                    memo.add(new ArrayList());
                    int columns = rotatedStroke.size();
                    for (int column = 0; column <= columns; column++) {
                        ((List) memo.get(row)).add(Double.valueOf(-1.0d));
                    }
                }
                // Cost for both whole sequences, recursing from the last pair back to the first.
                double cost = dtwCost(memo, resampledUser, rotatedStroke, resampledUser.size() - 1, rotatedStroke.size() - 1);
                if (cost < bestCost) {
                    bestCost = cost;
                }
            }
            // Limits are in normalized units: the strict limit is 0.75 × tolerance, and the
            // lenient one is 3.0 × tolerance, which is 3.6 at tolerance 1.2.
            shapeMatches = bestCost <= (lenient ? 3.0d : 0.75d) * tolerance;
            if (!shapeMatches) {
                return new MatchResult(false, avgDist);
            }
        }
        // Adding 25 to both counts pulls the ratio toward 1 for short sequences. For example, 10
        // user points against 100 stroke points give 35/125 = 0.28 at tolerance 1.0, which fails,
        // but 0.42 at tolerance 1.5, which passes.
        boolean longEnough = tolerance * (userPoints.size() + 25) / (strokePoints.size() + 25) >= 0.35d;
        if (!longEnough) {
            return new MatchResult(false, avgDist);
        }
        // Lenient matches also need a minimum user point count, except for the named strokes of
        // the three groups below.
        if (adjustForCharacter && lenient) {
            ArrayList medians = character.medians;
            if (!(Intrinsics.areEqual(symbol, "な") && stroke.equals(medians.get(2)))
                    && !((Intrinsics.areEqual(symbol, "や") || Intrinsics.areEqual(symbol, "ゃ")) && stroke.equals(medians.get(1)))
                    && !((Intrinsics.areEqual(symbol, "ふ") || Intrinsics.areEqual(symbol, "ぶ") || Intrinsics.areEqual(symbol, "ぷ")) && (stroke.equals(medians.get(0)) || stroke.equals(medians.get(2))))) {
                // The ratio is 1.8 by default and 1.9 for the two symbols here. The next two lines
                // raise it, and for the two symbols checked in both, the later 2.5 replaces 2.0.
                double minRatio = !Intrinsics.areEqual(symbol, "す") && !Intrinsics.areEqual(symbol, "ず") ? 1.8d : 1.9d;
                minRatio = Intrinsics.areEqual(symbol, "ゆ") || Intrinsics.areEqual(symbol, "ゅ") ? 2.0d : minRatio;
                minRatio = Intrinsics.areEqual(symbol, "ゐ") || Intrinsics.areEqual(symbol, "ゆ") || Intrinsics.areEqual(symbol, "ゅ") ? 2.5d : minRatio;
                // Example: a 90-point stroke at ratio 1.8 gives 90 / 1.8 = 50.0, so 49 user points
                // fail and 50 pass.
                if (userPoints.size() < strokePoints.size() / minRatio) {
                    return new MatchResult(false, avgDist);
                }
            }
        }
        // Each flag is true by now, because every failure returned earlier, so this line always
        // reports a match.
        return new MatchResult(closeEnough && endpointsClose && sameDirection && shapeMatches && longEnough, avgDist);
    }

    // Centers and scales the points, then subdivides long segments
    public static ArrayList resample(List points) {
        // The center is the midpoint of the first and last points, not the centroid of all points.
        double centerX = (((PointF) points.get(0)).x + ((PointF) points.get(points.size() - 1)).x) / 2.0d;
        double centerY = (((PointF) points.get(0)).y + ((PointF) points.get(points.size() - 1)).y) / 2.0d;
        PointF center = new PointF((float) centerX, (float) centerY);
        Iterable iterable = (Iterable) points;
        ArrayList centeredPoints = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (PointF point : (Iterable<PointF>) iterable) {
            centeredPoints.add(new PointF(point.x - center.x, point.y - center.y));
        }
        List centered = CollectionsKt.toList(centeredPoints);
        // The root mean square of the two centered endpoint distances; both equal half the
        // endpoint separation, so dividing by scale puts the endpoints at distance 1. Example:
        // endpoints (0,0) and (6,8) give center (3,4) and scale 5.
        double scale = Math.sqrt(((float) Math.pow(((PointF) centered.get(0)).x, 2.0d) + (float) Math.pow(((PointF) centered.get(0)).y, 2.0d)
                + (float) Math.pow(((PointF) centered.get(centered.size() - 1)).x, 2.0d)
                + (float) Math.pow(((PointF) centered.get(centered.size() - 1)).y, 2.0d)) / 2.0d);
        Iterable centeredIterable = (Iterable) centered;
        ArrayList scaledPoints = new ArrayList(CollectionsKt.collectionSizeOrDefault(centeredIterable, 10));
        for (PointF point : (Iterable<PointF>) centeredIterable) {
            scaledPoints.add(new PointF((float) (point.x / scale), (float) (point.y / scale)));
        }
        List scaled = CollectionsKt.toList(scaledPoints);
        // Each new point is placed relative to the last point already in the result, which is the
        // previous original point once its segment has been filled.
        ArrayList result = CollectionsKt.arrayListOf(new PointF[]{(PointF) scaled.get(0)});
        for (PointF point : (List<PointF>) CollectionsKt.toList((Iterable) CollectionsKt.drop((Iterable) scaled, 1))) {
            PointF previous = (PointF) result.get(result.size() - 1);
            double segmentLength = distance(point, previous);
            // Segments longer than 0.05 are cut into equal pieces no longer than 0.05. A length of
            // 0.12 gives ceil(2.4) = 3 pieces of 0.04, adding points 0.04, 0.08 and 0.12 from
            // previous, the last landing on point.
            if (segmentLength > 0.05d) {
                double ceil = Math.ceil(segmentLength / 0.05d);
                double step = segmentLength / ceil;
                int steps = (int) ceil;
                for (int k = 0; k < steps; k++) {
                    double offset = -1 * step * (k + 1);
                    // direction points from point back to previous, so the negative offset moves
                    // from previous toward point by step × (k + 1); previous stays fixed through
                    // the inner loop.
                    PointF direction = new PointF(previous.x - point.x, previous.y - point.y);
                    double factor = offset / (float) Math.sqrt((float) Math.pow(direction.x, 2.0d) + (float) Math.pow(direction.y, 2.0d));
                    result.add(new PointF((float) (direction.x * factor + previous.x), (float) (factor * direction.y + previous.y)));
                }
            } else {
                // Short segments keep the original point, so the output never has fewer points
                // than the input.
                result.add(point);
            }
        }
        return result;
    }

    /**
     * Returns null when fewer than two distinct points remain or index is past the last median. It
     * returns 1 when the drawing matches median index alone, 2 when it matches medians index and
     * index + 1 joined, and 0 otherwise.
     */
    public static Integer pickVariant(Stroke stroke, StrokeData character, int index, boolean combineWithNext, boolean adjustForCharacter) {
        Intrinsics.checkNotNullParameter(character, "character");
        List points = stroke.points;
        if (points.size() >= 2) {
            // Only consecutive repeats are dropped; a one-point list is left as is and then
            // rejected below.
            List deduplicated = CollectionsKt.arrayListOf(new PointF[]{(PointF) points.get(0)});
            for (PointF point : (List<PointF>) CollectionsKt.toList((Iterable) CollectionsKt.drop(points, 1))) {
                PointF previous = (PointF) deduplicated.get(deduplicated.size() - 1);
                Intrinsics.checkNotNullParameter(point, "point1");
                Intrinsics.checkNotNullParameter(previous, "point2");
                // Skip points identical to the previous one
                if (point.x != previous.x || point.y != previous.y) {
                    deduplicated.add(point);
                }
            }
            points = deduplicated;
        }
        if (points.size() < 2 || index >= character.medians.size()) {
            return null;
        }
        // A joined pair needs a following median, so at the last index the call falls through to
        // the single-stroke match.
        if (combineWithNext && index != character.medians.size() - 1) {
            // Concatenating the two point lists lets one continuous drawing be tested against two
            // strokes. The index -1 gives the joined stroke the full distance allowance in match.
            ArrayList combined = new ArrayList(((Stroke) character.medians.get(index)).points);
            combined.addAll(((Stroke) character.medians.get(index + 1)).points);
            return Integer.valueOf(match(points, new Stroke(-1, ((Stroke) character.medians.get(index)).path + ((Stroke) character.medians.get(index + 1)).path, combined), adjustForCharacter, character).isMatch ? 2 : 0);
        }
        if (match(points, (Stroke) character.medians.get(index), adjustForCharacter, character).isMatch) {
            return 1;
        }
        // For these symbols, a failed single match is retried as a joined pair, but only at one
        // index per group (0, 2, 0, 2 and 1 for the groups below); other indices return 0.
        if (CollectionsKt.listOf(new String[]{"り", "な", "ふ", "ぶ", "ぷ", "き", "ぎ", "さ", "ざ"}).contains(character.symbol)) {
            if (Intrinsics.areEqual(character.symbol, "り") && index != 0) {
                return 0;
            }
            if (Intrinsics.areEqual(character.symbol, "な") && index != 2) {
                return 0;
            }
            if (Intrinsics.areEqual(character.symbol, "ふ") || Intrinsics.areEqual(character.symbol, "ぶ") || Intrinsics.areEqual(character.symbol, "ぷ")) {
                if (index != 0) {
                    return 0;
                }
            } else if (Intrinsics.areEqual(character.symbol, "き") || Intrinsics.areEqual(character.symbol, "ぎ")) {
                if (index != 2) {
                    return 0;
                }
            } else if (Intrinsics.areEqual(character.symbol, "さ") || Intrinsics.areEqual(character.symbol, "ざ")) {
                if (index != 1) {
                    return 0;
                }
            }
            return pickVariant(stroke, character, index, true, adjustForCharacter);
        }
        return 0;
    }
}
