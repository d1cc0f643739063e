package gg.normetro.zammy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.bot.utils.BloodBarrageRestTask;
import app.bot.utils.BossNpc;

import java.util.List;
import java.util.stream.Collectors;

import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.events.ConfigButtonClicked;
import net.runelite.api.events.NpcDespawned;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

import org.junit.jupiter.api.Test;

class PluginTest {
    private static List<String> values(List<String> lines) {
        return lines.stream().skip(1).map(line -> line.substring(line.indexOf(": ") + 2)).collect(Collectors.toList());
    }

    @Test
    void trackersAndInfoBoxWorkOnlyWhileStarted() throws Exception {
        Harness h = new Harness();
        NPC boss = h.boss();
        assertEquals(boss, h.tracker().getTrackedNpc().getNpc());
        assertEquals(6, h.infoBox().size());
        assertTrue(h.tick().contains("prayer EAGLE_EYE: first option"));

        h.loader.stop();
        h.loader.eventBus.post(new NpcDespawned(boss));
        assertNotNull(h.tracker().getTrackedNpc());
        assertEquals(List.of(), h.infoBox());
        assertEquals(List.of(), h.tick());
    }

    @Test
    void infoBoxShowsBossRoomKillsCannonAndTask() throws Exception {
        Harness h = new Harness();
        assertEquals(List.of("false", "true", "0", "0", "Idle"), values(h.infoBox()));
        h.bossDies();
        h.boss();
        h.tick();
        assertEquals(List.of("true", "true", "1", "0", "Flicking prayers"), values(h.infoBox()));
        h.me.location = Harness.at(20, 10);
        assertEquals("false", values(h.infoBox()).get(1));
    }

    @Test
    void storedSettingsReachTheTasks() throws Exception {
        Harness h = new Harness();
        h.bossDies();
        h.client.levels.put(Skill.MAGIC, 94);
        NPC zakln = h.npc(BossNpc.ZAKLN_GRITCH.getId(), "Zakl'n", 40, 10);
        h.npc(BossNpc.TSTANON_KARLAK.getId(), "Tstanon", 40, 10);
        assertTrue(h.run(BloodBarrageRestTask.class));
        assertEquals(List.of(zakln + ": cast BLOOD_BARRAGE"), h.client.actions);
        h.set("useBloodBarrage", "false");
        assertTrue(h.run(BloodBarrageRestTask.class));
        assertEquals(List.of(zakln + ": cast BLOOD_BURST"), h.client.actions);
    }

    // The handler's group name is hidden and comes out empty: a click in the plug-in's group stores nothing
    @Test
    void gearButtonOfThePluginsGroupStoresNothing() throws Exception {
        Harness h = new Harness();
        h.loader.eventBus.post(new ConfigButtonClicked("squirezammy", "mageGearButton"));
        assertNull(h.get(SquireZammyConfig.class).mageGear().selected(EquipmentSetup.class));
    }
}
