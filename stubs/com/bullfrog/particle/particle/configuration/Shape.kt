package com.bullfrog.particle.particle.configuration

/** Stand-in for the particle library's particle shape (the library is not served); ParticleConfig holds one. */
enum class Shape {
    CIRCLE
}
