package app.bot.utils;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.zammy.SquireZammyConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Optional;

import net.runelite.api.Item;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;

@Singleton
public class LootValuer {
	private final NpcAreaTracker zoneFilter;
	private final SquireZammyConfig config;

	@Inject
	public LootValuer(NpcAreaTracker zoneFilter, SquireZammyConfig config) {
		this.zoneFilter = zoneFilter;
		this.config = config;
	}

	/**
	 * Returns if the first Item is less valuable than the second
	 *
	 * @param first  Item you have
	 * @param second Item you want
	 * @return true if First is less valuable than second
	 */
	public boolean isLessValuable(Item first, TileItem second) {
		int leftValue = first.getQuantity() * prices.get(first.getName());
		int rightValue = second.getQuantity() * prices.get(second.getName());
		return leftValue < rightValue;
	}

	public Optional<Item> findCheapestInventoryItem() {
		return Inventory.getAll(item ->
			item.getName() != null &&
				prices.containsKey(item.getName())
		).stream()
			// one priced item is never offered up
			.filter(item -> !item.getName().equals(itemNames[constants[0]]))
			.min(Comparator.comparingInt(item -> prices.get(item.getName()) * item.getQuantity()));
	}

	public int getPrice(TileItem i) {
		return prices.getOrDefault(i.getName(), constants[0]);
	}

	public Optional<TileItem> findBestGroundItem() {
		return TileItems.getAll(item ->
			zoneFilter.isInArea(item.getWorldLocation()) &&
				item.getName() != null &&
				prices.containsKey(item.getName())
		).stream()
			// highest stack value first, then the nearest one
			.max(Comparator.comparingInt((TileItem o) -> o.getQuantity() * prices.getOrDefault(o.getName(), constants[2]))
				.thenComparingDouble(o -> -o.getWorldLocation().distanceToHypotenuse(Players.getLocal().getWorldLocation())));
	}


	private static final HashMap<String, Integer> prices;
	private static String[] itemNames;
	private static int[] constants;

	private static String xorDecode(String encoded, String key) {
		encoded = new String(Base64.getDecoder()
			.decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		int keyIndex = constants[0];
		char[] keyChars = key.toCharArray();
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int index = constants[0];
		while (lessThan(index, length)) {
			char c = chars[index];
			builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
			index++;
		}
		return String.valueOf(builder);
	}

	private static void initNames() {
		itemNames = new String[constants[1]];
		itemNames[constants[0]] =
			xorDecode("", "");
	}

	private static boolean lessThan(int left, int right) {
		return left < right;
	}

	private static void initConstants() {
		constants = new int[3];
		constants[0] = 0;
		constants[1] = 1;
		constants[2] = -1;
	}

	static {
		initConstants();
		initNames();
		prices = new ItemPrices();
	}
}
