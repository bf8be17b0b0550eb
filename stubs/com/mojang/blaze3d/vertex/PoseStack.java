// Stand-in for Minecraft: a stack of translations.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class PoseStack {

    private final Deque<float[]> poses = new ArrayDeque<>(List.of(new float[3]));

    public void m_85836_() { poses.push(poses.peek().clone()); }
    public void m_85849_() { poses.pop(); }

    public void m_252880_(float x, float y, float z) {
        float[] pose = poses.peek();
        pose[0] += x;
        pose[1] += y;
        pose[2] += z;
    }

    /** Where x, y of the current pose lands, with its z when lifted. */
    public String at(int x, int y) {
        float[] pose = poses.peek();
        return (int) (x + pose[0]) + "," + (int) (y + pose[1]) + (pose[2] != 0 ? " z" + (int) pose[2] : "");
    }
}
