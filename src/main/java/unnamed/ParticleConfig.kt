/*
 * Holds mutable particle effect settings, starting from fixed numbers plus ParticleDefaults' shape
 * and motion, for callers to overwrite field by field.
 */
package unnamed

import android.graphics.Bitmap
import com.bullfrog.particle.particle.configuration.Shape

class ParticleConfig {
    var enabled: Boolean = false
    var color: Int = 0xFF00FF00.toInt()
    var shape: Shape = ParticleDefaults.defaultShape()
    var count: Int = 10
    var lifetime: Int = 10
    var motion: ParticleMotion = ParticleDefaults.defaultMotion()
    var size: Float = 8f
    var speed: Float = 1.5f

    var bitmap: Bitmap? = null
}
