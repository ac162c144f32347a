// Stand-in for Minecraft's ItemStack (intermediary class_1799), only a mixin target here.
package net.minecraft;

public class class_1799 {
}
