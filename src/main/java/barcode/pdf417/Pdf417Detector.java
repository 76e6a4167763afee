/*
 * Finds PDF417 barcodes in a BitGrid by scanning rows for the start guard pattern and then the
 * stop guard pattern. detect calls scanRow once per pattern, and scanRow calls findGuardPattern
 * row by row, which scores candidate runs with patternMatchVariance. Each barcode is reported as
 * an eight-slot vertex array, with null slots for any pattern not found. In multiple mode the scan
 * continues to the right of each barcode, then drops below the lowest one found. One counters
 * buffer per scanRow call is reused and overwritten by every findGuardPattern call.
 */
package barcode.pdf417;

import barcode.common.BitGrid;
import barcode.core.ResultPoint2;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Pdf417Detector {
    /**
     * Slots in the vertex array for scanRow's four start-pattern points: top-left, top-right,
     * bottom-left and bottom-right go to 0, 4, 1 and 5. The stop pattern fills 6, 2, 7 and 3 in
     * the same way, so 0/1 and 2/3 are the outer top/bottom corners.
     */
    public static final int[] LEFT_ROW_INDICES = {0, 4, 1, 5};
    public static final int[] RIGHT_ROW_INDICES = {6, 2, 7, 3};
    /**
     * Relative widths, in modules, of alternating runs that start with dark; the start pattern
     * sums to 17 modules and the stop pattern to 18.
     */
    public static final int[] START_PATTERN = {8, 1, 1, 1, 1, 1, 1, 3};
    public static final int[] STOP_PATTERN = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    public static int[] findGuardPattern(BitGrid matrix, int column, int row, int width, int[] pattern, int[] counters) {
        Arrays.fill(counters, 0, counters.length, 0);
        // Step back over at most three set pixels to the left of the start column
        int pixelDrift = 0;
        while (matrix.isSet(column, row) && column > 0) {
            int nextDrift = pixelDrift + 1;
            if (pixelDrift >= 3) {
                break;
            }
            column--;
            pixelDrift = nextDrift;
        }
        // Runs alternate starting with dark: a pixel whose set state differs from isWhite extends
        // the current run, and any other pixel closes it.
        boolean isWhite = false;
        int patternLength = pattern.length;
        int patternStart = column;
        int counterPosition = 0;
        while (column < width) {
            if (matrix.isSet(column, row) != isWhite) {
                counters[counterPosition] = counters[counterPosition] + 1;
            } else {
                if (counterPosition == patternLength - 1) {
                    // Once every run slot is filled, each run end tests the window. On failure the
                    // first dark/light pair is dropped: with eight counters, counters[2..7] move
                    // to [0..5], slots 6 and 7 are cleared, and the new run starts in slot 6.
                    if (patternMatchVariance(counters, pattern) < 0.42f) {
                        // The end column is the first pixel past the last run, so it is exclusive.
                        return new int[]{patternStart, column};
                    }
                    patternStart += counters[0] + counters[1];
                    int shiftedPosition = counterPosition - 1;
                    System.arraycopy(counters, 2, counters, 0, shiftedPosition);
                    counters[shiftedPosition] = 0;
                    counters[counterPosition] = 0;
                    counterPosition = shiftedPosition;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
            column += 1;
        }
        // At the right edge the final run is still open, so the last window is tested here and
        // column - 1, the last pixel examined, is returned.
        if (counterPosition == patternLength - 1 && patternMatchVariance(counters, pattern) < 0.42f) {
            return new int[]{patternStart, column - 1};
        } else {
            return null;
        }
    }

    public static List<ResultPoint[]> detect(boolean multiple, BitGrid matrix) {
        ArrayList arrayList = new ArrayList<>();
        int row = 0;
        int column = 0;
        while (true) {
            boolean foundBarcodeInRow = false;
            while (true) {
                int height = matrix.height;
                if (row >= height) {
                    return arrayList;
                }
                int width = matrix.width;
                ResultPoint2[] vertices = new ResultPoint2[8];
                // Each pass looks for a start pattern from the current row and column; a miss
                // leaves all four start vertices null.
                ResultPoint2[] startPoints = scanRow(matrix, height, width, row, column, START_PATTERN);
                for (int k = 0; k < LEFT_ROW_INDICES.length; k++) {
                    vertices[LEFT_ROW_INDICES[k]] = startPoints[k];
                }
                int stopRow;
                // When a start pattern exists, the stop search begins at its top-right corner and
                // top row, so it looks to the right of it.
                if (vertices[4] != null) {
                    column = (int) vertices[4].x;
                    stopRow = (int) vertices[4].y;
                } else {
                    stopRow = row;
                }
                ResultPoint2[] stopPoints = scanRow(matrix, height, width, stopRow, column, STOP_PATTERN);
                for (int k = 0; k < RIGHT_ROW_INDICES.length; k++) {
                    vertices[RIGHT_ROW_INDICES[k]] = stopPoints[k];
                }
                // Vertex 0 is set only when a start pattern was found and vertex 3 only when a
                // stop pattern was, so this means neither appeared below the current row.
                if (vertices[0] == null && vertices[3] == null) {
                    if (foundBarcodeInRow) {
                        // Continue below the lowest barcode found so far, starting again at the left edge
                        for (ResultPoint2[] barcodeCoordinates : (ArrayList<ResultPoint2[]>) arrayList) {
                            if (barcodeCoordinates[1] != null) {
                                row = (int) Math.max(row, barcodeCoordinates[1].y);
                            }
                            if (barcodeCoordinates[3] != null) {
                                row = Math.max(row, (int) barcodeCoordinates[3].y);
                            }
                        }
                        row += 5;
                        column = 0;
                        // Leaving the inner loop resets foundBarcodeInRow in the outer loop, so an
                        // empty pass after the jump ends detection.
                        break;
                    }
                    return arrayList;
                }
                arrayList.add(vertices);
                if (!multiple) {
                    return arrayList;
                }
                ResultPoint2 nextPoint;
                // The scan continues rightward on the barcode's top row. A null vertices[2] means
                // no stop pattern, so vertex 0 and hence vertex 4 must be set here.
                if (vertices[2] != null) {
                    column = (int) vertices[2].x;
                    nextPoint = vertices[2];
                } else {
                    column = (int) vertices[4].x;
                    nextPoint = vertices[4];
                }
                row = (int) nextPoint.y;
                foundBarcodeInRow = true;
            }
        }
    }

    /**
     * Scores counters as mean absolute deviation per pixel. Example: {16,2,2,2,2,2,2,6} totals 34
     * over 17 modules, so 2 pixels per module; every run matches and the score is 0. Fewer pixels
     * than modules, or any run off by more than 0.8 module, returns infinity, which always fails
     * the 0.42 limit.
     */
    public static float patternMatchVariance(int[] counters, int[] pattern) {
        int length = counters.length;
        int total = 0;
        int patternLength = 0;
        // The loop runs over counters.length, so pattern must be at least as long as counters.
        for (int k = 0; k < length; k++) {
            total += counters[k];
            patternLength += pattern[k];
        }
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        } else {
            float unitBarWidth = (float) total / patternLength;
            float maxIndividualVariance = 0.8f * unitBarWidth;
            float totalVariance = 0.0f;
            for (int k = 0; k < length; k++) {
                int counter = counters[k];
                float scaledPattern = pattern[k] * unitBarWidth;
                float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
                if (variance > maxIndividualVariance) {
                    return Float.POSITIVE_INFINITY;
                }
                totalVariance += variance;
            }
            return totalVariance / total;
        }
    }

    public static ResultPoint2[] scanRow(BitGrid matrix, int height, int width, int startRow, int startColumn, int[] pattern) {
        ResultPoint2[] result = new ResultPoint2[4];
        int[] counters = new int[pattern.length];
        boolean found;
        while (true) {
            // Searches downward in steps of five rows until a row contains the pattern or the grid
            // ends.
            if (startRow >= height) {
                found = false;
                break;
            }
            int[] location = findGuardPattern(matrix, startColumn, startRow, width, pattern, counters);
            if (location != null) {
                // Walk upwards to the first row that still contains the pattern
                while (startRow > 0) {
                    startRow--;
                    int[] previousLocation = findGuardPattern(matrix, startColumn, startRow, width, pattern, counters);
                    if (previousLocation == null) {
                        startRow++;
                        break;
                    }
                    location = previousLocation;
                }
                float rowPosition = startRow;
                result[0] = new ResultPoint2(location[0], rowPosition);
                result[1] = new ResultPoint2(location[1], rowPosition);
                found = true;
                break;
            }
            startRow += 5;
        }
        // Rows are now tracked one at a time, each search restarting from the last matched start
        // column. A row matches only if both ends lie within 4 pixels of the previous match.
        int stopRow = startRow + 1;
        if (found) {
            int[] previousRowLocation = {(int) result[0].x, (int) result[1].x};
            int skippedRowCount = 0;
            for (; stopRow < height; stopRow++) {
                int[] location = findGuardPattern(matrix, previousRowLocation[0], stopRow, width, pattern, counters);
                if (location != null && Math.abs(previousRowLocation[0] - location[0]) < 5
                        && Math.abs(previousRowLocation[1] - location[1]) < 5) {
                    previousRowLocation = location;
                    skippedRowCount = 0;
                } else {
                    // Up to 26 consecutive misses are tolerated. Example: last match on row 60,
                    // rows 61 to 86 miss, row 87 breaks with skippedRowCount 26, and 87 - 27 puts
                    // the bottom corners back on row 60.
                    if (skippedRowCount > 25) {
                        break;
                    }
                    skippedRowCount++;
                }
            }
            stopRow -= skippedRowCount + 1;
            float rowPosition = stopRow;
            result[2] = new ResultPoint2(previousRowLocation[0], rowPosition);
            result[3] = new ResultPoint2(previousRowLocation[1], rowPosition);
        }
        // Patterns spanning fewer than 10 rows are discarded; when nothing was found, stopRow is
        // startRow + 1, so the result is all null as well.
        if (stopRow - startRow < 10) {
            Arrays.fill(result, (Object) null);
        }
        return result;
    }
}
