// Stand-in for Minecraft: a network connection; it keeps what was sent over it, in order.
package net.minecraft.network;

import java.util.*;

public class Connection {
    public final List<Object> sent = new ArrayList<>();
}
