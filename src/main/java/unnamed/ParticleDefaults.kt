package unnamed

import com.bullfrog.particle.particle.configuration.Shape

/** Defaults of a new ParticleConfig. */
object ParticleDefaults {
    @JvmStatic
    fun defaultShape(): Shape = Shape.CIRCLE

    @JvmStatic
    fun defaultMotion(): ParticleMotion = ParticleMotion()
}

/** How particles move; ParticleConfig's default is a plain one. */
class ParticleMotion
