// Stand-in for zxing's AlignmentPattern (an alignment pattern centre and its module size), used by CallbackAdapter.
package app.detect;

public final class AlignmentMark extends DetectedPoint {
    public final float estimatedModuleSize;

    public AlignmentMark(float x, float y, float estimatedModuleSize) {
        super(x, y);
        this.estimatedModuleSize = estimatedModuleSize;
    }

    /** Whether a centre at row i, column j with this module size is the same pattern. */
    public boolean aboutEquals(float moduleSize, float i, float j) {
        if (Math.abs(i - y) <= moduleSize && Math.abs(j - x) <= moduleSize) {
            float moduleSizeDiff = Math.abs(moduleSize - estimatedModuleSize);
            return moduleSizeDiff <= 1.0f || moduleSizeDiff <= estimatedModuleSize;
        }
        return false;
    }

    /** The average of this pattern and a new sighting of it. */
    public AlignmentMark combineEstimate(float i, float j, float newModuleSize) {
        return new AlignmentMark((x + j) / 2.0f, (y + i) / 2.0f, (estimatedModuleSize + newModuleSize) / 2.0f);
    }
}
