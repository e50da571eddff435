// Stand-in for an item stack.
package org.bukkit.inventory;

public record ItemStack(int id, int amount) {
}
