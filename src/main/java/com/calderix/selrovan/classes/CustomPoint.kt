/*
 * Holds a mutable float x and y; Keep preserves their accessors.
 */
package com.calderix.selrovan.classes

import androidx.annotation.Keep

class CustomPoint {
    @get:Keep
    @set:Keep
    var x = 0f

    @get:Keep
    @set:Keep
    var y = 0f
}
