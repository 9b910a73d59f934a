/*
 * Interpolator that turns smooth progress into equal discrete jumps.
 */
package pl.meldetro.securemail.utils;

import android.util.FloatMath;
import android.view.animation.Interpolator;

public class StepInterpolator implements Interpolator {

	final int steps;
	final float epsilon = 0.01f;

	public StepInterpolator(int steps) {
		this.steps = steps;
	}

	public StepInterpolator(){
		this(12);
	}

	@Override
	public float getInterpolation(float input) {
		// Rounds down to the step below; with 12 steps, input 0.55 gives floor(6.6)/12 = 0.5, and
		// 1.0 gives 1.
		return FloatMath.floor(steps*input) / steps;
	}

}
