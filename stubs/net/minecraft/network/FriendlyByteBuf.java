// Stand-in for the game's FriendlyByteBuf.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Queue;

public class FriendlyByteBuf {
    private final Queue<String> strings = new ArrayDeque<>();

    public void m_130070_(String value) {
        strings.add(value);
    }

    /**
     * Ignores maxLength; the game rejects longer strings.
     */
    public String m_130136_(int maxLength) {
        return strings.remove();
    }
}
