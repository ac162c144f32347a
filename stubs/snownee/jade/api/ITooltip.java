// Stand-in for Jade's ITooltip: the tooltip being built.
package snownee.jade.api;

public interface ITooltip {
}
