package gg.normetro.zammy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.bot.utils.BloodBarrageRestTask;
import app.bot.utils.EquipMageGearTask;
import app.bot.utils.EquipRangedGearTask;
import app.bot.utils.EquipTask;
import app.bot.utils.KillLastMinionRanged;
import app.bot.utils.KillMinionsTask;

import java.util.List;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Skill;

import org.junit.jupiter.api.Test;

class MinionTaskTest {
    @Test
    void attacksBalfrugFirstWithTheBlowpipeSpecialWhenSet() throws Exception {
        Harness h = new Harness();
        NPC balfrug = h.npc(3132, "Balfrug", 45, 10);
        assertTrue(h.tick().contains(balfrug + ": null"));
        assertEquals("Killing minions", h.currentTask());

        h.set("useBlowpipe", "true");
        h.client.specEnergy = 50;
        h.client.health = 88;
        h.me.interacting = balfrug;
        assertFalse(h.run(KillMinionsTask.class));
        assertEquals(List.of("special attack: toggle"), h.client.actions);
        h.me.interacting = null;
        balfrug.dead = true;
        assertFalse(h.run(KillMinionsTask.class));
        h.boss();
        balfrug.dead = false;
        assertFalse(h.run(KillMinionsTask.class));
    }

    @Test
    void attacksTheLastMinionWithRanged() throws Exception {
        Harness h = new Harness();
        h.client.tickCount = 100;
        h.bossDies();
        NPC tstanon = h.npc(3130, "Tstanon", 45, 10);
        assertTrue(h.run(KillLastMinionRanged.class));
        assertEquals(List.of(tstanon + ": " + Harness.hidden(KillLastMinionRanged.class, "lookupStrings", 0)), h.client.actions);
        h.me.interacting = tstanon;
        assertFalse(h.run(KillLastMinionRanged.class));
        h.me.interacting = null;
        h.npc(3131, "Zakl'n", 45, 12);
        assertFalse(h.run(KillLastMinionRanged.class));
        h.client.npcs.remove(tstanon);
        h.client.tickCount = 240;
        assertFalse(h.run(KillLastMinionRanged.class));
    }

    @Test
    void bloodBarrageRestStepsClearOfTstanonThenCasts() throws Exception {
        Harness h = new Harness();
        h.client.tickCount = 100;
        h.bossDies();
        h.client.levels.put(Skill.MAGIC, 80);
        NPC zakln = h.npc(3131, "Zakl'n", 40, 10);
        NPC tstanon = h.npc(3130, "Tstanon", 44, 10);
        assertTrue(h.run(BloodBarrageRestTask.class));
        assertEquals(List.of(Harness.at(39, 9) + ": walk"), h.client.actions);
        tstanon.size = 5;
        tstanon.location = Harness.at(38, 8);
        assertFalse(h.run(BloodBarrageRestTask.class));
        h.set("useBloodBarrage", "false");
        assertTrue(h.run(BloodBarrageRestTask.class));
        assertEquals(List.of(zakln + ": cast BLOOD_BURST"), h.client.actions);
        zakln.dead = true;
        h.client.health = 90;
        assertTrue(h.run(BloodBarrageRestTask.class));
        assertEquals(List.of(tstanon + ": cast BLOOD_BURST"), h.client.actions);
        h.npc(3132, "Balfrug", 45, 10);
        assertFalse(h.run(BloodBarrageRestTask.class));
    }

    @Test
    void switchesToTheGearOfTheSettings() throws Exception {
        Harness h = new Harness();
        Item staff = h.item(4675, "Staff", "Wield");
        Item robe = h.item(4712, "Robe", "Wear");
        Item crossbow = h.item(9185, "Crossbow", "Wield");
        h.set("mageGear", "4675,4712");
        h.set("rangeGear", "9185");
        assertTrue(h.run(EquipRangedGearTask.class));
        assertEquals(List.of(crossbow + ": Wield"), h.client.actions);
        assertFalse(h.run(EquipMageGearTask.class));

        h.client.tickCount = 100;
        h.bossDies();
        NPC zakln = h.npc(3131, "Zakl'n", 40, 10);
        h.npc(3130, "Tstanon", 44, 10);
        assertFalse(h.run(EquipRangedGearTask.class));
        assertTrue(h.run(EquipMageGearTask.class));
        assertEquals(List.of(staff + ": Wield", robe + ": Wear"), h.client.actions);
        zakln.dead = true;
        assertFalse(h.run(EquipMageGearTask.class));
        zakln.dead = false;
        h.client.inventory.removeAll(List.of(staff, robe));
        assertFalse(h.run(EquipMageGearTask.class));

        assertFalse(h.run(EquipTask.class));
        h.boss();
        assertTrue(h.run(EquipTask.class));
        assertEquals(List.of(crossbow + ": Wield"), h.client.actions);
        h.set("rangeGear", "1");
        assertFalse(h.run(EquipTask.class));
    }
}
