package com.bullfrog.particle.animation;

import android.animation.Animator;

import java.util.function.Supplier;

/**
 * Stand-in for the Particle library's ParticleAnimation (JitPack only, not on Maven Central):
 * what draws a burst's particles and the animator that drives it.
 */
public class ParticleAnimation {
    private final Supplier<?> drawer;
    private final Supplier<? extends Animator> animator;

    public ParticleAnimation(Supplier<?> drawer, Supplier<? extends Animator> animator) {
        this.drawer = drawer;
        this.animator = animator;
    }

    public Object createDrawer() {
        return drawer.get();
    }

    public Animator createAnimator() {
        return animator.get();
    }
}
