// Stand-in for Minecraft's MultiBufferSource.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    // Draws nothing: keeps one line for each colour given to a buffer, "<render type> <argb>".
    class BufferSource implements MultiBufferSource {
        private final List<String> lines = new ArrayList<>();

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            return new VertexConsumer() {
                @Override
                public VertexConsumer setColor(int color) {
                    lines.add(renderType + " " + Integer.toHexString(color));
                    return this;
                }
            };
        }

        /** Stand-in: what was drawn, e.g. "entity_cutout_no_cull minecraft:textures/entity/sheep/sheep.png ffffffff". */
        public List<String> lines() { return lines; }
    }
}
