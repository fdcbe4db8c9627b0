// Stand-in for Mojang's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

// Keeps only the 2D part of each pose: offset x, y and scale x, y.
public class PoseStack {
    private final Deque<double[]> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new double[] {0, 0, 1, 1}); }

    public void pushPose() { poses.push(poses.peek().clone()); }
    public void popPose() { poses.pop(); }

    public void translate(double x, double y, double z) {
        double[] p = poses.peek();
        p[0] += x * p[2];
        p[1] += y * p[3];
    }

    public void translate(float x, float y, float z) { translate((double) x, (double) y, (double) z); }

    public void scale(float x, float y, float z) {
        double[] p = poses.peek();
        p[2] *= x;
        p[3] *= y;
    }

    /** Stand-in: where x of the current pose lands on the screen. */
    public int screenX(double x) { return (int) Math.round(poses.peek()[0] + x * poses.peek()[2]); }

    /** Stand-in: where y of the current pose lands on the screen. */
    public int screenY(double y) { return (int) Math.round(poses.peek()[1] + y * poses.peek()[3]); }
}
