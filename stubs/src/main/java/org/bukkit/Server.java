package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for a Bukkit server, not part of the plug-in. It loads one plug-in jar as a server
 * does, then lets players act by console lines: login, move, /commands, click, drop, use, hit,
 * die and stop. It prints each message and change that reaches a player, each event and whether
 * it was cancelled, and the log.
 */
public class Server {

	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final Set<String> defaultPermissions = new HashSet<String>();
	private final JavaPlugin plugin;

	/** Usage: java -jar bukkit-stand-in.jar PLUGIN.jar, with the console on standard input. */
	public static void main(String[] args) throws Exception {
		File jar = new File(args[0]).getAbsoluteFile();
		new Server(jar, jar.getParentFile(), System.out).run(new BufferedReader(new InputStreamReader(System.in)));
	}

	/** Loads and enables the plug-in (a jar or a classes folder), whose data folder is pluginsFolder/NAME. */
	public Server(File pluginFile, File pluginsFolder, PrintStream out) throws Exception {
		this.out = out;
		Bukkit.setServer(this);
		Logger log = Logger.getLogger("");
		for (Handler handler : log.getHandlers()) log.removeHandler(handler);
		log.addHandler(new Handler() {
			public void publish(LogRecord record) {
				out.println("[" + record.getLevel() + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		URLClassLoader loader = new URLClassLoader(new URL[] { pluginFile.toURI().toURL() }, Server.class.getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		for (String name : description.getCommands().keySet()) commands.put(name, new Command());
		for (Map.Entry<String, Map<String, Object>> permission : description.getPermissions().entrySet()) {
			if (Boolean.TRUE.equals(permission.getValue().get("default"))) defaultPermissions.add(permission.getKey());
		}
		plugin = loader.loadClass(description.getMain()).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	/** Every named world exists here; a new name makes a new, empty world. */
	public World getWorld(String name) {
		return name == null ? null : worlds.computeIfAbsent(name, World::new);
	}

	/** Reads console lines until stop or the end of input, then disables the plug-in. */
	public void run(BufferedReader in) throws IOException {
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			Player p = players.get(words[0]);
			try {
				if (words[0].equals("login") && words.length > 1) {
					Set<String> permissions = words.length > 2 && words[2].equals("op") ? null : defaultPermissions;
					players.put(words[1], new Player(words[1], permissions, new Location(getWorld("world"), 0, 64, 0), out));
					out.println(words[1] + " joined the server");
				} else if (p == null || words.length < 2) {
					if (!line.isBlank()) out.println("Unknown line: " + line);
				} else if (words[1].startsWith("/")) {
					Command cmd = commands.get(words[1].substring(1).toLowerCase());
					if (cmd == null || cmd.getExecutor() == null) p.sendMessage("Unknown command.");
					else cmd.getExecutor().onCommand(p, cmd, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
				} else if (words[1].equals("move") && words.length > 4) {
					World world = words.length > 5 ? getWorld(words[5]) : p.getWorld();
					p.setLocation(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
				} else if (words[1].equals("click")) {
					call(p, new InventoryClickEvent(p));
				} else if (words[1].equals("drop")) {
					call(p, new PlayerDropItemEvent(p));
				} else if (words[1].equals("use")) {
					call(p, new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getInventory().getItemInHand()));
				} else if (words[1].equals("hit") && words.length > 2 && players.containsKey(words[2])) {
					hit(p, players.get(words[2]));
				} else if (words[1].equals("die")) {
					PlayerDeathEvent death = new PlayerDeathEvent(p, p.getInventory().getContents());
					call(p, death);
					// The drops fall, and the inventory empties unless the event keeps it.
					for (ItemStack drop : death.getDrops()) out.println(p.getName() + " dropped " + drop);
					if (!death.getKeepInventory()) p.getInventory().clear();
				} else {
					out.println("Unknown line: " + line);
				}
			} catch (NumberFormatException e) {
				out.println("Unknown line: " + line);
			}
		}
		plugin.onDisable();
	}

	private void call(Player p, Event event) {
		pluginManager.callEvent(event);
		out.println(event.getClass().getSimpleName() + " of " + p.getName() + (event.isCancelled() ? " cancelled" : " not cancelled"));
	}

	/** The shooter's last snowball lands on the target, which loses what damage the event ends with. */
	private void hit(Player shooter, Player target) {
		Snowball snowball = shooter.getLastLaunched();
		if (snowball == null) {
			out.println(shooter.getName() + " has launched no snowball");
			return;
		}
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(snowball, 0);
		call(shooter, event);
		double damage = event.isCancelled() ? 0 : event.getDamage();
		target.damage(damage);
		out.println(target.getName() + " took " + damage + " damage, health " + target.getHealth());
	}
}
