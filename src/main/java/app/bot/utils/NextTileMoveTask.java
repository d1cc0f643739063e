package app.bot.utils;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.client.Static;

@Singleton
@TaskDesc(name = "Moving to next tile", priority = 9, register = true)
public class NextTileMoveTask extends Task {
	private boolean interacted;
	private static int[] constants;
	private final CannonSpot pathHelper;
	private int lastActionTick;
	private boolean pendingReset;
	private boolean walking;
	private final NpcAreaTracker context;
	private static String[] strings;

	static {
		initConstants();
		initStrings();
	}

	@Inject
	public NextTileMoveTask(final NpcAreaTracker context, final CannonSpot pathHelper) {
		this.lastActionTick = constants[0];
		this.pendingReset = (constants[1] != 0);
		this.context = context;
		this.pathHelper = pathHelper;
	}

	public boolean getInteracted() {
		return this.interacted;
	}

	public boolean run() {
		if (!this.context.isLocalPlayerInArea()) {
			this.walking = (constants[1] != 0);
			this.pendingReset = (constants[1] != 0);
			return constants[2] != 0;
		}
		if (!this.context.hasNearbyCannon()) {
			return constants[2] != 0;
		}
		if (!this.context.hasLiveTrackedNpc()) {
			return constants[2] != 0;
		}
		final WorldPoint startPoint = this.pathHelper.getFirstWorldPoint();
		if (this.walking && !startPoint.equals(Players.getLocal().getWorldLocation())) {
			this.pendingReset = (constants[1] != 0);
			Movement.walkTo(startPoint);
			return constants[1] != 0;
		}
		final RegionPoint nextTile = this.pathHelper.getNextRegion();
		if (isNull(nextTile)) {
			return constants[2] != 0;
		}
		if (isNull(Players.getLocal().getInteracting())) {
			return constants[2] != 0;
		}
		final WorldPoint worldPoint = CannonSpot.toWorldPoint(nextTile);
		if (isNull(worldPoint)) {
			return constants[2] != 0;
		}
		final int tickCount = Static.getClient().getTickCount();
		final NPC boss = this.context.getTrackedNpc().getNpc();
		// Stay put while the last action is recent enough or the boss is still far away
		if (isGreater(tickCount - this.lastActionTick, constants[1]) && intDiffers(this.lastActionTick, constants[0])
				&& isGreater(boss.distanceTo(Players.getLocal()), constants[3])) {
			return constants[2] != 0;
		}
		if (CannonSpot.isAtHome() && !this.pendingReset) {
			this.pendingReset = (constants[1] != 0);
			sleep(constants[1]);
			return constants[1] != 0;
		}
		if (this.pendingReset && this.walking) {
			this.walking = (constants[2] != 0);
		}
		sleep(constants[1]);
		if (this.pathHelper.isCurrentFlagged()) {
			final int[] array = new int[constants[1]];
			array[constants[2]] = constants[4];
			TileObjects.getNearest(array).interact(constants[2]);
			this.interacted = (constants[1] != 0);
			return constants[1] != 0;
		}
		Movement.walkTo(worldPoint);
		this.interacted = (constants[2] != 0);
		return constants[1] != 0;
	}

	private static boolean intDiffers(final int left, final int right) {
		return left != right;
	}

	// Decodes an embedded string (Blowfish, key derived from MD5 of the password)
	private static String decryptBlowfish(final String encoded, final String password) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(
					MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)),
					"Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(constants[6], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	// Decodes an embedded string (DES, key derived from MD5 of the password)
	private static String decryptDes(final String encoded, final String password) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(
					MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)),
					constants[7]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[6], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	@Subscribe
	public void onNpcSpawned(final NpcSpawned npcSpawned) {
		if (!npcSpawned.getNpc().getName().equals(NextTileMoveTask.strings[constants[2]])) {
			return;
		}
		this.pendingReset = (constants[2] != 0);
	}

	private static boolean isDifferent(final Object left, final Object right) {
		return left != right;
	}

	private static boolean isGreater(final int left, final int right) {
		return left > right;
	}

	@Subscribe
	public void onAnimationChanged(final AnimationChanged animationChanged) {
		if (isDifferent(animationChanged.getActor(), Players.getLocal())) {
			return;
		}
		if (intEquals(animationChanged.getActor().getAnimation(), constants[5])) {
			this.lastActionTick = Static.getClient().getTickCount();
		}
	}

	@Subscribe
	public void onChatMessage(final ChatMessage chatMessage) {
		if (chatMessage.getMessage().contains(NextTileMoveTask.strings[constants[1]])) {
			this.lastActionTick = Static.getClient().getTickCount() + constants[3];
		}
		if (chatMessage.getMessage().contains(NextTileMoveTask.strings[constants[6]])) {
			this.pendingReset = (constants[2] != 0);
		}
	}

	private static boolean intEquals(final int left, final int right) {
		return left == right;
	}

	private static void initConstants() {
		(constants = new int[8])[0] = -" ".length();
		NextTileMoveTask.constants[1] = " ".length();
		NextTileMoveTask.constants[2] = ((0x71 ^ 0x3 ^ (0xFD ^ 0xB4)) & (0x21 ^ 0x5B ^ (0xDE ^ 0x9F) ^ -" ".length()));
		NextTileMoveTask.constants[3] = "   ".length();
		NextTileMoveTask.constants[4] = (0xAA ^ 0xAD);
		NextTileMoveTask.constants[5] = (~0x450 & 0x5FA);
		NextTileMoveTask.constants[6] = "  ".length();
		NextTileMoveTask.constants[7] = (0x74 ^ 0x79 ^ (0xA2 ^ 0xA7));
	}

	private static boolean isNull(final Object object) {
		return object == null;
	}

	private static void initStrings() {
		NextTileMoveTask.strings = new String[NextTileMoveTask.constants[3]];
		NextTileMoveTask.strings[NextTileMoveTask.constants[2]] = decryptBlowfish(
				"uGee1pySHB3MPnwMfMvI9plfn/RFQHkN", "CfPEo");
		NextTileMoveTask.strings[NextTileMoveTask.constants[1]] = decryptDes("RRdEYkG2QVY=", "Uflgy");
		NextTileMoveTask.strings[NextTileMoveTask.constants[6]] = decryptBlowfish(
				"oFFiXtxGwGB66574LqNXYO8cdsJ774k7", "igPIe");
	}
}
