// Spigot 1.8 stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.*;

/** Kept as YAML; an ItemStack as "ItemStack TYPE AMOUNT". */
public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		try {
			if(file.exists()) ((Map<?, ?>) new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8"))).forEach((k, v) -> cfg.set("" + k, convert(v, false)));
		} catch(IOException e) {
			e.printStackTrace();
		}
		return cfg;
	}

	public void save(File file) throws IOException {
		Map<String, Object> map = new LinkedHashMap<>();
		root.forEach((k, v) -> map.put(k, convert(v, true)));
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml(options).dump(map).getBytes("UTF-8"));
	}

	private static Object convert(Object value, boolean save) {
		if(value instanceof List) {
			List<Object> list = new ArrayList<>();
			for(Object o : (List<?>) value) list.add(convert(o, save));
			return list;
		}
		if(value instanceof ItemStack) return "ItemStack " + ((ItemStack) value).getType() + " " + ((ItemStack) value).getAmount();
		String[] item = ("" + value).split(" ");
		// On load, any three-word string starting with ItemStack becomes an item, even one that
		// was set as text.
		return !save && item.length == 3 && item[0].equals("ItemStack") ? new ItemStack(Material.valueOf(item[1]), Integer.parseInt(item[2])) : value;
	}
}
