// Stand-in for WorldEdit's LegacyMapper, only a mixin target here.
package com.sk89q.worldedit.world.registry;

public class LegacyMapper {
}
