package app.bot.utils;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Recovering from getting stuck on a tile")
public class StuckTileRecoveryTask extends Task {
	private static int[] constants;
	private final NpcAreaTracker context;
	private final CannonSpot pathHelper;

	static {
		initConstants();
	}

	@Inject
	public StuckTileRecoveryTask(final NpcAreaTracker context, final CannonSpot pathHelper) {
		this.context = context;
		this.pathHelper = pathHelper;
	}

	private static boolean isNull(final Object object) {
		return object == null;
	}

	public boolean run() {
		if (!this.context.isLocalPlayerInArea()) {
			return constants[0] != 0;
		}
		if (!this.context.hasNearbyCannon()) {
			return constants[0] != 0;
		}
		if (!this.context.hasLiveTrackedNpc()) {
			return constants[0] != 0;
		}
		// No current tile and standing still: walk back to a known point
		if (isNull(this.pathHelper.getCurrentRegion()) && !Players.getLocal().isMoving()) {
			final WorldPoint recoveryPoint = this.pathHelper.getNearestWorldPoint();
			if (isNull(recoveryPoint)) {
				return constants[0] != 0;
			}
			Movement.walkTo(recoveryPoint);
			return constants[1] != 0;
		}
		return constants[0] != 0;
	}

	private static void initConstants() {
		(constants = new int[2])[0] = ((8 ^ 0x14 ^ (0xAD ^ 0xA4)) & (0xF0 ^ 0xA6 ^ (0xCD ^ 0x8E) ^ -" ".length()));
		StuckTileRecoveryTask.constants[1] = " ".length();
	}
}
