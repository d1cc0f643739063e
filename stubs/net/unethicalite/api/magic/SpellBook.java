// Stand-in of the bot client's spell book (not the real one): a spell can be cast at its magic level; runes are not kept.
package net.unethicalite.api.magic;

import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;

public class SpellBook {
    public enum Ancient {
        BLOOD_BURST(68),
        BLOOD_BARRAGE(92);

        private final int level;

        Ancient(int level) {
            this.level = level;
        }

        public boolean canCast() {
            return Skills.getBoostedLevel(Skill.MAGIC) >= level;
        }
    }
}
