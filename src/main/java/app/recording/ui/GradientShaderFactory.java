/*
 * Gives a ShapeDrawable a five-stop vertical linear gradient, rebuilt on each resize so that it
 * spans the drawable's current height.
 */
package app.recording.ui;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {

    /**
     * The five colours map, in order, to the stops 0, 0.2, 0.5, 0.8 and 1 of the height.
     */
    public final int firstColor;
    public final int secondColor;
    public final int thirdColor;
    public final int fourthColor;
    public final int fifthColor;

    public GradientShaderFactory(int firstColor, int secondColor,
                                  int thirdColor, int fourthColor, int fifthColor) {
        super();
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.fourthColor = fourthColor;
        this.fifthColor = fifthColor;
    }

    @Override
    public final Shader resize(int width, int height) {
        // For a 100 by 200 drawable, midX is 50, so the gradient runs from (50, 0) to (50, 200)
        // with the third colour at y 100, and CLAMP extends the edge colours beyond that range.
        float midX = width / 2.0F;
        // Start and end share the same x, so the gradient runs vertically
        return new LinearGradient(midX, 0.0F, midX, height,
                new int[]{firstColor, secondColor, thirdColor, fourthColor, fifthColor},
                new float[]{0.0F, 0.2F, 0.5F, 0.8F, 1.0F},
                Shader.TileMode.CLAMP);
    }
}
