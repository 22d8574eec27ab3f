// Stand-in host for GUI Admin Tools: not the real server.
package standin;

import java.util.Date;

import org.bukkit.BanEntry;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.profile.PlayerProfile;

/**
 * An online player. Messages print as "[name] text". One object per session (equal by identity);
 * op, whitelist, bans and granted nodes live in the player's {@link StandInOfflinePlayer} and last
 * across sessions.
 */
public class StandInPlayer extends StandInLivingEntity implements Player {
    private final StandInOfflinePlayer known;
    private final StandInPlayerInventory inventory;
    private final InventoryView ownView;
    private InventoryView openView;
    private volatile boolean online = true;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private boolean flying;
    private float walkSpeed = 0.2f;
    private float flySpeed = 0.1f;
    private int foodLevel = 20;
    private float saturation = 5f;
    private float exp;
    private int level;
    private int totalExperience;
    private int ping;

    StandInPlayer(StandInServer server, StandInOfflinePlayer known, Location location) {
        super(server, known.getUniqueId(), EntityType.PLAYER, location);
        this.known = known;
        this.inventory = new StandInPlayerInventory(this);
        this.ownView = new StandInView(new StandInInventory(this, InventoryType.CRAFTING, null), inventory, this, "Crafting");
    }

    StandInOfflinePlayer known() {
        return known;
    }

    void setOffline() {
        online = false;
    }

    // identity and messages

    @Override
    public String getName() {
        return known.getName();
    }

    public String getDisplayName() {
        return getName();
    }

    @Override
    public void sendMessage(String message) {
        if (online) {
            server.printAs(getName(), message);
        }
    }

    @Override
    public boolean hasPermission(String node) {
        return server.hasPermission(this, node);
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public PlayerProfile getPlayerProfile() {
        return known.getPlayerProfile();
    }

    @Override
    public boolean isBanned() {
        return known.isBanned();
    }

    @Override
    public BanEntry<PlayerProfile> ban(String reason, Date expires, String source) {
        return known.ban(reason, expires, source);
    }

    @Override
    public BanEntry<PlayerProfile> ban(String reason, Date expires, String source, boolean kickPlayer) {
        BanEntry<PlayerProfile> entry = known.ban(reason, expires, source);
        if (kickPlayer) {
            kickPlayer(reason);
        }
        return entry;
    }

    @Override
    public void kickPlayer(String message) {
        server.kick(this, message);
    }

    @Override
    public boolean isOp() {
        return known.isOp();
    }

    @Override
    public void setOp(boolean value) {
        known.setOp(value);
    }

    @Override
    public boolean isWhitelisted() {
        return known.isWhitelisted();
    }

    @Override
    public void setWhitelisted(boolean value) {
        known.setWhitelisted(value);
    }

    @Override
    public boolean performCommand(String command) {
        return server.dispatchCommand(this, command);
    }

    @Override
    public int getPing() {
        // This stub always gives 0, since nothing sets the ping. Bukkit reports the client's
        // measured latency.
        return ping;
    }

    // screens

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView getOpenInventory() {
        return openView != null ? openView : ownView;
    }

    /** True while a screen other than the player's own inventory is open. */
    public boolean hasScreenOpen() {
        return openView != null;
    }

    @Override
    public InventoryView openInventory(Inventory inv) {
        InventoryView view = new StandInView(inv, inventory, this, null);
        closeInventory();
        openView = view;
        return view;
    }

    @Override
    public InventoryView openWorkbench(Location location, boolean force) {
        // This stub ignores location and force and always opens the screen. In Bukkit, when force
        // is false, the call returns null unless a crafting table stands at the location, and a
        // null location means the player's own.
        return openInventory(new StandInInventory(null, InventoryType.WORKBENCH, null));
    }

    @Override
    public void closeInventory() {
        InventoryView view = openView;
        if (view == null) {
            return;
        }
        openView = null;
        ItemStack cursor = view.getCursor();
        if (cursor != null) {
            view.setCursor(null);
            inventory.addItem(cursor);
        }
        // This stub fires the close event after openView has been cleared, so a handler's
        // getOpenInventory already sees the player's own view. Cursor items that addItem cannot
        // fit are lost here, while Bukkit drops them.
        server.getPluginManager().callEvent(new InventoryCloseEvent(view));
    }

    // game mode, flight, speeds

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    /** Creative and spectator allow flight; survival and adventure take it away. */
    @Override
    public void setGameMode(GameMode mode) {
        if (mode == null) {
            throw new IllegalArgumentException("Mode cannot be null");
        }
        gameMode = mode;
        boolean fly = mode == GameMode.CREATIVE || mode == GameMode.SPECTATOR;
        allowFlight = fly;
        flying = mode == GameMode.SPECTATOR || (fly && flying);
    }

    @Override
    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
        if (!flight) {
            flying = false;
        }
    }

    public boolean isFlying() {
        return flying;
    }

    private static float checkSpeed(float value) {
        if (value < -1f || value > 1f) {
            throw new IllegalArgumentException(value + " is not between -1 and 1");
        }
        return value;
    }

    @Override
    public float getWalkSpeed() {
        return walkSpeed;
    }

    @Override
    public void setWalkSpeed(float value) {
        walkSpeed = checkSpeed(value);
    }

    @Override
    public float getFlySpeed() {
        return flySpeed;
    }

    @Override
    public void setFlySpeed(float value) {
        flySpeed = checkSpeed(value);
    }

    // health, food

    /** Creative and spectator players take no damage, nor do invulnerable ones. */
    @Override
    protected boolean canBeHurt() {
        return super.canBeHurt() && (gameMode == GameMode.SURVIVAL || gameMode == GameMode.ADVENTURE);
    }

    @Override
    public int getFoodLevel() {
        return foodLevel;
    }

    @Override
    public void setFoodLevel(int value) {
        foodLevel = value;
    }

    public float getSaturation() {
        return saturation;
    }

    // experience

    /** Points from a level to the next. */
    static int pointsToNext(int level) {
        if (level >= 30) {
            return 9 * level - 158;
        }
        if (level >= 15) {
            return 5 * level - 38;
        }
        return 2 * level + 7;
    }

    @Override
    public int getTotalExperience() {
        return totalExperience;
    }

    @Override
    public void setTotalExperience(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("Total experience points must not be negative (" + value + ")");
        }
        totalExperience = value;
    }

    @Override
    public void giveExp(int amount) {
        totalExperience = Math.max(0, totalExperience + amount);
        double points = exp * pointsToNext(level) + amount;
        while (points >= pointsToNext(level)) {
            points -= pointsToNext(level);
            level++;
        }
        while (points < 0 && level > 0) {
            level--;
            points += pointsToNext(level);
        }
        exp = (float) (Math.max(0, points) / pointsToNext(level));
    }

    public float getExp() {
        return exp;
    }

    @Override
    public void setExp(float value) {
        if (value < 0 || value > 1) {
            throw new IllegalArgumentException("Experience progress must be between 0.0 and 1.0 (" + value + ")");
        }
        exp = value;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("Experience level must not be negative (" + value + ")");
        }
        level = value;
    }

    @Override
    public void remove() {
        // a player leaves only by quitting or being kicked
    }

    @Override
    public String toString() {
        return "StandInPlayer{" + getName() + "}";
    }
}
