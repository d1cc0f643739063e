// Stand-in of the bot client's magic facade (not the real one).
package net.unethicalite.api.magic;

import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public class Magic {
    public static void cast(SpellBook.Ancient spell, NPC target) {
        Static.getClient().log(target, "cast " + spell);
    }
}
