package app.bot.utils;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zammy.SquireZammyConfig;

import java.util.Comparator;
import java.util.stream.Stream;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldArea;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Blood barragin rest")
public class BloodBarrageRestTask extends Task
{
	private final NpcAreaTracker playerState;
	private final SquireZammyConfig config;
	private final Client client;

	@Inject
	public BloodBarrageRestTask(final NpcAreaTracker playerState, final SquireZammyConfig config, final Client client)
	{
		this.playerState = playerState;
		this.config = config;
		this.client = client;
	}

	@Override
	public boolean run()
	{
		if (!playerState.isLocalPlayerInArea() || playerState.hasLiveTrackedNpc())
		{
			return false;
		}

		if (!playerState.isNpcCountLow())
		{
			return false;
		}

		NPC balfrug = NPCs.getNearest(BossNpc.BALFRUG_KREEYATH.getId());
		if (balfrug != null && !balfrug.isDead())
		{
			return false;
		}

		NPC tstanon = NPCs.getNearest(BossNpc.TSTANON_KARLAK.getId());
		NPC zakln = NPCs.getNearest(BossNpc.ZAKLN_GRITCH.getId());

		if (zakln != null && !zakln.isDead())
		{
			if (tstanon != null && !tstanon.getWorldArea().contains(zakln.getWorldLocation()))
			{
				WorldArea zaklnArea = zakln.getWorldArea();
				Movement.walkTo(zaklnArea.toWorldPointList().stream().flatMap(wp -> Stream.of(wp.dx(1).dy(1), wp.dx(-1).dy(-1), wp.dx(1).dy(-1), wp.dx(-1).dy(1))).max(Comparator.comparingDouble(wp -> wp.distanceTo2DHypotenuse(tstanon.getWorldLocation()))).orElse(zaklnArea.getCenter()));
				sleep(4);
				return true;
			}
			return castBarrageOn(zakln);
		}

		if (tstanon != null && !tstanon.isDead())
		{
			return castBarrageOn(tstanon);
		}

		return false;
	}

	private boolean castBarrageOn(final NPC target)
	{
		final SpellBook.Ancient barrageSpell = config.useBloodBarrage() ? SpellBook.Ancient.BLOOD_BARRAGE : SpellBook.Ancient.BLOOD_BURST;

		if (!barrageSpell.canCast())
		{
			return false;
		}

		Magic.cast(barrageSpell, target);
		sleep(4);
		return true;
	}
}
