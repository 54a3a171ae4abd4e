package com.bullfrog.particle.particle.configuration;

/** Stand-in for the Particle library's Shape (JitPack only, not on Maven Central): the form of one particle. */
public enum Shape {
    CIRCLE,
    RECTANGLE
}
