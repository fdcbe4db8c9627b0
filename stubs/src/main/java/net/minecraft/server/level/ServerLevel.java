// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    /** Stand-in for the server's spawn-protection setting, around a spawn at x 0, z 0; 0 is off. */
    public int spawnProtection;

    public ServerLevel() { super(false); }

    @Override public boolean mayInteract(Player player, BlockPos pos) {
        return spawnProtection <= 0 || Math.max(Math.abs(pos.getX()), Math.abs(pos.getZ())) > spawnProtection;
    }
}
