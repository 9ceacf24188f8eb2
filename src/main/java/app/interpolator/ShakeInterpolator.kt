package app.interpolator

import android.animation.TimeInterpolator
import kotlin.math.PI
import kotlin.math.cos

/**
 * Runs from 0 to 1 while swinging around the end value `shakes` times with a shrinking amplitude,
 * so an accepted stroke wobbles as it settles into place.
 */
class ShakeInterpolator(val shakes: Int) : TimeInterpolator {

    override fun getInterpolation(input: Float): Float =
        (1.0 - (1.0 - input) * cos(shakes * PI * input)).toFloat()
}
