/*
 * Immutable labelled 2-D vector whose natural order is its Euclidean length, so sorting a list of
 * them puts the shortest first.
 */
package app.capture;

public final class Magnitude implements Comparable {
    public final float y;
    public final String label;
    public final float x;


    public Magnitude(String label, float x, float y) {
        this.label = label;
        this.y = y;
        this.x = x;
    }

    /**
     * Length as sqrt(x² + y²), computed anew on each call; for example x = 3, y = 4 gives sqrt(9 +
     * 16) = 5.
     */
    public final float magnitude() {
        return (float) Math.sqrt((x * x) + (y * y));
    }

    @Override
    public final int compareTo(Object o) {
        Magnitude that = (Magnitude) o;
        // Equal magnitudes return 0, so two equal values compare as equal to each other.
        if (this.magnitude() > that.magnitude()) return 1;

        this.magnitude();
        that.magnitude();

        // Reached only when this length is not the greater one, so for lengths 2 and 5
        // Float.compare returns a negative value.
        return Float.compare(this.magnitude(), that.magnitude());
    }
}
