/*
 * Helpers for a one-dimensional reader that match run-length counters against patterns, adjust one
 * counter at the index of the smallest or largest float in a companion array, and test whether
 * four runs form an accepted finder shape. The public arrays are fixed-size buffers, one set per
 * instance, and nothing here resets their contents.
 */
package app.barcode;

import app.reader.OneDimensionalReader;
import app.result.NotFoundException;

public abstract class BarcodeDetectorBase extends OneDimensionalReader {
    public final int[] decodeFinderCounters = new int[4];
    public final int[] dataCharacterCounters = new int[8];
    public final float[] oddRoundingErrors = new float[4];
    public final float[] evenRoundingErrors = new float[4];
    /**
     * Both take half the length of dataCharacterCounters, so each has four entries.
     */
    public final int[] oddCounts = new int[dataCharacterCounters.length / 2];
    public final int[] evenCounts = new int[dataCharacterCounters.length / 2];

    /**
     * Returns the index of the first pattern whose patternMatchVariance score, computed with 0.45
     * as its third argument, is below 0.2, so an earlier pattern wins over a better later one;
     * with no match it throws the shared NotFoundException instance.
     */
    public static int findBestMatch(int[] array,int[][] patterns) throws NotFoundException{
        for(int i=0;i<patterns.length;i++){
            float count=OneDimensionalReader.patternMatchVariance(array,patterns[i],0.45f);
            if(count<0.2f){
                return i;
            }
        }

        throw NotFoundException.INSTANCE;

    }

    /**
     * Scans only the first counter.length floats, so array must be at least that long, and ties
     * keep the lowest index; for array {0.3, -0.2, 0.1, -0.2}, counter[1] is decremented.
     */
    public static void decrementMinIndex(int[] counter,float[] array){
        int minindex=0;
        float min=array[0];
        for(int i=1;i<counter.length;i++){
            if(array[i]<min){
                minindex=i;
                min=array[i];
            }
        }
        counter[minindex]--;
    }

    /**
     * Mirrors decrementMinIndex: the first index holding the largest value wins, and that counter
     * grows by one.
     */
    public static void incrementMaxIndex(int[] counter,float[] array){
        int minindex=0;
        float max=array[0];
        for(int i=1;i<counter.length;i++){
            if(array[i]>max){
                minindex=i;
                max=array[i];
            }
        }
        counter[minindex]++;
    }

    public static boolean isFinderRatio(int[] counters) {
        int first = counters[0] + counters[1];
        int total = first + counters[2] + counters[3];
        float ratio1 = first / (float)  total;
        // share of the first two bars in the whole pattern must lie in this range
        if (ratio1 >= 0.7916667f &&
                ratio1 <= 0.89285713f) {
            int minCount = Integer.MAX_VALUE;
            int maxCount = Integer.MIN_VALUE;
            for (int count : counters) {
                if (count > maxCount) {
                    maxCount = count;
                }
                if (count < minCount) {
                    minCount = count;
                }
            }
            // For {10, 12, 2, 2} the ratio is 22 of 26, about 0.846, and 12 < 10 × 2, so the
            // result is true; {10, 12, 1, 2} fails here because 12 is not below 10. An all-zero
            // array gives NaN, which fails the range test above.
            if (maxCount < 10 * minCount) {
                return true;
            }
        }
        return false;
    }
}
